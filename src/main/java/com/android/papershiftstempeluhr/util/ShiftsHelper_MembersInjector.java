/*
 * Holds nine providers and, in injectMembers, writes one value from each into a field of
 * ShiftsHelper. Unlike the view model's injector it has no base-class step, so every field it sets
 * is declared in ShiftsHelper itself. The Kotlin extensions in ShiftHelperExt reach
 * shiftPlanAttachmentsDao through the helper, so they depend on injectMembers having run first.
 */
package com.android.papershiftstempeluhr.util;

import com.android.papershiftstempeluhr.api.PapershiftNetworkService;
import com.android.papershiftstempeluhr.common.SharedPreferencesManager;
import com.android.papershiftstempeluhr.db.EmployeeDao;
import com.android.papershiftstempeluhr.db.ShiftPlanAttachmentsDao;
import com.android.papershiftstempeluhr.db.ShiftPlanDao;
import com.android.papershiftstempeluhr.db.ShiftPlanEmployeeDao;
import com.android.papershiftstempeluhr.db.ShiftPlanNotesDao;
import com.android.papershiftstempeluhr.db.ShiftPlanTagsDao;
import com.android.papershiftstempeluhr.db.WorkingAreaDao;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills ShiftsHelper's injected fields.
 */
public final class ShiftsHelper_MembersInjector implements MembersInjector<ShiftsHelper> {
  /**
   * One provider for each field, in the same order as the constructor parameters; none of them is
   * asked for a value before injectMembers.
   */
  private final Provider<ShiftPlanDao> shiftPlanDaoProvider;

  private final Provider<ShiftPlanEmployeeDao> shiftPlanEmployeeDaoProvider;

  private final Provider<EmployeeDao> employeeDaoProvider;

  private final Provider<WorkingAreaDao> workingAreaDaoProvider;

  private final Provider<ShiftPlanTagsDao> shiftPlanTagsDaoProvider;

  private final Provider<ShiftPlanNotesDao> shiftPlanNotesDaoProvider;

  private final Provider<SharedPreferencesManager> sharedPreferencesManagerProvider;

  private final Provider<PapershiftNetworkService> papershiftNetworkServiceProvider;

  private final Provider<ShiftPlanAttachmentsDao> shiftPlanAttachmentsDaoProvider;

  /**
   * All nine providers have different types, so passing two of them in swapped order fails to
   * compile instead of putting a value in the wrong field.
   */
  public ShiftsHelper_MembersInjector(Provider<ShiftPlanDao> shiftPlanDaoProvider,
      Provider<ShiftPlanEmployeeDao> shiftPlanEmployeeDaoProvider,
      Provider<EmployeeDao> employeeDaoProvider,
      Provider<WorkingAreaDao> workingAreaDaoProvider,
      Provider<ShiftPlanTagsDao> shiftPlanTagsDaoProvider,
      Provider<ShiftPlanNotesDao> shiftPlanNotesDaoProvider,
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider,
      Provider<PapershiftNetworkService> papershiftNetworkServiceProvider,
      Provider<ShiftPlanAttachmentsDao> shiftPlanAttachmentsDaoProvider) {
    this.shiftPlanDaoProvider = shiftPlanDaoProvider;
    this.shiftPlanEmployeeDaoProvider = shiftPlanEmployeeDaoProvider;
    this.employeeDaoProvider = employeeDaoProvider;
    this.workingAreaDaoProvider = workingAreaDaoProvider;
    this.shiftPlanTagsDaoProvider = shiftPlanTagsDaoProvider;
    this.shiftPlanNotesDaoProvider = shiftPlanNotesDaoProvider;
    this.sharedPreferencesManagerProvider = sharedPreferencesManagerProvider;
    this.papershiftNetworkServiceProvider = papershiftNetworkServiceProvider;
    this.shiftPlanAttachmentsDaoProvider = shiftPlanAttachmentsDaoProvider;
  }

