/*
 * Builds the calendar screen's list of day sections (shifts, absences and public holidays) one
 * seven-day page at a time and keeps the view's filtered copy up to date. Each page becomes a
 * CalendarRequest in a first-in first-out queue; performNextRequest either downloads the page
 * (plus settings, employees, working areas, tags, absence types and holidays on a refresh) or
 * reads it from the local database. Downloads are saved through the helpers in pairs that wait for
 * each other. The callback given to the absence and shift helpers merges a saved request into list
 * through CalendarListBuilder and keeps preloading pages until 365 sections exist. Every change
 * ends in filterAndNotifyView, which copies list, applies the stored FilterOptions and posts the
 * result to LiveData.
 */
package com.android.papershiftstempeluhr.ui.shift.viewmodel;

import android.app.Application;

import androidx.databinding.Observable;
import androidx.databinding.PropertyChangeRegistry;
import androidx.lifecycle.MutableLiveData;

import com.android.papershiftstempeluhr.api.PapershiftNetworkService;
import com.android.papershiftstempeluhr.api.model.ApplicationSettings;
import com.android.papershiftstempeluhr.api.model.PublicHoliday;
import com.android.papershiftstempeluhr.api.model.ShiftPlan;
import com.android.papershiftstempeluhr.base.DbSubscriber;
import com.android.papershiftstempeluhr.base.NetworkSubscriber;
import com.android.papershiftstempeluhr.common.AndroidService;
import com.android.papershiftstempeluhr.common.BaseViewModel;
import com.android.papershiftstempeluhr.common.ClockApp;
import com.android.papershiftstempeluhr.common.SharedPreferencesManager;
import com.android.papershiftstempeluhr.common.TimeService;
import com.android.papershiftstempeluhr.data.AbsenceRepository;
import com.android.papershiftstempeluhr.db.EmployeeDao;
import com.android.papershiftstempeluhr.db.EmployeeWorkingAreaDao;
import com.android.papershiftstempeluhr.db.ShiftPlanDao;
import com.android.papershiftstempeluhr.db.ShiftPlanEmployeeDao;
import com.android.papershiftstempeluhr.db.ShiftPlanNotesDao;
import com.android.papershiftstempeluhr.db.ShiftPlanTagsDao;
import com.android.papershiftstempeluhr.db.TagDao;
import com.android.papershiftstempeluhr.db.WorkingAreaDao;
import com.android.papershiftstempeluhr.db.model.Employee;
import com.android.papershiftstempeluhr.db.model.Tag;
import com.android.papershiftstempeluhr.db.model.WorkingArea;
import com.android.papershiftstempeluhr.model.AbsenceType;
import com.android.papershiftstempeluhr.networking.models.Dashboard;
import com.android.papershiftstempeluhr.ui.shift.CalendarViewModelExtKt;
import com.android.papershiftstempeluhr.util.AbsencesHelper;
import com.android.papershiftstempeluhr.util.AppPreferences;
import com.android.papershiftstempeluhr.util.EmployeesHelper;
import com.android.papershiftstempeluhr.util.ExecutorRunnable;
import com.android.papershiftstempeluhr.util.SentryInitHelper;
import com.android.papershiftstempeluhr.util.ShiftsHelper;
import com.android.papershiftstempeluhr.util.WorkingAreasAndTagsHelper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutorService;

import javax.inject.Inject;

import org.joda.time.DateTime;

import retrofit2.Response;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Its fields are read and written both from the main thread (network subscribers) and from
 * executorService tasks, and the queue, the absence-type hand-off and the filtering are guarded by
 * this object's monitor.
 */
public class CalendarViewModel extends BaseViewModel implements Observable {

    @Inject
    public PapershiftNetworkService papershiftNetworkService;

    @Inject
    ShiftPlanDao shiftPlanDao;

    @Inject
    EmployeeDao employeeDao;

    @Inject
    SharedPreferencesManager sharedPreferencesManager;

    @Inject
    EmployeeWorkingAreaDao employeeWorkingAreaDao;

    @Inject
    ShiftPlanTagsDao shiftPlanTagsDao;

    @Inject
    WorkingAreaDao workingAreaDao;

    @Inject
    ShiftPlanNotesDao shiftPlanNotesDao;

    @Inject
    TagDao tagDao;

    @Inject
    ShiftPlanEmployeeDao shiftPlanEmployeeDao;

    @Inject
    TimeService timeService;

    @Inject
    AndroidService androidService;

    public MutableLiveData<Dashboard> dashboardMutableLiveData = new MutableLiveData<>();

    /**
     * enqueueRequest adds at the head and performNextRequest polls from the tail, so requests run
     * in the order they were queued; cancelled requests stay in the queue until they are polled
     * and skipped.
     */
    private LinkedList<CalendarRequest> requestsQueue;

    /**
     * The request most recently started; sameRequest uses it to drop a new request equal to the
     * one in progress, so it must be cleared once a request is finished or has failed.
     */
    private CalendarRequest currentRequest;

    /**
     * filterAndNotifyView posts to this field directly, so getSectionShiftPlanWrapperLiveData must
     * have been called before any load or filter change runs.
     */
    private MutableLiveData<List<SectionShiftPlan>> sectionShiftPlanWrapperLiveData;
    private MutableLiveData<Boolean> planTypeMutableLiveData;
    private MutableLiveData<Employee> employeeMutableLiveData;

    private AbsencesHelper absencesHelper;
    private EmployeesHelper employeesHelper;

    private ShiftsHelper shiftsHelper;

    private CalendarListBuilder calendarListBuilder;

