package com.android.papershiftstempeluhr.util

import android.util.Log

/**
 * Stand-in for the crash-report service, which is not rebuilt: breadcrumbs go to the device log.
 */
object SentryInitHelper {
    private const val TAG = "Breadcrumb"

    fun logMessage(message: String, category: String) {
        Log.d(TAG, "$category: $message")
    }
}
