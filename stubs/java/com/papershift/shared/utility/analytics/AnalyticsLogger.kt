// Stand-in for the maker's shared utility module (com.papershift.shared.utility), which is private:
// only what the app calls.
package com.papershift.shared.utility.analytics

import android.util.Log
import com.papershift.shared.utility.utils.EventInfo

/**
 * The app's analytics logger. Java reaches it as AnalyticsLoggerKt.getAnalytics().
 */
val analytics = AnalyticsLogger()

/**
 * Records each logged event in memory, in order, and writes it to the Android log.
 */
class AnalyticsLogger {
    private val recorded = mutableListOf<EventInfo>()

    /** The events logged so far, oldest first. */
    val events: List<EventInfo>
        get() = synchronized(recorded) { recorded.toList() }

    fun logEvent(eventInfo: EventInfo) {
        synchronized(recorded) { recorded.add(eventInfo) }
        Log.i(TAG, eventInfo.name)
    }

    private companion object {
        const val TAG = "Analytics"
    }
}