    /**
     * list holds every section built so far, unfiltered; filteredList is the last filtered copy
     * posted to the view. accumulateData expects each page to occupy seven entries of list
     * starting at the request's start position.
     */
    private List<SectionShiftPlan> list, filteredList;

    private List<WorkingArea> workingAreas;
    /**
     * remoteAbsenceTypes is the raw server answer; absenceTypes is what the helper returned after
     * saving it. A refresh resets both to null so saving waits for fresh data.
     */
    private List<AbsenceType> absenceTypes, remoteAbsenceTypes;
    private List<Employee> employees;
    // Requests whose absences came before the absence types; the types' arrival saves them.
    private final List<CalendarRequest> requestsWaitingForAbsenceTypes = new ArrayList<>();
    private List<Tag> tags;
    private List<PublicHoliday> publicHolidays;

    /**
     * employeePsid identifies the logged-in employee in server data (status, filters, membership);
     * employeeId is the key used by loadEmployee for the local lookup.
     */
    private long employeePsid, employeeId;

    private DateTime startDate, endDate;
    private ExecutorService executorService;
    private PropertyChangeRegistry registry = new PropertyChangeRegistry();

    private DateTime defaultStartDate;
    /**
     * Sent as an int flag to the settings and working-area/tag calls: 1 in employee mode, 0
     * otherwise; it stays 0 until initializeHelpers runs.
     */
    private int isEmployee;
    /**
     * Held until employees have also arrived, because executeSavingWorkingAreas needs both.
     */
    private List<WorkingArea> remoteWorkingAreas;

    /**
     * Loaded from shared preferences in the constructor; each setter of a persisted option writes
     * the whole object back.
     */
    private FilterOptions filterOptions;
    private SectionShiftPlan lastSectionSelected;

    /**
     * Days added to startDate for endDate, so a page spans seven calendar days inclusive: a page
     * starting Monday 00:00 ends Sunday 23:59:59.999.
     */
    static final int SHIFTS_DATE_RANGE_PAGE = 6;

    public CalendarViewModel(Application application) {
        super(application);

        ClockApp clockApp = (ClockApp) application;
        // Injection has to come first: the DAOs, androidService and sharedPreferencesManager (read
        // a few lines below) are all injected fields.
        clockApp.getAppComponent().inject(this);

        requestsQueue = new LinkedList<>();
        executorService = clockApp.getExecutorService();

        // Runs once a helper has saved a request's data; the merge into list happens on the
        // executor while the next page is started here.
        CalendarViewModelCallback listener = new CalendarViewModelCallback() {
            @Override
            public synchronized void onDataInserted(final CalendarRequest request) {
                // Snapshots the shared lists now, so the background merge uses the values current
                // at callback time even if a refresh nulls or replaces the fields meanwhile.
                final List<WorkingArea> finalWorkingAreas = workingAreas;
                final List<Tag> finalTags = tags;
                final List<PublicHoliday> finalPublicHolidays = publicHolidays;

                executorService.execute(new ExecutorRunnable(getApplication()) {
                    @Override
                    protected void execute() {
                        accumulateData(request, finalWorkingAreas, finalTags, finalPublicHolidays);
                    }
                });
                // Cleared so that a later request equal to this one is no longer rejected as a
                // duplicate by sameRequest.
                currentRequest = null;

                /*** preloading logic **/
                if (list != null && list.size() < 365) {
                    // Preloading: while list has fewer than 365 sections the next page is
                    // requested. With 364 sections this pages on; with exactly 365 only already
                    // queued requests run; above 365 nothing new starts here.
                    getEventsData(false);
                } else if(list == null || list.size() <= 365){
                    // Reached when list is null or holds exactly 365 sections; runs whatever is
                    // still queued without adding a page.
                    performNextRequest();
                }
            }
        };

        absencesHelper = new AbsencesHelper(listener);
        employeesHelper = new EmployeesHelper(application);
        shiftsHelper = new ShiftsHelper(application, listener);
        calendarListBuilder = new CalendarListBuilder(this);

        filterOptions = sharedPreferencesManager.getCurrentFilterOptions();
        defaultStartDate = DateTime.now().withTimeAtStartOfDay();
    }

    @Override
    public void onRequestFailed(int code) {
        // The base class always receives 400 whatever code arrived.
        super.onRequestFailed(400);

       System.out.println("Request failed");

        // Marks the sections as downloaded and reposts, so the view is not left waiting for a page
        // that will not arrive; clearing currentRequest lets an equal request be queued again.
        calendarListBuilder.setSectionDatesDownloaded(list, true);

        filterAndNotifyView(true);
        currentRequest = null;
    }

    public void initializeHelpers() {
        // Hands the network service and DAOs to the shared helper whose tag download
        // fetchWorkingAreasAndTags uses, so this must run before the first request.
        WorkingAreasAndTagsHelper.getInstance()
                .setData(papershiftNetworkService, workingAreaDao, tagDao, employeeWorkingAreaDao);

        if (sharedPreferencesManager.isEmployeeMode()) {
            isEmployee = 1;
        } else {
            isEmployee = 0;
        }
    }

    public void loadNextPage() {
        getEventsData(false);
    }

