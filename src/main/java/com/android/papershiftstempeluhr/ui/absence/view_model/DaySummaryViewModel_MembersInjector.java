/*
 * Fills the injected fields of a DaySummaryViewModel from Dagger providers. The create factory and
 * the constructor only store one Provider per field, and the values are fetched when injectMembers
 * runs; the view model's constructor starts that through the app component. The base class's
 * SharedPreferencesManager field is set first, through BaseViewModel_MembersInjector, and then the
 * subclass's own field of the same type, each from its own provider. The static inject methods
 * assign the fields directly, so those fields must keep at least package access in this package.
 */
package com.android.papershiftstempeluhr.ui.absence.view_model;

import com.android.papershiftstempeluhr.api.PapershiftNetworkService;
import com.android.papershiftstempeluhr.common.BaseViewModel_MembersInjector;
import com.android.papershiftstempeluhr.common.SharedPreferencesManager;
import com.android.papershiftstempeluhr.db.EmployeeDao;
import com.android.papershiftstempeluhr.db.EmployeeWorkingAreaDao;
import com.android.papershiftstempeluhr.db.TagDao;
import com.android.papershiftstempeluhr.db.WorkingAreaDao;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DaySummaryViewModel_MembersInjector implements MembersInjector<DaySummaryViewModel> {
  /**
   * Feeds the field declared in BaseViewModel, which is separate from the same-typed field
   * DaySummaryViewModel declares.
   */
  private final Provider<SharedPreferencesManager> baseSharedPreferencesManagerProvider;

  private final Provider<SharedPreferencesManager> sharedPreferencesManagerProvider;

  private final Provider<EmployeeDao> employeeDaoProvider;

  private final Provider<WorkingAreaDao> workingAreaDaoProvider;

  private final Provider<TagDao> tagDaoProvider;

  private final Provider<EmployeeWorkingAreaDao> employeeWorkingAreaDaoProvider;

  private final Provider<PapershiftNetworkService> papershiftNetworkServiceProvider;

  public DaySummaryViewModel_MembersInjector(
      Provider<SharedPreferencesManager> baseSharedPreferencesManagerProvider,
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider,
      Provider<EmployeeDao> employeeDaoProvider,
      Provider<WorkingAreaDao> workingAreaDaoProvider,
      Provider<TagDao> tagDaoProvider,
      Provider<EmployeeWorkingAreaDao> employeeWorkingAreaDaoProvider,
      Provider<PapershiftNetworkService> papershiftNetworkServiceProvider) {
    this.baseSharedPreferencesManagerProvider = baseSharedPreferencesManagerProvider;
    this.sharedPreferencesManagerProvider = sharedPreferencesManagerProvider;
    this.employeeDaoProvider = employeeDaoProvider;
    this.workingAreaDaoProvider = workingAreaDaoProvider;
    this.tagDaoProvider = tagDaoProvider;
    this.employeeWorkingAreaDaoProvider = employeeWorkingAreaDaoProvider;
    this.papershiftNetworkServiceProvider = papershiftNetworkServiceProvider;
  }

  /**
   * Passes the providers through unchanged, in the constructor's order. The two
   * SharedPreferencesManager providers share a type, so swapping them would compile but would fill
   * the wrong field.
   */
  public static MembersInjector<DaySummaryViewModel> create(
      Provider<SharedPreferencesManager> baseSharedPreferencesManagerProvider,
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider,
      Provider<EmployeeDao> employeeDaoProvider,
      Provider<WorkingAreaDao> workingAreaDaoProvider,
      Provider<TagDao> tagDaoProvider,
      Provider<EmployeeWorkingAreaDao> employeeWorkingAreaDaoProvider,
      Provider<PapershiftNetworkService> papershiftNetworkServiceProvider) {
    return new DaySummaryViewModel_MembersInjector(baseSharedPreferencesManagerProvider, sharedPreferencesManagerProvider, employeeDaoProvider, workingAreaDaoProvider, tagDaoProvider, employeeWorkingAreaDaoProvider, papershiftNetworkServiceProvider);
  }

  /**
   * Calls get once on each provider per injection; whether that yields a shared or a new object
   * depends on the provider's own scope.
   */
  @Override
  public void injectMembers(DaySummaryViewModel instance) {
    BaseViewModel_MembersInjector.injectSharedPreferencesManager(instance, baseSharedPreferencesManagerProvider.get());
    injectSharedPreferencesManager(instance, sharedPreferencesManagerProvider.get());
    injectEmployeeDao(instance, employeeDaoProvider.get());
    injectWorkingAreaDao(instance, workingAreaDaoProvider.get());
    injectTagDao(instance, tagDaoProvider.get());
    injectEmployeeWorkingAreaDao(instance, employeeWorkingAreaDaoProvider.get());
    injectPapershiftNetworkService(instance, papershiftNetworkServiceProvider.get());
  }

  /**
   * Sets only the subclass field; the base field has its own setter in
   * BaseViewModel_MembersInjector.
   */
  public static void injectSharedPreferencesManager(DaySummaryViewModel instance,
      SharedPreferencesManager sharedPreferencesManager) {
    instance.sharedPreferencesManager = sharedPreferencesManager;
  }

  public static void injectEmployeeDao(DaySummaryViewModel instance, EmployeeDao employeeDao) {
    instance.employeeDao = employeeDao;
  }

  public static void injectWorkingAreaDao(DaySummaryViewModel instance,
      WorkingAreaDao workingAreaDao) {
    instance.workingAreaDao = workingAreaDao;
  }

  public static void injectTagDao(DaySummaryViewModel instance, TagDao tagDao) {
    instance.tagDao = tagDao;
  }

  public static void injectEmployeeWorkingAreaDao(DaySummaryViewModel instance,
      EmployeeWorkingAreaDao employeeWorkingAreaDao) {
    instance.employeeWorkingAreaDao = employeeWorkingAreaDao;
  }

  public static void injectPapershiftNetworkService(DaySummaryViewModel instance,
      PapershiftNetworkService papershiftNetworkService) {
    instance.papershiftNetworkService = papershiftNetworkService;
  }
}
