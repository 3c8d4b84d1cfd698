/*
 * Fills the two injected fields of a SettingsSupportFragment, the shared-preferences manager and
 * the Android service, each from its own provider. injectMembers pulls a value from each provider
 * on every call and passes it to a static setter. The setters can also be called on their own,
 * without an injector instance.
 */
package com.android.papershiftstempeluhr.ui.settings;

import com.android.papershiftstempeluhr.common.AndroidService;
import com.android.papershiftstempeluhr.common.SharedPreferencesManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsSupportFragment_MembersInjector implements MembersInjector<SettingsSupportFragment> {
  private final Provider<SharedPreferencesManager> sharedPreferencesManagerProvider;

  private final Provider<AndroidService> androidServiceProvider;

  public SettingsSupportFragment_MembersInjector(Provider<SharedPreferencesManager> sharedPreferencesManagerProvider, Provider<AndroidService> androidServiceProvider) {
    this.sharedPreferencesManagerProvider = sharedPreferencesManagerProvider;
    this.androidServiceProvider = androidServiceProvider;
  }

  public static MembersInjector<SettingsSupportFragment> create(Provider<SharedPreferencesManager> sharedPreferencesManagerProvider, Provider<AndroidService> androidServiceProvider) {
    return new SettingsSupportFragment_MembersInjector(sharedPreferencesManagerProvider, androidServiceProvider);
  }

  @Override
  public void injectMembers(SettingsSupportFragment instance) {
    // The two fields are independent, so the order of these calls has no effect.
    injectSharedPreferencesManager(instance, sharedPreferencesManagerProvider.get());
    injectAndroidService(instance, androidServiceProvider.get());
  }

  /**
   * Writes the field directly, so the fragment's field must not be private; a null argument is
   * stored as is.
   */
  public static void injectSharedPreferencesManager(SettingsSupportFragment instance, SharedPreferencesManager sharedPreferencesManager) {
    instance.sharedPreferencesManager = sharedPreferencesManager;
  }

  public static void injectAndroidService(SettingsSupportFragment instance, AndroidService androidService) {
    instance.androidService = androidService;
  }
}
