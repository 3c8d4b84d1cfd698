/*
 * Dagger member injector for the detail activity. It sets the bus, preferences manager and Android
 * service through the base class injector and then the activity's own timeService. It takes one
 * value from each provider on each injectMembers call.
 */
package com.android.papershiftstempeluhr.ui.absence.view;

import com.android.papershiftstempeluhr.base.BaseActivity_MembersInjector;
import com.android.papershiftstempeluhr.common.AndroidService;
import com.android.papershiftstempeluhr.common.SharedPreferencesManager;
import com.android.papershiftstempeluhr.common.TimeService;
import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AbsenceDetailActivity_MembersInjector implements MembersInjector<AbsenceDetailActivity> {
  private final Provider<Bus> busProvider;

  private final Provider<SharedPreferencesManager> sharedPreferencesManagerProvider;

  private final Provider<AndroidService> androidServiceProvider;

  private final Provider<TimeService> timeServiceProvider;

  public AbsenceDetailActivity_MembersInjector(Provider<Bus> busProvider,
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider,
      Provider<AndroidService> androidServiceProvider,
      Provider<TimeService> timeServiceProvider) {
    this.busProvider = busProvider;
    this.sharedPreferencesManagerProvider = sharedPreferencesManagerProvider;
    this.androidServiceProvider = androidServiceProvider;
    this.timeServiceProvider = timeServiceProvider;
  }

  public static MembersInjector<AbsenceDetailActivity> create(Provider<Bus> busProvider,
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider,
      Provider<AndroidService> androidServiceProvider,
      Provider<TimeService> timeServiceProvider) {
    return new AbsenceDetailActivity_MembersInjector(busProvider, sharedPreferencesManagerProvider, androidServiceProvider, timeServiceProvider);
  }

  @Override
  public void injectMembers(AbsenceDetailActivity instance) {
    // Base class fields are set first, then the field declared in the activity itself.
    BaseActivity_MembersInjector.injectBus(instance, busProvider.get());
    BaseActivity_MembersInjector.injectSharedPreferencesManager(instance, sharedPreferencesManagerProvider.get());
    BaseActivity_MembersInjector.injectAndroidService(instance, androidServiceProvider.get());
    injectTimeService(instance, timeServiceProvider.get());
  }

  public static void injectTimeService(AbsenceDetailActivity instance, TimeService timeService) {
    // Writes the package-visible field directly, which is why that field is not private.
    instance.timeService = timeService;
  }
}
