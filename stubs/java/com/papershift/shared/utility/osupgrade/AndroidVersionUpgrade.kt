// Stand-in for the maker's shared utility module (com.papershift.shared.utility), which is private:
// only what the app calls.
package com.papershift.shared.utility.osupgrade

import android.os.Build
import org.joda.time.DateTime
import org.joda.time.Days

/**
 * When to suggest upgrading Android: while the device runs a version below
 * [MIN_RECOMMENDED_SDK] (Android 8.0), at most once every [ASK_INTERVAL_DAYS] days. The
 * implementer keeps (and persists) the day of the last suggestion.
 */
interface AndroidVersionUpgrade {
    var lastDayUserAskedToUpgrade: DateTime?

    /**
     * A true answer counts as asking: it stamps [lastDayUserAskedToUpgrade] with now.
     */
    fun shouldDisplayUpgradeAndroidVersionDialog(): Boolean {
        val last = lastDayUserAskedToUpgrade
        val due = Build.VERSION.SDK_INT < MIN_RECOMMENDED_SDK && (last == null ||
                Days.daysBetween(last.toLocalDate(), DateTime.now().toLocalDate()).days >= ASK_INTERVAL_DAYS)
        if (due) {
            lastDayUserAskedToUpgrade = DateTime.now()
        }
        return due
    }

    companion object {
        const val MIN_RECOMMENDED_SDK = Build.VERSION_CODES.O
        const val ASK_INTERVAL_DAYS = 14
    }
}
