/*
 * Keeps shift plans in step between the server and the local database, and builds ShiftPlan API
 * models back out of the stored rows. For reads, findShiftsWithInterval and findAllShiftsFromLocal
 * turn stored plan rows into ShiftPlan objects and then attach employees, tags and attachments by
 * matching psids in memory. For server data, syncDataAndGetDataFromServer first pushes unsynced
 * employee rows (apply or cancel, confirm, trade or revert) and then fetches plans. saveShiftPlans
 * then matches the fetched plans by psid to create, update or delete rows and reports through the
 * callback. All of this depends on the DAOs and services injected in the constructor, so nothing
 * else may be called before it finishes.
 */
package com.android.papershiftstempeluhr.util;

import android.app.Application;

import com.android.papershiftstempeluhr.api.PapershiftNetworkService;
import com.android.papershiftstempeluhr.api.model.ShiftPlan;
import com.android.papershiftstempeluhr.api.model.ShiftPlanLocation;
import com.android.papershiftstempeluhr.api.model.ShiftPlanResponse;
import com.android.papershiftstempeluhr.api.model.User;
import com.android.papershiftstempeluhr.common.ClockApp;
import com.android.papershiftstempeluhr.common.SharedPreferencesManager;
import com.android.papershiftstempeluhr.db.EmployeeDao;
import com.android.papershiftstempeluhr.db.ShiftPlanAttachmentsDao;
import com.android.papershiftstempeluhr.db.ShiftPlanDao;
import com.android.papershiftstempeluhr.db.ShiftPlanEmployeeDao;
import com.android.papershiftstempeluhr.db.ShiftPlanNotesDao;
import com.android.papershiftstempeluhr.db.ShiftPlanTagsDao;
import com.android.papershiftstempeluhr.db.WorkingAreaDao;
import com.android.papershiftstempeluhr.db.model.Employee;
import com.android.papershiftstempeluhr.db.model.ShiftPlanDataBaseModel;
import com.android.papershiftstempeluhr.db.model.ShiftPlanEmployee;
import com.android.papershiftstempeluhr.db.model.ShiftPlanNote;
import com.android.papershiftstempeluhr.db.model.ShiftPlanTag;
import com.android.papershiftstempeluhr.db.model.Tag;
import com.android.papershiftstempeluhr.db.model.WorkingArea;
import com.android.papershiftstempeluhr.extensions.EmployeeDaoExtKt;
import com.android.papershiftstempeluhr.ui.shift.viewmodel.CalendarRequest;
import com.android.papershiftstempeluhr.ui.shift.viewmodel.CalendarViewModelCallback;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

import org.joda.time.DateTime;

import retrofit2.Response;

import rx.Observable;

/**
 * Apart from the injected collaborators, the only state is the callback. saveShiftPlans is
 * synchronized on the instance, so two saves through one helper never interleave their reads and
 * deletes.
 */
public class ShiftsHelper {

    /**
     * Insert calls return this value when the row already exists, and that triggers a lookup of
     * the existing row. updateShiftPlan also stores it as the working area id when that lookup
     * finds nothing.
     */
    private static final long DATABASE_CONFLICT = -1;

    /**
     * Receives onDataInserted at the end of saveShiftPlans, and also straight from
     * getShiftsFromServer when the server reply is not a usable 200.
     */
    private CalendarViewModelCallback callback;

    @Inject
    ShiftPlanDao shiftPlanDao;

    @Inject
    ShiftPlanEmployeeDao shiftPlanEmployeeDao;

    @Inject
    EmployeeDao employeeDao;

    @Inject
    WorkingAreaDao workingAreaDao;

    @Inject
    ShiftPlanTagsDao shiftPlanTagsDao;

    @Inject
    ShiftPlanNotesDao shiftPlanNotesDao;

    @Inject
    SharedPreferencesManager sharedPreferencesManager;

    @Inject
    PapershiftNetworkService papershiftNetworkService;

    @Inject
    ShiftPlanAttachmentsDao shiftPlanAttachmentsDao;

    /**
     * The application must be a ClockApp, otherwise the cast throws ClassCastException before
     * injection happens.
     */
    public ShiftsHelper(Application application, CalendarViewModelCallback callback) {
        ((ClockApp) application).getAppComponent().inject(this);
        this.callback = callback;
    }

    /**
     * Queries exactly the given instants, unlike findAllShiftsFromLocal, which first widens them
     * to whole days. Each stored row becomes a ShiftPlan, and the employee, tag and attachment
     * rows are then joined onto those plans by psid.
     */
    public List<ShiftPlan> findShiftsWithInterval(DateTime startAt, DateTime endAt) {
        List<ShiftPlanDataBaseModel> shiftPlanDatabaseModelList = shiftPlanDao.findShiftPlansBetween(startAt, endAt);
        List<ShiftPlan> shiftPlans = new ArrayList<>();

        for (int i=0; i<shiftPlanDatabaseModelList.size(); i++) {
            ShiftPlan shiftPlan = buildShiftPlan(shiftPlanDatabaseModelList.get(i));

            shiftPlans.add(shiftPlan);
        }

        // Loads every ShiftPlanEmployee row in the table, not only those in the range; rows for
        // plans outside the range find no match and are dropped by the psid check.
        List<ShiftPlanEmployee> shiftPlanEmployees = shiftPlanEmployeeDao.findShiftPlanEmployees();
        fillShiftPlanEmployees(shiftPlans, shiftPlanEmployees);

        List<ShiftPlanTag> shiftPlanTags = shiftPlanTagsDao.findShiftPlanTags();
        fillShiftPlanTags(shiftPlans, shiftPlanTags);

        // Attachments are filled by a Kotlin extension that receives this helper so it can use the
        // injected DAOs.
        ShiftHelperExtKt.fillShiftPlanAttachments(this, shiftPlans);

        return shiftPlans;
    }

