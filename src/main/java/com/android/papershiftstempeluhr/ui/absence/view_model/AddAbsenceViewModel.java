/*
 * Drives the screen for adding a new absence: the constructor fills both date fields with the
 * current day and loads absence types for the employee and location, and initializeDates can later
 * reset the range to given days at fixed clock times. The listener from addAbsence turns the
 * entered dates and times into milliseconds, validates them and starts an overlap check.
 * createAbsence sends the request, and saveAbsence stores the returned absence on the executor and
 * signals success.
 */
package com.android.papershiftstempeluhr.ui.absence.view_model;

import android.app.Application;
import android.view.View;

import com.android.papershiftstempeluhr.R;
import com.android.papershiftstempeluhr.base.NetworkSubscriber;
import com.android.papershiftstempeluhr.data.AbsenceRepository;
import com.android.papershiftstempeluhr.model.Absence;
import com.android.papershiftstempeluhr.util.AnalyticsEvent;
import com.android.papershiftstempeluhr.util.ExecutorRunnable;
import com.papershift.shared.utility.analytics.AnalyticsLoggerKt;

import java.util.Calendar;

import retrofit2.Response;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AddAbsenceViewModel extends AbsenceFormViewModel {

    public AddAbsenceViewModel(Application application) {
        super(application);
        setInitialDates();
        getAbsenceTypes();
    }

    /**
     * Keeps the calendar day of each timestamp but overwrites hour and minute. For example, a
     * start stamp at 15:42 becomes that day at INITIAL_START_HOUR:INITIAL_START_MINUTE.
     */
    public void initializeDates(long dateStart, long dateEnd) {
        getStartCalendar().setTimeInMillis(dateStart);
        getEndCalendar().setTimeInMillis(dateEnd);

        getStartCalendar().set(Calendar.HOUR_OF_DAY, INITIAL_START_HOUR);
        getStartCalendar().set(Calendar.MINUTE, INITIAL_START_MINUTE);
        getEndCalendar().set(Calendar.HOUR_OF_DAY, INITIAL_END_HOUR);
        getEndCalendar().set(Calendar.MINUTE, INITIAL_END_MINUTE);
        setDatesAndTimes();
    }

    /**
     * Both dates come from a single timestamp read, so start and end always show the same day.
     */
    private void setInitialDates() {
        long currentTime = timeService.getTimeStamp();
        setStartDate(getStringDate(currentTime));
        setEndDate(getStringDate(currentTime));
    }

    private void getAbsenceTypes() {
        // An employeePsid of 0 means no employee is known, so no types are requested.
        if (employeePsid == 0) return;
        //finds the absence types for the employee and the locationPsid saved in the SharedPreferencesManager
        setAbsenceTypes(AbsenceRepository.INSTANCE.getAbsenceTypesForEmployee(employeePsid,
                locationPsid, null));
    }

    @Override
    void updateAbsence() {
        //this should never be called when adding an absence;
    }

    //Submit new absence
    public View.OnClickListener addAbsence() {
        return view -> {
            AnalyticsLoggerKt.getAnalytics().logEvent(AnalyticsEvent.Absences.Add.INSTANCE.getSave());
            //check if user has already entered an absence in the given date range
            startDateMillis = timeService.getMillisFromDateAndTime(this.startDate, this.startTime,
                    getApplication());
            endDateMillis = timeService.getMillisFromDateAndTime(this.endDate, this.endTime,
                    getApplication());

            // Both millisecond values are stored in fields first, so validateDate reads the
            // freshly computed range.
            if (validateDate()) {
                // The pending action is recorded as CREATE before the overlap check starts.
                state = CREATE;
                checkNoAbsenceOverlap();
            }
        };
    }

    @Override
    void createAbsence() {
        if (employeePsid == 0) return;
        // When offline, the alert is raised before the progress dialog is shown, so there is
        // nothing to hide.
        if (!androidService.hasInternet()) {
            getOfflineAlertLiveData().setValue(true);
            return;
        }
        getShowProgressDialog().setValue(true);
        // The request runs on the IO scheduler and its result arrives on the main thread, where
        // LiveData.setValue is allowed.
        papershiftNetworkService.createAbsence(locationPsid, getAbsenceRequestBody())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetworkSubscriber<Response<Absence>>(this) {
                    @Override
                    public void onNext(Response<Absence> absenceResponse) {
                        super.onNext(absenceResponse);
                        // A null response, an error status or an empty body all take the failure
                        // path with code 400.
                        if (absenceResponse != null && absenceResponse.isSuccessful() && absenceResponse.body() != null) {
                            saveAbsence(absenceResponse.body());
                        } else {
                            AddAbsenceViewModel.this.onRequestFailed(400);
                        }
                    }
                });
    }

    private void saveAbsence(Absence absence) {
        executorService.execute(new ExecutorRunnable(getApplication()) {
            @Override
            protected void execute() {
                // A stored absence whose type differs from the selected one throws before saving,
                // so no success event or message fires.
                if (absence.getAbsenceTypePsid() != selectedAbsenceType.getPsid()) {
                    throw new RuntimeException("Absence type Psids don't match");
                }
                AbsenceRepository.INSTANCE.addOrUpdateAbsence(absence, employeeDao);
                createAbsenceSuccessEvent.call();
                // postValue is required because this runs on an executor thread.
                getErrorMessageLiveData().postValue(AddAbsenceViewModel.this.getApplication().getString(R.string.create_succeeded));
            }
        });
    }

}
