/*
 * Dagger members injector that fills LoginFragment's seven @Inject fields. The constructor and
 * create only store one Provider per field, and each injectMembers call then asks every provider
 * for a value and assigns it through a static helper for that field. The helpers write the fields
 * directly, which works because those fields have default access and this class is in the same
 * package.
 */
package com.android.papershiftstempeluhr.ui.login.view;

import com.android.papershiftstempeluhr.api.PapershiftNetworkService;
import com.android.papershiftstempeluhr.common.SharedPreferencesManager;
import com.android.papershiftstempeluhr.db.EmployeeDao;
import com.android.papershiftstempeluhr.db.EnterpriseDao;
import com.android.papershiftstempeluhr.db.LocationDao;
import com.android.papershiftstempeluhr.db.WorkingAreaAdminDao;
import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginFragment_MembersInjector implements MembersInjector<LoginFragment> {
  private final Provider<Bus> busProvider;

  private final Provider<PapershiftNetworkService> papershiftNetworkServiceProvider;

  private final Provider<WorkingAreaAdminDao> workingAreaAdminDaoProvider;

  private final Provider<LocationDao> locationDaoProvider;

  private final Provider<SharedPreferencesManager> sharedPreferencesManagerProvider;

  private final Provider<EnterpriseDao> enterpriseDaoProvider;

  private final Provider<EmployeeDao> employeeDaoProvider;

  /**
   * Nothing is resolved here; the providers are only asked for values when injectMembers runs.
   */
  public LoginFragment_MembersInjector(
      Provider<Bus> busProvider,
      Provider<PapershiftNetworkService> papershiftNetworkServiceProvider,
      Provider<WorkingAreaAdminDao> workingAreaAdminDaoProvider,
      Provider<LocationDao> locationDaoProvider,
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider,
      Provider<EnterpriseDao> enterpriseDaoProvider,
      Provider<EmployeeDao> employeeDaoProvider) {
    this.busProvider = busProvider;
    this.papershiftNetworkServiceProvider = papershiftNetworkServiceProvider;
    this.workingAreaAdminDaoProvider = workingAreaAdminDaoProvider;
    this.locationDaoProvider = locationDaoProvider;
    this.sharedPreferencesManagerProvider = sharedPreferencesManagerProvider;
    this.enterpriseDaoProvider = enterpriseDaoProvider;
    this.employeeDaoProvider = employeeDaoProvider;
  }

  /**
   * Returns a new injector on each call, holding the given providers, just like the constructor.
   */
  public static MembersInjector<LoginFragment> create(Provider<Bus> busProvider,
      Provider<PapershiftNetworkService> papershiftNetworkServiceProvider,
      Provider<WorkingAreaAdminDao> workingAreaAdminDaoProvider,
      Provider<LocationDao> locationDaoProvider,
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider,
      Provider<EnterpriseDao> enterpriseDaoProvider,
      Provider<EmployeeDao> employeeDaoProvider) {
    return new LoginFragment_MembersInjector(busProvider, papershiftNetworkServiceProvider, workingAreaAdminDaoProvider, locationDaoProvider, sharedPreferencesManagerProvider, enterpriseDaoProvider, employeeDaoProvider);
  }

  @Override
  public void injectMembers(LoginFragment instance) {
    injectBus(instance, busProvider.get());
    injectPapershiftNetworkService(instance, papershiftNetworkServiceProvider.get());
    injectWorkingAreaAdminDao(instance, workingAreaAdminDaoProvider.get());
    injectLocationDao(instance, locationDaoProvider.get());
    injectSharedPreferencesManager(instance, sharedPreferencesManagerProvider.get());
    injectEnterpriseDao(instance, enterpriseDaoProvider.get());
    injectEmployeeDao(instance, employeeDaoProvider.get());
  }

  /**
   * Each helper assigns one field with no null check, so a null from a provider leaves that field
   * null, and each helper can be called on its own.
   */
  public static void injectBus(LoginFragment instance, Bus bus) {
    instance.bus = bus;
  }

  public static void injectPapershiftNetworkService(LoginFragment instance,
      PapershiftNetworkService papershiftNetworkService) {
    instance.papershiftNetworkService = papershiftNetworkService;
  }

  public static void injectWorkingAreaAdminDao(LoginFragment instance,
      WorkingAreaAdminDao workingAreaAdminDao) {
    instance.workingAreaAdminDao = workingAreaAdminDao;
  }

  public static void injectLocationDao(LoginFragment instance, LocationDao locationDao) {
    instance.locationDao = locationDao;
  }

  public static void injectSharedPreferencesManager(LoginFragment instance,
      SharedPreferencesManager sharedPreferencesManager) {
    instance.sharedPreferencesManager = sharedPreferencesManager;
  }

  public static void injectEnterpriseDao(LoginFragment instance, EnterpriseDao enterpriseDao) {
    instance.enterpriseDao = enterpriseDao;
  }

  public static void injectEmployeeDao(LoginFragment instance, EmployeeDao employeeDao) {
    instance.employeeDao = employeeDao;
  }
}