    /**
     * Runs one note query per plan. Stored millisecond timestamps are turned back into ISO strings
     * with DateTime.toString in the default zone. The stored working area psid is a String and
     * must hold a decimal number, or Long.parseLong throws.
     */
    private ShiftPlan buildShiftPlan(ShiftPlanDataBaseModel shiftPlanDatabaseModel) {
        ShiftPlanNote shiftPlanNote = shiftPlanNotesDao.getShiftPlanNoteFromID(shiftPlanDatabaseModel.getPsid());
        ShiftPlan shiftPlan = new ShiftPlan();
        shiftPlan.setShiftPlanId(shiftPlanDatabaseModel.getId());
        shiftPlan.setPsid(shiftPlanDatabaseModel.getPsid());
        DateTime startsAt = new DateTime(shiftPlanDatabaseModel.getStartsAt());
        shiftPlan.setStartsAt(startsAt.toString());
        DateTime endsAt = new DateTime(shiftPlanDatabaseModel.getEndsAt());
        shiftPlan.setEndsAt(endsAt.toString());
        shiftPlan.setWorkingAreaPsId(Long.parseLong(shiftPlanDatabaseModel.getWorkingAreaPsId()));
        shiftPlan.setNumberOfEmployees(shiftPlanDatabaseModel.getNumberOfEmployees());
        shiftPlan.setShiftPlanNote(shiftPlanNote);
        shiftPlan.setShiftPlanLocation(new ShiftPlanLocation(shiftPlanDatabaseModel.getLocationId(), shiftPlanDatabaseModel.getLocationName()));

        return shiftPlan;
    }

    /**
     * Widens the range to whole days in each DateTime's own zone. For example, a start at 14:30
     * becomes 00:00:00.000 of that day and an end at 09:00 becomes 23:59:59.999 of its day, so
     * plans earlier or later on those days are included.
     */
    public List<ShiftPlan> findAllShiftsFromLocal(DateTime startsAt, DateTime endsAt) {
        startsAt = startsAt.withTimeAtStartOfDay();
        endsAt = endsAt.withTime(23, 59, 59, 999);

        List<ShiftPlanDataBaseModel> shiftPlanDatabaseModelList = shiftPlanDao.findShiftPlansBetween(startsAt, endsAt);
        List<ShiftPlan> shiftPlans = new ArrayList<>();

        for (int i=0; i< shiftPlanDatabaseModelList.size(); i++) {
            ShiftPlan shiftPlan = buildShiftPlan(shiftPlanDatabaseModelList.get(i));
            shiftPlans.add(shiftPlan);
        }

        List<ShiftPlanEmployee> shiftPlanEmployees = shiftPlanEmployeeDao.findShiftPlanEmployees();
        fillShiftPlanEmployees(shiftPlans, shiftPlanEmployees);

        List<ShiftPlanTag> shiftPlanTags = shiftPlanTagsDao.findShiftPlanTags();
        fillShiftPlanTags(shiftPlans, shiftPlanTags);

        ShiftHelperExtKt.fillShiftPlanAttachments(this, shiftPlans);

        return shiftPlans;
    }

    /**
     * Buckets each ShiftPlanEmployee row into the plans with the same psid. The else-if chain
     * means apply wins over assign, assign over confirm, and confirm over trade, so a row lands in
     * at most one bucket. Applied and assigned users need an Employee row for their psid, because
     * its username is read without a null check. Confirmed and trading users carry no username.
     * Assigned users are added to the occupied users and applicants to the applied users, once each.
     */
    private void fillShiftPlanEmployees(List<ShiftPlan> shiftPlans, List<ShiftPlanEmployee> shiftPlanEmployees) {
        for (int i=0; i<shiftPlanEmployees.size(); i++) {
            // These buckets are fresh for each employee row, so a row's user only ever reaches
            // plans whose psid matches that row.
            List<User> users = new ArrayList<>();
            List<User> tradeEmployees = new ArrayList<>();
            List<User> applyEmployees = new ArrayList<>();
            List<User> confirmedEmployees = new ArrayList<>();

            for (int j=0; j<shiftPlans.size(); j++) {
                // If any one of the four lists is null, all four are replaced with empty lists.
                // This runs for every plan before the psid check, so even plans with no employee
                // rows end up with non-null lists.
                if (shiftPlans.get(j).getOccupiedUsers() == null || shiftPlans.get(j).getAppliedUsers() == null ||
                        shiftPlans.get(j).getConfirmedEmployees() == null || shiftPlans.get(j).getTradingEmployees() == null) {
                    shiftPlans.get(j).setOccupiedUsers(new ArrayList<>());
                    shiftPlans.get(j).setAppliedUsers(new ArrayList<>());
                    shiftPlans.get(j).setConfirmedEmployees(new ArrayList<>());
                    shiftPlans.get(j).setTradingEmployees(new ArrayList<>());
                }

                if (shiftPlans.get(j).getPsid() != shiftPlanEmployees.get(i).getShiftPlanPsId()) {
                    continue;
                }

                if (shiftPlanEmployees.get(i).getApply() == ShiftPlanEmployee.IS_APPLY) {
                    User user = new User();
                    user.setId(shiftPlanEmployees.get(i).getEmployeePsId());
                    String username = employeeDao.findEmployeeByPsid(shiftPlanEmployees.get(i).getEmployeePsId()).getUsername();
                    user.setUserName(username == null ? "" : username);
                    user.setEmployeeId(shiftPlanEmployees.get(i).getEmployeeId());
                    applyEmployees.add(user);
                } else if (shiftPlanEmployees.get(i).getAssign() == ShiftPlanEmployee.IS_ASSIGN) {
                    User user = new User();
                    user.setId(shiftPlanEmployees.get(i).getEmployeePsId());
                    user.setEmployeeId(shiftPlanEmployees.get(i).getEmployeeId());
                    String username = employeeDao.findEmployeeByPsid(shiftPlanEmployees.get(i).getEmployeePsId()).getUsername();
                    user.setUserName(username == null ? "" : username);
                    users.add(user);
                } else if (shiftPlanEmployees.get(i).getConfirm() == ShiftPlanEmployee.IS_CONFIRMED) {
                    User user = new User();
                    user.setId(shiftPlanEmployees.get(i).getEmployeePsId());
                    user.setEmployeeId(shiftPlanEmployees.get(i).getEmployeeId());
                    confirmedEmployees.add(user);
                } else if (shiftPlanEmployees.get(i).getTrade() == ShiftPlanEmployee.IS_TRADE) {
                    User user = new User();
                    user.setId(shiftPlanEmployees.get(i).getEmployeePsId());
                    user.setEmployeeId(shiftPlanEmployees.get(i).getEmployeeId());
                    tradeEmployees.add(user);
                }

                // Assigned and applied users are handed over through the setLocal setters.
                // Confirmed and trading users are appended directly to the plan's own lists, which
                // the reset above guarantees are non-null.
                shiftPlans.get(j).setLocalOccupiedUsers(users);
                shiftPlans.get(j).setLocalAppliedUsers(applyEmployees);
                shiftPlans.get(j).getConfirmedEmployees().addAll(confirmedEmployees);
                shiftPlans.get(j).getTradingEmployees().addAll(tradeEmployees);
            }
        }
    }

