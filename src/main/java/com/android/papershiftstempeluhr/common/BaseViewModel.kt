/*
 * Base class for screen view models. It sends one-shot UI events through SingleLiveEvent fields,
 * keeps prompt state for feedback, rating and OS upgrades, and checks whether the current employee
 * may apply for a shift. Each overridden prompt property writes every assignment straight back to
 * SharedPreferencesManager or AppPreferences, so other instances read the same state. The
 * initializers run in declaration order, so the injecting init block must come before any property
 * that reads sharedPreferencesManager.
 */
package com.android.papershiftstempeluhr.common

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.android.papershiftstempeluhr.BuildConfig
import com.android.papershiftstempeluhr.R
import com.android.papershiftstempeluhr.api.model.ShiftPlan
import com.android.papershiftstempeluhr.util.AppPreferences
import com.papershift.shared.utility.common.SatismeterFeedbackParams
import com.papershift.shared.utility.feedback.AppReviewOrFeedback
import com.papershift.shared.utility.osupgrade.AndroidVersionUpgrade
import com.papershift.shared.utility.utils.SchedulerUtils
import com.papershift.shared.utility.utils.VersionUtils
import java.io.Serializable
import java.net.HttpURLConnection.HTTP_BAD_REQUEST
import java.net.HttpURLConnection.HTTP_UNAUTHORIZED
import javax.inject.Inject
import org.joda.time.DateTime
import org.joda.time.LocalDate

abstract class BaseViewModel(application: Application) : AndroidViewModel(application), AppReviewOrFeedback, AndroidVersionUpgrade, Serializable {
    var errorMessageLiveData = SingleLiveEvent<String>()

    @Inject
    lateinit var sharedPreferencesManager: SharedPreferencesManager

    // Injection has to happen before the initializers below read from sharedPreferencesManager.
    init {
        (application as ClockApp).getAppComponent().inject(this)
    }

    var newVersionLiveData = SingleLiveEvent<Void?>()

    var showFeedbackBottomSheet: SingleLiveEvent<Void?> = SingleLiveEvent()
    /**
     * The stored value is the toString of a DateTime, which the setter writes and DateTime.parse
     * reads back; it is null when nothing has been stored yet.
     */
    override var lastDayUserAskedForFeedback = sharedPreferencesManager.getLastDayAskedUserForFeedback()?.let { DateTime.parse(it) }
        set(value) {
            field = value
            sharedPreferencesManager.setLastDayAskedUserForFeedback(value?.toString())
        }
    /**
     * Held as a set but stored as a list, so duplicates are dropped before the setter saves the
     * list.
     */
    override var daysUserOpenedApp = sharedPreferencesManager.getDaysUserOpenedApp().toSet()
        set(value) {
            field = value
            sharedPreferencesManager.setDaysUserOpenedApp(value.toList())
        }

    // Every screen records the day it opens on; the set keeps one entry a day.
    init {
        // Assigning the property runs the custom setter, so the updated set is saved at once.
        daysUserOpenedApp = daysUserOpenedApp + LocalDate.now().toString()
    }

    var showUpgradeAndroidVersionDialog = SingleLiveEvent<Void?>()
    override var lastDayUserAskedToUpgrade = AppPreferences.getLastDayAskedUserToUpgradeAndroidVersion()
        set(value) {
            field = value
            AppPreferences.setLastDayAskedUserToUpgradeAndroidVersion(value)
        }
    var showRateUsAlertDialog = SingleLiveEvent<Void?>()
    var showWhatsMissingAlertDialog = SingleLiveEvent<Void?>()
    override var lastDayUserPostponedToRateApp = AppPreferences.getDateUserPostponedToRateApp()
        set(value) {
            field = value
            AppPreferences.setDateUserPostponedToRateApp(value)
        }

    override var timesAskedUserToRateApp = AppPreferences.getTimesAskedUserToRateApp()
        set(value) {
            field = value
            AppPreferences.setTimesAskedUserToRateApp(value)
        }