    private synchronized void performNextRequest() {
        // pollLast takes the oldest entry because enqueueRequest adds at the head.
        CalendarRequest nextRequest = requestsQueue.pollLast();

        // Cancelled requests are discarded here without running; if only cancelled ones remain,
        // nothing starts and currentRequest keeps its value.
        while (nextRequest != null && nextRequest.isCanceled()) {
            System.out.println("Request cancelled: " + nextRequest.getStartDate().toString());

            nextRequest = requestsQueue.pollLast();
        }

        if (nextRequest == null) {
            return;
        }

        // On a refresh the cached reference lists are nulled so executeSavingWorkingAreas and
        // executeSavingAbsenceTypes return early until the fresh downloads below arrive, instead
        // of saving with stale data.
        if (nextRequest.isRefreshing()) {
            nextRequest.setShiftPlans(null);
            absenceTypes = null;
            publicHolidays = null;
            remoteAbsenceTypes = null;
            remoteWorkingAreas = null;
        }

        currentRequest = nextRequest;

        System.out.println("Request running: " + nextRequest.getStartDate().toString());

        // A request marked force-locally-first is always served from the database even when
        // online, giving a quick first render before the network request queued behind it.
        if (androidService.hasInternet() && !nextRequest.isForceLocallyFirst()) {
            // Reference data is only downloaded on a refresh; plain paging reuses the cached
            // working areas, tags and holidays.
            if (nextRequest.isRefreshing()) {
                fetchApplicationSettings();

                fetchEmployees(nextRequest);
                fetchWorkingAreasAndTags(nextRequest);
                fetchAbsenceTypes(nextRequest);
                fetchPublicHolidays();
            }

            // Absences and shifts are fetched for every page; each answer is saved independently
            // when it arrives.
            fetchAbsences(nextRequest);
            fetchShiftPlans(nextRequest);
        } else {
            loadLocallyByPage(nextRequest);
        }
    }