    /**
     * For each plan, collects the tag psids of all rows with the same shift psid and replaces the
     * plan's filters with them. For example, rows (shift 5, tag 1), (shift 6, tag 2) and (shift 5,
     * tag 3) give plan 5 the filters [1, 3]. A plan with no matching row gets an empty list.
     */
    private void fillShiftPlanTags(List<ShiftPlan> shiftPlans, List<ShiftPlanTag> shiftPlanTags) {
        for (int i=0; i<shiftPlans.size(); i++) {
            List<Long> tagsIds = new ArrayList<>();
            for (int j=0; j<shiftPlanTags.size(); j++) {
                // This empty list is replaced by tagsIds after the inner loop anyway; it only
                // matters while the loop is running.
                if (shiftPlans.get(i).getShiftPlanFilters() == null) {
                    shiftPlans.get(i).setShiftPlanFilters(new ArrayList<>());
                }

                if (shiftPlans.get(i).getPsid() == shiftPlanTags.get(j).getShiftPsId()) {
                    tagsIds.add(shiftPlanTags.get(j).getTagPsId());
                }
            }
            shiftPlans.get(i).setShiftPlanFilters(tagsIds);
        }
    }

    /**
     * Requests that start after today go straight to the server without pushing local changes
     * first. Otherwise the unsynced employee rows are sent first, and the fetch waits for that
     * step to emit.
     */
    public Observable<List<ShiftPlan>> syncDataAndGetDataFromServer(long locationId, int isEmployee, CalendarRequest calendarRequest) {
        if (startDateAfterToday(calendarRequest.getStartDate())) {
            return getShiftsFromServer(locationId, isEmployee, calendarRequest);
        } else {
            // syncShiftPlans ends in toList, so it emits one list, and the fetch below runs once
            // for each emission of the unsynced-rows query.
            return shiftPlanEmployeeDao.getUnsyncedShiftPlanEmployees()
                    .flatMap(entities -> {
                        // Logs the unsynced rows through SentryInitHelper before deciding whether
                        // there is anything to push.
                        SentryInitHelper.INSTANCE.logMessage(entities.toString(), "Database");
                        if (!entities.isEmpty()) {
                            return syncShiftPlans(entities, locationId, isEmployee);
                        }
                        // With nothing to push, an empty list stands in so the chain still reaches
                        // the fetch.
                        return Observable.just(new ArrayList<>());
                    })
                    .flatMap(shiftPlanEmployees -> getShiftsFromServer(locationId, isEmployee, calendarRequest));
        }
    }

    /**
     * Compares start-of-day values, so any time later today counts as not after today, while 00:00
     * tomorrow counts as after.
     */
    private boolean startDateAfterToday(DateTime startDate) {
        return startDate.withTimeAtStartOfDay().isAfter(DateTime.now().withTimeAtStartOfDay());
    }

    /**
     * The all-shifts endpoint is used only when show-all is on and the filter is on "my plan".
     * Otherwise the per-location endpoint is called with isEmployee. Both flags are unboxed, so a null
     * setting throws.
     */
    private Observable<List<ShiftPlan>> getShiftsFromServer(long locationId, int isEmployee, CalendarRequest calendarRequest) {
        Boolean showAllShifts = sharedPreferencesManager.isShowAllShiftsEnabled();
        Boolean isMyPlan = sharedPreferencesManager.getCurrentFilterOptions().isMyPlan();

        Observable<Response<List<ShiftPlan>>> observableShiftsResponse;

        if (showAllShifts && isMyPlan) {
            observableShiftsResponse = papershiftNetworkService.getAllShiftPlansByDate(sharedPreferencesManager.loadSessionKey(),
                    calendarRequest.getStartDate().toString(), calendarRequest.getEndDate().toString());
        } else {
            observableShiftsResponse = papershiftNetworkService.getShiftPlansByDate(locationId, isEmployee,
                    calendarRequest.getStartDate().toString(), calendarRequest.getEndDate().toString());
        }

        return observableShiftsResponse
                .flatMap(listResponse -> {
                    // Only a 200 reply with a non-null body counts as success. Any other code,
                    // such as 401 or 500, or a null body falls through to the empty result below.
                    if (listResponse != null && listResponse.code() == HttpURLConnection.HTTP_OK && listResponse.body() != null) {
                        // The body is copied so the loop works on its own list.
                        List<ShiftPlan> shiftPlans = new ArrayList<>(listResponse.body());
                        List<ShiftPlan> validShifts = new ArrayList<>();

                        for (ShiftPlan shiftPlan : shiftPlans) {
                            // Skip shift plans without a working area
                            if (shiftPlan.getWorkingArea() != null) {
                                // The nested working area psid is copied into the flat field for
                                // plans that have a working area. Plans without one are dropped,
                                // which is why updateShiftPlan and createShiftPlan can read
                                // getWorkingArea() without a check.
                                shiftPlan.setWorkingAreaPsId(shiftPlan.getWorkingArea().getPsid());

                                validShifts.add(shiftPlan);
                            }
                        }

                        return Observable.just(validShifts);
                    }
                    // On failure the request is marked synced with an empty list, and the callback
                    // fires here, because saveShiftPlans would otherwise be the one to notify it.
                    List<ShiftPlan> shiftsPlans = new ArrayList<>();
                    calendarRequest.setShiftPlans(shiftsPlans);
                    calendarRequest.setShiftPlansSynced(true);
                    callback.onDataInserted(calendarRequest);
                    return Observable.just(shiftsPlans);
                });
    }

