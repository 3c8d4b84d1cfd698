/*
 * Writes the bus, the preferences manager and the device service into a BaseActivity from three
 * providers. injectMembers asks each provider once and passes the value to a static setter. The
 * setters write the protected fields directly, which works because they share the activity's
 * package. The bus has to be set before BaseActivity.onCreate registers the screen on it, which
 * happens right after injectMembers().
 */
package com.android.papershiftstempeluhr.base;

import com.android.papershiftstempeluhr.common.AndroidService;
import com.android.papershiftstempeluhr.common.SharedPreferencesManager;
import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets BaseActivity's three fields. The injectors of its subclasses call the static methods.
 */
public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  private final Provider<Bus> busProvider;

  private final Provider<SharedPreferencesManager> sharedPreferencesManagerProvider;

  private final Provider<AndroidService> androidServiceProvider;

  /**
   * create and the constructor are equivalent: each only holds the providers and asks them nothing
   * until injectMembers runs.
   */
  public BaseActivity_MembersInjector(Provider<Bus> busProvider,
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider,
      Provider<AndroidService> androidServiceProvider) {
    this.busProvider = busProvider;
    this.sharedPreferencesManagerProvider = sharedPreferencesManagerProvider;
    this.androidServiceProvider = androidServiceProvider;
  }

  public static MembersInjector<BaseActivity> create(Provider<Bus> busProvider,
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider,
      Provider<AndroidService> androidServiceProvider) {
    return new BaseActivity_MembersInjector(busProvider, sharedPreferencesManagerProvider, androidServiceProvider);
  }

  @Override
  public void injectMembers(BaseActivity instance) {
    // Each injection calls get on every provider, so whether two screens share one bus depends on
    // that provider's scope.
    injectBus(instance, busProvider.get());
    injectSharedPreferencesManager(instance, sharedPreferencesManagerProvider.get());
    injectAndroidService(instance, androidServiceProvider.get());
  }

  public static void injectBus(BaseActivity instance, Bus bus) {
    instance.bus = bus;
  }

  public static void injectSharedPreferencesManager(BaseActivity instance,
      SharedPreferencesManager sharedPreferencesManager) {
    instance.sharedPreferencesManager = sharedPreferencesManager;
  }

  public static void injectAndroidService(BaseActivity instance, AndroidService androidService) {
    instance.androidService = androidService;
  }
}
