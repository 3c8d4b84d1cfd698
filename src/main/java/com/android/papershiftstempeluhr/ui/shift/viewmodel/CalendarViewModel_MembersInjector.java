/*
 * Dagger member injector that fills CalendarViewModel's injectable fields from thirteen providers.
 * The constructor and create only store the providers. injectMembers calls get() on each provider
 * at injection time and hands each value to a static setter that assigns one field directly. The
 * first SharedPreferencesManager goes through BaseViewModel_MembersInjector before the view
 * model's own fields are set. The second is assigned to the sharedPreferencesManager field that
 * CalendarListBuilder reads through the view model.
 */
package com.android.papershiftstempeluhr.ui.shift.viewmodel;

import com.android.papershiftstempeluhr.api.PapershiftNetworkService;
import com.android.papershiftstempeluhr.common.AndroidService;
import com.android.papershiftstempeluhr.common.BaseViewModel_MembersInjector;
import com.android.papershiftstempeluhr.common.SharedPreferencesManager;
import com.android.papershiftstempeluhr.common.TimeService;
import com.android.papershiftstempeluhr.db.EmployeeDao;
import com.android.papershiftstempeluhr.db.EmployeeWorkingAreaDao;
import com.android.papershiftstempeluhr.db.ShiftPlanDao;
import com.android.papershiftstempeluhr.db.ShiftPlanEmployeeDao;
import com.android.papershiftstempeluhr.db.ShiftPlanNotesDao;
import com.android.papershiftstempeluhr.db.ShiftPlanTagsDao;
import com.android.papershiftstempeluhr.db.TagDao;
import com.android.papershiftstempeluhr.db.WorkingAreaDao;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CalendarViewModel_MembersInjector implements MembersInjector<CalendarViewModel> {
  /**
   * Supplies the base view model's preferences injection; the second provider of the same type
   * below feeds CalendarViewModel's own field.
   */
  private final Provider<SharedPreferencesManager> sharedPreferencesManagerProvider;

  private final Provider<PapershiftNetworkService> papershiftNetworkServiceProvider;

  private final Provider<SharedPreferencesManager> sharedPreferencesManagerProvider2;

  private final Provider<TimeService> timeServiceProvider;

  private final Provider<AndroidService> androidServiceProvider;

  private final Provider<ShiftPlanDao> shiftPlanDaoProvider;

  private final Provider<ShiftPlanEmployeeDao> shiftPlanEmployeeDaoProvider;

  private final Provider<TagDao> tagDaoProvider;

  private final Provider<WorkingAreaDao> workingAreaDaoProvider;

  private final Provider<ShiftPlanTagsDao> shiftPlanTagsDaoProvider;

  private final Provider<ShiftPlanNotesDao> shiftPlanNotesDaoProvider;

  private final Provider<EmployeeWorkingAreaDao> employeeWorkingAreaDaoProvider;

  private final Provider<EmployeeDao> employeeDaoProvider;

  /**
   * Stores the providers without calling them, so no dependency is created until injectMembers
   * runs.
   */
  public CalendarViewModel_MembersInjector(
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider,
      Provider<PapershiftNetworkService> papershiftNetworkServiceProvider,
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider2,
      Provider<TimeService> timeServiceProvider,
      Provider<AndroidService> androidServiceProvider,
      Provider<ShiftPlanDao> shiftPlanDaoProvider,
      Provider<ShiftPlanEmployeeDao> shiftPlanEmployeeDaoProvider,
      Provider<TagDao> tagDaoProvider,
      Provider<WorkingAreaDao> workingAreaDaoProvider,
      Provider<ShiftPlanTagsDao> shiftPlanTagsDaoProvider,
      Provider<ShiftPlanNotesDao> shiftPlanNotesDaoProvider,
      Provider<EmployeeWorkingAreaDao> employeeWorkingAreaDaoProvider,
      Provider<EmployeeDao> employeeDaoProvider) {
    this.sharedPreferencesManagerProvider = sharedPreferencesManagerProvider;
    this.papershiftNetworkServiceProvider = papershiftNetworkServiceProvider;
    this.sharedPreferencesManagerProvider2 = sharedPreferencesManagerProvider2;
    this.timeServiceProvider = timeServiceProvider;
    this.androidServiceProvider = androidServiceProvider;
    this.shiftPlanDaoProvider = shiftPlanDaoProvider;
    this.shiftPlanEmployeeDaoProvider = shiftPlanEmployeeDaoProvider;
    this.tagDaoProvider = tagDaoProvider;
    this.workingAreaDaoProvider = workingAreaDaoProvider;
    this.shiftPlanTagsDaoProvider = shiftPlanTagsDaoProvider;
    this.shiftPlanNotesDaoProvider = shiftPlanNotesDaoProvider;
    this.employeeWorkingAreaDaoProvider = employeeWorkingAreaDaoProvider;
    this.employeeDaoProvider = employeeDaoProvider;
  }

  /**
   * Argument order must match the constructor exactly. The two SharedPreferencesManager providers
   * share a type, so swapping them would still compile but would feed each field from the other
   * provider.
   */
  public static MembersInjector<CalendarViewModel> create(
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider,
      Provider<PapershiftNetworkService> papershiftNetworkServiceProvider,
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider2,
      Provider<TimeService> timeServiceProvider,
      Provider<AndroidService> androidServiceProvider,
      Provider<ShiftPlanDao> shiftPlanDaoProvider,
      Provider<ShiftPlanEmployeeDao> shiftPlanEmployeeDaoProvider,
      Provider<TagDao> tagDaoProvider,
      Provider<WorkingAreaDao> workingAreaDaoProvider,
      Provider<ShiftPlanTagsDao> shiftPlanTagsDaoProvider,
      Provider<ShiftPlanNotesDao> shiftPlanNotesDaoProvider,
      Provider<EmployeeWorkingAreaDao> employeeWorkingAreaDaoProvider,
      Provider<EmployeeDao> employeeDaoProvider) {
    return new CalendarViewModel_MembersInjector(sharedPreferencesManagerProvider, papershiftNetworkServiceProvider, sharedPreferencesManagerProvider2, timeServiceProvider, androidServiceProvider, shiftPlanDaoProvider, shiftPlanEmployeeDaoProvider, tagDaoProvider, workingAreaDaoProvider, shiftPlanTagsDaoProvider, shiftPlanNotesDaoProvider, employeeWorkingAreaDaoProvider, employeeDaoProvider);
  }

  /**
   * Calls get() on each provider once per injection; whether instances are shared between view
   * models depends on how each provider is scoped.
   */
  @Override
  public void injectMembers(CalendarViewModel instance) {
    // Base-class fields are injected before the subclass fields that follow.
    BaseViewModel_MembersInjector.injectSharedPreferencesManager(instance, sharedPreferencesManagerProvider.get());
    injectPapershiftNetworkService(instance, papershiftNetworkServiceProvider.get());
    // Sets the field that CalendarListBuilder's absence visibility check reads through
    // viewModel.sharedPreferencesManager.
    injectSharedPreferencesManager(instance, sharedPreferencesManagerProvider2.get());
    injectTimeService(instance, timeServiceProvider.get());
    injectAndroidService(instance, androidServiceProvider.get());
    injectShiftPlanDao(instance, shiftPlanDaoProvider.get());
    injectShiftPlanEmployeeDao(instance, shiftPlanEmployeeDaoProvider.get());
    injectTagDao(instance, tagDaoProvider.get());
    injectWorkingAreaDao(instance, workingAreaDaoProvider.get());
    injectShiftPlanTagsDao(instance, shiftPlanTagsDaoProvider.get());
    injectShiftPlanNotesDao(instance, shiftPlanNotesDaoProvider.get());
    injectEmployeeWorkingAreaDao(instance, employeeWorkingAreaDaoProvider.get());
    injectEmployeeDao(instance, employeeDaoProvider.get());
  }

  /**
   * Each static setter assigns one field directly, without a null check, so the field must be
   * reachable from this package.
   */
  public static void injectPapershiftNetworkService(CalendarViewModel instance,
      PapershiftNetworkService papershiftNetworkService) {
    instance.papershiftNetworkService = papershiftNetworkService;
  }

  /**
   * Writes CalendarViewModel's own sharedPreferencesManager field and is used only with the second
   * provider.
   */
  public static void injectSharedPreferencesManager(CalendarViewModel instance,
      SharedPreferencesManager sharedPreferencesManager) {
    instance.sharedPreferencesManager = sharedPreferencesManager;
  }

  public static void injectTimeService(CalendarViewModel instance, TimeService timeService) {
    instance.timeService = timeService;
  }

  public static void injectAndroidService(CalendarViewModel instance,
      AndroidService androidService) {
    instance.androidService = androidService;
  }

  /**
   * Setters for each data access object follow the same pattern; they can also be called alone to
   * set one dependency without running the whole injection.
   */
  public static void injectShiftPlanDao(CalendarViewModel instance, ShiftPlanDao shiftPlanDao) {
    instance.shiftPlanDao = shiftPlanDao;
  }

  public static void injectShiftPlanEmployeeDao(CalendarViewModel instance,
      ShiftPlanEmployeeDao shiftPlanEmployeeDao) {
    instance.shiftPlanEmployeeDao = shiftPlanEmployeeDao;
  }

  public static void injectTagDao(CalendarViewModel instance, TagDao tagDao) {
    instance.tagDao = tagDao;
  }

  public static void injectWorkingAreaDao(CalendarViewModel instance,
      WorkingAreaDao workingAreaDao) {
    instance.workingAreaDao = workingAreaDao;
  }

  public static void injectShiftPlanTagsDao(CalendarViewModel instance,
      ShiftPlanTagsDao shiftPlanTagsDao) {
    instance.shiftPlanTagsDao = shiftPlanTagsDao;
  }

  public static void injectShiftPlanNotesDao(CalendarViewModel instance,
      ShiftPlanNotesDao shiftPlanNotesDao) {
    instance.shiftPlanNotesDao = shiftPlanNotesDao;
  }

  public static void injectEmployeeWorkingAreaDao(CalendarViewModel instance,
      EmployeeWorkingAreaDao employeeWorkingAreaDao) {
    instance.employeeWorkingAreaDao = employeeWorkingAreaDao;
  }

  public static void injectEmployeeDao(CalendarViewModel instance, EmployeeDao employeeDao) {
    instance.employeeDao = employeeDao;
  }
}
