/*
 * Fills the injectable fields of a LoginActivityViewModel from two providers. The
 * shared-preferences manager is set through the base view model's injector, and the network
 * service through this class's own static method. Each injectMembers call asks every provider for
 * a value with get, so whether instances are shared depends on how the providers are scoped.
 */
package com.android.papershiftstempeluhr.ui.login.viewmodel;

import com.android.papershiftstempeluhr.api.PapershiftNetworkService;
import com.android.papershiftstempeluhr.common.BaseViewModel_MembersInjector;
import com.android.papershiftstempeluhr.common.SharedPreferencesManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginActivityViewModel_MembersInjector implements MembersInjector<LoginActivityViewModel> {
  private final Provider<SharedPreferencesManager> sharedPreferencesManagerProvider;

  private final Provider<PapershiftNetworkService> papershiftNetworkServiceProvider;

  public LoginActivityViewModel_MembersInjector(Provider<SharedPreferencesManager> sharedPreferencesManagerProvider, Provider<PapershiftNetworkService> papershiftNetworkServiceProvider) {
    this.sharedPreferencesManagerProvider = sharedPreferencesManagerProvider;
    this.papershiftNetworkServiceProvider = papershiftNetworkServiceProvider;
  }

  public static MembersInjector<LoginActivityViewModel> create(Provider<SharedPreferencesManager> sharedPreferencesManagerProvider, Provider<PapershiftNetworkService> papershiftNetworkServiceProvider) {
    return new LoginActivityViewModel_MembersInjector(sharedPreferencesManagerProvider, papershiftNetworkServiceProvider);
  }

  @Override
  public void injectMembers(LoginActivityViewModel instance) {
    // The inherited base-class field is filled first, then the subclass's own field.
    BaseViewModel_MembersInjector.injectSharedPreferencesManager(instance, sharedPreferencesManagerProvider.get());
    injectPapershiftNetworkService(instance, papershiftNetworkServiceProvider.get());
  }

  /**
   * Static, so the assignment can be reused without an injector instance; the argument is stored
   * as is, including null.
   */
  public static void injectPapershiftNetworkService(LoginActivityViewModel instance, PapershiftNetworkService papershiftNetworkService) {
    instance.papershiftNetworkService = papershiftNetworkService;
  }
}
