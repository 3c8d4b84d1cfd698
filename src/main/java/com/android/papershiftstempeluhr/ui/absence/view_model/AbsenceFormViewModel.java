/*
 * Holds the state shared by the create and edit absence forms: start and end Calendars, their
 * display strings, the selected absence type, and the vacation days and hours fields. Each setter
 * for a date, time or all-day value notifies every binding and re-requests context information.
 * The server answer fills the days and hours fields, unless the manual override is on, in which
 * case editedContextInformation supplies them. Saving runs checkNoAbsenceOverlap, which either
 * shows an overlap dialog or calls updateOrCreateAbsence, which hands off to a subclass by state.
 * Before saving, startDateMillis and endDateMillis must be set, because validateDate, the overlap
 * check and the request body read them.
 */
package com.android.papershiftstempeluhr.ui.absence.view_model;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import androidx.databinding.Bindable;
import androidx.databinding.Observable;
import androidx.lifecycle.MutableLiveData;

import com.android.papershiftstempeluhr.BR;
import com.android.papershiftstempeluhr.R;
import com.android.papershiftstempeluhr.api.model.AbsenceRequestBody;
import com.android.papershiftstempeluhr.base.NetworkSubscriber;
import com.android.papershiftstempeluhr.common.ClockApp;
import com.android.papershiftstempeluhr.common.SingleLiveEvent;
import com.android.papershiftstempeluhr.extensions.EmployeeDaoExtKt;
import com.android.papershiftstempeluhr.model.Absence;
import com.android.papershiftstempeluhr.model.AbsenceContextInformation;
import com.android.papershiftstempeluhr.model.AbsenceType;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.joda.time.DateTime;

