// Stand-in for the maker's shared utility module (com.papershift.shared.utility), which is private:
// only what the app calls.
package com.papershift.shared.utility.feedback

import org.joda.time.DateTime
import org.joda.time.Days

/**
 * When to ask the user for feedback and when to ask them to rate the app. The implementer keeps
 * the state (it persists it in its setters); the rules are here.
 *
 * - Feedback: once the app was opened on at least [MIN_DAYS_OPENED] different days, and not within
 *   [FEEDBACK_INTERVAL_DAYS] days of the last ask.
 * - Rating: at most [MAX_RATE_ASKS] times, [RATE_INTERVAL_DAYS] days apart.
 */
interface AppReviewOrFeedback {
    var lastDayUserAskedForFeedback: DateTime?

    /** The days (as stored strings, one per day) on which the user opened the app. */
    var daysUserOpenedApp: Set<String>

    var lastDayUserPostponedToRateApp: DateTime?

    var timesAskedUserToRateApp: Int

    /**
     * A true answer counts as asking: it stamps [lastDayUserAskedForFeedback] with now.
     */
    fun shouldAskForUserFeedback(): Boolean {
        val due = daysUserOpenedApp.size >= MIN_DAYS_OPENED &&
                daysSince(lastDayUserAskedForFeedback) >= FEEDBACK_INTERVAL_DAYS
        if (due) {
            lastDayUserAskedForFeedback = DateTime.now()
        }
        return due
    }

    fun shouldAskToRateAppAgain(): Boolean =
            timesAskedUserToRateApp < MAX_RATE_ASKS &&
                    daysSince(lastDayUserPostponedToRateApp) >= RATE_INTERVAL_DAYS

    /**
     * The action for the rate prompt to run when it closes: it records this ask (now, and one
     * more time asked), which puts off the next ask by [RATE_INTERVAL_DAYS] days.
     */
    fun onUserPostponingToRateApp(): () -> Unit = {
        lastDayUserPostponedToRateApp = DateTime.now()
        timesAskedUserToRateApp += 1
    }

    companion object {
        const val MIN_DAYS_OPENED = 3
        const val FEEDBACK_INTERVAL_DAYS = 90
        const val MAX_RATE_ASKS = 3
        const val RATE_INTERVAL_DAYS = 30

        /** Whole days from day to now; never asked (null) counts as long ago. */
        private fun daysSince(day: DateTime?): Int =
                if (day == null) Int.MAX_VALUE
                else Days.daysBetween(day.toLocalDate(), DateTime.now().toLocalDate()).days
    }
}
