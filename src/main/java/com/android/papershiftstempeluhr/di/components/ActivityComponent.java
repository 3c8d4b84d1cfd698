/*
 * Declares which screens can be filled with the app-wide services. Each inject overload sets the
 * fields of one activity or fragment. DaggerActivityComponent implements these overloads from a
 * BaseComponent plus an ActivityModule, and both must be given to its builder before any inject
 * call.
 */
package com.android.papershiftstempeluhr.di.components;

import com.android.papershiftstempeluhr.di.modules.ActivityModule;
import com.android.papershiftstempeluhr.ui.UrlWebViewActivity;
import com.android.papershiftstempeluhr.ui.absence.view.AbsenceDetailActivity;
import com.android.papershiftstempeluhr.ui.absence.view.BaseAbsenceActivity;
import com.android.papershiftstempeluhr.ui.absence.view.DaySummaryActivity;
import com.android.papershiftstempeluhr.ui.absence.view.EditAbsenceActivity;
import com.android.papershiftstempeluhr.ui.login.view.LocationSelectionActivity;
import com.android.papershiftstempeluhr.ui.login.view.LocationSelectionFragment;
import com.android.papershiftstempeluhr.ui.login.view.LoginActivity;
import com.android.papershiftstempeluhr.ui.login.view.LoginFragment;
import com.android.papershiftstempeluhr.ui.settings.MeliboChatSupportActivity;
import com.android.papershiftstempeluhr.ui.settings.SettingsSupportFragment;
import com.android.papershiftstempeluhr.ui.settings.SupportActivity;
import com.android.papershiftstempeluhr.ui.shift.view.CalendarActivity;
import com.android.papershiftstempeluhr.ui.shift.view.CalendarFragment;
import com.android.papershiftstempeluhr.ui.shift.view.ShiftPlanDetailActivity;
import com.android.papershiftstempeluhr.ui.splashscreen.view.SplashScreenActivity;
import com.android.papershiftstempeluhr.ui.walkthrough.view.WalkThroughActivity;

import dagger.Component;

/**
 * Injects one screen. Built per activity or fragment on top of the app-wide BaseComponent.
 */
@Component(dependencies = BaseComponent.class, modules = ActivityModule.class)
public interface ActivityComponent {
    /**
     * The splash screen is the one target here that also receives a view model from
     * ActivityModule.
     */
    void inject(SplashScreenActivity splashScreenActivity);

    void inject(WalkThroughActivity walkThroughActivity);

    void inject(LoginActivity loginActivity);

    void inject(LoginFragment loginFragment);

    void inject(LocationSelectionActivity locationSelectionActivity);

    void inject(LocationSelectionFragment locationSelectionFragment);

    void inject(CalendarActivity calendarActivity);

    void inject(CalendarFragment calendarFragment);

    void inject(ShiftPlanDetailActivity shiftPlanDetailActivity);

    /**
     * Java picks the overload by the static type at the call site. So a subclass held as a
     * BaseAbsenceActivity gets only what this overload injects: the bus, the preferences manager
     * and the Android service.
     */
    void inject(BaseAbsenceActivity baseAbsenceActivity);

    void inject(EditAbsenceActivity editAbsenceActivity);

    void inject(AbsenceDetailActivity absenceDetailActivity);

    void inject(DaySummaryActivity daySummaryActivity);

    void inject(SupportActivity supportActivity);

    void inject(SettingsSupportFragment settingsSupportFragment);

    void inject(MeliboChatSupportActivity meliboChatSupportActivity);

    void inject(UrlWebViewActivity urlWebViewActivity);
}
