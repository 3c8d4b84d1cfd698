/*
 * Implements BaseComponent over an AppModule. The constructor wraps each of the module's provide
 * methods in DoubleCheck, so each service and the AppDatabase are created at most once, on the
 * first get(), and reused after that. Every DAO accessor goes through that one AppDatabase. The
 * inject methods hand the same providers to the members injectors, so view models, ShiftsHelper
 * and the screens served through ActivityComponent share these instances. Building the component
 * creates nothing; the first lookup of a type creates it.
 */
package com.android.papershiftstempeluhr.di.components;

import com.android.papershiftstempeluhr.api.PapershiftNetworkService;
import com.android.papershiftstempeluhr.common.AndroidService;
import com.android.papershiftstempeluhr.common.BaseViewModel;
import com.android.papershiftstempeluhr.common.BaseViewModel_MembersInjector;
import com.android.papershiftstempeluhr.common.SharedPreferencesManager;
import com.android.papershiftstempeluhr.common.TimeService;
import com.android.papershiftstempeluhr.db.AppDatabase;
import com.android.papershiftstempeluhr.db.EmployeeDao;
import com.android.papershiftstempeluhr.db.EnterpriseDao;
import com.android.papershiftstempeluhr.db.LocationDao;
import com.android.papershiftstempeluhr.db.WorkingAreaAdminDao;
import com.android.papershiftstempeluhr.db.WorkingAreaDao;
import com.android.papershiftstempeluhr.db.EmployeeWorkingAreaDao;
import com.android.papershiftstempeluhr.db.TagDao;
import com.android.papershiftstempeluhr.db.ShiftPlanDao;
import com.android.papershiftstempeluhr.db.ShiftPlanEmployeeDao;
import com.android.papershiftstempeluhr.db.ShiftPlanTagsDao;
import com.android.papershiftstempeluhr.db.ShiftPlanNotesDao;
import com.android.papershiftstempeluhr.db.ShiftPlanAttachmentsDao;
import com.android.papershiftstempeluhr.di.modules.AppModule;
import com.android.papershiftstempeluhr.ui.absence.view_model.BaseNoteViewModel;
import com.android.papershiftstempeluhr.ui.absence.view_model.BaseNoteViewModel_MembersInjector;
import com.android.papershiftstempeluhr.ui.absence.view_model.DaySummaryViewModel;
import com.android.papershiftstempeluhr.ui.absence.view_model.DaySummaryViewModel_MembersInjector;
import com.android.papershiftstempeluhr.ui.login.viewmodel.LoginActivityViewModel;
import com.android.papershiftstempeluhr.ui.login.viewmodel.LoginActivityViewModel_MembersInjector;
import com.android.papershiftstempeluhr.ui.shift.viewmodel.CalendarViewModel;
import com.android.papershiftstempeluhr.ui.shift.viewmodel.CalendarViewModel_MembersInjector;
import com.android.papershiftstempeluhr.ui.shift.viewmodel.ShiftPlanDetailsViewModel;
import com.android.papershiftstempeluhr.ui.shift.viewmodel.ShiftPlanDetailsViewModel_MembersInjector;
import com.android.papershiftstempeluhr.util.ShiftsHelper;
import com.android.papershiftstempeluhr.util.ShiftsHelper_MembersInjector;
import com.squareup.otto.Bus;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * Written by hand in the form Dagger generates for BaseComponent: each @Singleton binding of
 * AppModule is held in a DoubleCheck provider, so the whole app shares one instance of each.
 */
public final class DaggerBaseComponent implements BaseComponent {
  /**
   * Each of these providers caches its value after the first get(), and later calls return the
   * same object.
   */
  private final Provider<Bus> busProvider;

  private final Provider<SharedPreferencesManager> sharedPreferencesManagerProvider;

  private final Provider<AndroidService> androidServiceProvider;

  private final Provider<TimeService> timeServiceProvider;

  /**
   * No provision method returns this; it is reached only through the DAO accessors below.
   */
  private final Provider<AppDatabase> appDatabaseProvider;

  private final Provider<PapershiftNetworkService> papershiftNetworkServiceProvider;

