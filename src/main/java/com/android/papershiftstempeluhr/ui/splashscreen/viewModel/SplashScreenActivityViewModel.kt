package com.android.papershiftstempeluhr.ui.splashscreen.viewModel

import androidx.databinding.Bindable
import com.android.papershiftstempeluhr.base.BaseViewModel

/**
 * Exposes the version label and url to the splash layout through data binding.
 */
class SplashScreenActivityViewModel : BaseViewModel() {

    @get:Bindable
    var versionNumber: String? = null

    @get:Bindable
    var url: String? = null
        set(value) {
            field = value
            // data binding field id of url
            notifyPropertyChanged(21)
        }

    fun setVersionNumber() {
        versionNumber = "v2.13.0 (build 2184)"
        // data binding field id of versionNumber
        notifyPropertyChanged(23)
    }

}
