package com.android.papershiftstempeluhr.util

import android.content.res.Resources

/**
 * Density-independent pixels to pixels of this screen.
 */
fun dpToPixels(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density).toInt()