    /**
     * For 401, setValue delivers the message immediately but must run on the main thread; every
     * other code goes through postValue, which any thread can call. With no argument, the default
     * of HTTP_BAD_REQUEST shows the network error.
     */
    open fun onRequestFailed(reason: Int = HTTP_BAD_REQUEST) {
        when (reason) {
            HTTP_UNAUTHORIZED -> errorMessageLiveData.setValue(getApplication<Application>().getString(R.string.profile_deactivate))
            else -> errorMessageLiveData.postValue(getApplication<Application>().getString(R.string.error_network))
        }
    }

    fun checkForAndroidVersion() {
        if (shouldDisplayUpgradeAndroidVersionDialog()) {
            showUpgradeAndroidVersionDialog.call()
        }
    }

    fun checkForNewVersion() {
        val lastVersion = sharedPreferencesManager.getCurrentBuildVersionName()
        if (
                VersionUtils.majorOrMinorVersionChanged(lastVersion, BuildConfig.VERSION_NAME)
        )
            newVersionLiveData.call()
        // Saved after the comparison on every call, so newVersionLiveData fires once per change
        // and later calls compare against the saved VERSION_NAME.
        sharedPreferencesManager.saveCurrentBuildVersionName(BuildConfig.VERSION_NAME)
    }

    /**
     * The feedback sheet takes priority, and the rating dialog is considered only when feedback is
     * not due, so one call fires at most one of the two events.
     */
    fun setShowFeedbackBottomSheetOrRatingDialog() {
        if (shouldAskForUserFeedback()) {
            showFeedbackBottomSheet.call()
        } else if (shouldAskToRateAppAgain()) {
            showRateUsAlertDialog.call()
        }
    }

    fun sendUserFeedbackToSatismeter(rating: Int) {
        // Sending is handed to a scheduled WorkManager job instead of running here, and the admin
        // psid is turned into a string for the request.
        SchedulerUtils.scheduleSendFeedbackWorkManager(
                getApplication<Application>(),
                SatismeterFeedbackParams(sharedPreferencesManager.loadCurrentAdminName(),
                        sharedPreferencesManager.loadCurrentAdminEmail(),
                        getApplication<Application>().getString(R.string.app_name),
                        sharedPreferencesManager.getCurrentLocationName(),
                        sharedPreferencesManager.loadCurrentEnterpriseName(),
                        rating,
                        sharedPreferencesManager.loadCurrentAdminPsid().toString()))
    }

    /**
     * Admins and self-assigners are always allowed; otherwise both the prevent-actions flag and
     * the full-shift rule apply. For example, with 3 of 3 places taken, allow-full-shift on and
     * the employee unassigned, the result is true; once that employee is assigned, it is false.
     */
    fun isApplyEnabled(shiftPlan: ShiftPlan, isEmployeeAssigned: Boolean = shiftPlan.isAssigned): Boolean =
            sharedPreferencesManager.isCurrentLoggedEmployeeAdmin ||
                    canSelfAssign() ||
                    (!sharedPreferencesManager.isPreventActionsOnShiftEnabled &&
                            employeeCanApplyForFullShift(shiftPlan, isEmployeeAssigned))

    /**
     * If no current admin is stored, the result is false.
     */
    fun canSelfAssign(): Boolean = sharedPreferencesManager.getCurrentAdmin()?.canSelfAssign
            ?: false

    /**
     * A null occupiedUsers counts as 0 taken places, so a shift with numberOfEmployees of 2 and no
     * user list is open to apply.
     */
    private fun employeeCanApplyForFullShift(shiftPlan: ShiftPlan, isEmployeeAssigned: Boolean) =
            (shiftPlan.occupiedUsers?.size
                    ?: 0) < shiftPlan.numberOfEmployees || (sharedPreferencesManager.isAllowApplyFullShiftEnabled && !isEmployeeAssigned)

}