    /**
     * Each incoming plan is matched by psid against every stored plan. Unknown plans are created;
     * known plans are rewritten only when something differs; every stored plan not seen in the
     * response becomes a deletion candidate. Last, the request is marked synced and the callback
     * is notified.
     */
    public synchronized void saveShiftPlans(CalendarRequest calendarRequest, List<Tag> tags, List<WorkingArea> workingAreas, Boolean updateAttachments) {
        List<ShiftPlanDataBaseModel> currentShiftPlanModels = shiftPlanDao.findAllShiftPlans();
        List<ShiftPlanDataBaseModel> addedShiftPlans = new ArrayList<>();

        // The loop runs over a copy because the request's own list is edited inside it, and
        // removing from the list being iterated would throw ConcurrentModificationException.
        List<ShiftPlan> shiftPlans = new ArrayList<>(calendarRequest.getShiftPlans());

        for (ShiftPlan shiftPlan : shiftPlans) {
            ShiftPlanDataBaseModel shiftPlanDataBaseModel = searchForShiftPlan(currentShiftPlanModels, shiftPlan);

            if (shiftPlanDataBaseModel == null) {
                shiftPlanDataBaseModel = createShiftPlan(shiftPlan, employeeDao, workingAreas, tags);

                if (shiftPlanDataBaseModel == null) {
                    // createShiftPlan returned null because the working area is unknown, so the
                    // plan is also removed from what the callback will see.
                    calendarRequest.getShiftPlans().remove(shiftPlan);
                    continue;
                }
            } else if (shiftPlan.getUpdatedAt() == null ||
                        !DateTime.parse(shiftPlan.getUpdatedAt()).isEqual(new DateTime(shiftPlanDataBaseModel.getUpdatedAt())) ||
                    !shiftPlan.getShiftPlanAttachments().equals(shiftPlanDataBaseModel.getEventAttachments())) {
                updateShiftPlan(shiftPlanDataBaseModel, shiftPlan, workingAreas, tags, employeeDao);
            }

            addedShiftPlans.add(shiftPlanDataBaseModel);
            // Writes the local row id back onto the API model so consumers of the callback can
            // look up the stored row.
            shiftPlan.setShiftPlanId(shiftPlanDataBaseModel.getId());
        }

        // The models added from the stored list are the same instances, so removeAll takes them
        // out of the candidates even when equals is only identity.
        List<ShiftPlanDataBaseModel> shiftPlansToDelete = new ArrayList<>(currentShiftPlanModels);
        shiftPlansToDelete.removeAll(addedShiftPlans);

        // Candidates come from every stored plan at any date, so the request's start and end are
        // passed along with them.
        shiftPlanDao.deleteWithRange(shiftPlansToDelete, calendarRequest.getStartDate(), calendarRequest.getEndDate());

        calendarRequest.setShiftPlansSynced(true);
        callback.onDataInserted(calendarRequest);
    }

    /**
     * Copies the server attributes onto the stored model and resolves the working area id. The id
     * comes from the known list first; if the area is not listed it is inserted, and if that
     * insert conflicts it is looked up by psid, falling back to -1. After the plan row is written,
     * its tags, employees, note and attachments are brought in line, all keyed on the stored id.
     */
    private void updateShiftPlan(ShiftPlanDataBaseModel shiftPlanDataBaseModel, ShiftPlan shiftPlan, List<WorkingArea> workingAreas, List<Tag> tags, EmployeeDao employeeDao) {
        shiftPlanDataBaseModel.setAttributes(shiftPlan);

        WorkingArea workingArea = searchForWorkingAreaByPsid(shiftPlan.getWorkingArea().getPsid(), workingAreas);

        if (workingArea == null) {
            long workingId = workingAreaDao.createWorkingArea(shiftPlan.getWorkingArea());
            if (workingId == DATABASE_CONFLICT) {
                workingArea = workingAreaDao.findWorkingAreaByPsid(shiftPlan.getWorkingArea().getPsid());
                shiftPlanDataBaseModel.setWorkingAreaId(workingArea != null ? workingArea.getId() : DATABASE_CONFLICT);
            } else {
                shiftPlanDataBaseModel.setWorkingAreaId(workingId);
            }
        } else {
            shiftPlanDataBaseModel.setWorkingAreaId(Objects.requireNonNull(workingArea).getId());
        }

        shiftPlanDataBaseModel.setWorkingAreaPsId(String.valueOf(shiftPlan.getWorkingArea().getPsid()));

        // Zero updated rows throws, which aborts saveShiftPlans before any deletions or the
        // callback.
        long updateResult = shiftPlanDao.updateShiftPlan(shiftPlanDataBaseModel);
        if (updateResult == 0) {
            throw new RuntimeException("ShiftPlan with id = " + shiftPlanDataBaseModel.getId() + " is not updated");
        }

        updateShiftTags(shiftPlanDataBaseModel, shiftPlan, tags);

        updateShiftEmployees(shiftPlanDataBaseModel, shiftPlan, employeeDao);

        updateShiftNote(shiftPlanDataBaseModel, shiftPlan);

        ShiftHelperExtKt.updateShiftAttachments(this, shiftPlan, shiftPlanDataBaseModel.getId());
    }

    /**
     * Diffs the stored tag rows against those derived from the server plan using
     * ShiftPlanTag.equals. For example, stored {A, B} and new {B, C} delete A and insert C, and
     * leave B alone.
     */
    private void updateShiftTags(ShiftPlanDataBaseModel shiftPlanDataBaseModel, ShiftPlan shiftPlan, List<Tag> tags) {
        List<ShiftPlanTag> shiftPlanTags = shiftPlan.getShiftTagsList(shiftPlanDataBaseModel.getId(), shiftPlanDataBaseModel.getPsid(), tags);

        List<ShiftPlanTag> tagsToDelete = new ArrayList<>(shiftPlanDataBaseModel.getShiftPlanTags());
        tagsToDelete.removeAll(shiftPlanTags);
        shiftPlanTagsDao.deleteTagsIn(tagsToDelete);

        List<ShiftPlanTag> tagsToInsert = new ArrayList<>(shiftPlanTags);
        tagsToInsert.removeAll(shiftPlanDataBaseModel.getShiftPlanTags());
        shiftPlanTagsDao.insertAll(tagsToInsert);
    }

    /**
     * Upserts the assigned users, then the applied users, against the stored rows. Stored rows
     * that are not in the plan's full employee list are then deleted. The same stored list is used
     * both for matching and for the deletion diff.
     */
    private void updateShiftEmployees(ShiftPlanDataBaseModel shiftPlanDataBaseModel, ShiftPlan shiftPlan, EmployeeDao employeeDao) {
        List<ShiftPlanEmployee> shiftPlanEmployees = shiftPlanDataBaseModel.getShiftPlanEmployees();

        createOrUpdateShiftPlanAssignEmployee(shiftPlan, employeeDao, shiftPlanEmployees, shiftPlanDataBaseModel.getId(), shiftPlanDataBaseModel.getPsid());
        createOrUpdateShiftPlanAppliedEmployee(shiftPlan, employeeDao, shiftPlanEmployees, shiftPlanDataBaseModel.getId(), shiftPlanDataBaseModel.getPsid());

        List<ShiftPlanEmployee> newShiftPlanEmployees = shiftPlan.getShiftPlanEmployeeList(shiftPlanDataBaseModel.getId(), shiftPlanDataBaseModel.getPsid(), employeeDao);

        List<ShiftPlanEmployee> shiftEmployeesToDelete = new ArrayList<>(shiftPlanEmployees);
        shiftEmployeesToDelete.removeAll(newShiftPlanEmployees);

        shiftPlanEmployeeDao.deleteShiftEmployeesIn(shiftEmployeesToDelete);
    }

