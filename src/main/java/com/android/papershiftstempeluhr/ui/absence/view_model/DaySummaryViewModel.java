/*
 * Loads everything shown for one day: the shift plans in that day's range, the absences the
 * current admin may see, and the notes stored for the day at the current location. Each result
 * goes to the view through its own LiveData. A caller sets the day, calls the LiveData getters so
 * the lazily created holders exist, then calls loadDaySummaryData; with no day set, nothing loads.
 * Local queries run on the app's executor service and post their results. The notes come from a
 * network call, and its reply is turned into note models on that executor too. The shift and
 * absence toggles are read once from shared preferences and written back on each change.
 */
package com.android.papershiftstempeluhr.ui.absence.view_model;

import android.annotation.SuppressLint;
import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.Observable;
import androidx.databinding.PropertyChangeRegistry;
import androidx.lifecycle.MutableLiveData;

import com.android.papershiftstempeluhr.api.PapershiftNetworkService;
import com.android.papershiftstempeluhr.api.model.ShiftPlan;
import com.android.papershiftstempeluhr.base.NetworkSubscriber;
import com.android.papershiftstempeluhr.common.BaseViewModel;
import com.android.papershiftstempeluhr.common.ClockApp;
import com.android.papershiftstempeluhr.common.SharedPreferencesManager;
import com.android.papershiftstempeluhr.data.AbsenceRepository;
import com.android.papershiftstempeluhr.db.EmployeeDao;
import com.android.papershiftstempeluhr.db.EmployeeWorkingAreaDao;
import com.android.papershiftstempeluhr.db.TagDao;
import com.android.papershiftstempeluhr.db.WorkingAreaDao;
import com.android.papershiftstempeluhr.db.model.Employee;
import com.android.papershiftstempeluhr.db.model.Tag;
import com.android.papershiftstempeluhr.db.model.WorkingArea;
import com.android.papershiftstempeluhr.extensions.EmployeeDaoExtKt;
import com.android.papershiftstempeluhr.model.Absence;
import com.android.papershiftstempeluhr.model.AbsenceNote;
import com.android.papershiftstempeluhr.ui.absence.DaySummaryNote;
import com.android.papershiftstempeluhr.ui.shift.viewmodel.CalendarListBuilder;
import com.android.papershiftstempeluhr.ui.shift.viewmodel.FilterOptions;
import com.android.papershiftstempeluhr.util.ExecutorRunnable;
import com.android.papershiftstempeluhr.util.GeneralMethods;
import com.android.papershiftstempeluhr.util.ShiftsHelper;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;

import javax.inject.Inject;

import org.joda.time.DateTime;

