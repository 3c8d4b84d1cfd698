/*
 * Keeps a few values in one private SharedPreferences file: the dates of earlier prompts stored as
 * text, a count of rating prompts and one permission flag. init must run before anything else,
 * because every accessor reads the lateinit preferences field, which throws until it is assigned.
 */
package com.android.papershiftstempeluhr.util

import android.content.Context
import android.content.SharedPreferences
import org.joda.time.DateTime

/**
 * Settings that outlive a session: the prompts' history and one location setting. ClockApp calls
 * init before anything reads them.
 */
object AppPreferences {
    /**
     * These are the names stored on the device; if one is renamed, the value already saved under
     * the old name can no longer be read.
     */
    private const val NAME = "app_preferences"
    private const val LAST_DAY_ASKED_TO_UPGRADE = "last_day_asked_to_upgrade_android_version"
    private const val DATE_POSTPONED_RATING = "date_user_postponed_to_rate_app"
    private const val TIMES_ASKED_TO_RATE = "times_asked_user_to_rate_app"
    private const val SEE_APPLICATIONS_OF_COLLEAGUES = "employees_allowed_to_see_applications_of_colleagues"

    private lateinit var preferences: SharedPreferences

    fun init(context: Context) {
        preferences = context.getSharedPreferences(NAME, Context.MODE_PRIVATE)
    }

    /**
     * DateTime.toString writes ISO 8601 including the offset, and DateTime.parse reads it back
     * with that offset. A key that was never stored gives null.
     */
    private fun getDate(key: String): DateTime? = preferences.getString(key, null)?.let { DateTime.parse(it) }

    /**
     * putString with a null value removes the key, so the getter then returns null. apply updates
     * memory at once and writes to disk later.
     */
    private fun setDate(key: String, value: DateTime?) = preferences.edit().putString(key, value?.toString()).apply()

    fun getLastDayAskedUserToUpgradeAndroidVersion(): DateTime? = getDate(LAST_DAY_ASKED_TO_UPGRADE)

    fun setLastDayAskedUserToUpgradeAndroidVersion(value: DateTime?) = setDate(LAST_DAY_ASKED_TO_UPGRADE, value)

    fun getDateUserPostponedToRateApp(): DateTime? = getDate(DATE_POSTPONED_RATING)

    fun setDateUserPostponedToRateApp(value: DateTime?) = setDate(DATE_POSTPONED_RATING, value)

    /**
     * Reads 0 until a value is first stored.
     */
    fun getTimesAskedUserToRateApp(): Int = preferences.getInt(TIMES_ASKED_TO_RATE, 0)

    fun setTimesAskedUserToRateApp(value: Int) = preferences.edit().putInt(TIMES_ASKED_TO_RATE, value).apply()

    fun isEmployeesAllowedToSeeApplicationsOfColleagues(): Boolean =
            preferences.getBoolean(SEE_APPLICATIONS_OF_COLLEAGUES, false)

    fun setEmployeesAllowedToSeeApplicationsOfColleagues(allowed: Boolean) =
            preferences.edit().putBoolean(SEE_APPLICATIONS_OF_COLLEAGUES, allowed).apply()
}
