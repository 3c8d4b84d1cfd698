/*
 * Defines the app-wide component, which owns one instance of each shared service and exposes the
 * database access objects. Its inject methods fill view models and ShiftsHelper directly. Its
 * provision methods are the only bindings a dependent component such as ActivityComponent can
 * reach.
 */
package com.android.papershiftstempeluhr.di.components;

import com.android.papershiftstempeluhr.api.PapershiftNetworkService;
import com.android.papershiftstempeluhr.common.AndroidService;
import com.android.papershiftstempeluhr.common.BaseViewModel;
import com.android.papershiftstempeluhr.common.SharedPreferencesManager;
import com.android.papershiftstempeluhr.common.TimeService;
import com.android.papershiftstempeluhr.db.EmployeeDao;
import com.android.papershiftstempeluhr.db.EmployeeWorkingAreaDao;
import com.android.papershiftstempeluhr.db.EnterpriseDao;
import com.android.papershiftstempeluhr.db.LocationDao;
import com.android.papershiftstempeluhr.db.ShiftPlanAttachmentsDao;
import com.android.papershiftstempeluhr.db.ShiftPlanDao;
import com.android.papershiftstempeluhr.db.ShiftPlanEmployeeDao;
import com.android.papershiftstempeluhr.db.ShiftPlanNotesDao;
import com.android.papershiftstempeluhr.db.ShiftPlanTagsDao;
import com.android.papershiftstempeluhr.db.TagDao;
import com.android.papershiftstempeluhr.db.WorkingAreaAdminDao;
import com.android.papershiftstempeluhr.db.WorkingAreaDao;
import com.android.papershiftstempeluhr.di.modules.AppModule;
import com.android.papershiftstempeluhr.ui.absence.view_model.BaseNoteViewModel;
import com.android.papershiftstempeluhr.ui.absence.view_model.DaySummaryViewModel;
import com.android.papershiftstempeluhr.ui.login.viewmodel.LoginActivityViewModel;
import com.android.papershiftstempeluhr.ui.shift.viewmodel.CalendarViewModel;
import com.android.papershiftstempeluhr.ui.shift.viewmodel.ShiftPlanDetailsViewModel;
import com.android.papershiftstempeluhr.util.ShiftsHelper;
import com.squareup.otto.Bus;

import javax.inject.Singleton;

import dagger.Component;

/**
 * The app-wide component: one instance of each service for the whole app. Activity components
 * take their dependencies from it; the view models and ShiftsHelper are injected by it.
 */
@Singleton
@Component(modules = AppModule.class)
public interface BaseComponent {
    /**
     * The subclass view models below have their own overloads. One passed as a BaseViewModel would
     * get only the BaseViewModel injection, because the overload is chosen by static type.
     */
    void inject(BaseViewModel baseViewModel);

    void inject(BaseNoteViewModel baseNoteViewModel);

    void inject(DaySummaryViewModel daySummaryViewModel);

    void inject(CalendarViewModel calendarViewModel);

    void inject(ShiftPlanDetailsViewModel shiftPlanDetailsViewModel);

    void inject(LoginActivityViewModel loginActivityViewModel);

    void inject(ShiftsHelper shiftsHelper);

    /**
     * These provision methods decide what screens can see. Dropping one hides that type from every
     * ActivityComponent injection, and a screen field of a new type needs a matching method here.
     */
    Bus bus();

    SharedPreferencesManager sharedPreferencesManager();

    AndroidService androidService();

    TimeService timeService();

    PapershiftNetworkService papershiftNetworkService();

    /**
     * Each DAO accessor is served from the single AppDatabase held by the implementation, so
     * screens and view models read and write the same database.
     */
    EmployeeDao employeeDao();

    EnterpriseDao enterpriseDao();

    LocationDao locationDao();

    WorkingAreaAdminDao workingAreaAdminDao();

    WorkingAreaDao workingAreaDao();

    EmployeeWorkingAreaDao employeeWorkingAreaDao();

    TagDao tagDao();

    ShiftPlanDao shiftPlanDao();

    ShiftPlanEmployeeDao shiftPlanEmployeeDao();

    ShiftPlanTagsDao shiftPlanTagsDao();

    ShiftPlanNotesDao shiftPlanNotesDao();

    ShiftPlanAttachmentsDao shiftPlanAttachmentsDao();
}