import retrofit2.Response;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DaySummaryViewModel extends BaseViewModel implements Observable {

    @Inject
    EmployeeDao employeeDao;
    @Inject
    WorkingAreaDao workingAreaDao;
    @Inject
    TagDao tagDao;
    @Inject
    EmployeeWorkingAreaDao employeeWorkingAreaDao;
    @Inject
    PapershiftNetworkService papershiftNetworkService;
    @Inject
    SharedPreferencesManager sharedPreferencesManager;
    /**
     * Holds the callbacks that data binding registers on this Observable.
     */
    private PropertyChangeRegistry registry = new PropertyChangeRegistry();
    private ExecutorService executorService;
    private ShiftsHelper shiftsHelper;
    private CalendarListBuilder calendarListBuilder;

    private MutableLiveData<List<ShiftPlan>> shiftPlansMutableLiveData;
    private MutableLiveData<List<Absence>> absencesMutableLiveData;
    private MutableLiveData<List<AbsenceNote>> notesMutableLiveData;
    private MutableLiveData<String> dayTitleMutableLiveData;

    /**
     * Day to summarise; loadDaySummaryData and loadDaySummaryNotes both return early while it is
     * null, so setDay must be called before loading.
     */
    private DateTime day;
    private long employeeId;

    /**
     * Psid of the current admin, read from preferences once in the constructor; it selects the
     * local employee, the shift status, the working areas and the absences.
     */
    private long employeePsid;
    /**
     * Assigned on the executor thread each time loadDaySummaryData runs; null before that, or when
     * no local employee has employeePsid.
     */
    private Employee employee;

    /**
     * The same options object is changed in place and saved by each toggle setter.
     */
    private FilterOptions filterOptions;

    public DaySummaryViewModel(@NonNull Application application) {
        super(application);
        ClockApp app = (ClockApp) application;
        // Injection must run before the lines below, because reading employeePsid and
        // filterOptions needs sharedPreferencesManager.
        app.getAppComponent().inject(this);
        this.shiftsHelper = new ShiftsHelper(application, null);
        this.calendarListBuilder = new CalendarListBuilder(null);
        this.executorService = app.getExecutorService();
        this.employeePsid = sharedPreferencesManager.loadCurrentAdminPsid();
        this.filterOptions = sharedPreferencesManager.getCurrentFilterOptions();
    }

    /**
     * Persists the whole options object, so the absence toggle is saved again with its current
     * value.
     */
    public void setDaySummaryShowShifts(boolean daySummaryShowShifts) {
        this.filterOptions.setShowShifts(daySummaryShowShifts);
        sharedPreferencesManager.saveFilterOptions(filterOptions);
    }

    public void setDaySummaryShowAbsences(boolean daySummaryShowAbsences) {
        this.filterOptions.setShowAbsences(daySummaryShowAbsences);
        sharedPreferencesManager.saveFilterOptions(filterOptions);
    }

    public boolean isDaySummaryShowShift() {
        return filterOptions.isShowShifts();
    }

    public boolean isDaySummaryShowAbsences() {
        return filterOptions.isShowAbsences();
    }

    @Override
    public void addOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        registry.add(callback);
    }

    @Override
    public void removeOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        registry.remove(callback);
    }

    /**
     * Starts two independent loads that can finish in either order: the local shift and absence
     * queries on the executor, and the notes request, which is issued at once. The day's range
     * runs from its first millisecond to 23:59:59.999 on the same date, so a shift starting at
     * midnight of the next day falls outside it.
     */
    @SuppressLint("CheckResult")
    public void loadDaySummaryData() {
        if (day == null)
            return;
        executorService.execute(new ExecutorRunnable(getApplication()) {
            @Override
            protected void execute() {
                Employee localEmployee = EmployeeDaoExtKt.getLocalEmployeeByPsid(employeeDao, employeePsid);
                // Kept so getEmployee can return it after the load; the same employee decides
                // absence visibility below.
                employee = localEmployee;
                String shiftDateFormat = GeneralMethods.getShiftDateFormat(getApplication());
                dayTitleMutableLiveData.postValue(day.toString(shiftDateFormat));
                DateTime startTime = day.withTimeAtStartOfDay();
                DateTime endTime = day.withTime(23, 59, 59, 999);
                List<ShiftPlan> shiftPlans = loadShiftPlans(startTime, endTime);
                // Whether other employees' absences are included is decided from the employee
                // loaded just above.
                List<Absence> absences = AbsenceRepository.INSTANCE.getDaySummaryAbsences(startTime, endTime, employeePsid, isAllowedToSeeOtherEmployeeAbsences(localEmployee));
                // Both lists are posted only after both queries have finished, so the view
                // receives shifts and absences from the same load.
                shiftPlansMutableLiveData.postValue(shiftPlans);
                absencesMutableLiveData.postValue(absences);

            }
        });
        // Called outside the runnable because the request is already asynchronous and its
        // subscriber chooses the threads.
        loadDaySummaryNotes();
    }

    /**
     * The preferences setting grants access on its own; otherwise any one of the three admin flags
     * equal to 1 is enough. A working-area admin with the setting off gets true, while a null
     * employee with the setting off gets false.
     */
    public boolean isAllowedToSeeOtherEmployeeAbsences(Employee employee) {
        if (sharedPreferencesManager.isEmployeeAllowedToSeeOtherAbsences())
            return true;
        if (employee == null)
            return false;
        return employee.getIsWorkingAreaAdmin() == 1 || employee.getIsWorkspaceAdmin() == 1 || employee.getIsAccountAdmin() == 1;
    }

    /**
     * Runs on the executor thread. It finds the shifts in the range, then fills each shift in
     * place with its working area and tag, its status for employeePsid, and whether employeePsid
     * belongs to its working area. The same list object is returned.
     */
    private List<ShiftPlan> loadShiftPlans(DateTime startTime, DateTime endTime) {
        List<WorkingArea> workingAreas = workingAreaDao.findWorkingAreas();
        List<Tag> tags = tagDao.findTags();

        List<ShiftPlan> shiftPlans = shiftsHelper.findShiftsWithInterval(startTime, endTime);
        List<Long> employeeWorkingAreaPsids = employeeWorkingAreaDao.findWorkingAreaPsidsForEmployee(employeePsid);
        calendarListBuilder.addWorkingAreasAndTags(shiftPlans, workingAreas, tags);
        calendarListBuilder.addStatusForShiftPlans(shiftPlans, employeePsid);
        calendarListBuilder.setIsEmployeeBelongToWorkingArea(shiftPlans, employeeWorkingAreaPsids);
        return shiftPlans;
    }

    @SuppressLint("CheckResult")
    private void loadDaySummaryNotes() {
        long currentLocationPsid = sharedPreferencesManager.loadCurrentLocationPsid();
        if (day == null) {
            return;
        }
        // Start and end of the day are sent as DateTime's default ISO strings.
        papershiftNetworkService.getDaySummaryNotes(currentLocationPsid, day.withTimeAtStartOfDay().toString(), day.withTime(23, 59, 59, 999).toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetworkSubscriber<Response<List<DaySummaryNote>>>(this) {
                    @Override
                    public void onNext(Response<List<DaySummaryNote>> response) {
                        super.onNext(response);
                        if (response != null && response.isSuccessful() && response.body() != null) {
                            // Building notes queries the employee table for creators and editors,
                            // so that work moves off the main thread, where this reply is
                            // observed.
                            executorService.execute(new ExecutorRunnable(getApplication()) {
                                @Override
                                protected void execute() {
                                    List<AbsenceNote> absenceNotes = buildNoteList(response.body());
                                    notesMutableLiveData.postValue(absenceNotes);
                                }
                            });
                        } else {
                            // Any unsuccessful or bodiless reply is reported as HTTP 400, whatever
                            // its real status.
                            DaySummaryViewModel.this.onRequestFailed(HttpURLConnection.HTTP_BAD_REQUEST);
                        }
                    }
                });
    }

    /**
     * A psid of 0 means no creator or editor. A psid missing from the local employee table, such
     * as a removed employee's, leaves the creator or editor null, as the notes list shows it.
     */
    private List<AbsenceNote> buildNoteList(List<DaySummaryNote> daySummaryNotes) {
        List<AbsenceNote> absenceNotes = new ArrayList<>();
        for (DaySummaryNote daySummaryNote : daySummaryNotes) {
            AbsenceNote absenceNote = new AbsenceNote();
            absenceNote.setPsid(daySummaryNote.getPsid());
            absenceNote.setContent(daySummaryNote.getContent());
            // createdAt is parsed as an ISO date-time; a string in another form makes
            // DateTime.parse throw, and the whole list is lost.
            DateTime createdDateTime = DateTime.parse(daySummaryNote.getCreatedAt());
            absenceNote.setDate(createdDateTime.getMillis());

            if (daySummaryNote.getCreatedByPsid() != 0) {
                Employee creator = EmployeeDaoExtKt.getLocalEmployeeByPsid(employeeDao, daySummaryNote.getCreatedByPsid());
                absenceNote.setCreatedBy(creator);
            }
            if (daySummaryNote.getChangedByPsid() != 0) {
                Employee changedBy = EmployeeDaoExtKt.getLocalEmployeeByPsid(employeeDao, daySummaryNote.getChangedByPsid());
                absenceNote.setChangedBy(changedBy);
            }

            // The attachment path is copied only when a title exists, so a path without a title is
            // dropped.
            if (daySummaryNote.getAttachmentTitle() != null) {
                absenceNote.setAttachmentTitle(daySummaryNote.getAttachmentTitle());
                absenceNote.setAttachmentPath(daySummaryNote.getAttachmentPath());
            }
            absenceNotes.add(absenceNote);
        }

        return absenceNotes;
    }

    public long getEmployeePsid() {
        return employeePsid;
    }

    /**
     * Created on first call. loadDaySummaryData posts into the field directly, so this getter and
     * the three below must be called before loading.
     */
    public MutableLiveData<List<ShiftPlan>> getShiftPlansMutableLiveData() {
        if (shiftPlansMutableLiveData == null)
            shiftPlansMutableLiveData = new MutableLiveData<>();
        return shiftPlansMutableLiveData;
    }

    public MutableLiveData<List<Absence>> getAbsencesMutableLiveData() {
        if (absencesMutableLiveData == null)
            absencesMutableLiveData = new MutableLiveData<>();
        return absencesMutableLiveData;
    }

    public MutableLiveData<List<AbsenceNote>> getNotesMutableLiveData() {
        if (notesMutableLiveData == null)
            notesMutableLiveData = new MutableLiveData<>();
        return notesMutableLiveData;
    }

    public MutableLiveData<String> getDayTitleMutableLiveData() {
        if (dayTitleMutableLiveData == null)
            dayTitleMutableLiveData = new MutableLiveData<>();
        return dayTitleMutableLiveData;
    }

    public DateTime getDay() {
        return day;
    }

    /**
     * Only stores the day; loadDaySummaryData must be called afterwards to refresh.
     */
    public void setDay(DateTime day) {
        this.day = day;
    }

    /**
     * Stored for callers; the loading in this class uses employeePsid instead.
     */
    public void setEmployeeId(long employeeId) {
        this.employeeId = employeeId;
    }

    public long getEmployeeId() {
        return employeeId;
    }

    public Employee getEmployee() {
        return employee;
    }
}
