/*
 * Sets seven dependencies on a CalendarFragment: network service, preferences, time service,
 * Android service, two DAOs and the event bus. injectMembers takes one value from each provider
 * and hands it to the matching static helper in that fixed order. Each helper does nothing but a
 * plain field assignment. The fragment therefore gets whatever its providers return, with no
 * checks.
 */
package com.android.papershiftstempeluhr.ui.shift.view;

import com.android.papershiftstempeluhr.api.PapershiftNetworkService;
import com.android.papershiftstempeluhr.common.AndroidService;
import com.android.papershiftstempeluhr.common.SharedPreferencesManager;
import com.android.papershiftstempeluhr.common.TimeService;
import com.android.papershiftstempeluhr.db.ShiftPlanDao;
import com.android.papershiftstempeluhr.db.ShiftPlanEmployeeDao;
import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CalendarFragment_MembersInjector implements MembersInjector<CalendarFragment> {
  private final Provider<PapershiftNetworkService> papershiftNetworkServiceProvider;

  private final Provider<SharedPreferencesManager> sharedPreferencesManagerProvider;

  private final Provider<TimeService> timeServiceProvider;

  private final Provider<AndroidService> androidServiceProvider;

  private final Provider<ShiftPlanDao> shiftPlanDaoProvider;

  private final Provider<ShiftPlanEmployeeDao> shiftPlanEmployeeDaoProvider;

  private final Provider<Bus> busProvider;

  /**
   * Holds the providers without calling them, so no dependency is built until injectMembers runs.
   */
  public CalendarFragment_MembersInjector(
      Provider<PapershiftNetworkService> papershiftNetworkServiceProvider,
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider,
      Provider<TimeService> timeServiceProvider,
      Provider<AndroidService> androidServiceProvider,
      Provider<ShiftPlanDao> shiftPlanDaoProvider,
      Provider<ShiftPlanEmployeeDao> shiftPlanEmployeeDaoProvider,
      Provider<Bus> busProvider) {
    this.papershiftNetworkServiceProvider = papershiftNetworkServiceProvider;
    this.sharedPreferencesManagerProvider = sharedPreferencesManagerProvider;
    this.timeServiceProvider = timeServiceProvider;
    this.androidServiceProvider = androidServiceProvider;
    this.shiftPlanDaoProvider = shiftPlanDaoProvider;
    this.shiftPlanEmployeeDaoProvider = shiftPlanEmployeeDaoProvider;
    this.busProvider = busProvider;
  }

  /**
   * Static factory; its parameters come in the same order as the constructor's and are passed
   * through unchanged.
   */
  public static MembersInjector<CalendarFragment> create(
      Provider<PapershiftNetworkService> papershiftNetworkServiceProvider,
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider,
      Provider<TimeService> timeServiceProvider,
      Provider<AndroidService> androidServiceProvider,
      Provider<ShiftPlanDao> shiftPlanDaoProvider,
      Provider<ShiftPlanEmployeeDao> shiftPlanEmployeeDaoProvider,
      Provider<Bus> busProvider) {
    return new CalendarFragment_MembersInjector(papershiftNetworkServiceProvider, sharedPreferencesManagerProvider, timeServiceProvider, androidServiceProvider, shiftPlanDaoProvider, shiftPlanEmployeeDaoProvider, busProvider);
  }

  /**
   * The bus is assigned last, so every other field is already set by the time a provider for the
   * bus is asked for a value.
   */
  @Override
  public void injectMembers(CalendarFragment instance) {
    injectPapershiftNetworkService(instance, papershiftNetworkServiceProvider.get());
    injectSharedPreferencesManager(instance, sharedPreferencesManagerProvider.get());
    injectTimeService(instance, timeServiceProvider.get());
    injectAndroidService(instance, androidServiceProvider.get());
    injectShiftPlanDao(instance, shiftPlanDaoProvider.get());
    injectShiftPlanEmployeeDao(instance, shiftPlanEmployeeDaoProvider.get());
    injectBus(instance, busProvider.get());
  }

  /**
   * Each static helper writes one package-visible field of the fragment. This lets a single
   * dependency be replaced without going through the providers.
   */
  public static void injectPapershiftNetworkService(CalendarFragment instance,
      PapershiftNetworkService papershiftNetworkService) {
    instance.papershiftNetworkService = papershiftNetworkService;
  }

  public static void injectSharedPreferencesManager(CalendarFragment instance,
      SharedPreferencesManager sharedPreferencesManager) {
    instance.sharedPreferencesManager = sharedPreferencesManager;
  }

  public static void injectTimeService(CalendarFragment instance, TimeService timeService) {
    instance.timeService = timeService;
  }

  public static void injectAndroidService(CalendarFragment instance, AndroidService androidService) {
    instance.androidService = androidService;
  }

  public static void injectShiftPlanDao(CalendarFragment instance, ShiftPlanDao shiftPlanDao) {
    instance.shiftPlanDao = shiftPlanDao;
  }

  public static void injectShiftPlanEmployeeDao(CalendarFragment instance,
      ShiftPlanEmployeeDao shiftPlanEmployeeDao) {
    instance.shiftPlanEmployeeDao = shiftPlanEmployeeDao;
  }

  /**
   * A later call overwrites the bus from an earlier injection; nothing unregisters the old bus
   * here.
   */
  public static void injectBus(CalendarFragment instance, Bus bus) {
    instance.bus = bus;
  }
}
