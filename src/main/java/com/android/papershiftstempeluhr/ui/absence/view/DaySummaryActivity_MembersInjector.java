/*
 * Fills a DaySummaryActivity's injected fields from six providers. injectMembers first sets the
 * three base-activity fields through BaseActivity_MembersInjector, then the activity's own
 * sharedPreferencesManager, timeService and employeeDao. Two SharedPreferencesManager providers
 * are kept separately, one for the base-class field and one for the subclass field. The static
 * inject methods let a caller set a single field directly.
 */
package com.android.papershiftstempeluhr.ui.absence.view;

import com.android.papershiftstempeluhr.base.BaseActivity_MembersInjector;
import com.android.papershiftstempeluhr.common.AndroidService;
import com.android.papershiftstempeluhr.common.SharedPreferencesManager;
import com.android.papershiftstempeluhr.common.TimeService;
import com.android.papershiftstempeluhr.db.EmployeeDao;
import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DaySummaryActivity_MembersInjector implements MembersInjector<DaySummaryActivity> {
  /**
   * The providers are held in constructor order; none is queried until injectMembers runs.
   */
  private final Provider<Bus> busProvider;

  private final Provider<SharedPreferencesManager> sharedPreferencesManagerProvider;

  private final Provider<AndroidService> androidServiceProvider;

  private final Provider<SharedPreferencesManager> sharedPreferencesManagerProvider2;

  private final Provider<TimeService> timeServiceProvider;

  private final Provider<EmployeeDao> employeeDaoProvider;

  /**
   * The constructor only stores the providers, so it creates no dependency instances itself.
   */
  public DaySummaryActivity_MembersInjector(Provider<Bus> busProvider,
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider,
      Provider<AndroidService> androidServiceProvider,
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider2,
      Provider<TimeService> timeServiceProvider, Provider<EmployeeDao> employeeDaoProvider) {
    this.busProvider = busProvider;
    this.sharedPreferencesManagerProvider = sharedPreferencesManagerProvider;
    this.androidServiceProvider = androidServiceProvider;
    this.sharedPreferencesManagerProvider2 = sharedPreferencesManagerProvider2;
    this.timeServiceProvider = timeServiceProvider;
    this.employeeDaoProvider = employeeDaoProvider;
  }

  public static MembersInjector<DaySummaryActivity> create(Provider<Bus> busProvider,
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider,
      Provider<AndroidService> androidServiceProvider,
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider2,
      Provider<TimeService> timeServiceProvider, Provider<EmployeeDao> employeeDaoProvider) {
    // The factory takes the arguments in the same order as the constructor; swapping the two
    // preference providers would swap which field each one feeds.
    return new DaySummaryActivity_MembersInjector(
    		busProvider,
    		sharedPreferencesManagerProvider, 
    		androidServiceProvider, 
    		sharedPreferencesManagerProvider2,
    		timeServiceProvider,
    		employeeDaoProvider);
  }

  @Override
  public void injectMembers(DaySummaryActivity instance) {
  	// Each provider is asked once per injection; whether get returns a new or a shared instance
  	// depends on how it is bound.
  	BaseActivity_MembersInjector.injectBus(instance, busProvider.get());
  	BaseActivity_MembersInjector.injectSharedPreferencesManager(instance, sharedPreferencesManagerProvider.get());
  	BaseActivity_MembersInjector.injectAndroidService(instance, androidServiceProvider.get());
    // The subclass fields are set after the base ones, using the second preferences provider.
    injectSharedPreferencesManager(instance, sharedPreferencesManagerProvider2.get());
    injectTimeService(instance, timeServiceProvider.get());
    injectEmployeeDao(instance, employeeDaoProvider.get());
  }

  /**
   * These write directly to the activity's fields, so those fields must stay visible to this
   * package.
   */
  public static void injectSharedPreferencesManager(DaySummaryActivity instance,
      SharedPreferencesManager sharedPreferencesManager) {
    instance.sharedPreferencesManager = sharedPreferencesManager;
  }

  public static void injectTimeService(DaySummaryActivity instance, TimeService timeService) {
    instance.timeService = timeService;
  }

  public static void injectEmployeeDao(DaySummaryActivity instance, EmployeeDao employeeDao) {
    instance.employeeDao = employeeDao;
  }
}