    /**
     * Matches through ShiftPlanEmployee.equals and returns the stored instance, whose id the
     * caller copies so the update targets the existing row; returns null when nothing matches.
     */
    private ShiftPlanEmployee searchForShiftEmployee(List<ShiftPlanEmployee> shiftPlanEmployees, ShiftPlanEmployee shiftPlanEmployee) {
        int index = shiftPlanEmployees.indexOf(shiftPlanEmployee);
        if(index == -1) {
            return null;
        }
        return shiftPlanEmployees.get(index);
    }

    /**
     * Covers four cases: no note on either side does nothing, a note only on the server is
     * created, a note only locally is deleted, and a note on both sides is updated.
     */
    private void updateShiftNote(ShiftPlanDataBaseModel shiftPlanDataBaseModel, ShiftPlan shiftPlan) {
        ShiftPlanNote remoteShiftPlanNote = shiftPlan.getShiftNoteRemotely(shiftPlanDataBaseModel.getId(), shiftPlanDataBaseModel.getPsid());
        ShiftPlanNote localShiftPlanNote = shiftPlanDataBaseModel.getShiftPlanNote();

        if (localShiftPlanNote == null && remoteShiftPlanNote == null) {
            return;
        } else if (localShiftPlanNote == null) {
            shiftPlanNotesDao.createShiftPlanNote(remoteShiftPlanNote);
        } else if (remoteShiftPlanNote == null) {
            shiftPlanNotesDao.deleteShiftNote(localShiftPlanNote);
        } else {
            // Reusing the local note id makes the update hit the existing row instead of no row.
            remoteShiftPlanNote.setPlanNoteId(localShiftPlanNote.getPlanNoteId());
            shiftPlanNotesDao.updateShiftNoteData(remoteShiftPlanNote);
        }
    }

    /**
     * Returns the first stored row with the same psid. If two stored rows share a psid, only the
     * first is reused, so the other stays among the deletion candidates in saveShiftPlans.
     */
    private ShiftPlanDataBaseModel searchForShiftPlan(List<ShiftPlanDataBaseModel> shiftPlanDataBaseModels, ShiftPlan shiftPlan) {
        for (ShiftPlanDataBaseModel shiftPlanDataBaseModel : shiftPlanDataBaseModels) {
            if (shiftPlanDataBaseModel.getPsid() == shiftPlan.getPsid()) {
                return shiftPlanDataBaseModel;
            }
        }

        return null;
    }

    /**
     * Builds and inserts a new plan row from a server plan. Start, end and updatedAt are ISO
     * strings parsed to millis, so updatedAt must be present here. Unlike updateShiftPlan, an
     * unknown working area is not inserted; the method returns null before anything is written to
     * the database.
     */
    private ShiftPlanDataBaseModel createShiftPlan(ShiftPlan shiftPlan, EmployeeDao employeeDao, List<WorkingArea> workingAreas, List<Tag> tags) {
        ShiftPlanDataBaseModel shiftPlanDataBaseModel = new ShiftPlanDataBaseModel();
        shiftPlanDataBaseModel.setPsid(shiftPlan.getPsid());
        shiftPlanDataBaseModel.setStartsAt(DateTime.parse(shiftPlan.getStartsAt()).getMillis());
        shiftPlanDataBaseModel.setEndsAt(DateTime.parse(shiftPlan.getEndsAt()).getMillis());
        shiftPlanDataBaseModel.setUpdatedAt(DateTime.parse(shiftPlan.getUpdatedAt()).getMillis());

        // Location data is stored only when show-all is on and the plan has a location; otherwise
        // the model keeps its defaults.
        if (sharedPreferencesManager.isShowAllShiftsEnabled() && shiftPlan.getShiftPlanLocation() != null) {
            shiftPlanDataBaseModel.setLocationId(shiftPlan.getShiftPlanLocation().getPsid());
            shiftPlanDataBaseModel.setLocationName(shiftPlan.getShiftPlanLocation().getName());
        }

        WorkingArea workingArea = searchForWorkingAreaByPsid(shiftPlan.getWorkingArea().getPsid(), workingAreas);
        if (workingArea == null) {
            // Skip shift plans whose working area is not known locally
            return null;
        } else {
            shiftPlanDataBaseModel.setWorkingAreaPsId(String.valueOf(shiftPlan.getWorkingArea().getPsid()));

            shiftPlanDataBaseModel.setWorkingAreaId(Objects.requireNonNull(workingArea).getId());
        }

        shiftPlanDataBaseModel.setNumberOfEmployees(shiftPlan.getNumberOfEmployees());

        // The new id is written to both objects because the tag and note helpers below read it
        // from shiftPlan.
        long shiftPlanId = shiftPlanDao.createShiftPlan(shiftPlanDataBaseModel);
        shiftPlan.setShiftPlanId(shiftPlanId);
        shiftPlanDataBaseModel.setId(shiftPlanId);

        createShiftPlanTags(shiftPlan, tags);

        // An empty stored list means every applied and assigned user is taken as new and goes down
        // the create path.
        createOrUpdateShiftPlanAppliedEmployee(shiftPlan, employeeDao, new ArrayList<>(), shiftPlanId, shiftPlan.getPsid());

        createOrUpdateShiftPlanAssignEmployee(shiftPlan, employeeDao, new ArrayList<>(), shiftPlanId, shiftPlan.getPsid());

        createShiftPlanNote(shiftPlan);

        ShiftHelperExtKt.createShiftAttachments(this, shiftPlan);

        return shiftPlanDataBaseModel;
    }

    /**
     * Iterates over a copy of the list and returns the first area with the given psid, or null.
     */
    private WorkingArea searchForWorkingAreaByPsid(long workingAreaPsid, List<WorkingArea> workingAreas) {
        for (WorkingArea workingArea : new ArrayList<>(workingAreas)) {
            if (workingArea.getPsid() == workingAreaPsid) {
                return workingArea;
            }
        }

        return null;
    }

