package com.android.papershiftstempeluhr.util;

import android.content.Context;
import android.content.Intent;

import com.android.papershiftstempeluhr.common.ClockApp;
import com.android.papershiftstempeluhr.common.Routing;
import com.android.papershiftstempeluhr.common.SharedPreferencesManager;
import com.android.papershiftstempeluhr.data.AbsenceRepository;
import com.android.papershiftstempeluhr.di.components.BaseComponent;
import com.android.papershiftstempeluhr.ui.login.view.LoginActivity;

/**
 * Ends the user's session.
 */
public class SessionHelper {

    /** Clears the session, the stored user data and the local database. */
    public static void deleteSessionData(Context context, SharedPreferencesManager sharedPreferencesManager) {
        sharedPreferencesManager.clearSessionData();
        BaseComponent component = ((ClockApp) context.getApplicationContext()).getAppComponent();
        // the shift plans' employees, tags, notes and attachments go with them (ON DELETE CASCADE)
        component.shiftPlanDao().deleteAll();
        component.employeeWorkingAreaDao().deleteAll();
        component.tagDao().deleteAll();
        component.workingAreaDao().deleteAll();
        component.employeeDao().deleteAll();
        component.locationDao().deleteAll();
        component.enterpriseDao().deleteAll();
        component.workingAreaAdminDao().deleteAll();
        AbsenceRepository.INSTANCE.clear();
    }

    /**
     * Clears the session data and opens the login screen as the only screen; with no session left
     * (ended by an earlier refused call) it does nothing.
     */
    public static void logout(Context context, SharedPreferencesManager sharedPreferencesManager) {
        if (!sharedPreferencesManager.sessionKeyExists()) {
            return;
        }
        deleteSessionData(context, sharedPreferencesManager);
        Intent intent = context instanceof Routing ? ((Routing) context).getLoginActivity() : new Intent(context, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }
}
