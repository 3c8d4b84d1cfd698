/*
 * Holds one provider for each field of ShiftPlanDetailsViewModel that gets a dependency, and
 * writes one value from each provider into that field when injectMembers runs. The constructor and
 * create only keep the providers, so no dependency is obtained until injection. injectMembers
 * first sets the single field declared in BaseViewModel through BaseViewModel's own injector, then
 * sets the view model's twelve own fields through the static inject methods below. Each static
 * method does exactly one assignment, so it can also be called on its own to set or replace a
 * single field.
 */
package com.android.papershiftstempeluhr.ui.shift.viewmodel;

import com.android.papershiftstempeluhr.api.PapershiftNetworkService;
import com.android.papershiftstempeluhr.common.AndroidService;
import com.android.papershiftstempeluhr.common.BaseViewModel_MembersInjector;
import com.android.papershiftstempeluhr.common.SharedPreferencesManager;
import com.android.papershiftstempeluhr.common.TimeService;
import com.android.papershiftstempeluhr.db.EmployeeDao;
import com.android.papershiftstempeluhr.db.ShiftPlanAttachmentsDao;
import com.android.papershiftstempeluhr.db.ShiftPlanDao;
import com.android.papershiftstempeluhr.db.ShiftPlanEmployeeDao;
import com.android.papershiftstempeluhr.db.ShiftPlanNotesDao;
import com.android.papershiftstempeluhr.db.ShiftPlanTagsDao;
import com.android.papershiftstempeluhr.db.TagDao;
import com.android.papershiftstempeluhr.db.WorkingAreaDao;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills ShiftPlanDetailsViewModel's injected fields. The base-class field goes through
 * BaseViewModel's injector.
 */
public final class ShiftPlanDetailsViewModel_MembersInjector implements MembersInjector<ShiftPlanDetailsViewModel> {
  /**
   * Feeds the SharedPreferencesManager field declared in BaseViewModel. It is separate from
   * sharedPreferencesManagerProvider, which feeds the view model's own field of the same type, so
   * every injection sets both fields.
   */
  private final Provider<SharedPreferencesManager> baseSharedPreferencesManagerProvider;

  private final Provider<AndroidService> androidServiceProvider;

  private final Provider<ShiftPlanDao> shiftPlanDaoProvider;

  private final Provider<ShiftPlanEmployeeDao> shiftPlanEmployeeDaoProvider;

  private final Provider<ShiftPlanNotesDao> shiftPlanNotesDaoProvider;

  private final Provider<ShiftPlanTagsDao> shiftPlanTagsDaoProvider;

  private final Provider<ShiftPlanAttachmentsDao> shiftPlanAttachmentsDaoProvider;

  private final Provider<SharedPreferencesManager> sharedPreferencesManagerProvider;

  private final Provider<EmployeeDao> employeeDaoProvider;

  private final Provider<WorkingAreaDao> workingAreaDaoProvider;

  private final Provider<TagDao> tagDaoProvider;

  private final Provider<PapershiftNetworkService> papershiftNetworkServiceProvider;

  private final Provider<TimeService> timeServiceProvider;

  /**
   * The two SharedPreferencesManager providers share a type, so if they are swapped here or in
   * create the code still compiles but each field receives the other's value; keep the order the
   * same as in create's call.
   */
  public ShiftPlanDetailsViewModel_MembersInjector(Provider<SharedPreferencesManager> baseSharedPreferencesManagerProvider,
      Provider<AndroidService> androidServiceProvider,
      Provider<ShiftPlanDao> shiftPlanDaoProvider,
      Provider<ShiftPlanEmployeeDao> shiftPlanEmployeeDaoProvider,
      Provider<ShiftPlanNotesDao> shiftPlanNotesDaoProvider,
      Provider<ShiftPlanTagsDao> shiftPlanTagsDaoProvider,
      Provider<ShiftPlanAttachmentsDao> shiftPlanAttachmentsDaoProvider,
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider,
      Provider<EmployeeDao> employeeDaoProvider,
      Provider<WorkingAreaDao> workingAreaDaoProvider,
      Provider<TagDao> tagDaoProvider,
      Provider<PapershiftNetworkService> papershiftNetworkServiceProvider,
      Provider<TimeService> timeServiceProvider) {
    // Only stores the providers and calls no get(), so creating the injector obtains no
    // dependency.
    this.baseSharedPreferencesManagerProvider = baseSharedPreferencesManagerProvider;
    this.androidServiceProvider = androidServiceProvider;
    this.shiftPlanDaoProvider = shiftPlanDaoProvider;
    this.shiftPlanEmployeeDaoProvider = shiftPlanEmployeeDaoProvider;
    this.shiftPlanNotesDaoProvider = shiftPlanNotesDaoProvider;
    this.shiftPlanTagsDaoProvider = shiftPlanTagsDaoProvider;
    this.shiftPlanAttachmentsDaoProvider = shiftPlanAttachmentsDaoProvider;
    this.sharedPreferencesManagerProvider = sharedPreferencesManagerProvider;
    this.employeeDaoProvider = employeeDaoProvider;
    this.workingAreaDaoProvider = workingAreaDaoProvider;
    this.tagDaoProvider = tagDaoProvider;
    this.papershiftNetworkServiceProvider = papershiftNetworkServiceProvider;
    this.timeServiceProvider = timeServiceProvider;
  }

