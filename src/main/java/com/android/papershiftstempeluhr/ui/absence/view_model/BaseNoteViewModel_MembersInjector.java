/*
 * Fills the injected fields of a BaseNoteViewModel from six providers: create or the constructor
 * stores them, and injectMembers draws one instance from each and writes it in. The
 * shared-preferences manager is requested twice, once for the base view-model's injector and once
 * for the field BaseNoteViewModel declares itself. The static inject methods assign fields
 * directly, which compiles because this class shares BaseNoteViewModel's package and those fields
 * are protected or package-private.
 */
package com.android.papershiftstempeluhr.ui.absence.view_model;

import com.android.papershiftstempeluhr.api.PapershiftNetworkService;
import com.android.papershiftstempeluhr.common.AndroidService;
import com.android.papershiftstempeluhr.common.BaseViewModel_MembersInjector;
import com.android.papershiftstempeluhr.common.SharedPreferencesManager;
import com.android.papershiftstempeluhr.common.TimeService;
import com.android.papershiftstempeluhr.db.EmployeeDao;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BaseNoteViewModel_MembersInjector implements MembersInjector<BaseNoteViewModel> {
  private final Provider<SharedPreferencesManager> sharedPreferencesManagerProvider;

  private final Provider<TimeService> timeServiceProvider;

  private final Provider<AndroidService> androidServiceProvider;

  private final Provider<PapershiftNetworkService> papershiftNetworkServiceProvider;

  private final Provider<EmployeeDao> employeeDaoProvider;

  // Separate provider for the subclass's own sharedPreferencesManager field, apart from the one
  // given to the base injector.
  private final Provider<SharedPreferencesManager> sharedPreferencesManagerProvider2;

  public BaseNoteViewModel_MembersInjector(
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider,
      Provider<TimeService> timeServiceProvider, Provider<AndroidService> androidServiceProvider,
      Provider<PapershiftNetworkService> papershiftNetworkServiceProvider,
      Provider<EmployeeDao> employeeDaoProvider,
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider2) {
    this.sharedPreferencesManagerProvider = sharedPreferencesManagerProvider;
    this.timeServiceProvider = timeServiceProvider;
    this.androidServiceProvider = androidServiceProvider;
    this.papershiftNetworkServiceProvider = papershiftNetworkServiceProvider;
    this.employeeDaoProvider = employeeDaoProvider;
    this.sharedPreferencesManagerProvider2 = sharedPreferencesManagerProvider2;
  }

  // Static factory equivalent to the constructor, taking the providers in the same order.
  public static MembersInjector<BaseNoteViewModel> create(
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider,
      Provider<TimeService> timeServiceProvider, Provider<AndroidService> androidServiceProvider,
      Provider<PapershiftNetworkService> papershiftNetworkServiceProvider,
      Provider<EmployeeDao> employeeDaoProvider,
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider2) {
    return new BaseNoteViewModel_MembersInjector(sharedPreferencesManagerProvider, timeServiceProvider, androidServiceProvider, papershiftNetworkServiceProvider, employeeDaoProvider, sharedPreferencesManagerProvider2);
  }

  @Override
  public void injectMembers(BaseNoteViewModel instance) {
    // Base fields are written first, then this class's. Each get() may return a new or shared
    // instance depending on the provider's scope.
    BaseViewModel_MembersInjector.injectSharedPreferencesManager(instance, sharedPreferencesManagerProvider.get());
    injectTimeService(instance, timeServiceProvider.get());
    injectAndroidService(instance, androidServiceProvider.get());
    injectPapershiftNetworkService(instance, papershiftNetworkServiceProvider.get());
    injectEmployeeDao(instance, employeeDaoProvider.get());
    // Writes BaseNoteViewModel's own sharedPreferencesManager, which its constructor reads right
    // after injection returns.
    injectSharedPreferencesManager(instance, sharedPreferencesManagerProvider2.get());
  }

  public static void injectTimeService(BaseNoteViewModel instance, TimeService timeService) {
    instance.timeService = timeService;
  }

  public static void injectAndroidService(BaseNoteViewModel instance,
      AndroidService androidService) {
    instance.androidService = androidService;
  }

  public static void injectPapershiftNetworkService(BaseNoteViewModel instance,
      PapershiftNetworkService papershiftNetworkService) {
    instance.papershiftNetworkService = papershiftNetworkService;
  }

  public static void injectEmployeeDao(BaseNoteViewModel instance, EmployeeDao employeeDao) {
    instance.employeeDao = employeeDao;
  }

  public static void injectSharedPreferencesManager(BaseNoteViewModel instance,
      SharedPreferencesManager sharedPreferencesManager) {
    instance.sharedPreferencesManager = sharedPreferencesManager;
  }
}