import retrofit2.Response;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public abstract class AbsenceFormViewModel extends BaseNoteViewModel {

    /**
     * updateOrCreateAbsence compares state only with CREATE, so any other value, UPDATE included,
     * leads to updateAbsence.
     */
    static final int CREATE = 0;
    static final int UPDATE = 1;
    static final int INITIAL_START_HOUR = 9;
    static final int INITIAL_START_MINUTE = 0;
    static final int INITIAL_END_HOUR = 17;
    static final int INITIAL_END_MINUTE = 0;

    private List<AbsenceType> absenceTypes;
    AbsenceType selectedAbsenceType;
    long startDateMillis, endDateMillis;
    int state;
    String startDate;
    SingleLiveEvent<Boolean> deleteAbsenceSuccessEvent = new SingleLiveEvent<>();
    SingleLiveEvent<Void> createAbsenceSuccessEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> editAbsenceSuccessEvent = new SingleLiveEvent<>();
    private SingleLiveEvent<Void> vacationInfoChanged = new SingleLiveEvent<>();

    String endDate;
    String startTime;
    boolean isEdit = false;
    private Calendar startCalendar;
    private Calendar endCalendar;
    private MutableLiveData<AbsenceContextInformation> contextInformationLiveData = new MutableLiveData<>();
    private Subscription contextInformationSubscription;
    private MutableLiveData<List<String>> absenceTypesLiveData = new MutableLiveData<>();
    private boolean loadingContextInfo;
    private SingleLiveEvent<Boolean> showOverlapAlertDialog = new SingleLiveEvent<>();
    /**
     * Holds the user-typed days and hours while the manual override is on; setVacationDaysAndHours
     * reads from it in that case.
     */
    private AbsenceContextInformation editedContextInformation = new AbsenceContextInformation();

    private boolean isAllDay = true;
    String endTime;
    private String hoursCorrected;
    private String vacationDays;
    /**
     * Starts true, so the values written during construction count as programmatic.
     */
    public boolean isProgrammaticallySettingValues = true;
    private boolean isForceCustomHoursEnabled, forceManuallyAddedValues;

    /**
     * Injection runs before the calendar setup, because that setup reaches timeService through
     * setDates. The fetch that each setter triggers returns early at this point, because no
     * absence type has been selected yet.
     */
    AbsenceFormViewModel(Application application) {
        super(application);

        ((ClockApp) application).getAppComponent().inject(this);
        initializeCalendarData();
        loadEmployee();
    }

    /**
     * Both calendars start on today's date, running from 09:00 to 17:00; seconds and milliseconds
     * keep their current values.
     */
    private void initializeCalendarData() {
        startCalendar = Calendar.getInstance();
        startCalendar.set(Calendar.HOUR_OF_DAY, INITIAL_START_HOUR);
        startCalendar.set(Calendar.MINUTE, INITIAL_START_MINUTE);

        endCalendar = Calendar.getInstance();
        endCalendar.set(Calendar.HOUR_OF_DAY, INITIAL_END_HOUR);
        endCalendar.set(Calendar.MINUTE, INITIAL_END_MINUTE);

        setDatesAndTimes();
    }

    /**
     * Returns false when no current admin is stored.
     */
    public boolean isHolidaysInHours() {
        return sharedPreferencesManager.getCurrentAdmin() != null && sharedPreferencesManager.getCurrentAdmin().isHolidayInHours();
    }

    private void loadEmployee() {
        // An employeePsid of 0 means no employee, so the lookup is skipped. Custom hours are
        // enabled only for an employee whose role is not the employee role.
        if (employeePsid != 0)
            setForceCustomHoursEnabled(!EmployeeDaoExtKt.getLocalEmployeeByPsid(employeeDao, employeePsid).isEmployeeRole());
    }

    void setDatesAndTimes() {
        // Dates are set before times. Each of the four setters starts a fetch, and each fetch
        // cancels the one before it, so only the last request is kept.
        setDates(startCalendar.get(Calendar.YEAR),
                startCalendar.get(Calendar.MONTH),
                startCalendar.get(Calendar.DAY_OF_MONTH),
                endCalendar.get(Calendar.YEAR),
                endCalendar.get(Calendar.MONTH),
                endCalendar.get(Calendar.DAY_OF_MONTH));

        setTimes(startCalendar.get(Calendar.HOUR_OF_DAY),
                startCalendar.get(Calendar.MINUTE),
                endCalendar.get(Calendar.HOUR_OF_DAY),
                endCalendar.get(Calendar.MINUTE));
    }

    void setAbsenceTypes(List<AbsenceType> absenceTypes) {
        // A null or empty list is ignored and the previous types remain.
        if (absenceTypes == null || absenceTypes.isEmpty()) return;

        this.absenceTypes = absenceTypes;
        absenceTypesLiveData.setValue(getAbsenceTypeNames(absenceTypes));
        // The first type is preselected, so a context request can run straight away.
        selectedAbsenceType = absenceTypes.get(0);
        fetchAbsenceContextInformation(false);
    }

    public void onDateSet(int startYear, int startMonth, int startDay,
                          int endYear, int endMonth, int endDay) {

        // Calendar months count from 0 and Joda months count from 1, hence the +1. Both DateTimes
        // carry the current time of day, so the comparison below is in effect by date.
        DateTime start = new DateTime().withYear(startYear).withMonthOfYear(startMonth + 1)
                .withDayOfMonth(startDay);
        DateTime end = new DateTime().withYear(endYear).withMonthOfYear(endMonth + 1)
                .withDayOfMonth(endDay);
        // Only the year, month and day change; the hour and minute set earlier are kept.
        startCalendar.set(startYear, startMonth, startDay);

        // An end before the start is moved to the start date. For example, start on the 12th and
        // end on the 10th of the same month gives both dates as the 12th.
        if (start.getMillis() > end.getMillis()) {
            endCalendar.set(startYear, startMonth, startDay);
            setDates(startYear, startMonth, startDay, startYear, startMonth, startDay);
        }
        else {
            endCalendar.set(endYear, endMonth, endDay);
            setDates(startYear, startMonth, startDay, endYear, endMonth, endDay);
        }
    }

    private void setDates(int startYear, int startMonth, int startDay,
                          int endYear, int endMonth, int endDay) {

        // Each date goes through its setter, so both strings trigger a context fetch.
        long startMillis = getTimeMillis(startYear, startMonth, startDay);
        long endMillis = getTimeMillis(endYear, endMonth, endDay);

        setStartDate(getStringDate(startMillis));
        setEndDate(getStringDate(endMillis));
    }

    private long getTimeMillis(int year, int month, int day) {
        return timeService.getMillisForDateNumbers(year, month, day);
    }

    String getStringDate(long millis) {
        return timeService.getShiftPlanDate(millis,
                getApplication());
    }

    public void onTimeSet(int startHour, int startMinute, int endHour, int endMinute) {
        // Updates the calendars and the strings together, so both stay in step. Nothing here
        // checks that the start comes before the end.
        startCalendar.set(Calendar.HOUR_OF_DAY, startHour);
        startCalendar.set(Calendar.MINUTE, startMinute);

        endCalendar.set(Calendar.HOUR_OF_DAY, endHour);
        endCalendar.set(Calendar.MINUTE, endMinute);

        setTimes(startHour, startMinute, endHour, endMinute);
    }

    private void setTimes(int startHour, int startMinute, int endHour, int endMinute) {
        String startHourString = formatTimeValue(startHour);
        String startMinuteString = formatTimeValue(startMinute);
        String endHourString = formatTimeValue(endHour);
        String endMinuteString = formatTimeValue(endMinute);
        setStartTime(startHourString + ":" + startMinuteString);
        setEndTime(endHourString + ":" + endMinuteString);
    }

    private String formatTimeValue(int value) {
        // Pads to two digits, for example 9 becomes "09" and 17 stays "17".
        return value < 10 ? "0" + value : "" + value;
    }

    private List<String> getAbsenceTypeNames(List<AbsenceType> absenceTypes) {
        List<String> absenceTypeNames = new ArrayList<>();

        for (AbsenceType absenceType : absenceTypes) {
            // Null entries get an empty name, so each name keeps its type's position.
            absenceTypeNames.add(absenceType == null ? "" : absenceType.getTitle());
        }

        return absenceTypeNames;
    }

    public void handleSpinnerSelection(int position) {
        // Nothing happens before types are loaded, for a null entry, or when the same psid is
        // picked again; this avoids a duplicate fetch. The position must be within absenceTypes.
        if (selectedAbsenceType == null || absenceTypes.get(position) == null ||
                selectedAbsenceType.getPsid() == absenceTypes.get(position).getPsid()) return;

        selectedAbsenceType = absenceTypes.get(position);
        fetchAbsenceContextInformation(false);
    }

    public void fetchAbsenceContextInformation(boolean shouldRefreshAbsenceDaysAndHours) {
        // The request needs a connection, a selected type and an employee.
        if (!androidService.hasInternet() || selectedAbsenceType == null || employeePsid == 0)
            return;

        checkSubscription();

        setLoadingContextInfo(true);
        // The span comes from the display strings, not the calendars, so the fields must already
        // hold both a date and a time.
        long start = timeService.getMillisFromDateAndTime(startDate, startTime, getApplication());
        long end = timeService.getMillisFromDateAndTime(endDate, endTime, getApplication());

        String startDateString = timeService.getLongDateStringWithTimeZone(start);
        String endDateString = timeService.getLongDateStringWithTimeZone(end);

        // When editing, the absence's secure id is sent, and a new absence sends null. The
        // override flag and the current days and hours text go along with it.
        contextInformationSubscription = papershiftNetworkService.getAbsenceContextInformation(locationPsid,
                employeePsid, startDateString, endDateString, isFullDay(),
                selectedAbsenceType.getPsid(), isForcedCalculated() == 1, getVacationDays(), getHoursCorrected(),
                !isEdit ? null : getAbsence().getSecureId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetworkSubscriber<Response<AbsenceContextInformation>>(this) {
                    @Override
                    public void onError(Throwable e) {
                        // A request that fails without a response ends the loading state too.
                        setLoadingContextInfo(false);
                        super.onError(e);
                    }

                    @Override
                    public void onNext(Response<AbsenceContextInformation> information) {
                        AbsenceContextInformation contextInformation = information.body();
                        // The loading flag is cleared before the result is handled, so
                        // getCustomHoursEditable can become true again.
                        setLoadingContextInfo(false);

                        if (!information.isSuccessful() || contextInformation == null)
                            AbsenceFormViewModel.this.onRequestFailed(400);
                        else {
                            contextInformationLiveData.setValue(contextInformation);
                            // Copies the answer into the fields, unless the override keeps the
                            // user's own values.
                            setVacationDaysAndHours();

                            // Listeners are told only when the caller asked for a refresh and the
                            // override is on.
                            if (shouldRefreshAbsenceDaysAndHours && forceManuallyAddedValues)
                                vacationInfoChanged.call();
                        }
                    }
                });
    }

    private void checkSubscription() {
        if (contextInformationSubscription != null && !contextInformationSubscription.isUnsubscribed())
            contextInformationSubscription.unsubscribe();
    }

    void checkNoAbsenceOverlap() {
        if (employeePsid == 0) return;

        // Offline, the overlap check is skipped and the absence is saved directly.
        if (!androidService.hasInternet()) {
            updateOrCreateAbsence();
            return;
        }

        getShowProgressDialog().setValue(true);
        String start = timeService.getLongDateStringWithTimeZone(startDateMillis);
        String end = timeService.getLongDateStringWithTimeZone(endDateMillis);
        // The current absence's secure id is sent when one exists, and null is sent for a new
        // absence.
        papershiftNetworkService.checkNoOverlap(locationPsid,
                getAbsence() == null ? null : getAbsence().getSecureId(),
                employeePsid, start, end).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetworkSubscriber<Response<List<Absence>>>(this) {
                    @Override
                    public void onNext(Response<List<Absence>> listResponse) {
                        super.onNext(listResponse);

                        // A 409 status means the span overlaps another absence: the dialog is
                        // shown and the progress dialog hidden. A 2xx status leads on to saving,
                        // and any other outcome is reported as 400.
                        if (listResponse == null) AbsenceFormViewModel.this.onRequestFailed(400);
                        else if (listResponse.code() == 409) {
                            showOverlapAlertDialog.setValue(true);
                            getShowProgressDialog().setValue(false);
                        } else if (listResponse.isSuccessful()) {
                            updateOrCreateAbsence();
                        } else AbsenceFormViewModel.this.onRequestFailed(400);
                    }
                });
    }

    AbsenceRequestBody getAbsenceRequestBody() {
        String start = timeService.getLongDateStringWithTimeZone(startDateMillis);
        String end = timeService.getLongDateStringWithTimeZone(endDateMillis);

        AbsenceRequestBody absenceData = new AbsenceRequestBody();
        absenceData.setUserId(employeePsid);

        // Without a selected type, no absence type id is set on the body.
        if (selectedAbsenceType != null) absenceData.setAbsenceTypeId(selectedAbsenceType.getPsid());

        absenceData.setStartsAt(start);
        absenceData.setEndsAt(end);
        absenceData.setFullDay(isFullDay());
        absenceData.setForcedCalculated(isForcedCalculated());
        // A lone "." typed into a field is sent as "0.0".
        absenceData.setPaidHours(".".equals(hoursCorrected) ? "0.0" : hoursCorrected);
        absenceData.setVacationDays(".".equals(vacationDays) ? "0.0" : vacationDays);

        return absenceData;
    }

    public void updateOrCreateAbsence() {
        if (state == CREATE) createAbsence();
        else updateAbsence();
    }

    boolean validateDate() {
        // An end equal to the start is also rejected.
        if (startDateMillis >= endDateMillis) {
            getErrorMessageLiveData().setValue(getApplication().getString(R.string.start_date_bigger_end));
            return false;
        }

        return true;
    }

    /**
     * 0 is false 1 is true
     */
    int isForcedCalculated() {
        return forceManuallyAddedValues ? 1 : 0;
    }

    /**
     * 0 is false 1 is true
     */
    int isFullDay() {
        return isAllDay() ? 1 : 0;
    }

    @Override
    public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        registry.add(callback);
    }

    @Override
    public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        registry.remove(callback);
    }

    abstract void createAbsence();

    abstract void updateAbsence();

    public MutableLiveData<List<String>> getAbsenceTypesLiveData() {
        return absenceTypesLiveData;
    }

    public MutableLiveData<AbsenceContextInformation> getContextInformationLiveData() {
        return contextInformationLiveData;
    }

    @Bindable
    public boolean isAllDay() {
        return isAllDay;
    }

    public void setAllDay(boolean allDay) {
        // Setting the same value again is ignored, so no redundant fetch runs.
        if (this.isAllDay == allDay) return;

        this.isAllDay = allDay;
        registry.notifyCallbacks(this, BR._all, null);
        fetchAbsenceContextInformation(false);
    }

    @Bindable
    public String getStartDate() {
        return startDate;
    }

    void setStartDate(String startDate) {
        this.startDate = startDate;
        registry.notifyCallbacks(this, BR._all, null);
        fetchAbsenceContextInformation(false);
    }

    @Bindable
    public String getEndDate() {
        return endDate;
    }

    void setEndDate(String endDate) {
        this.endDate = endDate;
        registry.notifyCallbacks(this, BR._all, null);
        fetchAbsenceContextInformation(false);
    }

    @Bindable
    public String getStartTime() {
        return startTime;
    }

    private void setStartTime(String startTime) {
        this.startTime = startTime;
        registry.notifyCallbacks(this, BR._all, null);
        fetchAbsenceContextInformation(false);
    }

    @Bindable
    public String getEndTime() {
        return endTime;
    }

    private void setEndTime(String endTime) {
        this.endTime = endTime;
        registry.notifyCallbacks(this, BR._all, null);
        fetchAbsenceContextInformation(false);
    }

    @Bindable
    public boolean isLoadingContextInfo() {
        return loadingContextInfo;
    }

    private void setLoadingContextInfo(boolean loadingContextInfo) {
        this.loadingContextInfo = loadingContextInfo;

        registry.notifyCallbacks(this, BR._all, null);
    }

    @Bindable
    public boolean isForceCustomHoursEnabled() {
        return isForceCustomHoursEnabled;
    }

    private void setForceCustomHoursEnabled(boolean isForceCustomHoursEnabled) {
        this.isForceCustomHoursEnabled = isForceCustomHoursEnabled;
        registry.notifyCallbacks(this, BR._all, null);
    }

    public SingleLiveEvent<Boolean> getDeleteAbsenceSuccessEvent() {
        return deleteAbsenceSuccessEvent;
    }

    public SingleLiveEvent<Void> getVacationInfoChanged() {
        return vacationInfoChanged;
    }

    public SingleLiveEvent<Void> getCreateAbsenceSuccessEvent() {
        return createAbsenceSuccessEvent;
    }

    @Bindable
    public boolean getForceManuallyAddedValues() {
        return forceManuallyAddedValues;
    }

    public void setForceManuallyAddedValues(boolean forceManuallyAddedValues) {
        this.forceManuallyAddedValues = forceManuallyAddedValues;
        registry.notifyCallbacks(this, BR._all, null);
    }

    @Bindable
    public boolean getCustomHoursEditable() {
        // Editable only when nothing is loading, the override is on, and the role allows custom
        // hours.
        return !loadingContextInfo && forceManuallyAddedValues && isForceCustomHoursEnabled;
    }

    @Bindable
    public String getHoursCorrected() {
        return hoursCorrected;
    }

    public void setHoursCorrected(String hoursCorrected) {
        this.hoursCorrected = hoursCorrected;

        registry.notifyCallbacks(this, BR._all, null);

        // Mirrors the text into editedContextInformation only while the override is on. Empty text
        // or "." gives 0.0, for example "7.5" with the override on gives 7.5, and the same text
        // with it off gives 0.0.
        editedContextInformation.setVacationHours(getForceManuallyAddedValues() && !hoursCorrected.isEmpty()
                && !hoursCorrected.equals(".") ? Double.parseDouble(hoursCorrected) : 0.0);
    }

    @Bindable
    public String getVacationDays() {
        return vacationDays;
    }

    public void setVacationDays(String vacationDays) {
        this.vacationDays = vacationDays;
        registry.notifyCallbacks(this, BR._all, null);

        // Works like setHoursCorrected. Turning the override off and reloading server values
        // writes 0.0 here, so the typed values are not kept.
        editedContextInformation.setVacationDays(getForceManuallyAddedValues() && !vacationDays.isEmpty()
                && !vacationDays.equals(".") ? Double.parseDouble(vacationDays) : 0.0);
    }

    public void setEmployeePsid(long employeePsid) {
        this.employeePsid = employeePsid;
    }

    public Calendar getStartCalendar() {
        return startCalendar;
    }

    public Calendar getEndCalendar() {
        return endCalendar;
    }

    public SingleLiveEvent<Boolean> getShowOverlapAlertDialog() {
        return showOverlapAlertDialog;
    }

    public AbsenceContextInformation getEditedContextInformation() {
        return editedContextInformation;
    }

    public void handleForceManuallyAddedValuesCheckChange(boolean isChecked) {
        // The flag must be set before the refresh, because setVacationDaysAndHours picks its
        // source from it.
        setForceManuallyAddedValues(isChecked);
        setVacationDaysAndHours();
        vacationInfoChanged.call();
    }

    private void setVacationDaysAndHours() {
        AbsenceContextInformation contextInformation;
        // With the override off and no server answer yet, the fields are left as they are.
        if (!getForceManuallyAddedValues()) {
            if (contextInformationLiveData.getValue() == null) return;
            contextInformation = contextInformationLiveData.getValue();
        } else contextInformation = editedContextInformation;

        final String hoursCorrected = String.valueOf(contextInformation.getVacationHours());
        final String vacationDays = String.valueOf(contextInformation.getVacationDays());

        // The flag is true during these writes and for 500 ms afterwards on the main looper, which
        // separates these programmatic writes from user input.
        isProgrammaticallySettingValues = true;
        setVacationDays(vacationDays.equals(".") ? "0.0" : vacationDays);
        setHoursCorrected(hoursCorrected.equals(".") ? "0.0" : hoursCorrected);

        new Handler(Looper.getMainLooper()).postDelayed(() -> isProgrammaticallySettingValues = false, 500);
    }
}
