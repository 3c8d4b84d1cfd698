/*
 * Backs a shift plan details screen. loadData reads one shift plan from the local database and
 * starts separate reactive queries for: the current employee's record on that shift, the working
 * area, the assigned and applied employees, the tags, the notes and the attachments. Each result
 * is published to its own LiveData on the main thread. The apply, cancel apply, confirm, trade and
 * cancel trade actions send a request through ShiftsHelper when online, copy the outcome into the
 * shared shiftPlanEmployee record, persist it, and then either reload everything or republish only
 * that record. When offline or on a request error, handelChangeDataOffline makes the same change
 * locally with the synced flag at 0.
 */
package com.android.papershiftstempeluhr.ui.shift.viewmodel;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.android.papershiftstempeluhr.R;
import com.android.papershiftstempeluhr.api.PapershiftNetworkService;
import com.android.papershiftstempeluhr.api.model.ShiftPlan;
import com.android.papershiftstempeluhr.api.model.ShiftPlanResponse;
import com.android.papershiftstempeluhr.api.model.User;
import com.android.papershiftstempeluhr.base.DbSubscriber;
import com.android.papershiftstempeluhr.common.AndroidService;
import com.android.papershiftstempeluhr.common.BaseViewModel;
import com.android.papershiftstempeluhr.common.ClockApp;
import com.android.papershiftstempeluhr.common.SharedPreferencesManager;
import com.android.papershiftstempeluhr.common.SingleLiveEvent;
import com.android.papershiftstempeluhr.common.TimeService;
import com.android.papershiftstempeluhr.db.EmployeeDao;
import com.android.papershiftstempeluhr.db.ShiftPlanAttachmentsDao;
import com.android.papershiftstempeluhr.db.ShiftPlanDao;
import com.android.papershiftstempeluhr.db.ShiftPlanEmployeeDao;
import com.android.papershiftstempeluhr.db.ShiftPlanNotesDao;
import com.android.papershiftstempeluhr.db.ShiftPlanTagsDao;
import com.android.papershiftstempeluhr.db.TagDao;
import com.android.papershiftstempeluhr.db.WorkingAreaDao;
import com.android.papershiftstempeluhr.db.model.Employee;
import com.android.papershiftstempeluhr.db.model.ShiftPlanDataBaseModel;
import com.android.papershiftstempeluhr.db.model.ShiftPlanEmployee;
import com.android.papershiftstempeluhr.db.model.ShiftPlanNote;
import com.android.papershiftstempeluhr.db.model.ShiftPlanTag;
import com.android.papershiftstempeluhr.db.model.Tag;
import com.android.papershiftstempeluhr.db.model.WorkingArea;
import com.android.papershiftstempeluhr.model.EventAttachment;
import com.android.papershiftstempeluhr.util.SentryInitHelper;
import com.android.papershiftstempeluhr.util.ShiftsHelper;
import com.papershift.uicomponents.shared.utils.ContextExtKt;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.joda.time.DateTime;
import org.json.JSONObject;

