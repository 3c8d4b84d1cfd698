/*
 * Keeps session, user, location and screen settings in one private SharedPreferences file, read
 * through typed getters with fixed defaults. Single values are written through four put helpers
 * that each apply one value. Objects and lists are stored as Gson JSON strings and parsed again on
 * every read, so a returned object is a fresh copy whose changes persist only after its save
 * method runs. clearSessionData wipes every key except the two start flags and the server address,
 * after which the other getters fall back to their defaults.
 */
package com.android.papershiftstempeluhr.common;

import android.content.Context;
import android.content.SharedPreferences;

import com.android.papershiftstempeluhr.R;
import com.android.papershiftstempeluhr.db.model.Employee;
import com.android.papershiftstempeluhr.ui.shift.viewmodel.FilterOptions;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's stored settings and session values. A value whose setter and getter carry different
 * names is kept under one key.
 */
public class SharedPreferencesManager {
    /**
     * Package-visible so other code in this package can open the same file by name.
     */
    static final String PREFERENCES_NAME = "shift_planner_preferences";

    private static final String KEY_SESSION = "session_key";
    private static final String KEY_PAPERSHIFT_URL = "papershiftUrl";
    private static final String KEY_FIRST_START = "first_start";
    private static final String KEY_FIRST_USE_AFTER_UPDATE = "first_use_after_update";
    private static final String KEY_2FA_REQUIRED = "2fa_required";
    private static final String KEY_SETUP_REQUIRED = "setup_required";
    private static final String KEY_DAYS_LEFT = "days_left";
    private static final String KEY_MAX_USERS = "max_users";
    private static final String KEY_IS_ADMIN = "is_admin";
    private static final String KEY_ENFORCE_PAYMENT = "enforce_payment";
    private static final String KEY_CURRENT_ADMIN = "current_admin";
    private static final String KEY_ADMIN_PASSWORD = "admin_password";
    private static final String KEY_ADMIN_PSID = "admin_psid";
    private static final String KEY_ADMIN_NAME = "admin_name";
    private static final String KEY_ADMIN_EMAIL = "admin_email";
    private static final String KEY_LOGGED_IN_EMPLOYEE_ID = "logged_in_employee_id";
    private static final String KEY_EMPLOYEE_ADMIN = "current_logged_employee_admin";
    private static final String KEY_ENTERPRISE_PSID = "enterprise_psid";
    private static final String KEY_ENTERPRISE_NAME = "enterprise_name";
    private static final String KEY_LOCATION_PSID = "location_psid";
    private static final String KEY_LOCATION_NAME = "location_name";
    private static final String KEY_MORE_THAN_ONE_LOCATION = "work_enabled_for_more_than_one_location";
    private static final String KEY_FILTER_OPTIONS = "filter_options";
    private static final String KEY_SHOW_ALL_SHIFTS = "show_all_shifts";
    private static final String KEY_FIRST_TIME_OPEN_PLAN = "first_time_open_plan";
    private static final String KEY_BUILD_VERSION_NAME = "build_version_name";
    private static final String KEY_LAST_DAY_ASKED_FEEDBACK = "last_day_asked_feedback";
    private static final String KEY_DAYS_OPENED_APP = "days_opened_app";
    private static final String KEY_CRASH_REPORTING = "crash_reporting";
    private static final String KEY_ALLOW_APPLY_FULL_SHIFT = "allow_apply_full_shift";
    private static final String KEY_ALLOW_OCCUPY_FULL_SHIFT = "allow_occupy_full_shift";
    private static final String KEY_PREVENT_ACTIONS = "prevent_actions";
    private static final String KEY_CONFIRM_ASSIGN = "confirm_assign";
    private static final String KEY_HIDE_ASSIGNMENTS = "hide_assignments_for_employees";
    private static final String KEY_SEE_OTHER_ABSENCES = "employee_allowed_to_see_other_absences";
    private static final String KEY_FORBID_TRADE = "forbid_trade_shift";
    private static final String KEY_HIDE_STATUS_AND_TYPE = "hide_status_and_absence_type";
    private static final String KEY_AUTO_CONFIRM_ADMIN = "auto_confirm_admin";
    private static final String KEY_AUTO_CONFIRM_EMPLOYEE = "auto_confirm_employee";

