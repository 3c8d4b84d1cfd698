/*
 * Fills the injected fields of a SupportActivity. It first sets the three fields inherited from
 * BaseActivity through that class's injector, then the activity's own shared-preferences field.
 * The activity has two SharedPreferencesManager fields, one in the base class and one in the
 * subclass, each fed by its own provider. They can therefore receive different instances if the
 * providers are scoped that way.
 */
package com.android.papershiftstempeluhr.ui.settings;

import com.android.papershiftstempeluhr.base.BaseActivity_MembersInjector;
import com.android.papershiftstempeluhr.common.AndroidService;
import com.android.papershiftstempeluhr.common.SharedPreferencesManager;
import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SupportActivity_MembersInjector implements MembersInjector<SupportActivity> {
  private final Provider<Bus> busProvider;

  /**
   * Feeds the BaseActivity field, while sharedPreferencesManagerProvider below feeds the subclass
   * field of the same type.
   */
  private final Provider<SharedPreferencesManager> baseSharedPreferencesManagerProvider;

  private final Provider<AndroidService> androidServiceProvider;

  private final Provider<SharedPreferencesManager> sharedPreferencesManagerProvider;

  public SupportActivity_MembersInjector(Provider<Bus> busProvider, Provider<SharedPreferencesManager> baseSharedPreferencesManagerProvider, Provider<AndroidService> androidServiceProvider, Provider<SharedPreferencesManager> sharedPreferencesManagerProvider) {
    this.busProvider = busProvider;
    this.baseSharedPreferencesManagerProvider = baseSharedPreferencesManagerProvider;
    this.androidServiceProvider = androidServiceProvider;
    this.sharedPreferencesManagerProvider = sharedPreferencesManagerProvider;
  }

  public static MembersInjector<SupportActivity> create(Provider<Bus> busProvider, Provider<SharedPreferencesManager> baseSharedPreferencesManagerProvider, Provider<AndroidService> androidServiceProvider, Provider<SharedPreferencesManager> sharedPreferencesManagerProvider) {
    return new SupportActivity_MembersInjector(busProvider, baseSharedPreferencesManagerProvider, androidServiceProvider, sharedPreferencesManagerProvider);
  }

  @Override
  public void injectMembers(SupportActivity instance) {
    // Base-class fields are set before the subclass's own field, in superclass-first order.
    BaseActivity_MembersInjector.injectBus(instance, busProvider.get());
    BaseActivity_MembersInjector.injectSharedPreferencesManager(instance, baseSharedPreferencesManagerProvider.get());
    BaseActivity_MembersInjector.injectAndroidService(instance, androidServiceProvider.get());
    injectSharedPreferencesManager(instance, sharedPreferencesManagerProvider.get());
  }

  /**
   * Assigns only the SupportActivity field and leaves the inherited field set by
   * BaseActivity_MembersInjector untouched.
   */
  public static void injectSharedPreferencesManager(SupportActivity instance, SharedPreferencesManager sharedPreferencesManager) {
    instance.sharedPreferencesManager = sharedPreferencesManager;
  }
}