import retrofit2.Response;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ShiftPlanDetailsViewModel extends BaseViewModel {

    /**
     * All injected fields are filled by the app component's inject call in the constructor, so
     * they are null before that line runs.
     */
    @Inject
    AndroidService androidService;
    @Inject
    ShiftPlanDao shiftPlanDao;
    @Inject
    ShiftPlanEmployeeDao shiftPlanEmployeeDao;
    @Inject
    ShiftPlanNotesDao shiftPlanNotesDao;
    @Inject
    ShiftPlanTagsDao shiftPlanTagsDao;
    @Inject
    ShiftPlanAttachmentsDao shiftPlanAttachmentsDao;
    @Inject
    SharedPreferencesManager sharedPreferencesManager;
    @Inject
    EmployeeDao employeeDao;
    @Inject
    WorkingAreaDao workingAreaDao;
    @Inject
    TagDao tagDao;
    @Inject
    PapershiftNetworkService papershiftNetworkService;
    @Inject
    TimeService timeService;

    /**
     * The current employee's membership record for the shown shift (assign, apply, confirm, trade
     * and synced flags). It is set by loadShiftPlanEmployee, and every action method reads and
     * mutates it, so no action may run before loadData has delivered it.
     */
    private ShiftPlanEmployee shiftPlanEmployee;
    /**
     * Built in loadWorkingArea from the database model. The action methods read its psid, so they
     * also depend on loadData having finished that step.
     */
    private ShiftPlan shiftPlan;
    /**
     * These LiveData fields are created lazily by their getters, but the loaders and updateView
     * call setValue or postValue on the fields directly. Each getter must therefore be called,
     * typically by the observing screen, before loadData or any action runs.
     */
    private MutableLiveData<ShiftPlan> shiftPlanMutableLiveData;
    private MutableLiveData<ShiftPlanEmployee> shiftPlanEmployeeMutableLiveData;
    private MutableLiveData<List<Tag>> tagsListMutableLiveData;
    private MutableLiveData<AssignedEmployeesWrapper> employeesListMutableLiveData;
    private MutableLiveData<List<ShiftPlanNote>> notesListMutableLiveData;
    private MutableLiveData<List<EventAttachment>> attachmentsListMutableLiveData;
    private MutableLiveData<Integer> message;
    /**
     * Fired once from loadEmployees when applying is not allowed and the employee has not applied.
     */
    private SingleLiveEvent<Void> shiftApplicationDisabled;
    /**
     * Set through setEmployeePsid. The same value is sent as the only id in apply and cancel
     * requests and compared against the user ids in responses.
     */
    private long employeePsid;
    private long employeeId;
    private long shiftPlanPsid;
    /**
     * Stays 0 unless the constructor or setShiftLocationId sets it. It is passed to every
     * ShiftsHelper request.
     */
    private long shiftLocationId;
    /**
     * 1 in employee mode and 0 otherwise. It is kept as an int because it is passed as-is to the
     * apply and cancel requests.
     */
    private int isEmployee;
    private ShiftsHelper shiftsHelper;
    /**
     * Set to true by every updateView call and never reset here. Callers can ask
     * isShiftPlanChanged whether any action changed the shift while the screen was open.
     */
    private boolean shiftPlanChanged;
    private boolean shiftOverlap;

    public ShiftPlanDetailsViewModel(Application application) {
        super(application);
        ((ClockApp) application).getAppComponent().inject(this);
        // A location id is only taken when "show all shifts" is off or the current filter is the
        // team plan. With show all on and another filter, it stays 0.
        if (!sharedPreferencesManager.isShowAllShiftsEnabled() || sharedPreferencesManager.getCurrentFilterOptions().isTeamPlan()) {
            this.shiftLocationId = sharedPreferencesManager.loadCurrentLocationPsid();
        }
        if (sharedPreferencesManager.isEmployeeMode()) {
            isEmployee = 1;
        } else {
            isEmployee = 0;
        }
        shiftsHelper = new ShiftsHelper(application, null);
    }

    /**
     * The employeePsid argument is used only for the membership query. The fallback employee
     * lookup in loadShiftPlanEmployee and all actions use the field instead, so setEmployeePsid
     * should be given the same value. The shiftPlanPsid argument does not update the shiftPlanPsid
     * field.
     */
    public void loadData(long employeePsid, long shiftPlanPsid) {
        shiftPlanDao.getShiftPlanByPsId(shiftPlanPsid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DbSubscriber<ShiftPlanDataBaseModel>(sharedPreferencesManager) {
                    @Override
                    public void onNext(ShiftPlanDataBaseModel shiftPlanDataBaseModel) {
                        super.onNext(shiftPlanDataBaseModel);
                        // Every database callback in this class logs the toString of its result to
                        // Sentry under the "Database" category before using it.
                        SentryInitHelper.INSTANCE.logMessage(shiftPlanDataBaseModel.toString(), "Database");
                        // The four loaders start independently. Only loadShiftPlanEmployee chains
                        // further, into loadWorkingArea and then loadEmployees, so the screen can
                        // receive tags, notes and attachments before the plan itself.
                        loadShiftPlanEmployee(employeePsid, shiftPlanPsid, shiftPlanDataBaseModel);
                        loadTags(shiftPlanDataBaseModel);
                        loadNotes(shiftPlanPsid);
                        loadAttachments(shiftPlanPsid);
                    }
                });
    }

    /**
     * Copies the database model into an API-style ShiftPlan. It then loads the working area and
     * only afterwards the employees, so shiftPlanMutableLiveData is published once with both
     * filled in.
     */
    private void loadWorkingArea(ShiftPlanDataBaseModel shiftPlanDataBaseModel) {
        shiftPlan = new ShiftPlan();
        shiftPlan.setShiftPlanId(shiftPlanDataBaseModel.getId());
        shiftPlan.setPsid(shiftPlanDataBaseModel.getPsid());
        // Start and end are passed through Joda DateTime so the plan holds ISO-8601 strings rather
        // than the stored values.
        shiftPlan.setStartsAt(new DateTime(shiftPlanDataBaseModel.getStartsAt()).toString());
        shiftPlan.setEndsAt(new DateTime(shiftPlanDataBaseModel.getEndsAt()).toString());
        // The working area psid is stored as a string. Long.parseLong throws NumberFormatException
        // if it is empty or not numeric, and then the working area query is never made.
        shiftPlan.setWorkingAreaPsId(Long.parseLong(shiftPlanDataBaseModel.getWorkingAreaPsId()));
        shiftPlan.setNumberOfEmployees(shiftPlanDataBaseModel.getNumberOfEmployees());
        workingAreaDao.getWorkingArea(Long.parseLong(shiftPlanDataBaseModel.getWorkingAreaPsId()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DbSubscriber<WorkingArea>(sharedPreferencesManager) {
                    @Override
                    public void onNext(WorkingArea workingArea) {
                        super.onNext(workingArea);
                        SentryInitHelper.INSTANCE.logMessage(workingArea.toString(), "Database");
                        shiftPlan.setWorkingArea(workingArea);
                        loadEmployees(shiftPlan.getPsid(), shiftPlan);
                    }
                });
    }

    /**
     * Publishes the membership record and only then calls loadWorkingArea. loadEmployees reads
     * shiftPlanEmployee, so this chaining keeps it non-null at that point.
     */
    private void loadShiftPlanEmployee(long employeePsid, long shiftPlanPsid, ShiftPlanDataBaseModel shiftPlanDataBaseModel) {
        shiftPlanEmployeeDao.getShiftPlanEmployee(employeePsid, shiftPlanPsid, shiftPlanDao)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DbSubscriber<ShiftPlanEmployee>(sharedPreferencesManager) {
                    @Override
                    public void onNext(ShiftPlanEmployee shiftPlanEmployeeFromDB) {
                        super.onNext(shiftPlanEmployeeFromDB);
                        SentryInitHelper.INSTANCE.logMessage(shiftPlanEmployeeFromDB.toString(), "Database");
                        shiftPlanEmployee = shiftPlanEmployeeFromDB;
                        // A record whose employee psid is 0 carries no employee identity. The
                        // employee is looked up by the employeePsid field, and its id and psid are
                        // filled into the record before it is published, so later updates and
                        // inserts carry them.
                        if (shiftPlanEmployee.getEmployeePsId() == 0) {
                            employeeDao.getEmployeeByPsid(ShiftPlanDetailsViewModel.this.employeePsid)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new DbSubscriber<Employee>(sharedPreferencesManager) {
                                        @Override
                                        public void onNext(Employee employee) {
                                            SentryInitHelper.INSTANCE.logMessage(employee.toString(), "Database");
                                            super.onNext(employee);
                                            shiftPlanEmployee.setEmployeeId(employee.getId());
                                            shiftPlanEmployee.setEmployeePsId(ShiftPlanDetailsViewModel.this.employeePsid);
                                            shiftPlanEmployeeMutableLiveData.setValue(shiftPlanEmployee);
                                            loadWorkingArea(shiftPlanDataBaseModel);
                                        }
                                    });
                        } else {
                            shiftPlanEmployeeMutableLiveData.setValue(shiftPlanEmployee);
                            loadWorkingArea(shiftPlanDataBaseModel);
                        }

                    }
                });
    }

    /**
     * Collects the tags attached to this shift, resolved against the enabled tags of the current
     * location from preferences, not shiftLocationId. The tag list is built inside the inner
     * callback, so it is published once after both queries return.
     */
    private void loadTags(ShiftPlanDataBaseModel shiftPlanDataBaseModel) {
        List<Tag> tags = new ArrayList<>();
        tagDao.getEnabledTagsWithLocation(sharedPreferencesManager.loadCurrentLocationPsid())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DbSubscriber<List<Tag>>(sharedPreferencesManager) {
                    @Override
                    public void onNext(List<Tag> localTags) {
                        super.onNext(localTags);
                        SentryInitHelper.INSTANCE.logMessage(localTags.toString(), "Database");
                        shiftPlanTagsDao.getShiftTags(shiftPlanDataBaseModel.getPsid())
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new DbSubscriber<List<ShiftPlanTag>>(sharedPreferencesManager) {
                                    @Override
                                    public void onNext(List<ShiftPlanTag> shiftPlanTags) {
                                        super.onNext(shiftPlanTags);
                                        SentryInitHelper.INSTANCE.logMessage(shiftPlanTags.toString(), "Database");
                                        for (ShiftPlanTag shiftTag : shiftPlanTags) {
                                            // A shift tag whose psid is not among the location's
                                            // enabled tags gets null from searchForLocationTag,
                                            // and that null is still added. The published list
                                            // keeps one entry per shift tag, in shift-tag order.
                                            Tag tag = searchForLocationTag(localTags, shiftTag.getTagPsId());
                                            tags.add(tag);
                                        }
                                        tagsListMutableLiveData.setValue(tags);
                                    }
                                });
                    }
                });
    }

    /**
     * Linear search by psid. It returns the first match, or null when the list is empty or has no
     * match.
     */
    private Tag searchForLocationTag(List<Tag> locationTags, long tagPsid) {
        for (Tag tag : locationTags) {
            if (tag.getPsid() == tagPsid) {
                return tag;
            }
        }
        return null;
    }

    /**
     * Fills the plan's applied and occupied user lists with usernames only. The applied employees
     * come from a direct DAO call that returns a list, while the assigned employees come from an
     * observable on the io scheduler.
     */
    private void loadEmployees(long shiftPsid, ShiftPlan shiftPlan) {
        List<Employee> appliedEmployees = shiftPlanEmployeeDao.getAppliedEmployees(shiftPsid);
        List<User> appliedUsers = new ArrayList<>();
        for (Employee employee : appliedEmployees) {
            User user = new User();
            user.setUserName(employee.getUsername());
            appliedUsers.add(user);
        }

        shiftPlan.setAppliedUsers(appliedUsers);

        shiftPlanEmployeeDao.getAssignedEmployees(shiftPsid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DbSubscriber<List<Employee>>(sharedPreferencesManager) {
                    @Override
                    public void onNext(List<Employee> employees) {
                        super.onNext(employees);
                        SentryInitHelper.INSTANCE.logMessage(employees.toString(), "Database");
                        List<User> occupiedUsers = new ArrayList<>();
                        for (Employee employee : employees) {
                            User user = new User();
                            user.setUserName(employee.getUsername());
                            occupiedUsers.add(user);
                        }

                        shiftPlan.setOccupiedUsers(occupiedUsers);

                        // The plan is published before the apply check and the assigned-employees
                        // wrapper, so the plan observer runs first.
                        shiftPlanMutableLiveData.setValue(shiftPlan);
                        // Passes whether the employee is assigned, which is the negation of
                        // isNotAssigned, to the inherited isApplyEnabled. The disabled event fires
                        // only when that check fails and the employee has not already applied. An
                        // employee who has applied still sees their application.
                        if (!isApplyEnabled(shiftPlan, !shiftPlanEmployee.isNotAssigned()) && !shiftPlanEmployee.isApplied()) {
                            shiftApplicationDisabled.call();
                        }

                        setValuesForAssignedEmployees(occupiedUsers);

                    }
                });
    }

    /**
     * Wraps a copy of the occupied users. When the list is empty, it marks the wrapper as having
     * really no assigned employees, so an empty list from this path can be told apart from a
     * wrapper that was never filled.
     */
    private void setValuesForAssignedEmployees(List<User> users) {
        List<User> usersList = new ArrayList<>();
        usersList.addAll(users);
        AssignedEmployeesWrapper assignedEmployeesWrapper = new AssignedEmployeesWrapper();
        assignedEmployeesWrapper.setAssignedUsers(usersList);
        if (users.isEmpty()) {
            assignedEmployeesWrapper.setReallyNoAssignedEmployees(true);
        }
        employeesListMutableLiveData.setValue(assignedEmployeesWrapper);
    }

    /**
     * Assignments are hidden only for non-admins, and only when the hide-assignments setting is
     * on. Admins always see them.
     */
    public boolean hideAssignments() {
        return !sharedPreferencesManager.isCurrentLoggedEmployeeAdmin() &&
                sharedPreferencesManager.isHideAssignmentsForEmployees();
    }

    private void loadNotes(long shiftPsid) {
        shiftPlanNotesDao.getShiftPlanNotes(shiftPsid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DbSubscriber<List<ShiftPlanNote>>(sharedPreferencesManager) {
                    @Override
                    public void onNext(List<ShiftPlanNote> shiftPlanNotes) {
                        super.onNext(shiftPlanNotes);
                        SentryInitHelper.INSTANCE.logMessage(shiftPlanNotes.toString(), "Database");
                        notesListMutableLiveData.setValue(shiftPlanNotes);
                    }
                });
    }

    /**
     * The attachments come from a direct DAO call and are set straight away, not through an Rx
     * chain like the other loaders.
     */
    private void loadAttachments(long shiftPsid) {
        List <EventAttachment> attachments = shiftPlanAttachmentsDao.findShiftPlanAttachments(shiftPsid);
        attachmentsListMutableLiveData.setValue(attachments);
    }

    /**
     * Each getter below creates its LiveData on first call and returns the same instance
     * afterwards.
     */
    public MutableLiveData<ShiftPlan> getShiftPlanMutableLiveData() {
        if (shiftPlanMutableLiveData == null) {
            shiftPlanMutableLiveData = new MutableLiveData<>();
        }
        return shiftPlanMutableLiveData;
    }

    public MutableLiveData<ShiftPlanEmployee> getShiftPlanEmployeeMutableLiveData() {
        if (shiftPlanEmployeeMutableLiveData == null) {
            shiftPlanEmployeeMutableLiveData = new MutableLiveData<>();
        }
        return shiftPlanEmployeeMutableLiveData;
    }

    public MutableLiveData<List<Tag>> getTagsListMutableLiveData() {
        if (tagsListMutableLiveData == null) {
            tagsListMutableLiveData = new MutableLiveData<>();
        }
        return tagsListMutableLiveData;
    }

    public MutableLiveData<AssignedEmployeesWrapper> getEmployeesListMutableLiveData() {
        if (employeesListMutableLiveData == null) {
            employeesListMutableLiveData = new MutableLiveData<>();
        }
        return employeesListMutableLiveData;
    }

    public MutableLiveData<List<ShiftPlanNote>> getNotesListMutableLiveData() {
        if (notesListMutableLiveData == null) {
            notesListMutableLiveData = new MutableLiveData<>();
        }
        return notesListMutableLiveData;
    }

    public MutableLiveData<List<EventAttachment>> getAttachmentsListMutableLiveData() {
        if (attachmentsListMutableLiveData == null) {
            attachmentsListMutableLiveData = new MutableLiveData<>();
        }
        return attachmentsListMutableLiveData;
    }

    public MutableLiveData<Integer> getMessage() {
        if (message == null) {
            message = new MutableLiveData<>();
        }
        return message;
    }

    public SingleLiveEvent<Void> getShiftApplicationDisabled() {
        if (shiftApplicationDisabled == null) {
            shiftApplicationDisabled = new SingleLiveEvent<>();
        }
        return shiftApplicationDisabled;
    }

    /**
     * Applies the current employee to the shift, sending their psid as a one-element id array.
     * Without internet, or when the request errors, the change is made locally through request
     * code 1.
     */
    public void sendApplyRequest() {
        long[] ids = {employeePsid};
        if (androidService.hasInternet()) {
            shiftsHelper.sendApplyInShiftRequest(shiftLocationId, shiftPlan.getPsid(), isEmployee, ids)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<Response<ShiftPlanResponse>>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            handelChangeDataOffline(1);
                            return;
                        }

                        @Override
                        public void onNext(Response<ShiftPlanResponse> retrofitResponse) {
                            handleApplyResponse(retrofitResponse);
                        }
                    });
        } else {
            handelChangeDataOffline(1);
        }
    }

    private void handleApplyResponse(Response<ShiftPlanResponse> retrofitResponse) {
        // On 200, the employee counts as assigned if their psid is among the response's users.
        // Then assign becomes 1 and apply 0. Otherwise the result is an application: assign 0 and
        // apply 1. Any other code except 422 leaves the record untouched.
        if (retrofitResponse.code() == 200) {
            setShowFeedbackBottomSheetOrRatingDialog();
            boolean isUserAssignedToShift = false;
            for (int i = 0; i < retrofitResponse.body().getApplyCancelShifts().getUsers().size(); i++) {
                if (employeePsid == retrofitResponse.body().getApplyCancelShifts().getUsers().get(i).getUserid()) {
                    shiftPlanEmployee.setAssign(1);
                    shiftPlanEmployee.setApply(0);
                    isUserAssignedToShift = true;
                    break;
                }
            }
            if (!isUserAssignedToShift) {
                shiftPlanEmployee.setAssign(0);
                shiftPlanEmployee.setApply(1);
            }
            // A record that was created without an employee identity gets the psid and id from the
            // fields, so the saved row is tied to this employee.
            if (shiftPlanEmployee.getEmployeePsId() == 0) {
                shiftPlanEmployee.setEmployeePsId(employeePsid);
                shiftPlanEmployee.setEmployeeId(employeeId);
            }
            shiftPlanEmployee.setSynced(1);
            createOrUpdateShiftEmployee(true);
        } else if (retrofitResponse.code() == 422) {
            // On 422, the record is reset to neither assigned nor applied and saved as synced
            // before the error body is parsed. If parsing fails, the catch returns silently, but
            // the record is already saved.
            try {
                shiftPlanEmployee.setSynced(1);
                shiftPlanEmployee.setAssign(0);
                shiftPlanEmployee.setApply(0);
                createOrUpdateShiftEmployee(true);
                JSONObject jsonObject = new JSONObject(retrofitResponse.errorBody().string());
                String errorMsg = jsonObject.getString("errors");
                // The "errors" value is read as a string, and two characters are cut from each
                // end. For example, a JSON array that getString renders as ["Shift full"] (14
                // characters) becomes substring(2, 12) = Shift full. A value shorter than 4
                // characters throws, and the catch returns without showing a toast.
                errorMsg = errorMsg.substring(2,errorMsg.length()-2);
                ContextExtKt.showToastMessage( errorMsg ,getApplication().getApplicationContext());

            } catch (Exception e) {
                return;
            }

        }
    }

    /**
     * Withdraws the employee from the shift. Without internet, or on a request error, the change
     * is made locally through request code 2.
     */
    public void sendCancelApplyRequest() {
        long[] ids = {employeePsid};
        if (androidService.hasInternet()) {
            shiftsHelper.sendCancelInShiftRequest(shiftLocationId, shiftPlan.getPsid(), isEmployee, ids)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<Response<ShiftPlanResponse>>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            handelChangeDataOffline(2);
                        }

                        @Override
                        public void onNext(Response<ShiftPlanResponse> retrofitResponse) {
                            int assign = shiftPlanEmployee.getAssign();
                            // On 200, both flags are cleared and then rebuilt from the response:
                            // assign 1 if the psid is in users, apply 1 if it is in appliedUsers.
                            // With a null body, both stay 0.
                            if (retrofitResponse.code() == 200) {
                                shiftPlanEmployee.setAssign(0);
                                shiftPlanEmployee.setApply(0);
                                if (retrofitResponse.body() != null) {
                                    for (int index = 0; index < retrofitResponse.body().getApplyCancelShifts().getUsers().size(); index++) {
                                        if (employeePsid == retrofitResponse.body().getApplyCancelShifts().getUsers().get(index).getUserid()) {
                                            shiftPlanEmployee.setAssign(1);
                                            break;
                                        }
                                    }
                                    for (int index = 0; index < retrofitResponse.body().getApplyCancelShifts().getAppliedUsers().size(); index++) {
                                        if (employeePsid == retrofitResponse.body().getApplyCancelShifts().getAppliedUsers().get(index).getUserid()) {
                                            shiftPlanEmployee.setApply(1);
                                            break;
                                        }
                                    }
                                }
                            }
                            // Runs for any HTTP code. A non-200 response still marks the unchanged
                            // record as synced and reloads the screen.
                            shiftPlanEmployee.setSynced(1);
                            createOrUpdateShiftEmployee(true);
                        }
                    });
        } else {
            handelChangeDataOffline(2);
        }
    }

    /**
     * Confirming requires an unconfirmed record, an assigned employee and the confirm-assign
     * setting. isConfirmMenuItemVisible tests the same three conditions.
     */
    public void sendConfirmRequest() {
        if (shiftPlanEmployee.getConfirm() == 0 && shiftPlanEmployee.getAssign() == 1
                && sharedPreferencesManager.isConfirmAssignEnabled()) {
            if (androidService.hasInternet()) {
                shiftsHelper.sendConfirmInShiftRequest(shiftLocationId, shiftPlan.getPsid(), employeePsid)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<Response<ShiftPlanResponse>>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                handelChangeDataOffline(3);
                            }

                            @Override
                            public void onNext(Response<ShiftPlanResponse> retrofitResponse) {
                                if (retrofitResponse.code() == 200) {
                                    shiftPlanEmployee.setConfirm(1);
                                    shiftPlanEmployee.setSynced(1);
                                    // Saves with false, so only the membership LiveData is
                                    // republished and the whole screen is not reloaded. Trade and
                                    // cancel trade do the same.
                                    createOrUpdateShiftEmployee(false);
                                }
                            }
                        });
            } else {
                handelChangeDataOffline(3);
            }
        } else {
            // The already-confirmed message wins. Any other failed precondition, such as not
            // assigned or the setting off, gives the generic can-not-confirm message. postValue
            // requires getMessage to have been called first.
            if (shiftPlanEmployee.getConfirm() == 1) {
                message.postValue(R.string.already_confirm);
            } else {
                message.postValue(R.string.can_not_confirm);
            }
        }
    }

    public void sendTradeRequest() {
        // Only an assigned employee may offer the shift for trade. Otherwise only a message is
        // posted and no request is made.
        if (shiftPlanEmployee.getAssign() == 1) {
            if (androidService.hasInternet()) {
                shiftsHelper.sendTradeInShiftRequest(shiftLocationId, shiftPlan.getPsid(), employeePsid)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<Response<ShiftPlanResponse>>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                handelChangeDataOffline(4);
                            }

                            @Override
                            public void onNext(Response<ShiftPlanResponse> retrofitResponse) {
                                if (retrofitResponse.code() == 200) {
                                    shiftPlanEmployee.setTrade(1);
                                    shiftPlanEmployee.setSynced(1);
                                    createOrUpdateShiftEmployee(false);
                                }
                            }
                        });
            } else {
                handelChangeDataOffline(4);
            }
        } else {
            message.postValue(R.string.can_not_trade);
        }
    }

    public void sendCancelTradeRequest() {
        // A trade can only be cancelled when the record's trade flag is 1.
        if (shiftPlanEmployee.getTrade() == 1) {
            if (androidService.hasInternet()) {
                shiftsHelper.sendCancelTradeInShiftRequest(shiftLocationId, shiftPlan.getPsid(), employeePsid)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<Response<ShiftPlanResponse>>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                handelChangeDataOffline(5);
                            }

                            @Override
                            public void onNext(Response<ShiftPlanResponse> retrofitResponse) {
                                if (retrofitResponse.code() == 200) {
                                    shiftPlanEmployee.setTrade(0);
                                    shiftPlanEmployee.setSynced(1);
                                    createOrUpdateShiftEmployee(false);
                                }
                            }
                        });
            } else {
                handelChangeDataOffline(5);
            }
        } else {
            message.postValue(R.string.can_not_cancel_trade);
        }
    }

    // Request codes: 1 apply, 2 cancel apply, 3 confirm, 4 trade, 5 cancel trade
    private void handelChangeDataOffline(int requestCode) {
        // Applies the change an online request would have made, but with the synced flag 0. The
        // request code also decides whether the whole screen is reloaded afterwards.
        boolean shouldLoadData = true;
        switch (requestCode) {
            case 1: {
                // For code 1, an admin is assigned directly and the screen reloads. A non-admin
                // only gets the apply flag, and only the membership record is republished.
                shouldLoadData = sharedPreferencesManager.isCurrentLoggedEmployeeAdmin();
                shiftPlanEmployee.setAssign(shouldLoadData ? 1 : 0);
                shiftPlanEmployee.setApply(shouldLoadData ? 0 : 1);
                break;
            }
            case 2:
                shiftPlanEmployee.setAssign(0);
                shiftPlanEmployee.setApply(0);
                shiftPlanEmployee.setSynced(0);
                break;
            case 3:
                shiftPlanEmployee.setConfirm(1);
                shouldLoadData = false;
                break;
            case 4:
                shiftPlanEmployee.setTrade(1);
                shouldLoadData = false;
                break;
            case 5:
                shiftPlanEmployee.setTrade(0);
                shouldLoadData = false;
                break;
            default:
                // An unknown code changes no flag but still saves the record unsynced with the
                // employee ids.
                shouldLoadData = false;
                break;
        }
        // Every offline change stamps the record with the current employee psid and id, so a
        // record first created offline is tied to this employee.
        shiftPlanEmployee.setEmployeePsId(employeePsid);
        shiftPlanEmployee.setEmployeeId(employeeId);
        shiftPlanEmployee.setSynced(0);
        createOrUpdateShiftEmployee(shouldLoadData);
    }

    /**
     * A record with id 0 has no row yet. The update path calls updateView straight after handing
     * the record to ShiftsHelper. The insert path first fills the shift plan ids and the employee
     * psid, then waits for the new row id before calling updateView.
     */
    private void createOrUpdateShiftEmployee(boolean isViewNeedToRefresh) {
        if (shiftPlanEmployee.getId() != 0) {
            shiftsHelper.updateShiftEmployee(shiftPlanEmployee);
            updateView(isViewNeedToRefresh);
        } else {
            shiftPlanEmployee.setShiftPlanPsId(shiftPlan.getPsid());
            shiftPlanEmployee.setShiftPlanId(shiftPlan.getShiftPlanId());
            shiftPlanEmployee.setEmployeePsId(employeePsid);
            shiftsHelper.createShiftEmployeeAndReturnId(shiftPlanEmployee)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<Long>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                            // An insert failure is printed and rethrown as a RuntimeException from
                            // the subscriber's error callback.
                            throw new RuntimeException(e);
                        }

                        @Override
                        public void onNext(Long newId) {
                            shiftPlanEmployee.setId(newId);
                            updateView(isViewNeedToRefresh);
                        }
                    });
        }
    }

    /**
     * A refresh reloads through loadData using the record's own shift plan psid, which re-queries
     * the record and every list. Without a refresh, only the membership LiveData is republished.
     */
    private void updateView(boolean isViewNeedToRefresh) {
        if (isViewNeedToRefresh) {
            loadData(employeePsid, shiftPlanEmployee.getShiftPlanPsId());
        } else {
            shiftPlanEmployeeMutableLiveData.setValue(shiftPlanEmployee);
        }
        shiftPlanChanged = true;
    }


    public ShiftPlanEmployee getShiftPlanEmployee() {
        return shiftPlanEmployee;
    }

    /**
     * Must be called before loadData. The fallback employee lookup and every action read this
     * field, not the loadData argument.
     */
    public void setEmployeePsid(long employeePsid) {
        this.employeePsid = employeePsid;
    }

    public void setEmployeeId(long employeeId) {
        this.employeeId = employeeId;
    }

    /**
     * Mirrors the precondition of sendConfirmRequest, so the menu item is shown exactly when a
     * confirm request would be sent. It dereferences shiftPlanEmployee, so it can only be called
     * after loading.
     */
    public boolean isConfirmMenuItemVisible() {
        return sharedPreferencesManager.isConfirmAssignEnabled() && shiftPlanEmployee.getConfirm() == 0 && (shiftPlanEmployee.getAssign() == 1);
    }

    public boolean isShiftPlanChanged() {
        return shiftPlanChanged;
    }

    public ShiftPlan getShiftPlan() {
        return shiftPlan;
    }

    public AndroidService getAndroidService() {
        return androidService;
    }

    public long getShiftPlanPsid() {
        return shiftPlanPsid;
    }

    /**
     * Only stores the value for getShiftPlanPsid. loadData and the actions use their own argument
     * or the plan's psid instead.
     */
    public void setShiftPlanPsid(long shiftPlanPsid) {
        this.shiftPlanPsid = shiftPlanPsid;
    }

    public boolean getShiftOverlap() {
        return shiftOverlap;
    }

    /**
     * Only stored and returned here. Nothing in this class reads it.
     */
    public void setShiftOverlap(boolean shiftOverlap) {
        this.shiftOverlap = shiftOverlap;
    }

    public long getEmployeePsid() {
        return employeePsid;
    }

    public long getShiftLocationId() {
        return shiftLocationId;
    }

    /**
     * Replaces the location id chosen in the constructor for all later requests.
     */
    public void setShiftLocationId(long shiftLocationId) {
        this.shiftLocationId = shiftLocationId;
    }
}