    /**
     * The application context outlives any screen, so the manager can be kept app-wide.
     */
    private final Context context;
    private final SharedPreferences preferences;
    /**
     * One Gson instance serves every JSON read and write below.
     */
    private final Gson gson = new Gson();

    public SharedPreferencesManager(Context context) {
        this.context = context.getApplicationContext();
        // MODE_PRIVATE limits the file to this app.
        this.preferences = this.context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    /** Removes the session and everything stored about the user; the start flags and the server address stay. */
    public void clearSessionData() {
        // All removals go through one editor and one apply, so the wipe lands as a single change.
        SharedPreferences.Editor editor = preferences.edit();
        // getAll() yields only keys that hold a value, so everything removed reads its default
        // again: after logout isCrashReportingEnabled and isFirstTimeOpenPlan read true, and
        // loadCurrentAdminPsid reads 0.
        for (String key : preferences.getAll().keySet()) {
            // Only these three survive, so isFirstStart stays false and getPapershiftUrl keeps the
            // chosen server after logout.
            if (!key.equals(KEY_FIRST_START) && !key.equals(KEY_FIRST_USE_AFTER_UPDATE) && !key.equals(KEY_PAPERSHIFT_URL)) {
                editor.remove(key);
            }
        }
        editor.apply();
    }

    /**
     * Each helper opens its own editor and applies one value. apply updates the in-memory copy at
     * once and writes to disk in the background, so a get right after a put already sees the new
     * value.
     */
    private void put(String key, String value) { preferences.edit().putString(key, value).apply(); }
    private void put(String key, boolean value) { preferences.edit().putBoolean(key, value).apply(); }
    private void put(String key, long value) { preferences.edit().putLong(key, value).apply(); }
    private void put(String key, int value) { preferences.edit().putInt(key, value).apply(); }

    // Server and session

    /** The company server's address; the first of R.array.ps_urls until the change-URL dialog sets another. */
    public String getPapershiftUrl() {
        // The default is looked up on each call while nothing is stored, and R.array.ps_urls must
        // have at least one entry or the index fails.
        return preferences.getString(KEY_PAPERSHIFT_URL, context.getResources().getStringArray(R.array.ps_urls)[0]);
    }

    public void savePapershiftUrl(String url) { put(KEY_PAPERSHIFT_URL, url); }

    /**
     * Null means no session, and sessionKeyExists relies on that.
     */
    public String loadSessionKey() { return preferences.getString(KEY_SESSION, null); }

    /**
     * Overwrites the previous key; a null argument removes the entry, as SharedPreferences'
     * putString does.
     */
    public void saveSessionKey(String sessionKey) { put(KEY_SESSION, sessionKey); }

    public boolean sessionKeyExists() { return loadSessionKey() != null; }

    /**
     * Read back only through is2faCompleted, which returns the inverse.
     */
    public void setIs2faRequired(boolean required) { put(KEY_2FA_REQUIRED, required); }

    /** The app has no second-factor screen: a login counts as completed unless the server asks for 2FA. */
    public boolean is2faCompleted() { return !preferences.getBoolean(KEY_2FA_REQUIRED, false); }

    public void setIsSetupRequired(boolean required) { put(KEY_SETUP_REQUIRED, required); }

    public void setDaysLeft(int daysLeft) { put(KEY_DAYS_LEFT, daysLeft); }

    public void setMaxUsers(int maxUsers) { put(KEY_MAX_USERS, maxUsers); }

    public void setIsAdmin(boolean isAdmin) { put(KEY_IS_ADMIN, isAdmin); }

    public void setEnforcePayment(boolean enforcePayment) { put(KEY_ENFORCE_PAYMENT, enforcePayment); }

    // Start

    public boolean isFirstStart() { return preferences.getBoolean(KEY_FIRST_START, true); }

    /** Marks the first start as done. */
    public void setFirstStart() { put(KEY_FIRST_START, false); }

    /**
     * Null until first saved; it survives clearSessionData, unlike the build version name below.
     */
    public String loadFirstUseAfterUpdate() { return preferences.getString(KEY_FIRST_USE_AFTER_UPDATE, null); }

    public void saveFirstUseAfterUpdate(String value) { put(KEY_FIRST_USE_AFTER_UPDATE, value); }

    public String getCurrentBuildVersionName() { return preferences.getString(KEY_BUILD_VERSION_NAME, null); }

    public void saveCurrentBuildVersionName(String versionName) { put(KEY_BUILD_VERSION_NAME, versionName); }

    // The logged-in user

    public Employee getCurrentAdmin() { return gson.fromJson(preferences.getString(KEY_CURRENT_ADMIN, null), Employee.class); }

    /**
     * Stored as Gson JSON; getCurrentAdmin parses it back into a new Employee and gives null while
     * nothing is stored.
     */
    public void saveCurrentAdmin(Employee employee) { put(KEY_CURRENT_ADMIN, gson.toJson(employee)); }

    public void saveAdminPapershiftCloudPassword(String password) { put(KEY_ADMIN_PASSWORD, password); }

    /**
     * 0 stands for no saved admin; in that case the feedback sheet sends it as the text "0".
     */
    public long loadCurrentAdminPsid() { return preferences.getLong(KEY_ADMIN_PSID, 0); }

    public void saveCurrentAdminPsid(long psid) { put(KEY_ADMIN_PSID, psid); }

    public String loadCurrentAdminName() { return preferences.getString(KEY_ADMIN_NAME, null); }

    public void saveCurrentAdminName(String name) { put(KEY_ADMIN_NAME, name); }

    public String loadCurrentAdminEmail() { return preferences.getString(KEY_ADMIN_EMAIL, null); }

    public void saveCurrentAdminEmail(String email) { put(KEY_ADMIN_EMAIL, email); }

    /**
     * A null id is stored as 0, so 0 and null cannot be told apart later.
     */
    public void saveLoggedInEmployeeId(Long id) { put(KEY_LOGGED_IN_EMPLOYEE_ID, id == null ? 0 : id); }

    /**
     * Defaults to false, so with nothing stored, as after clearSessionData, isEmployeeMode returns
     * true.
     */
    public boolean isCurrentLoggedEmployeeAdmin() { return preferences.getBoolean(KEY_EMPLOYEE_ADMIN, false); }

    public void setCurrentLoggedEmployeeAdmin(boolean admin) { put(KEY_EMPLOYEE_ADMIN, admin); }

    /** Employee mode is the view of a user who is not a working-area admin; the server calls take it as a flag. */
    public boolean isEmployeeMode() { return !isCurrentLoggedEmployeeAdmin(); }

    // Enterprise and location

    public long loadCurrentEnterprisePsid() { return preferences.getLong(KEY_ENTERPRISE_PSID, 0); }

    public void saveCurrentEnterprisePsid(long psid) { put(KEY_ENTERPRISE_PSID, psid); }

    public String loadCurrentEnterpriseName() { return preferences.getString(KEY_ENTERPRISE_NAME, null); }

    public void saveCurrentEnterpriseName(String name) { put(KEY_ENTERPRISE_NAME, name); }

    /**
     * 0 when no location is saved, the same default as the enterprise psid.
     */
    public long loadCurrentLocationPsid() { return preferences.getLong(KEY_LOCATION_PSID, 0); }

    public void saveCurrentLocationPsid(long psid) { put(KEY_LOCATION_PSID, psid); }

    /**
     * Pairs with saveLocationName under KEY_LOCATION_NAME; null when unset.
     */
    public String getCurrentLocationName() { return preferences.getString(KEY_LOCATION_NAME, null); }

    public void saveLocationName(String name) { put(KEY_LOCATION_NAME, name); }

    public void saveWorkEnabledForMoreThanOneLocation(boolean enabled) { put(KEY_MORE_THAN_ONE_LOCATION, enabled); }

    // Calendar

    public FilterOptions getCurrentFilterOptions() {
        // With nothing stored, Gson returns null, and a new FilterOptions with its own defaults is
        // returned instead.
        FilterOptions options = gson.fromJson(preferences.getString(KEY_FILTER_OPTIONS, null), FilterOptions.class);
        // The result is a fresh object on each call, so changes to it are kept only after
        // saveFilterOptions.
        return options == null ? new FilterOptions() : options;
    }

    public void saveFilterOptions(FilterOptions filterOptions) { put(KEY_FILTER_OPTIONS, gson.toJson(filterOptions)); }

    /**
     * Boxed, but never null because the lookup defaults to false.
     */
    public Boolean isShowAllShiftsEnabled() { return preferences.getBoolean(KEY_SHOW_ALL_SHIFTS, false); }

    public void setShowAllShiftsEnabled(boolean enabled) { put(KEY_SHOW_ALL_SHIFTS, enabled); }

    /**
     * True until setNotFirstTimeOpenPlan runs, and true again after clearSessionData.
     */
    public boolean isFirstTimeOpenPlan() { return preferences.getBoolean(KEY_FIRST_TIME_OPEN_PLAN, true); }

    public void setNotFirstTimeOpenPlan() { put(KEY_FIRST_TIME_OPEN_PLAN, false); }

    // Location settings from the server

    public boolean isAllowApplyFullShiftEnabled() { return preferences.getBoolean(KEY_ALLOW_APPLY_FULL_SHIFT, false); }

    /**
     * Each location flag is written with its own apply, so the flags are stored one by one, not as
     * one batch.
     */
    public void setAllowApplyFullShift(boolean allow) { put(KEY_ALLOW_APPLY_FULL_SHIFT, allow); }

    public void setAllowOccupyFullShift(boolean allow) { put(KEY_ALLOW_OCCUPY_FULL_SHIFT, allow); }

    public boolean isPreventActionsOnShiftEnabled() { return preferences.getBoolean(KEY_PREVENT_ACTIONS, false); }

    public void setPreventActions(boolean prevent) { put(KEY_PREVENT_ACTIONS, prevent); }

    public boolean isConfirmAssignEnabled() { return preferences.getBoolean(KEY_CONFIRM_ASSIGN, false); }

    public void setConfirmAssignEnabled(boolean enabled) { put(KEY_CONFIRM_ASSIGN, enabled); }

    public boolean isHideAssignmentsForEmployees() { return preferences.getBoolean(KEY_HIDE_ASSIGNMENTS, false); }

    public void setHideAssignmentsForEmployees(boolean hide) { put(KEY_HIDE_ASSIGNMENTS, hide); }

    public boolean isEmployeeAllowedToSeeOtherAbsences() { return preferences.getBoolean(KEY_SEE_OTHER_ABSENCES, false); }

    public void setEmployeeAllowedToSeeOtherAbsences(boolean allowed) { put(KEY_SEE_OTHER_ABSENCES, allowed); }

    public void setForbidTradeShift(boolean forbid) { put(KEY_FORBID_TRADE, forbid); }

    public void setHideStatusAndAbsenceType(boolean hide) { put(KEY_HIDE_STATUS_AND_TYPE, hide); }

    public void setAutoConfirmAdmin(boolean autoConfirm) { put(KEY_AUTO_CONFIRM_ADMIN, autoConfirm); }

    public void setAutoConfirmEmployee(boolean autoConfirm) { put(KEY_AUTO_CONFIRM_EMPLOYEE, autoConfirm); }

    // Support and feedback

    public boolean isCrashReportingEnabled() { return preferences.getBoolean(KEY_CRASH_REPORTING, true); }

    /**
     * Crash reporting defaults to on and returns to on after clearSessionData removes the key.
     */
    public void setCrashReportingEnabled(boolean enabled) { put(KEY_CRASH_REPORTING, enabled); }

    /**
     * The day text is stored as given; its format is up to the caller.
     */
    public String getLastDayAskedUserForFeedback() { return preferences.getString(KEY_LAST_DAY_ASKED_FEEDBACK, null); }

    public void setLastDayAskedUserForFeedback(String day) { put(KEY_LAST_DAY_ASKED_FEEDBACK, day); }

    public List<String> getDaysUserOpenedApp() {
        // The TypeToken carries the full List<String> type, which Gson needs because the generic
        // argument is erased at runtime.
        List<String> days = gson.fromJson(preferences.getString(KEY_DAYS_OPENED_APP, null), new TypeToken<List<String>>() {}.getType());
        // A new empty list when nothing is stored; additions persist only through
        // setDaysUserOpenedApp.
        return days == null ? new ArrayList<>() : days;
    }

    /**
     * Saved as one JSON array string, replacing the whole stored list.
     */
    public void setDaysUserOpenedApp(List<String> days) { put(KEY_DAYS_OPENED_APP, gson.toJson(days)); }
}
