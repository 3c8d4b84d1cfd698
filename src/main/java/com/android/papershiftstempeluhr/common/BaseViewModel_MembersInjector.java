/*
 * Writes the preferences manager into a BaseViewModel. injectMembers asks the provider once per
 * call and passes the value to the static setter, which other injectors can call for the same
 * base-class field.
 */
package com.android.papershiftstempeluhr.common;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets BaseViewModel's sharedPreferencesManager. The injectors of the view models call the static
 * method for their base-class field.
 */
public final class BaseViewModel_MembersInjector implements MembersInjector<BaseViewModel> {
  private final Provider<SharedPreferencesManager> sharedPreferencesManagerProvider;

  public BaseViewModel_MembersInjector(Provider<SharedPreferencesManager> sharedPreferencesManagerProvider) {
    this.sharedPreferencesManagerProvider = sharedPreferencesManagerProvider;
  }

  public static MembersInjector<BaseViewModel> create(Provider<SharedPreferencesManager> sharedPreferencesManagerProvider) {
    return new BaseViewModel_MembersInjector(sharedPreferencesManagerProvider);
  }

  @Override
  public void injectMembers(BaseViewModel instance) {
    injectSharedPreferencesManager(instance, sharedPreferencesManagerProvider.get());
  }

  public static void injectSharedPreferencesManager(BaseViewModel instance, SharedPreferencesManager sharedPreferencesManager) {
    // Writes the field with no check, so a null from the provider is stored as is, and a second
    // call replaces the first value.
    instance.sharedPreferencesManager = sharedPreferencesManager;
  }
}
