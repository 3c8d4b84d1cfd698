package com.android.papershiftstempeluhr.base

import androidx.databinding.BaseObservable

/**
 * Base of the view models that layouts observe through data binding.
 */
open class BaseViewModel : BaseObservable()