    /**
     * For each occupied user, builds an assigned, synced row. If the user also appears in the
     * plan's trading or confirmed list, the trade or confirm flag is switched on. The matching
     * local Employee is created first when missing. The row is then inserted, or updated onto the
     * matching stored row, and an update that touches no row throws.
     */
    private void createOrUpdateShiftPlanAssignEmployee(ShiftPlan shiftPlan, EmployeeDao employeeDao, List<ShiftPlanEmployee> localShiftPlanEmployees, long shiftId, long shiftPsId) {
        List<User> users = new ArrayList<>(shiftPlan.getOccupiedUsers());

        for (User user : users) {
            ShiftPlanEmployee shiftPlanEmployee = new ShiftPlanEmployee();
            shiftPlanEmployee.setEmployeePsId(user.getId());
            Employee employee = EmployeeDaoExtKt.getLocalEmployeeByPsid(employeeDao, user.getId());
            if (employee == null) {
                employee = createEmployee(user);
            }
            shiftPlanEmployee.setEmployeeId(employee.getId());
            shiftPlanEmployee.setShiftPlanId(shiftId);
            shiftPlanEmployee.setShiftPlanPsId(shiftPsId);
            shiftPlanEmployee.setAssign(ShiftPlanEmployee.IS_ASSIGN);
            shiftPlanEmployee.setApply(ShiftPlanEmployee.IS_NOT_APPLY);
            shiftPlanEmployee.setConfirm(ShiftPlanEmployee.IS_NOT_CONFIRMED);
            shiftPlanEmployee.setTrade(ShiftPlanEmployee.IS_NOT_TRADE);
            // Marked synced because it mirrors server state, so getUnsyncedShiftPlanEmployees will
            // not push it back.
            shiftPlanEmployee.setSynced(ShiftPlanEmployee.SYNCED);

            checkIsEmployeeTradingPlan(shiftPlan, shiftPlanEmployee);

            checkIsEmployeeConfirmPlan(shiftPlan, shiftPlanEmployee);

            ShiftPlanEmployee searchedShiftPlanEmployee = searchForShiftEmployee(localShiftPlanEmployees, shiftPlanEmployee);

            if (searchedShiftPlanEmployee == null) {
                shiftPlanEmployeeDao.createShiftPlanEmployee(shiftPlanEmployee);
            } else {
                shiftPlanEmployee.setId(searchedShiftPlanEmployee.getId());
                long updateResult = shiftPlanEmployeeDao.updateShiftPlanEmployee(shiftPlanEmployee);
                if (updateResult == 0) {
                    throw new RuntimeException("ShiftPlanEmployee with id = " + shiftPlanEmployee.getId() + " is not updated");
                }
            }
        }
    }

    /**
     * Inserts the employee and ignores a conflict. On -1 the existing employee with the same psid
     * is reloaded and given the server's username, so the server name wins. The returned employee
     * always carries a database id for the caller.
     */
    private Employee createEmployee(User user) {
        Employee employee = new Employee();
        employee.setPsid(user.getId());

        employee.setUsername(user.getUserName());

        long employeeId = employeeDao.createEmployeeAndIgnoreConflict(employee);
        if (employeeId == DATABASE_CONFLICT) {
            employee = employeeDao.findEmployeeByPsid(employee.getPsid());
            employee.setUsername(user.getUserName());
            employeeDao.updateEmployee(employee);
        } else {
            employee.setId(employeeId);
        }

        return employee;
    }

    /**
     * Matches by employee psid and stops at the first hit; the loop runs through
     * getTradingEmployees(), so that list must not be null.
     */
    private void checkIsEmployeeTradingPlan(ShiftPlan shiftPlan, ShiftPlanEmployee shiftPlanEmployee) {
        for (int i=0; i<shiftPlan.getTradingEmployees().size(); i++) {
            if (shiftPlanEmployee.getEmployeePsId() == shiftPlan.getTradingEmployees().get(i).getId()) {
                shiftPlanEmployee.setTrade(ShiftPlanEmployee.IS_TRADE);
                break;
            }
        }
    }

    /**
     * Same as the trading check, but sets the confirm flag when the psid is among the confirmed
     * employees.
     */
    private void checkIsEmployeeConfirmPlan(ShiftPlan shiftPlan, ShiftPlanEmployee shiftPlanEmployee) {
        for (int i=0; i<shiftPlan.getConfirmedEmployees().size(); i++) {
            if (shiftPlanEmployee.getEmployeePsId() == shiftPlan.getConfirmedEmployees().get(i).getId()) {
                shiftPlanEmployee.setConfirm(ShiftPlanEmployee.IS_CONFIRMED);
                break;
            }
        }
    }

    /**
     * Works like the assigned variant but builds applied rows and does no trade or confirm check.
     * New rows go through createShiftPlanEmployeeIfNotExisting, which absorbs an insert conflict,
     * and the update result is not checked.
     */
    private void createOrUpdateShiftPlanAppliedEmployee(ShiftPlan shiftPlan, EmployeeDao employeeDao, List<ShiftPlanEmployee> localShiftPlanEmployees, long shiftId, long shiftPsId) {
        List<User> users = new ArrayList<>(shiftPlan.getAppliedUsers());

        for (User user : users) {
            ShiftPlanEmployee shiftPlanEmployee = new ShiftPlanEmployee();
            shiftPlanEmployee.setEmployeePsId(user.getId());

            Employee localEmployee = EmployeeDaoExtKt.getLocalEmployeeByPsid(employeeDao, user.getId());

            if (localEmployee == null) {
                localEmployee = createEmployee(user);
            }

            shiftPlanEmployee.setEmployeeId(localEmployee.getId());
            shiftPlanEmployee.setShiftPlanId(shiftId);
            shiftPlanEmployee.setShiftPlanPsId(shiftPsId);
            shiftPlanEmployee.setAssign(ShiftPlanEmployee.IS_NOT_ASSIGN);
            shiftPlanEmployee.setApply(ShiftPlanEmployee.IS_APPLY);
            shiftPlanEmployee.setConfirm(ShiftPlanEmployee.IS_NOT_CONFIRMED);
            shiftPlanEmployee.setTrade(ShiftPlanEmployee.IS_NOT_TRADE);
            shiftPlanEmployee.setSynced(ShiftPlanEmployee.SYNCED);

            ShiftPlanEmployee searchedShiftPlanEmployee = searchForShiftEmployee(localShiftPlanEmployees, shiftPlanEmployee);

            if (searchedShiftPlanEmployee == null) {
                createShiftPlanEmployeeIfNotExisting(shiftPlanEmployee);
            } else {
                shiftPlanEmployee.setId(searchedShiftPlanEmployee.getId());
                shiftPlanEmployeeDao.updateShiftPlanEmployee(shiftPlanEmployee);
            }
        }
    }

