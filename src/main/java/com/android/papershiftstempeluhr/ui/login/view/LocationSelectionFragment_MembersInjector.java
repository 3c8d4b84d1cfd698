/*
 * Fills a LocationSelectionFragment's bus and preferences-manager fields from two providers.
 * injectMembers calls get() on each provider once and passes the result to the static setters,
 * which assign the fragment's package-visible fields directly.
 */
package com.android.papershiftstempeluhr.ui.login.view;

import com.android.papershiftstempeluhr.common.SharedPreferencesManager;
import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LocationSelectionFragment_MembersInjector implements MembersInjector<LocationSelectionFragment> {
  private final Provider<Bus> busProvider;

  private final Provider<SharedPreferencesManager> sharedPreferencesManagerProvider;

  public LocationSelectionFragment_MembersInjector(Provider<Bus> busProvider,
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider) {
    this.busProvider = busProvider;
    this.sharedPreferencesManagerProvider = sharedPreferencesManagerProvider;
  }

  public static MembersInjector<LocationSelectionFragment> create(Provider<Bus> busProvider,
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider) {
    return new LocationSelectionFragment_MembersInjector(busProvider, sharedPreferencesManagerProvider);
  }

  @Override
  public void injectMembers(LocationSelectionFragment instance) {
    injectBus(instance, busProvider.get());
    injectSharedPreferencesManager(instance, sharedPreferencesManagerProvider.get());
  }

  public static void injectBus(LocationSelectionFragment instance, Bus bus) {
    instance.bus = bus;
  }

  public static void injectSharedPreferencesManager(LocationSelectionFragment instance,
      SharedPreferencesManager sharedPreferencesManager) {
    instance.sharedPreferencesManager = sharedPreferencesManager;
  }
}
