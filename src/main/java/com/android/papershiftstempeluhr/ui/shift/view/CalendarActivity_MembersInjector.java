/*
 * Fills the injectable fields of a CalendarActivity from four providers. The bus, the
 * shared-preferences manager and the Android service belong to the base activity, so injectMembers
 * passes them to the base activity's static helpers. It then sets the activity's own employee DAO.
 * Each injection asks every provider for one value, so whether instances are shared depends on how
 * each provider is scoped.
 */
package com.android.papershiftstempeluhr.ui.shift.view;

import com.android.papershiftstempeluhr.base.BaseActivity_MembersInjector;
import com.android.papershiftstempeluhr.common.AndroidService;
import com.android.papershiftstempeluhr.common.SharedPreferencesManager;
import com.android.papershiftstempeluhr.db.EmployeeDao;
import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CalendarActivity_MembersInjector implements MembersInjector<CalendarActivity> {
  private final Provider<Bus> busProvider;

  private final Provider<SharedPreferencesManager> sharedPreferencesManagerProvider;

  private final Provider<AndroidService> androidServiceProvider;

  private final Provider<EmployeeDao> employeeDaoProvider;

  public CalendarActivity_MembersInjector(Provider<Bus> busProvider,
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider,
      Provider<AndroidService> androidServiceProvider,
      Provider<EmployeeDao> employeeDaoProvider) {
    this.busProvider = busProvider;
    this.sharedPreferencesManagerProvider = sharedPreferencesManagerProvider;
    this.androidServiceProvider = androidServiceProvider;
    this.employeeDaoProvider = employeeDaoProvider;
  }

  public static MembersInjector<CalendarActivity> create(Provider<Bus> busProvider,
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider,
      Provider<AndroidService> androidServiceProvider,
      Provider<EmployeeDao> employeeDaoProvider) {
    return new CalendarActivity_MembersInjector(busProvider, sharedPreferencesManagerProvider, androidServiceProvider, employeeDaoProvider);
  }

  @Override
  public void injectMembers(CalendarActivity instance) {
    // The first three fields are set through BaseActivity_MembersInjector, so those assignments
    // stay in the base class's injector.
    BaseActivity_MembersInjector.injectBus(instance, busProvider.get());
    BaseActivity_MembersInjector.injectSharedPreferencesManager(instance, sharedPreferencesManagerProvider.get());
    BaseActivity_MembersInjector.injectAndroidService(instance, androidServiceProvider.get());
    injectEmployeeDao(instance, employeeDaoProvider.get());
  }

  /**
   * Assigns the field directly, so employeeDao must be visible from this package; being static, it
   * can also be called without an injector instance.
   */
  public static void injectEmployeeDao(CalendarActivity instance, EmployeeDao employeeDao) {
    instance.employeeDao = employeeDao;
  }
}