    /**
     * If the insert conflicts, the existing row for the same plan id and employee id is loaded and
     * overwritten with these flags under its own id.
     */
    private void createShiftPlanEmployeeIfNotExisting(ShiftPlanEmployee shiftPlanEmployee) {
        long createResult = shiftPlanEmployeeDao.createShiftPlanEmployee(shiftPlanEmployee);

        if (createResult == DATABASE_CONFLICT) {
            ShiftPlanEmployee retrievedShiftPlanEmployee = shiftPlanEmployeeDao.findShiftPlanEmployee(shiftPlanEmployee.getShiftPlanId(), shiftPlanEmployee.getEmployeeId());

            shiftPlanEmployee.setId(retrievedShiftPlanEmployee.getId());

            shiftPlanEmployeeDao.updateShiftPlanEmployee(shiftPlanEmployee);
        }
    }

    /**
     * Creates one tag row per filter psid, but only for psids found in the known tags; unknown
     * ones are skipped. Must run after the plan's id has been set.
     */
    private void createShiftPlanTags(ShiftPlan shiftPlan, List<Tag> tags) {
        for (int i=0; i<shiftPlan.getShiftPlanFilters().size(); i++) {
            ShiftPlanTag shiftPlanTag = new ShiftPlanTag();

            shiftPlanTag.setShiftPlanId(shiftPlan.getShiftPlanId());
            shiftPlanTag.setShiftPsId(shiftPlan.getPsid());
            shiftPlanTag.setTagPsId(shiftPlan.getShiftPlanFilters().get(i));

            Tag tag = searchForTagByPsid(shiftPlan.getShiftPlanFilters().get(i), tags);

            if (tag != null) {
                shiftPlanTag.setTagId(tag.getId());
                shiftPlanTagsDao.createShiftPlanTag(shiftPlanTag);
            }
        }
    }

    /**
     * Linear search that returns the first tag with the psid, or null.
     */
    private Tag searchForTagByPsid(long tagPsid, List<Tag> tags) {
        for (Tag tag : tags) {
            if (tag.getPsid() == tagPsid) {
                return tag;
            }
        }

        return null;
    }

    /**
     * Links the server note to the new plan and sets its owner name from the note's employee, or "
     * - " when there is none, then inserts it.
     */
    private void createShiftPlanNote(ShiftPlan shiftPlan) {
        if (shiftPlan.getShiftPlanNote() != null) {
            shiftPlan.getShiftPlanNote().setShiftPsId(shiftPlan.getPsid());
            shiftPlan.getShiftPlanNote().setShiftId(shiftPlan.getShiftPlanId());

            if (shiftPlan.getShiftPlanNote().getEmployee() != null) {
                shiftPlan.getShiftPlanNote().setOwnerName(shiftPlan.getShiftPlanNote().getEmployee().getUsername());
            } else {
                shiftPlan.getShiftPlanNote().setOwnerName(" - ");
            }

            shiftPlanNotesDao.createShiftPlanNote(shiftPlan.getShiftPlanNote());
        }
    }

    /**
     * Sends each unsynced row through three steps: apply or cancel, then confirm, then trade or
     * revert. Because flatMap merges, requests for different rows can overlap and finish in any
     * order. toList emits once, after every row is done, and any request error fails the whole
     * list.
     */
    private Observable<List<ShiftPlanEmployee>> syncShiftPlans(List<ShiftPlanEmployee> shiftPlanEmployees, long locationId, int isEmployee) {
        return Observable.from(shiftPlanEmployees)
                .flatMap(shiftPlanEmployee -> {
                    // Wrapped in an array because the apply and cancel endpoints take a list of
                    // employee ids.
                    long[] employeeIds = { shiftPlanEmployee.getEmployeePsId() };
                    return checkEmployeeApply(shiftPlanEmployee, locationId, isEmployee, employeeIds);
                })
                .flatMap(shiftPlanEmployee -> checkEmployeeConfirm(shiftPlanEmployee, locationId))
                .flatMap(shiftPlanEmployee -> checkEmployeeTrade(shiftPlanEmployee, locationId))
                .toList();
    }

    private Observable<ShiftPlanEmployee> checkEmployeeApply(ShiftPlanEmployee shiftPlanEmployee, long locationId, int isEmployee, long[] employeeIds) {
        // Assigned rows are sent as applications too; a row with neither flag is sent as a
        // cancellation.
        if (shiftPlanEmployee.getApply() == ShiftPlanEmployee.IS_APPLY || shiftPlanEmployee.getAssign() == ShiftPlanEmployee.IS_ASSIGN) {
            return applyInShiftPlan(locationId, shiftPlanEmployee.getShiftPlanPsId(), isEmployee, employeeIds)
                    .flatMap(success -> {
                        // updatedAt is set to 0 whatever the server answered. This makes it differ
                        // from the server's value, so the next saveShiftPlans rewrites this plan
                        // from the server.
                        shiftPlanDao.updateShiftPlanUpdatedAt(shiftPlanEmployee.getShiftPlanId(), 0);

                        return Observable.just(shiftPlanEmployee);
                    });
        }
        return cancelInShiftPlan(locationId, shiftPlanEmployee.getShiftPlanPsId(), isEmployee, employeeIds)
                .flatMap(success -> {
                    shiftPlanDao.updateShiftPlanUpdatedAt(shiftPlanEmployee.getShiftPlanId(), 0);

                    return Observable.just(shiftPlanEmployee);
                });
    }

    /**
     * Only confirmed rows cause a request; there is no call to undo a confirmation.
     */
    private Observable<ShiftPlanEmployee> checkEmployeeConfirm(ShiftPlanEmployee shiftPlanEmployee, long locationId) {
        if (shiftPlanEmployee.getConfirm() == ShiftPlanEmployee.IS_CONFIRMED) {
            return confirmShiftPlan(locationId, shiftPlanEmployee.getShiftPlanPsId(), shiftPlanEmployee.getEmployeePsId())
                    .flatMap(success -> Observable.just(shiftPlanEmployee));
        } else {
            return Observable.just(shiftPlanEmployee);
        }
    }

