package com.android.papershiftstempeluhr.util

/**
 * Fixed values of the app.
 */
object Constants {
    private const val SPLASH_SCREEN_DURATION_MILLIS = 1500L

    /** How long the splash screen stays before it routes on. */
    fun splashScreenDurationCompat(): Long = SPLASH_SCREEN_DURATION_MILLIS
}
