/*
 * Injects EditAbsenceActivity's dependencies: it holds one Provider per dependency, and
 * injectMembers takes a value from each and writes it into the activity. The inherited fields are
 * set first through BaseActivity_MembersInjector, then timeService and bus, which the activity
 * declares itself. There are two Bus providers because the base injector and this class each
 * inject a bus.
 */
package com.android.papershiftstempeluhr.ui.absence.view;

import com.android.papershiftstempeluhr.base.BaseActivity_MembersInjector;
import com.android.papershiftstempeluhr.common.AndroidService;
import com.android.papershiftstempeluhr.common.SharedPreferencesManager;
import com.android.papershiftstempeluhr.common.TimeService;
import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditAbsenceActivity_MembersInjector
    implements MembersInjector<EditAbsenceActivity> {
  private final Provider<Bus> busProvider;

  private final Provider<SharedPreferencesManager> sharedPreferencesManagerProvider;

  private final Provider<AndroidService> androidServiceProvider;

  private final Provider<TimeService> timeServiceProvider;

  /**
   * Feeds the bus field declared in EditAbsenceActivity itself, while busProvider feeds the base
   * class.
   */
  private final Provider<Bus> busProvider2;

  public EditAbsenceActivity_MembersInjector(Provider<Bus> busProvider,
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider,
      Provider<AndroidService> androidServiceProvider,
      Provider<TimeService> timeServiceProvider,
      Provider<Bus> busProvider2) {
    this.busProvider = busProvider;
    this.sharedPreferencesManagerProvider = sharedPreferencesManagerProvider;
    this.androidServiceProvider = androidServiceProvider;
    this.timeServiceProvider = timeServiceProvider;
    this.busProvider2 = busProvider2;
  }

  /**
   * Static factory that passes the five providers to the constructor in the same order.
   */
  public static MembersInjector<EditAbsenceActivity> create(
      Provider<Bus> busProvider, Provider<SharedPreferencesManager> sharedPreferencesManagerProvider,
      Provider<AndroidService> androidServiceProvider, Provider<TimeService> timeServiceProvider,
      Provider<Bus> busProvider2) {
    return new EditAbsenceActivity_MembersInjector(busProvider, sharedPreferencesManagerProvider, androidServiceProvider, timeServiceProvider, busProvider2);
  }

  @Override
  public void injectMembers(EditAbsenceActivity instance) {
    // Base-class fields are set before the subclass fields.
    BaseActivity_MembersInjector.injectBus(instance, busProvider.get());
    BaseActivity_MembersInjector.injectSharedPreferencesManager(instance, sharedPreferencesManagerProvider.get());
    BaseActivity_MembersInjector.injectAndroidService(instance, androidServiceProvider.get());
    injectTimeService(instance, timeServiceProvider.get());
    injectBus(instance, busProvider2.get());
  }

  public static void injectTimeService(EditAbsenceActivity instance, TimeService timeService) {
    instance.timeService = timeService;
  }

  public static void injectBus(EditAbsenceActivity instance, Bus bus) {
    instance.bus = bus;
  }
}
