/*
 * Fills the injected fields of ShiftPlanDetailActivity from four providers. injectMembers first
 * sets the three BaseActivity fields through that class's static injectors, then the activity's
 * own sharedPreferencesManager, asking each provider once per injection. Two providers give
 * SharedPreferencesManager: one for the base field and one for the subclass field, each filled
 * from its own provider.
 */
package com.android.papershiftstempeluhr.ui.shift.view;

import com.android.papershiftstempeluhr.base.BaseActivity_MembersInjector;
import com.android.papershiftstempeluhr.common.AndroidService;
import com.android.papershiftstempeluhr.common.SharedPreferencesManager;
import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the base-class fields through BaseActivity's injector first, then this class's own
 * sharedPreferencesManager.
 */
public final class ShiftPlanDetailActivity_MembersInjector implements MembersInjector<ShiftPlanDetailActivity> {
  private final Provider<Bus> busProvider;

  /**
   * Feeds BaseActivity's field of this type, not the activity's own field, which comes from the
   * last provider.
   */
  private final Provider<SharedPreferencesManager> baseSharedPreferencesManagerProvider;

  private final Provider<AndroidService> androidServiceProvider;

  private final Provider<SharedPreferencesManager> sharedPreferencesManagerProvider;

  public ShiftPlanDetailActivity_MembersInjector(Provider<Bus> busProvider,
      Provider<SharedPreferencesManager> baseSharedPreferencesManagerProvider,
      Provider<AndroidService> androidServiceProvider,
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider) {
    this.busProvider = busProvider;
    this.baseSharedPreferencesManagerProvider = baseSharedPreferencesManagerProvider;
    this.androidServiceProvider = androidServiceProvider;
    this.sharedPreferencesManagerProvider = sharedPreferencesManagerProvider;
  }

  public static MembersInjector<ShiftPlanDetailActivity> create(Provider<Bus> busProvider,
      Provider<SharedPreferencesManager> baseSharedPreferencesManagerProvider,
      Provider<AndroidService> androidServiceProvider,
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider) {
    // Arguments go in the constructor's order: bus, base preferences, Android service, own
    // preferences. Swapping the two preference providers still compiles but fills the wrong
    // fields.
    return new ShiftPlanDetailActivity_MembersInjector(busProvider, baseSharedPreferencesManagerProvider, androidServiceProvider, sharedPreferencesManagerProvider);
  }

  @Override
  public void injectMembers(ShiftPlanDetailActivity instance) {
    // Base fields first, through BaseActivity's injector, so the base class sets them the same way
    // for every subclass.
    BaseActivity_MembersInjector.injectBus(instance, busProvider.get());
    BaseActivity_MembersInjector.injectSharedPreferencesManager(instance, baseSharedPreferencesManagerProvider.get());
    BaseActivity_MembersInjector.injectAndroidService(instance, androidServiceProvider.get());
    injectSharedPreferencesManager(instance, sharedPreferencesManagerProvider.get());
  }

  /**
   * Static, so it can be called on its own; it writes the activity's package-private field
   * directly.
   */
  public static void injectSharedPreferencesManager(ShiftPlanDetailActivity instance, SharedPreferencesManager sharedPreferencesManager) {
    instance.sharedPreferencesManager = sharedPreferencesManager;
  }
}