    public void loadEmployee() {
        // Reads the row by employeeId on an io thread and publishes it on the main thread;
        // setEmployeeId must be called first, otherwise the lookup uses 0.
        employeeDao.getEmployeeById(employeeId, false)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new DbSubscriber<Employee>(sharedPreferencesManager) {
                  @Override
                  public void onNext(Employee employee) {
                      super.onNext(employee);

                      SentryInitHelper.INSTANCE.logMessage(employee.toString(), "Database");

                      // setValue is valid here because the subscriber observes on the main thread.
                      getEmployeeMutableLiveData().setValue(employee);
                  }
                });
    }

    public void refresh() {
        getEventsData(true);
    }

    /**
     * Drops a request equal to the running one or to the newest queued one, then lets a refresh
     * cancel older queued work before the new request is added at the head.
     */
    private synchronized void enqueueRequest(CalendarRequest request) {
        CalendarRequest firstRequest = requestsQueue.peekFirst();

        if (sameRequest(request, firstRequest)) {
            return;
        }

        cancelPreviousRequests(request);

        requestsQueue.addFirst(request);
    }

    private void cancelPreviousRequests(CalendarRequest request) {
        // Only refresh requests cancel others, and local-first requests survive so the quick
        // database render queued just before the network refresh still runs.
        if (request.isRefreshing()) {
            for (CalendarRequest calendarRequest : requestsQueue) {
                if (!calendarRequest.isForceLocallyFirst()) {
                    calendarRequest.cancel();
                }
            }
        }
    }

    /**
     * currentRequest is not in the queue and is left running; accumulateData still checks
     * cancellation for queued requests already handed to a loader.
     */
    public void cancelAllRequests() {
        for (CalendarRequest calendarRequest : requestsQueue) {
            calendarRequest.cancel();
        }
    }

    private boolean sameRequest(CalendarRequest request, CalendarRequest firstRequest) {
        // firstRequest is the head of the queue, i.e. the most recently added request; equality is
        // whatever CalendarRequest.equals defines.
        return request.equals(currentRequest) || request.equals(firstRequest);
    }

    /**
     * With rebuildWholeList true the load only happens when there is nothing yet; with false it
     * always loads the next page. Example: a list of 14 sections and true does nothing, the same
     * list and false loads page three. The work runs on the executor.
     */
    public void getEventsIfListEmpty(final boolean rebuildWholeList) {
        if (list == null || list.isEmpty() || !rebuildWholeList) {
            executorService.execute(new ExecutorRunnable(getApplication()) {
                @Override
                protected void execute() {
                    getEventsData(rebuildWholeList);
                }
            });
        }
    }


    /**
     * Decides where the new page goes in list, prepares list for a rebuild, moves the date window,
     * then queues and starts the request(s).
     */
    private void getEventsData(boolean rebuildWholeList) {
        int startPosition = 0;
        boolean forceLocallyFirst = false;

        if (!rebuildWholeList) {
            // Paging appends after the last section, so list must already exist; paging starts
            // only after a first build.
            startPosition = list.size();
        } else {
            if (list == null) {
                // First build: when online, a local-first request is also queued so cached data
                // shows before the server answers.
                list = new ArrayList<>();
                if (androidService.hasInternet()) {
                    forceLocallyFirst = true;
                }
            } else {
                synchronized (list) {
                    // A rebuild keeps only the first page of seven sections and drops the rest;
                    // list needs at least seven entries for subList to succeed. The copy is taken
                    // while holding the old list's monitor.
                    list = new ArrayList<>(list.subList(0, 7));
                }
            }
        }

        // Must run before the requests below are built, since they capture startDate and endDate.
        increaseDateRangePage(rebuildWholeList);

        boolean listIsEmpty = list.isEmpty();

        if (!listIsEmpty && rebuildWholeList) {
            // The kept sections are marked not downloaded so they show as loading until the
            // refresh arrives.
            calendarListBuilder.setSectionDatesDownloaded(list, false);

            // After a jump, the kept sections are re-dated and emptied of absences and shifts, the
            // jump date is consumed, and the database is read first so the new dates fill quickly.
            if (filterOptions.getJumpToDate() != null) {
                calendarListBuilder.resetDatesForSections();
                calendarListBuilder.removeAbsences(list);
                calendarListBuilder.removeShiftPlans(list);
                filterOptions.setJumpToDate(null);

                forceLocallyFirst = true;
            }

            filterAndNotifyView(true);
        } else {
            // Otherwise empty sections for the new page are appended; empty dates are only hidden
            // if list already had entries, so a first build still shows the placeholder days.
            calendarListBuilder.appendEmptyDates();
            filterAndNotifyView(!listIsEmpty);
        }

        // Queued before the main request, so with first-in first-out order the database read runs
        // first; the main refresh request does not cancel it because it is local-first.
        if (forceLocallyFirst) {
            CalendarRequest localRequest = new CalendarRequest(startDate, endDate);
            localRequest.setRefreshing(true);
            localRequest.setStartPosition(startPosition);
            localRequest.setForceLocallyFirst(true);

            enqueueRequest(localRequest);
        }

        CalendarRequest request = new CalendarRequest(startDate, endDate);
        request.setRefreshing(rebuildWholeList);
        request.setStartPosition(startPosition);

        enqueueRequest(request);
        performNextRequest();
    }

    /**
     * A rebuild restarts at defaultStartDate, which is today at midnight or the last jump date.
     * Paging starts at the midnight after the previous endDate.
     */
    private void increaseDateRangePage(boolean clearList) {
        if (clearList) {
            startDate = defaultStartDate;
        } else {
            // Paging continues at the midnight after the previous page's end, e.g. a page ending
            // Sunday 23:59:59.999 is followed by one starting Monday 00:00.
            startDate = new DateTime(endDate).plusDays(1).withTimeAtStartOfDay();
        }

        endDate = new DateTime(startDate).plusDays(SHIFTS_DATE_RANGE_PAGE).withTime(23, 59, 59, 999);
    }

    public void fetchApplicationSettings() {
        // Copies the location settings into preferences only on a 200 answer with a body; any
        // other answer leaves the previous values in place. No other step waits for it.
        papershiftNetworkService.getLocationSettings(getCurrentLocationId(), isEmployee)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new NetworkSubscriber<Response<ApplicationSettings>>(this) {
            @Override
            public void onNext(Response<ApplicationSettings> response) {
                super.onNext(response);

                ApplicationSettings settings = response.body();

                if (response.code() == 200 && settings != null) {
                    sharedPreferencesManager.setAllowApplyFullShift(settings.isApplyOnFullShift());
                    sharedPreferencesManager.setAllowOccupyFullShift(settings.isAllowOccupyOnFullShifts());
                    sharedPreferencesManager.setConfirmAssignEnabled(settings.isEnableConfirmAssignments());
                    sharedPreferencesManager.setPreventActions(settings.isPreventApplications());
                    sharedPreferencesManager.setForbidTradeShift(settings.isForbidShiftTrade());
                    sharedPreferencesManager.setHideAssignmentsForEmployees(settings.isHideAssignmentsForEmployees());

                    AppPreferences.INSTANCE.setEmployeesAllowedToSeeApplicationsOfColleagues(
                            settings.isApplicationsVisibleForEmployees());
                    sharedPreferencesManager.setEmployeeAllowedToSeeOtherAbsences(
                            settings.isEmployeeAllowedToSeeOtherAbsences());
                    sharedPreferencesManager.setHideStatusAndAbsenceType(
                            settings.isHideAbsenceTypeAndStatus());

                    sharedPreferencesManager.setAutoConfirmAdmin(settings.isAutoConfirmAdminAbsence());
                    sharedPreferencesManager.setAutoConfirmEmployee(
                            settings.isAutoConfirmEmployeeAbsence());
                }
            }
        });
    }

    private void fetchEmployees(final CalendarRequest request) {
        // The employee list gates two saves: working areas and absence types both need it, so
        // after saving employees both saves are retried here in case their own downloads came back
        // first.
        papershiftNetworkService.getEmployees(getCurrentLocationId())
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new NetworkSubscriber<List<Employee>>(this) {
            @Override
            public void onNext(final List<Employee> remoteEmployees) {
                super.onNext(remoteEmployees);

                // Triggers the dashboard load through the Kotlin extension on each successful
                // employee download.
                CalendarViewModelExtKt.getDashboardValues(CalendarViewModel.this);
                // Matched by psid; when the logged-in employee is not in the list, the stored
                // admin and admin flag keep their previous values.
                Employee currentEmployee = findCurrentLoggedEmployee(remoteEmployees);

                if (currentEmployee != null) {
                    sharedPreferencesManager.saveCurrentAdmin(currentEmployee);
                    sharedPreferencesManager.setCurrentLoggedEmployeeAdmin(currentEmployee.isAdminOrSuperOrOwner());
                }

                executorService.execute(new ExecutorRunnable(getApplication()) {
                    @Override
                    protected void execute() {
                        // Assigned before the two retries so their employees null check passes.
                        employees = employeesHelper.saveEmployees(remoteEmployees);
                        executeSavingWorkingAreas(request);
                        executeSavingAbsenceTypes(request);
                    }
                });
            }
        });
    }

    public Employee findCurrentLoggedEmployee(List<Employee> remoteEmployees) {
        // Linear scan returning the first employee whose psid equals employeePsid, or null;
        // setEmployeePsid must have been called for a meaningful match.
        for (Employee remoteEmployee : remoteEmployees) {
            if (remoteEmployee.getPsid() == employeePsid) {
                return remoteEmployee;
            }
        }

        return null;
    }

    private void fetchWorkingAreasAndTags(final CalendarRequest request) {
        final long locationId = getCurrentLocationId();

        // Working areas and tags are two independent downloads; either order of arrival works
        // because each ends in a save that checks its own prerequisites.
        papershiftNetworkService.getLocationWorkingAreas(locationId, isEmployee)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetworkSubscriber<Response<List<WorkingArea>>>(this) {
                    @Override
                    public void onNext(Response<List<WorkingArea>> response) {
                        super.onNext(response);
                        // May be null if the answer had no body, in which case
                        // executeSavingWorkingAreas returns early.
                        remoteWorkingAreas = response.body();

                        executeSavingWorkingAreas(request);
                    }
                });

        WorkingAreasAndTagsHelper.getInstance().getLocationTagsAndSaveItLocally(locationId, isEmployee)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetworkSubscriber<List<Tag>>(this) {
                    @Override
                    public void onNext(List<Tag> tags) {
                        super.onNext(tags);
                        SentryInitHelper.INSTANCE.logMessage(tags.toString(), "Database");

                        CalendarViewModel.this.tags = tags;

                        // executeSavingShiftPlans is triggered from three places (tags, working
                        // areas, shift plans) and proceeds whenever the request already has shift
                        // plans, so the plans may be saved more than once per request.
                        executeSavingShiftPlans(request);
                    }
                });
    }

    private void executeSavingWorkingAreas(final CalendarRequest request) {
        // Whichever of the employees and working-area downloads finishes second performs the save;
        // the first one returns here.
        if (employees == null) {
            return;
        }

        if (remoteWorkingAreas == null) {
            return;
        }

        executorService.execute(new ExecutorRunnable(getApplication()) {
            @Override
            protected void execute() {
                // Saving needs employeeDao, which is why the employee list has to be stored first;
                // the returned list then replaces the shared workingAreas used by later merges.
                workingAreas = WorkingAreasAndTagsHelper.getInstance()
                        .saveWorkingAreas(remoteWorkingAreas, employeeDao);

                executeSavingShiftPlans(request);
            }
        });
    }

    private void fetchAbsenceTypes(final CalendarRequest request) {
        papershiftNetworkService.getAbsenceTypes()
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new NetworkSubscriber<Response<List<AbsenceType>>>(this) {
            @Override
            public void onNext(Response<List<AbsenceType>> response) {
                super.onNext(response);
                remoteAbsenceTypes = response.body();

                executeSavingAbsenceTypes(request);
            }
        });
    }

    private void executeSavingAbsenceTypes(final CalendarRequest request) {
        // Same pairing as working areas: the save runs once both employees and the remote absence
        // types are present.
        if (employees == null) {
            return;
        }

        if (remoteAbsenceTypes == null) {
            return;
        }

        executorService.execute(new ExecutorRunnable(getApplication()) {
            @Override
            protected void execute() {
                // Checked again inside the task because a refresh in performNextRequest can null
                // the field between scheduling and running.
                if (remoteAbsenceTypes == null) {
                    return;
                }

                // Holds the same monitor as executeSavingAbsences, so a request cannot be parked
                // after the list is drained but before absenceTypes is set.
                synchronized (CalendarViewModel.this) {
                    absenceTypes = absencesHelper.saveAbsenceTypes(remoteAbsenceTypes, employees);
                    // Saves the absences of each request that came back before the types, this one's included.
                    List<CalendarRequest> waiting = new ArrayList<>(requestsWaitingForAbsenceTypes);
                    // Copied then cleared before replaying, so any request that
                    // executeSavingAbsences parks again lands in the emptied list rather than in
                    // the one being iterated.
                    requestsWaitingForAbsenceTypes.clear();
                    for (CalendarRequest waitingRequest : waiting) {
                        executeSavingAbsences(waitingRequest);
                    }
                }
            }
        });
    }

    private void fetchPublicHolidays() {
        papershiftNetworkService.getPublicHolidays(getCurrentLocationId())
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new NetworkSubscriber<Response<List<PublicHoliday>>>(this) {
            @Override
            public void onNext(final Response<List<PublicHoliday>> response) {
                super.onNext(response);

                // A missing answer or body is reported like a failed request, which marks all
                // sections downloaded and clears currentRequest.
                if (response == null || response.body() == null) {
                    onRequestFailed(400);

                    return;
                }

                executorService.execute(new ExecutorRunnable(getApplication()) {
                    @Override
                    protected void execute() {
                        // publicHolidays is only set after the save finishes, so pages merged
                        // before that use the previous value captured by the insert callback.
                        publicHolidays = absencesHelper.savePublicHolidays(response.body());
                    }
                });
            }
        });
    }

    private void fetchShiftPlans(final CalendarRequest request) {
        final long locationId = getCurrentLocationId();

        // The helper syncs and downloads the shifts for the request's date window; the plans are
        // stored on the request before saving so the later merge can read them.
        shiftsHelper.syncDataAndGetDataFromServer(locationId, isEmployee, request)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new NetworkSubscriber<List<ShiftPlan>>(this) {
            @Override
            public void onNext(List<ShiftPlan> shiftPlans) {
                super.onNext(shiftPlans);

                request.setShiftPlans(shiftPlans);
                executeSavingShiftPlans(request);
            }
        });
    }

    private void fetchAbsences(final CalendarRequest calendarRequest) {
        long locationId = getCurrentLocationId();

        // Absence download and saving are handled by the Kotlin extension for this request and
        // location.
        CalendarViewModelExtKt.getAbsences(this, calendarRequest, locationId);
    }

    public void loadAllLocally() {
        // Rebuilds from the database the whole window from defaultStartDate to the current endDate
        // as one request at position 0; accumulateData then marks only the first seven sections as
        // downloaded.
        final DateTime startDate = defaultStartDate;
        final DateTime endDate = new DateTime(this.endDate);

        executorService.execute(new ExecutorRunnable(getApplication()) {
            @Override
            protected void execute() {
                // Overwrites the shared reference lists with the database contents before merging.
                workingAreas = workingAreaDao.findWorkingAreas();
                tags = tagDao.findTags();
                publicHolidays = AbsenceRepository.INSTANCE.getPublicHolidays();

                CalendarRequest calendarRequest = new CalendarRequest(startDate, endDate);
                calendarRequest.setStartPosition(0);
                calendarRequest.setShiftPlans(shiftsHelper.findAllShiftsFromLocal(startDate, endDate));
                calendarRequest.setAbsences(AbsenceRepository.INSTANCE.getAbsencesWithinInterval(startDate, endDate));

                accumulateData(calendarRequest, workingAreas, tags, publicHolidays);
            }
        });
    }

    private void loadLocallyByPage(final CalendarRequest request) {
        // Logs the view model's current window, which can differ from the request's own dates if
        // another page has been started since.
        System.out.println("Start date: " + startDate.toString());
        System.out.println("end date: " + endDate.toString());

        executorService.execute(new ExecutorRunnable(getApplication()) {
            @Override
            protected void execute() {
                // Reference data is reread from the database only on a refresh; paging reuses the
                // cached lists.
                if (request.isRefreshing()) {
                    workingAreas = workingAreaDao.findWorkingAreas();
                    tags = tagDao.findTags();
                    publicHolidays = AbsenceRepository.INSTANCE.getPublicHolidays();
                }

                request.setShiftPlans(shiftsHelper.findShiftsWithInterval(
                        request.getStartDate(), request.getEndDate()));
                request.setAbsences(
                        AbsenceRepository.INSTANCE.getAbsencesWithinInterval(request.getStartDate(), request.getEndDate()));

                accumulateData(request, workingAreas, tags, publicHolidays);
            }
        });

        // Cleared before the next request starts, as in the insert callback, so that the request
        // performNextRequest starts stays the current one.
        currentRequest = null;

        // Same preloading as the insert callback: a normal request below 365 sections asks for the
        // next page (on the executor), at exactly 365 it only drains the queue; a local-first
        // request always goes on to the next queued one, normally the network request behind it.
        if (!request.isForceLocallyFirst() && list != null && list.size() < 365) {
            executorService.execute(new ExecutorRunnable(getApplication()) {
                @Override
                protected void execute() {
                    getEventsData(false);
                }
            });
        } else if (!request.isForceLocallyFirst()) {
            if (list == null || list.size() <= 365) {
                performNextRequest();
            }
        } else {
            performNextRequest();
        }
    }

    private void accumulateData(final CalendarRequest request, List<WorkingArea> workingAreas,
                                List<Tag> tags, List<PublicHoliday> publicHolidays) {
        // Requests cancelled by a later refresh are dropped here, so pages started before the
        // refresh never reach the new list.
        if (request.isCanceled()) {
            return;
        }

        System.out.println("Request finished: " + request.getStartDate().toString());

        // The builder enriches the request's shifts first (areas, tags, status and working-area
        // membership for employeePsid) and only then places shifts, absences and holidays into the
        // date sections.
        calendarListBuilder.addWorkingAreasAndTags(request.getShiftPlans(), workingAreas, tags);
        calendarListBuilder.addStatusForShiftPlans(request.getShiftPlans(), employeePsid);

        // Database read on the calling thread; every shown caller runs this method on the
        // executor.
        List<Long> employeeWorkingAreaPsids = employeeWorkingAreaDao.findWorkingAreaPsidsForEmployee(employeePsid);
        calendarListBuilder.setIsEmployeeBelongToWorkingArea(request.getShiftPlans(), employeeWorkingAreaPsids);
        calendarListBuilder.fillShiftPlansInDateSections(request);
        calendarListBuilder.fillAbsencesInDateSections(request, employeePsid);
        calendarListBuilder.fillPublicHolidaysInDateSections(request, publicHolidays);

        // Returns before posting when the page's sections are not all present or the request is
        // local-first, leaving the sections marked as loading for the network request.
        if (skipChangeLoadingStatusOfDates(request)) {
            return;
        }

        List<SectionShiftPlan> sublist;
        // subList is a view of list, so marking it changes the sections held by list itself.
        sublist = list.subList(request.getStartPosition(), request.getStartPosition() + 7);

        calendarListBuilder.setSectionDatesDownloaded(sublist, true);

        filterAndNotifyView(true);
    }

    /**
     * Builds a new SectionShiftPlan from each section, working on a snapshot of oldList, so the
     * filters can drop or change sections without touching list; oldList must not be null.
     */
    public List<SectionShiftPlan> buildNewList(List<SectionShiftPlan> oldList) {
        List<SectionShiftPlan> newList = new ArrayList<>();
        List<SectionShiftPlan> localList = new ArrayList<>(oldList);

        for (SectionShiftPlan sectionShiftPlan : localList) {
            SectionShiftPlan section = new SectionShiftPlan(sectionShiftPlan);
            newList.add(section);
        }

        return newList;
    }

    private boolean skipChangeLoadingStatusOfDates(CalendarRequest request) {
        // True when list is too short for the page: e.g. start position 7 with 14 sections gives
        // 13 >= 14, false, so sections 7 to 13 are marked; with 13 sections it is true and nothing
        // is marked.
        return request.getStartPosition() + SHIFTS_DATE_RANGE_PAGE >= list.size() || request.isForceLocallyFirst();
    }

    private synchronized void executeSavingShiftPlans(final CalendarRequest request) {
        executorService.execute(new ExecutorRunnable(getApplication()) {
            @Override
            protected void execute() {
                // The show-all-shifts setting is read at save time, so a change takes effect with
                // the next save, which setShowAllShiftsEnabled triggers by refreshing.
                final Boolean isShowAllShiftsEnabled = sharedPreferencesManager.isShowAllShiftsEnabled();

                // Returns until the shift plans of this request have arrived; the other triggers
                // retry later.
                if (request.getShiftPlans() == null) {
                    return;
                }

                Set<Long> addedPsidsOfWorkingAreas = new HashSet<>();

                for (ShiftPlan shiftPlan : request.getShiftPlans()) {
                    final WorkingArea workingArea = shiftPlan.getWorkingArea();

                    if (workingArea == null) {
                        continue;
                    }

                    // Each working-area psid is written once per call; only the first plan's
                    // WorkingArea object for a psid receives the database id.
                    if (addedPsidsOfWorkingAreas.add(workingArea.getPsid())) {
                        long id = workingAreaDao.createWorkingArea(workingArea);

                        // -1 is treated as an existing row, whose id is copied from the stored
                        // working area with the same psid.
                        if (id == -1) {
                            WorkingArea workingAreaByPsid = workingAreaDao.findWorkingAreaByPsid(workingArea.getPsid());

                            if (workingAreaByPsid != null) {
                                workingArea.setId(workingAreaByPsid.getId());
                            }
                        } else {
                            workingArea.setId(id);
                        }
                    }
                }

                // Reloaded so the shift save sees every stored working area, including ones just
                // inserted.
                workingAreas = workingAreaDao.findWorkingAreas();

                shiftsHelper.saveShiftPlans(request, tags, workingAreas, isShowAllShiftsEnabled);
            }
        });
    }

    /**
     * Parks the request until both absenceTypes and employees exist; executeSavingAbsenceTypes
     * replays it under the same monitor once the types are saved.
     */
    public synchronized void executeSavingAbsences(final CalendarRequest request) {
        // A request without absences is neither saved nor parked.
        if (request.getAbsences() == null) {
            return;
        }

        if (absenceTypes == null || employees == null) {
            requestsWaitingForAbsenceTypes.add(request);
            return;
        }

        executorService.execute(new ExecutorRunnable(getApplication()) {
            @Override
            protected void execute() {
                absencesHelper.saveAbsences(request, employeeDao);
            }
        });
    }

    public List<SectionShiftPlan> getList() {
        return list;
    }

    @Override
    public void addOnPropertyChangedCallback(OnPropertyChangedCallback onPropertyChangedCallback) {
        registry.add(onPropertyChangedCallback);
    }

    @Override
    public void removeOnPropertyChangedCallback(OnPropertyChangedCallback onPropertyChangedCallback) {
        registry.remove(onPropertyChangedCallback);
    }

    public void planTypeCheckedChanged(boolean checked) {
        // planTypeMutableLiveData is created lazily, so getPlanTypeMutableLiveData must have been
        // called first; setValue requires the main thread.
        planTypeMutableLiveData.setValue(checked);
    }

    public boolean isMyPlan() {
        return filterOptions.isMyPlan();
    }

    public void setPlanType(boolean myPlanChecked) {
        // Only persists the choice; the list is re-filtered the next time filterAndNotifyView
        // runs.
        FilterOptions.PlanType planType = myPlanChecked ? FilterOptions.PlanType.MY_PLAN : FilterOptions.PlanType.TEAM_PLAN;
        filterOptions.setPlanType(planType);

        sharedPreferencesManager.saveFilterOptions(filterOptions);
    }

    public void setEmployeePsid(long employeePsid) {
        this.employeePsid = employeePsid;
    }

    public long getEmployeePsid() {
        return employeePsid;
    }

    public DateTime getStartDate() {
        return startDate;
    }

    public void setStartDate(DateTime startDate) {
        this.startDate = startDate;
    }

    public List<Tag> getTags() {
        return tags;
    }

    public void filterData(long tagPsid, boolean showAll) {
        // Re-posts the list filtered by the stored filter options.
        filterAndNotifyView(true);
    }

    public void setAppliedAssignedOverlapped(List<SectionShiftPlan> sectionShiftPlans, long employeePsid) {
        calendarListBuilder.setAppliedAssignedOverlapped(sectionShiftPlans, employeePsid);
    }

    public void setEmployeeId(long employeeId) {
        this.employeeId = employeeId;
    }

    public long getEmployeeId() {
        return employeeId;
    }

    private synchronized void filterAndNotifyView(boolean skipEmptyDates) {
        // Filters run in a fixed order on a fresh copy: own plan, collapse absences, hide
        // absences, hide shifts, hide empty dates; collapsing comes before absence removal. list
        // must exist.
        filteredList = buildNewList(list);

        if (filterOptions.isMyPlan()) {
            filteredList = calendarListBuilder.filterShiftPlansAndAbsences(employeePsid, filteredList);
        }

        if (isCollapseAbsencesApplicable()) {
            filteredList = calendarListBuilder.collapseAbsences(filteredList);
        }

        if (filterOptions.isHideAbsences()) {
            filteredList = calendarListBuilder.removeAbsences(filteredList);
        }

        if (filterOptions.isHideShifts()) {
            filteredList = calendarListBuilder.removeShiftPlans(filteredList);
        }

        // skipEmptyDates lets callers keep empty days visible even when the option is on, as
        // getEventsData does on a first build.
        if (filterOptions.isHideEmptyDates() && skipEmptyDates) {
            filteredList = calendarListBuilder.removeEmptyDates(filteredList);
        }

        // Each call builds new section objects, so the selection flag is carried to the copy equal
        // to the previously selected section and that copy becomes the selected one.
        if (lastSectionSelected != null && filteredList.indexOf(lastSectionSelected) != -1) {
            filteredList.get(filteredList.indexOf(lastSectionSelected)).setDateSelected(lastSectionSelected.isDateSelected());
            lastSectionSelected = filteredList.get(filteredList.indexOf(lastSectionSelected));
        }

        // postValue may be called from executor threads; LiveData delivers only the latest of
        // several quick posts.
        sectionShiftPlanWrapperLiveData.postValue(filteredList);
    }

    public boolean isCollapseAbsencesApplicable() {
        // Collapsing applies only when its toggle is visible and switched on.
        return isCollapseAbsenceShouldBeVisible() && filterOptions.isCollapseAbsences();
    }

    public DateTime getEndDate() {
        return endDate;
    }

    public MutableLiveData<List<SectionShiftPlan>> getSectionShiftPlanWrapperLiveData() {
        if (sectionShiftPlanWrapperLiveData == null) {
            sectionShiftPlanWrapperLiveData = new MutableLiveData<>();
        }

        return sectionShiftPlanWrapperLiveData;
    }

    public MutableLiveData<Boolean> getPlanTypeMutableLiveData() {
        if (planTypeMutableLiveData == null) {
            planTypeMutableLiveData = new MutableLiveData<>();
        }

        return planTypeMutableLiveData;
    }

    public MutableLiveData<Employee> getEmployeeMutableLiveData() {
        if (employeeMutableLiveData == null) {
            employeeMutableLiveData = new MutableLiveData<>();
        }

        return employeeMutableLiveData;
    }

    public boolean isFilterOptionsOpened() {
        return filterOptions.isOpened();
    }

    public void setFilterOptionsClosed() {
        filterOptions.setOpened(false);
    }

    public boolean isShowShifts() {
        return filterOptions.isShowShifts();
    }

    public boolean isShowAbsences() {
        return filterOptions.isShowAbsences();
    }

    public boolean isShowAbsencesCollapsing() {
        return filterOptions.isCollapseAbsences();
    }

    public boolean isHideEmptyDays() {
        return filterOptions.isHideEmptyDates();
    }

    public void setShowShifts(boolean showShifts) {
        filterOptions.setShowShifts(showShifts);

        sharedPreferencesManager.saveFilterOptions(filterOptions);

        filterAndNotifyView(true);
    }

    public void setShowAbsences(boolean showAbsences) {
        filterOptions.setShowAbsences(showAbsences);

        sharedPreferencesManager.saveFilterOptions(filterOptions);

        filterAndNotifyView(true);
    }

    public void setShowAbsencesCollapsing(boolean showAbsenceCollapsing) {
        filterOptions.setCollapseAbsences(showAbsenceCollapsing);

        sharedPreferencesManager.saveFilterOptions(filterOptions);

        filterAndNotifyView(true);
    }

    public void setHideEmptyDays(boolean hideEmptyDays) {
        filterOptions.setHideEmptyDates(hideEmptyDays);

        sharedPreferencesManager.saveFilterOptions(filterOptions);

        filterAndNotifyView(true);
    }

    public void setJumpToDateOpened(boolean isOpen) {
        filterOptions.setJumpToDateOpened(isOpen);
    }

    public boolean isCollapseAbsenceShouldBeVisible() {
        // Visible only for the own plan with absences shown and shifts hidden; for example the
        // team plan never collapses absences.
        return filterOptions.isShowAbsences() && filterOptions.isHideShifts() && filterOptions.isMyPlan();
    }

    public void setJumpToDate(DateTime jumpToDate) {
        // The jump date becomes the rebuild start; getEventsData then empties the kept sections,
        // clears the jump date and reads the database first. defaultStartDate keeps the jump date
        // for later refreshes.
        filterOptions.setJumpToDate(jumpToDate);
        defaultStartDate = jumpToDate;

        refresh();
    }

    public ShiftsHelper getShiftsHelper() {
        return shiftsHelper;
    }

    public SectionShiftPlan getLastSectionSelected() {
        return lastSectionSelected;
    }

    public boolean isLastSectionSelected() {
        return lastSectionSelected != null && lastSectionSelected.isDateSelected();
    }

    public void setLastSectionSelected(SectionShiftPlan lastSectionSelected) {
        this.lastSectionSelected = lastSectionSelected;
    }

    public void unSelectSection() {
        if (lastSectionSelected == null) {
            return;
        }

        lastSectionSelected.setDateSelected(false);

        filterAndNotifyView(true);
    }

    public List<SectionShiftPlan> getFilteredList() {
        return filteredList;
    }

    public boolean noLocationChosen() {
        // True when a session exists but no location has been chosen, i.e. the stored location
        // psid is 0.
        return sharedPreferencesManager.sessionKeyExists() && sharedPreferencesManager.loadCurrentLocationPsid() == 0;
    }

    private long getCurrentLocationId() {
        return sharedPreferencesManager.loadCurrentLocationPsid();
    }

    public Boolean isShowAllShiftsEnabled() {
        return sharedPreferencesManager.isShowAllShiftsEnabled();
    }

    public void setShowAllShiftsEnabled(boolean showAll) {
        sharedPreferencesManager.setShowAllShiftsEnabled(showAll);

        // A rebuild is needed because the setting changes which shifts are saved in
        // executeSavingShiftPlans.
        refresh();
    }
}
