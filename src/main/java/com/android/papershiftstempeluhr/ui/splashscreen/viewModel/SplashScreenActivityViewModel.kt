/*
 * Holds the bindable splash values; setVersionNumber and the url setter each call
 * notifyPropertyChanged so that bound views refresh.
 */
package com.android.papershiftstempeluhr.ui.splashscreen.viewModel

import androidx.databinding.Bindable
import com.android.papershiftstempeluhr.BR
import com.android.papershiftstempeluhr.BuildConfig
import com.android.papershiftstempeluhr.base.BaseViewModel

class SplashScreenActivityViewModel : BaseViewModel() {

    @get:Bindable
    var versionNumber: String? = null

    @get:Bindable
    var url: String? = null
        set(value) {
            field = value
            // data binding field id of url
            notifyPropertyChanged(BR.url)
        }

    fun setVersionNumber() {
        // Version name 2.3 and code 41 give v2.3 (build 41).
        versionNumber = "v${BuildConfig.VERSION_NAME} (build ${BuildConfig.VERSION_CODE})"
        // data binding field id of versionNumber
        notifyPropertyChanged(BR.versionNumber)
    }

}