  /**
   * Takes the constructor's parameters in the same order and returns the result as the
   * MembersInjector interface, so callers see only injectMembers.
   */
  public static MembersInjector<ShiftPlanDetailsViewModel> create(Provider<SharedPreferencesManager> baseSharedPreferencesManagerProvider,
      Provider<AndroidService> androidServiceProvider,
      Provider<ShiftPlanDao> shiftPlanDaoProvider,
      Provider<ShiftPlanEmployeeDao> shiftPlanEmployeeDaoProvider,
      Provider<ShiftPlanNotesDao> shiftPlanNotesDaoProvider,
      Provider<ShiftPlanTagsDao> shiftPlanTagsDaoProvider,
      Provider<ShiftPlanAttachmentsDao> shiftPlanAttachmentsDaoProvider,
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider,
      Provider<EmployeeDao> employeeDaoProvider,
      Provider<WorkingAreaDao> workingAreaDaoProvider,
      Provider<TagDao> tagDaoProvider,
      Provider<PapershiftNetworkService> papershiftNetworkServiceProvider,
      Provider<TimeService> timeServiceProvider) {
    return new ShiftPlanDetailsViewModel_MembersInjector(baseSharedPreferencesManagerProvider, androidServiceProvider, shiftPlanDaoProvider, shiftPlanEmployeeDaoProvider, shiftPlanNotesDaoProvider, shiftPlanTagsDaoProvider, shiftPlanAttachmentsDaoProvider, sharedPreferencesManagerProvider, employeeDaoProvider, workingAreaDaoProvider, tagDaoProvider, papershiftNetworkServiceProvider, timeServiceProvider);
  }

  /**
   * Calls get() on each provider once per injectMembers call, so injecting two view models asks
   * every provider twice; whether the two view models share an object or each get a new one
   * depends on how that binding is scoped.
   */
  @Override
  public void injectMembers(ShiftPlanDetailsViewModel instance) {
    // Runs before any of the view model's own fields are written, so the base-class field is
    // already set when the subclass fields are filled.
    BaseViewModel_MembersInjector.injectSharedPreferencesManager(instance, baseSharedPreferencesManagerProvider.get());
    injectAndroidService(instance, androidServiceProvider.get());
    injectShiftPlanDao(instance, shiftPlanDaoProvider.get());
    injectShiftPlanEmployeeDao(instance, shiftPlanEmployeeDaoProvider.get());
    injectShiftPlanNotesDao(instance, shiftPlanNotesDaoProvider.get());
    injectShiftPlanTagsDao(instance, shiftPlanTagsDaoProvider.get());
    injectShiftPlanAttachmentsDao(instance, shiftPlanAttachmentsDaoProvider.get());
    // Sets the view model's own SharedPreferencesManager field from the second provider of that
    // type. The base-class field set above is a different field.
    injectSharedPreferencesManager(instance, sharedPreferencesManagerProvider.get());
    injectEmployeeDao(instance, employeeDaoProvider.get());
    injectWorkingAreaDao(instance, workingAreaDaoProvider.get());
    injectTagDao(instance, tagDaoProvider.get());
    injectPapershiftNetworkService(instance, papershiftNetworkServiceProvider.get());
    injectTimeService(instance, timeServiceProvider.get());
  }

  /**
   * Assigns the field directly, so ShiftPlanDetailsViewModel must keep it visible from this
   * package (not private); renaming the field or making it private stops this line from compiling.
   * The same holds for every inject method below.
   */
  public static void injectAndroidService(ShiftPlanDetailsViewModel instance, AndroidService androidService) {
    instance.androidService = androidService;
  }

  public static void injectShiftPlanDao(ShiftPlanDetailsViewModel instance, ShiftPlanDao shiftPlanDao) {
    instance.shiftPlanDao = shiftPlanDao;
  }

  public static void injectShiftPlanEmployeeDao(ShiftPlanDetailsViewModel instance, ShiftPlanEmployeeDao shiftPlanEmployeeDao) {
    instance.shiftPlanEmployeeDao = shiftPlanEmployeeDao;
  }

  public static void injectShiftPlanNotesDao(ShiftPlanDetailsViewModel instance, ShiftPlanNotesDao shiftPlanNotesDao) {
    instance.shiftPlanNotesDao = shiftPlanNotesDao;
  }

  public static void injectShiftPlanTagsDao(ShiftPlanDetailsViewModel instance, ShiftPlanTagsDao shiftPlanTagsDao) {
    instance.shiftPlanTagsDao = shiftPlanTagsDao;
  }

  public static void injectShiftPlanAttachmentsDao(ShiftPlanDetailsViewModel instance, ShiftPlanAttachmentsDao shiftPlanAttachmentsDao) {
    instance.shiftPlanAttachmentsDao = shiftPlanAttachmentsDao;
  }

  /**
   * Touches only the subclass's field; BaseViewModel's field of the same type keeps whatever its
   * own injector stored there.
   */
  public static void injectSharedPreferencesManager(ShiftPlanDetailsViewModel instance, SharedPreferencesManager sharedPreferencesManager) {
    instance.sharedPreferencesManager = sharedPreferencesManager;
  }

  public static void injectEmployeeDao(ShiftPlanDetailsViewModel instance, EmployeeDao employeeDao) {
    instance.employeeDao = employeeDao;
  }

  public static void injectWorkingAreaDao(ShiftPlanDetailsViewModel instance, WorkingAreaDao workingAreaDao) {
    instance.workingAreaDao = workingAreaDao;
  }

  public static void injectTagDao(ShiftPlanDetailsViewModel instance, TagDao tagDao) {
    instance.tagDao = tagDao;
  }

  public static void injectPapershiftNetworkService(ShiftPlanDetailsViewModel instance, PapershiftNetworkService papershiftNetworkService) {
    instance.papershiftNetworkService = papershiftNetworkService;
  }

  /**
   * Like every inject method here, it does nothing but this one assignment, so calling it again
   * later replaces the earlier value.
   */
  public static void injectTimeService(ShiftPlanDetailsViewModel instance, TimeService timeService) {
    instance.timeService = timeService;
  }
}
