/*
 * Fills a LocationSelectionActivity's injectable fields from ten providers held since
 * construction. injectMembers first sets BaseActivity's bus, preferences manager and
 * AndroidService through BaseActivity_MembersInjector, then sets the activity's own fields through
 * the static inject methods below. Bus and SharedPreferencesManager each have two providers: one
 * feeds the base class fields and the other feeds the activity's fields of the same name. Each
 * call to injectMembers calls get() once on every provider.
 */
package com.android.papershiftstempeluhr.ui.login.view;

import com.android.papershiftstempeluhr.api.PapershiftNetworkService;
import com.android.papershiftstempeluhr.base.BaseActivity_MembersInjector;
import com.android.papershiftstempeluhr.common.AndroidService;
import com.android.papershiftstempeluhr.common.SharedPreferencesManager;
import com.android.papershiftstempeluhr.db.EmployeeDao;
import com.android.papershiftstempeluhr.db.EnterpriseDao;
import com.android.papershiftstempeluhr.db.LocationDao;
import com.android.papershiftstempeluhr.db.WorkingAreaAdminDao;
import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LocationSelectionActivity_MembersInjector implements MembersInjector<LocationSelectionActivity> {
  // Feeds BaseActivity's bus field. activityBusProvider feeds the activity's own field.
  private final Provider<Bus> busProvider;

  // Feeds BaseActivity's preferences manager. activitySharedPreferencesManagerProvider feeds the
  // activity's own field.
  private final Provider<SharedPreferencesManager> sharedPreferencesManagerProvider;

  private final Provider<AndroidService> androidServiceProvider;

  private final Provider<Bus> activityBusProvider;

  private final Provider<EmployeeDao> employeeDaoProvider;

  private final Provider<LocationDao> locationDaoProvider;

  private final Provider<WorkingAreaAdminDao> workingAreaAdminDaoProvider;

  private final Provider<EnterpriseDao> enterpriseDaoProvider;

  private final Provider<PapershiftNetworkService> papershiftNetworkServiceProvider;

  private final Provider<SharedPreferencesManager> activitySharedPreferencesManagerProvider;

  public LocationSelectionActivity_MembersInjector(Provider<Bus> busProvider,
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider,
      Provider<AndroidService> androidServiceProvider, Provider<Bus> activityBusProvider,
      Provider<EmployeeDao> employeeDaoProvider, Provider<LocationDao> locationDaoProvider,
      Provider<WorkingAreaAdminDao> workingAreaAdminDaoProvider,
      Provider<EnterpriseDao> enterpriseDaoProvider,
      Provider<PapershiftNetworkService> papershiftNetworkServiceProvider,
      Provider<SharedPreferencesManager> activitySharedPreferencesManagerProvider) {
    this.busProvider = busProvider;
    this.sharedPreferencesManagerProvider = sharedPreferencesManagerProvider;
    this.androidServiceProvider = androidServiceProvider;
    this.activityBusProvider = activityBusProvider;
    this.employeeDaoProvider = employeeDaoProvider;
    this.locationDaoProvider = locationDaoProvider;
    this.workingAreaAdminDaoProvider = workingAreaAdminDaoProvider;
    this.enterpriseDaoProvider = enterpriseDaoProvider;
    this.papershiftNetworkServiceProvider = papershiftNetworkServiceProvider;
    this.activitySharedPreferencesManagerProvider = activitySharedPreferencesManagerProvider;
  }

  // Takes the same arguments in the same order as the constructor. Each Bus pair and each
  // preferences pair share a type, so swapping them would still compile but wire the wrong field.
  public static MembersInjector<LocationSelectionActivity> create(Provider<Bus> busProvider,
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider,
      Provider<AndroidService> androidServiceProvider, Provider<Bus> activityBusProvider,
      Provider<EmployeeDao> employeeDaoProvider, Provider<LocationDao> locationDaoProvider,
      Provider<WorkingAreaAdminDao> workingAreaAdminDaoProvider,
      Provider<EnterpriseDao> enterpriseDaoProvider,
      Provider<PapershiftNetworkService> papershiftNetworkServiceProvider,
      Provider<SharedPreferencesManager> activitySharedPreferencesManagerProvider) {
    return new LocationSelectionActivity_MembersInjector(busProvider, sharedPreferencesManagerProvider, androidServiceProvider, activityBusProvider, employeeDaoProvider, locationDaoProvider, workingAreaAdminDaoProvider, enterpriseDaoProvider, papershiftNetworkServiceProvider, activitySharedPreferencesManagerProvider);
  }

  @Override
  public void injectMembers(LocationSelectionActivity instance) {
    // The base class fields are filled before the activity's own fields.
    BaseActivity_MembersInjector.injectBus(instance, busProvider.get());
    BaseActivity_MembersInjector.injectSharedPreferencesManager(instance, sharedPreferencesManagerProvider.get());
    BaseActivity_MembersInjector.injectAndroidService(instance, androidServiceProvider.get());
    injectBus(instance, activityBusProvider.get());
    injectEmployeeDao(instance, employeeDaoProvider.get());
    injectLocationDao(instance, locationDaoProvider.get());
    injectWorkingAreaAdminDao(instance, workingAreaAdminDaoProvider.get());
    injectEnterpriseDao(instance, enterpriseDaoProvider.get());
    injectPapershiftNetworkService(instance, papershiftNetworkServiceProvider.get());
    injectSharedPreferencesManager(instance, activitySharedPreferencesManagerProvider.get());
  }

  // The static setters assign the fields directly, which is possible because the activity declares
  // them package-private in this same package.
  public static void injectBus(LocationSelectionActivity instance, Bus bus) {
    instance.bus = bus;
  }

  public static void injectEmployeeDao(LocationSelectionActivity instance, EmployeeDao employeeDao) {
    instance.employeeDao = employeeDao;
  }

  public static void injectLocationDao(LocationSelectionActivity instance, LocationDao locationDao) {
    instance.locationDao = locationDao;
  }

  public static void injectWorkingAreaAdminDao(LocationSelectionActivity instance,
      WorkingAreaAdminDao workingAreaAdminDao) {
    instance.workingAreaAdminDao = workingAreaAdminDao;
  }

  public static void injectEnterpriseDao(LocationSelectionActivity instance,
      EnterpriseDao enterpriseDao) {
    instance.enterpriseDao = enterpriseDao;
  }

  public static void injectPapershiftNetworkService(LocationSelectionActivity instance,
      PapershiftNetworkService papershiftNetworkService) {
    instance.papershiftNetworkService = papershiftNetworkService;
  }

  public static void injectSharedPreferencesManager(LocationSelectionActivity instance,
      SharedPreferencesManager sharedPreferencesManager) {
    instance.sharedPreferencesManager = sharedPreferencesManager;
  }
}