  /**
   * Private, so use Builder, which rejects a missing module. Method references such as
   * appModule::provideBus serve as the Provider's get(), so the module is not called during
   * construction.
   */
  private DaggerBaseComponent(AppModule appModule) {
    this.busProvider = DoubleCheck.provider(appModule::provideBus);
    this.sharedPreferencesManagerProvider = DoubleCheck.provider(appModule::provideSharedPreferencesManager);
    this.androidServiceProvider = DoubleCheck.provider(appModule::provideAndroidService);
    this.timeServiceProvider = DoubleCheck.provider(appModule::provideTimeService);
    this.appDatabaseProvider = DoubleCheck.provider(appModule::provideAppDatabase);
    // This line must stay after the bus and preferences providers. The lambda reads those final
    // fields, and Java rejects reading a blank final field inside a lambda before it is assigned.
    // The network service is built on its first get(), which first obtains or creates the shared
    // preferences manager and bus and passes them in.
    this.papershiftNetworkServiceProvider = DoubleCheck.provider(
        () -> appModule.providePapershiftNetworkService(sharedPreferencesManagerProvider.get(), busProvider.get()));
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(BaseViewModel baseViewModel) {
    // Sets only the preferences manager; this get() creates it if nothing has asked for it yet.
    BaseViewModel_MembersInjector.injectSharedPreferencesManager(baseViewModel, sharedPreferencesManagerProvider.get());
  }

  @Override
  public void inject(BaseNoteViewModel baseNoteViewModel) {
    // Providers are passed rather than values, so the injector decides when each one is read.
    // this::employeeDao is a Provider whose get() fetches the DAO from the database each time. The
    // same preferences provider fills two parameters, so both get the one cached manager.
    BaseNoteViewModel_MembersInjector.create(sharedPreferencesManagerProvider, timeServiceProvider,
        androidServiceProvider, papershiftNetworkServiceProvider, this::employeeDao,
        sharedPreferencesManagerProvider).injectMembers(baseNoteViewModel);
  }

  @Override
  public void inject(DaySummaryViewModel daySummaryViewModel) {
    DaySummaryViewModel_MembersInjector.create(sharedPreferencesManagerProvider, sharedPreferencesManagerProvider,
        this::employeeDao, this::workingAreaDao, this::tagDao, this::employeeWorkingAreaDao,
        papershiftNetworkServiceProvider).injectMembers(daySummaryViewModel);
  }

  @Override
  public void inject(CalendarViewModel calendarViewModel) {
    CalendarViewModel_MembersInjector.create(sharedPreferencesManagerProvider, papershiftNetworkServiceProvider,
        sharedPreferencesManagerProvider, timeServiceProvider, androidServiceProvider, this::shiftPlanDao,
        this::shiftPlanEmployeeDao, this::tagDao, this::workingAreaDao, this::shiftPlanTagsDao,
        this::shiftPlanNotesDao, this::employeeWorkingAreaDao, this::employeeDao).injectMembers(calendarViewModel);
  }

  @Override
  public void inject(ShiftPlanDetailsViewModel shiftPlanDetailsViewModel) {
    ShiftPlanDetailsViewModel_MembersInjector.create(sharedPreferencesManagerProvider, androidServiceProvider,
        this::shiftPlanDao, this::shiftPlanEmployeeDao, this::shiftPlanNotesDao, this::shiftPlanTagsDao,
        this::shiftPlanAttachmentsDao, sharedPreferencesManagerProvider, this::employeeDao, this::workingAreaDao,
        this::tagDao, papershiftNetworkServiceProvider, timeServiceProvider).injectMembers(shiftPlanDetailsViewModel);
  }

  @Override
  public void inject(LoginActivityViewModel loginActivityViewModel) {
    LoginActivityViewModel_MembersInjector.create(sharedPreferencesManagerProvider,
        papershiftNetworkServiceProvider).injectMembers(loginActivityViewModel);
  }

  @Override
  public void inject(ShiftsHelper shiftsHelper) {
    // ShiftsHelper gets the same providers as the view models, so it sees the same database and
    // network service instance.
    ShiftsHelper_MembersInjector.create(this::shiftPlanDao, this::shiftPlanEmployeeDao, this::employeeDao,
        this::workingAreaDao, this::shiftPlanTagsDao, this::shiftPlanNotesDao, sharedPreferencesManagerProvider,
        papershiftNetworkServiceProvider, this::shiftPlanAttachmentsDao).injectMembers(shiftsHelper);
  }

  @Override
  public Bus bus() {
    // The public accessors read through the same cached providers, so ActivityComponent screens
    // get the instances the view models got.
    return busProvider.get();
  }

  @Override
  public SharedPreferencesManager sharedPreferencesManager() {
    return sharedPreferencesManagerProvider.get();
  }

  @Override
  public AndroidService androidService() {
    return androidServiceProvider.get();
  }

  @Override
  public TimeService timeService() {
    return timeServiceProvider.get();
  }

  @Override
  public PapershiftNetworkService papershiftNetworkService() {
    return papershiftNetworkServiceProvider.get();
  }

  @Override
  public EmployeeDao employeeDao() {
    // Calls get() on the database provider each time, which creates the database on the first DAO
    // request. Whether the DAO object itself is reused is up to AppDatabase.
    return appDatabaseProvider.get().getEmployeeDao();
  }

  @Override
  public EnterpriseDao enterpriseDao() {
    return appDatabaseProvider.get().getEnterpriseDao();
  }

  @Override
  public LocationDao locationDao() {
    return appDatabaseProvider.get().getLocationDao();
  }

  @Override
  public WorkingAreaAdminDao workingAreaAdminDao() {
    return appDatabaseProvider.get().getWorkingAreaAdminDao();
  }

  @Override
  public WorkingAreaDao workingAreaDao() {
    return appDatabaseProvider.get().getWorkingAreaDao();
  }

  @Override
  public EmployeeWorkingAreaDao employeeWorkingAreaDao() {
    return appDatabaseProvider.get().getEmployeeWorkingAreaDao();
  }

  @Override
  public TagDao tagDao() {
    return appDatabaseProvider.get().getTagDao();
  }

  @Override
  public ShiftPlanDao shiftPlanDao() {
    return appDatabaseProvider.get().getShiftPlanDao();
  }

  @Override
  public ShiftPlanEmployeeDao shiftPlanEmployeeDao() {
    return appDatabaseProvider.get().getShiftPlanEmployeeDao();
  }

  @Override
  public ShiftPlanTagsDao shiftPlanTagsDao() {
    return appDatabaseProvider.get().getShiftPlanTagsDao();
  }

  @Override
  public ShiftPlanNotesDao shiftPlanNotesDao() {
    return appDatabaseProvider.get().getShiftPlanNotesDao();
  }

  @Override
  public ShiftPlanAttachmentsDao shiftPlanAttachmentsDao() {
    return appDatabaseProvider.get().getShiftPlanAttachmentsDao();
  }

  public static final class Builder {
    private AppModule appModule;

    private Builder() {
    }

    public Builder appModule(AppModule appModule) {
      this.appModule = appModule;
      return this;
    }

    /**
     * Throws IllegalStateException when appModule(...) was never called or was given null.
     * Otherwise each call returns a new component with its own cached instances, so sharing them
     * means building the component once.
     */
    public BaseComponent build() {
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerBaseComponent(appModule);
    }
  }
}