  /**
   * Static factory with exactly the constructor's parameter list; returns the MembersInjector
   * interface type.
   */
  public static MembersInjector<ShiftsHelper> create(Provider<ShiftPlanDao> shiftPlanDaoProvider,
      Provider<ShiftPlanEmployeeDao> shiftPlanEmployeeDaoProvider,
      Provider<EmployeeDao> employeeDaoProvider,
      Provider<WorkingAreaDao> workingAreaDaoProvider,
      Provider<ShiftPlanTagsDao> shiftPlanTagsDaoProvider,
      Provider<ShiftPlanNotesDao> shiftPlanNotesDaoProvider,
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider,
      Provider<PapershiftNetworkService> papershiftNetworkServiceProvider,
      Provider<ShiftPlanAttachmentsDao> shiftPlanAttachmentsDaoProvider) {
    return new ShiftsHelper_MembersInjector(shiftPlanDaoProvider, shiftPlanEmployeeDaoProvider, employeeDaoProvider, workingAreaDaoProvider, shiftPlanTagsDaoProvider, shiftPlanNotesDaoProvider, sharedPreferencesManagerProvider, papershiftNetworkServiceProvider, shiftPlanAttachmentsDaoProvider);
  }

  @Override
  public void injectMembers(ShiftsHelper instance) {
    // Asks each provider once per call, in field order, with the attachments DAO set last, after
    // the network service.
    injectShiftPlanDao(instance, shiftPlanDaoProvider.get());
    injectShiftPlanEmployeeDao(instance, shiftPlanEmployeeDaoProvider.get());
    injectEmployeeDao(instance, employeeDaoProvider.get());
    injectWorkingAreaDao(instance, workingAreaDaoProvider.get());
    injectShiftPlanTagsDao(instance, shiftPlanTagsDaoProvider.get());
    injectShiftPlanNotesDao(instance, shiftPlanNotesDaoProvider.get());
    injectSharedPreferencesManager(instance, sharedPreferencesManagerProvider.get());
    injectPapershiftNetworkService(instance, papershiftNetworkServiceProvider.get());
    // This field is used by fillShiftPlanAttachments, updateShiftAttachments and
    // createShiftAttachments, which call the DAO through the helper.
    injectShiftPlanAttachmentsDao(instance, shiftPlanAttachmentsDaoProvider.get());
  }

  /**
   * Assigns the field directly, so ShiftsHelper's field must stay reachable from this package; the
   * same holds for each inject method below.
   */
  public static void injectShiftPlanDao(ShiftsHelper instance, ShiftPlanDao shiftPlanDao) {
    instance.shiftPlanDao = shiftPlanDao;
  }

  public static void injectShiftPlanEmployeeDao(ShiftsHelper instance, ShiftPlanEmployeeDao shiftPlanEmployeeDao) {
    instance.shiftPlanEmployeeDao = shiftPlanEmployeeDao;
  }

  public static void injectEmployeeDao(ShiftsHelper instance, EmployeeDao employeeDao) {
    instance.employeeDao = employeeDao;
  }

  public static void injectWorkingAreaDao(ShiftsHelper instance, WorkingAreaDao workingAreaDao) {
    instance.workingAreaDao = workingAreaDao;
  }

  public static void injectShiftPlanTagsDao(ShiftsHelper instance, ShiftPlanTagsDao shiftPlanTagsDao) {
    instance.shiftPlanTagsDao = shiftPlanTagsDao;
  }

  public static void injectShiftPlanNotesDao(ShiftsHelper instance, ShiftPlanNotesDao shiftPlanNotesDao) {
    instance.shiftPlanNotesDao = shiftPlanNotesDao;
  }

  /**
   * Besides the network service, this is the only dependency here that is not a DAO; it is set by
   * the same single assignment.
   */
  public static void injectSharedPreferencesManager(ShiftsHelper instance, SharedPreferencesManager sharedPreferencesManager) {
    instance.sharedPreferencesManager = sharedPreferencesManager;
  }

  public static void injectPapershiftNetworkService(ShiftsHelper instance, PapershiftNetworkService papershiftNetworkService) {
    instance.papershiftNetworkService = papershiftNetworkService;
  }

  /**
   * Sets only the attachments DAO and can be called alone, replacing whatever value injectMembers
   * stored.
   */
  public static void injectShiftPlanAttachmentsDao(ShiftsHelper instance, ShiftPlanAttachmentsDao shiftPlanAttachmentsDao) {
    instance.shiftPlanAttachmentsDao = shiftPlanAttachmentsDao;
  }
}