    /**
     * Every row not flagged for trade sends a revert request, even when it was never offered.
     */
    private Observable<ShiftPlanEmployee> checkEmployeeTrade(ShiftPlanEmployee shiftPlanEmployee, long locationId) {
        if (shiftPlanEmployee.getTrade() == ShiftPlanEmployee.IS_TRADE) {
            return tradeShiftPlan(locationId, shiftPlanEmployee.getShiftPlanPsId(), shiftPlanEmployee.getEmployeePsId())
                    .flatMap(success -> Observable.just(shiftPlanEmployee));
        } else {
            return cancelTradeShiftPlan(locationId, shiftPlanEmployee.getShiftPlanPsId(), shiftPlanEmployee.getEmployeePsId())
                    .flatMap(success -> Observable.just(shiftPlanEmployee));
        }
    }

    /**
     * Maps the response to true only for HTTP 200. Callers here ignore the Boolean and pass the
     * row on either way.
     */
    private Observable<Boolean> applyInShiftPlan(long locationId, long shiftPlanPsId, int isEmployee, long[] employeeIds) {
        return sendApplyInShiftRequest(locationId, shiftPlanPsId, isEmployee, employeeIds)
                .flatMap(shiftPlanResponseResponse -> Observable.just(shiftPlanResponseResponse.code() == HttpURLConnection.HTTP_OK));
    }

    /**
     * Same mapping as applyInShiftPlan: true only for 200. The confirm, trade and revert wrappers
     * below follow the same pattern.
     */
    private Observable<Boolean> cancelInShiftPlan(long locationId, long shiftPlanPsId, int isEmployee, long[] employeeIds) {
        return sendCancelInShiftRequest(locationId, shiftPlanPsId, isEmployee, employeeIds)
                .flatMap(shiftPlanResponseResponse -> {
                    if (shiftPlanResponseResponse.code() == HttpURLConnection.HTTP_OK) {
                        return Observable.just(true);
                    }

                    return Observable.just(false);
                });
    }

    private Observable<Boolean> confirmShiftPlan(long locationId, long shiftPlanPsId, long employeePsId) {
        return sendConfirmInShiftRequest(locationId, shiftPlanPsId, employeePsId)
                .flatMap(shiftPlanResponseResponse -> {
                    if (shiftPlanResponseResponse.code() == HttpURLConnection.HTTP_OK) {
                        return Observable.just(true);
                    }

                    return Observable.just(false);
                });
    }

    private Observable<Boolean> tradeShiftPlan(long locationId, long shiftPlanPsId, long employeePsId) {
        return sendTradeInShiftRequest(locationId, shiftPlanPsId, employeePsId)
                .flatMap(shiftPlanResponseResponse -> {
                    if (shiftPlanResponseResponse.code() == HttpURLConnection.HTTP_OK) {
                        return Observable.just(true);
                    }

                    return Observable.just(false);
                });
    }

    private Observable<Boolean> cancelTradeShiftPlan(long locationId, long shiftPlanPsId, long employeePsId) {
        return sendCancelTradeInShiftRequest(locationId, shiftPlanPsId, employeePsId)
                .flatMap(shiftPlanResponseResponse -> {
                    if (shiftPlanResponseResponse.code() == HttpURLConnection.HTTP_OK) {
                        return Observable.just(true);
                    }

                    return Observable.just(false);
                });
    }

    /**
     * The flatMap with Observable::just passes each response through unchanged. The trade and
     * revert senders below map to the offerShiftPlan and revertShiftPlan endpoints.
     */
    public Observable<Response<ShiftPlanResponse>> sendApplyInShiftRequest(long locationId, long shiftPlanPsId, int isEmployee, long[] employeeIds) {
        return papershiftNetworkService.applyInShiftPlan(locationId, shiftPlanPsId, isEmployee, employeeIds)
                .flatMap(Observable::just);
    }

    public Observable<Response<ShiftPlanResponse>> sendCancelInShiftRequest(long locationId, long shiftPlanPsId, int isEmployee, long[] employeeIds) {
        return papershiftNetworkService.cancelInShiftPlan(locationId, shiftPlanPsId, isEmployee, employeeIds)
                .flatMap(Observable::just);
    }

    public Observable<Response<ShiftPlanResponse>> sendConfirmInShiftRequest(long locationId, long shiftPlanPsId, long employeePsId) {
        return papershiftNetworkService.confirmShiftPlan(locationId, shiftPlanPsId, employeePsId)
                .flatMap(Observable::just);
    }

    public Observable<Response<ShiftPlanResponse>> sendTradeInShiftRequest(long locationId, long shiftPlanPsId, long employeePsId) {
        return papershiftNetworkService.offerShiftPlan(locationId, shiftPlanPsId, employeePsId)
                .flatMap(Observable::just);
    }

    public Observable<Response<ShiftPlanResponse>> sendCancelTradeInShiftRequest(long locationId, long shiftPlanPsId, long employeePsId) {
        return papershiftNetworkService.revertShiftPlan(locationId, shiftPlanPsId, employeePsId)
                .flatMap(Observable::just);
    }

    /**
     * The number of updated rows is discarded here, unlike in the create-or-update helpers.
     */
    public void updateShiftEmployee(ShiftPlanEmployee shiftPlanEmployee) {
        shiftPlanEmployeeDao.updateShiftPlanEmployee(shiftPlanEmployee);
    }

    /**
     * The insert runs when this method is called, not when the result is subscribed, because
     * Observable.just receives an already computed value.
     */
    public Observable<Long> createShiftEmployeeAndReturnId(ShiftPlanEmployee shiftPlanEmployee) {
        return Observable.just(shiftPlanEmployeeDao.createShiftPlanEmployee(shiftPlanEmployee));
    }

    /**
     * Passes shiftPlanDao so the employee DAO extension can resolve the plan by psid.
     */
    public Observable<ShiftPlanEmployee> getShiftEmployee(long employeePsid, long shiftPlanPsid) {
        return shiftPlanEmployeeDao.getShiftPlanEmployee(employeePsid, shiftPlanPsid, shiftPlanDao);
    }

    /**
     * Emits the same items as getShiftEmployee; the extra flatMap passes them through unchanged.
     */
    public Observable<ShiftPlanEmployee> getShiftPlanEmployee(long employeePsid, long shiftPlanPsid) {
        return  shiftPlanEmployeeDao.getShiftPlanEmployee(employeePsid, shiftPlanPsid, shiftPlanDao)
                .flatMap(Observable::just);
    }
}
