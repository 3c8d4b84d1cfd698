/*
 * Drives the absence form in edit mode. It fills the shared form state from an existing absence
 * once, then saves changes or deletes the absence on the server and mirrors the result in the
 * local repository. Saving validates the entered dates, creates the note, marks the state as
 * UPDATE and runs the overlap check inherited from AbsenceFormViewModel; the overriding
 * updateAbsence sends the update request. Network replies are observed on the main thread, and the
 * local write after an update moves to the executor. Both update and delete stop early with the
 * offline alert when there is no connection.
 */
package com.android.papershiftstempeluhr.ui.absence.view_model;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;

import com.android.papershiftstempeluhr.R;
import com.android.papershiftstempeluhr.base.NetworkSubscriber;
import com.android.papershiftstempeluhr.data.AbsenceRepository;
import com.android.papershiftstempeluhr.model.Absence;
import com.android.papershiftstempeluhr.model.AbsenceType;
import com.android.papershiftstempeluhr.util.AnalyticsEvent;
import com.android.papershiftstempeluhr.util.ExecutorRunnable;
import com.papershift.shared.utility.analytics.AnalyticsLoggerKt;

import java.net.HttpURLConnection;
import java.util.List;

import retrofit2.Response;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class EditAbsenceViewModel extends AbsenceFormViewModel {

    public EditAbsenceViewModel(@NonNull Application application) {
        super(application);
        // Set right after the super constructor, so the shared form code sees edit mode.
        isEdit = true;
    }

    /**
     * Runs only while no absence is set, so a repeated call keeps the current form state.
     * setAbsence comes first because the last step reads the secure id back through getAbsence.
     * The int flags fullDay and forceCalcCustomHours count as true only when equal to 1.
     */
    @SuppressLint("CheckResult")
    public void initializeAbsenceDetails(Absence absence) {
        if (getAbsence() != null)
            return;

        setAbsence(absence);
        getStartCalendar().setTimeInMillis(absence.getStartDate());
        getEndCalendar().setTimeInMillis(absence.getEndDate());
        setDatesAndTimes();
        setAllDay(absence.getFullDay() == 1);
        getAbsenceTypes(absence.getAbsenceType());
        setForceManuallyAddedValues(absence.getForceCalcCustomHours() == 1);
        getEditedContextInformation().setVacationDays(absence.getVacationDays());
        getEditedContextInformation().setVacationHours(absence.getPaidHours());
        getCurrentEmployee(absence);
        getRemoteAbsenceNotes(getAbsence().getSecureId());
    }

    /**
     * Leaves the list unset when employeePsid is 0. The selected type is moved to the front: with
     * types A, B, C and B selected, remove leaves A, C and add gives B, A, C; if B was absent, it
     * is simply inserted first. Removal relies on AbsenceType equality and drops only the first
     * match.
     */
    private void getAbsenceTypes(AbsenceType selectedAbsenceType) {
        if (employeePsid == 0)
            return;
        List<AbsenceType> absenceTypes = AbsenceRepository.INSTANCE.getAbsenceTypesForEmployee(employeePsid, locationPsid, selectedAbsenceType);
        this.selectedAbsenceType = selectedAbsenceType;
        // Put the selected type first in the list
        absenceTypes.remove(this.selectedAbsenceType);
        absenceTypes.add(0, this.selectedAbsenceType);
        setAbsenceTypes(absenceTypes);
    }

    /**
     * Hides the keyboard and logs the save before validating. When a file is attached and the note
     * text is empty, the note becomes a fixed string resource.
     */
    public View.OnClickListener saveNoteAndUpdateAbsence() {
        return view -> {
            InputMethodManager imm = (InputMethodManager) getApplication().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            AnalyticsLoggerKt.getAnalytics().logEvent(AnalyticsEvent.Absences.Edit.INSTANCE.getSave());
            if (fileName != null && isEmptyNoteContent())
                note = getApplication().getString(R.string.calendar_shift_plan_empty_note_message);
            // Recomputed on every click, so the millis match the form's current date and time
            // fields.
            startDateMillis = timeService.getMillisFromDateAndTime(startDate, startTime, getApplication());
            endDateMillis = timeService.getMillisFromDateAndTime(endDate, endTime, getApplication());
            if (validateDate()) {
                createNote();
                // The state is set before checkNoAbsenceOverlap, so that call runs with UPDATE.
                state = UPDATE;
                checkNoAbsenceOverlap();
            }
        };
    }


    @Override
    @SuppressLint("CheckResult")
    void updateAbsence() {
        if (employeePsid == 0)
            return;
        if (!androidService.hasInternet()) {
            getOfflineAlertLiveData().setValue(true);
            return;
        }
        absenceLoading = true;
        getShowProgressDialog().setValue(true);
        papershiftNetworkService.updateAbsence(locationPsid, getAbsence().getSecureId(), getAbsenceRequestBody())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetworkSubscriber<Response<Absence>>(this) {
                    @Override
                    public void onNext(Response<Absence> response) {
                        super.onNext(response);
                        if (response != null && response.isSuccessful() && response.body() != null) {
                            Absence absence = response.body();
                            // Calls the private overload that takes the returned absence, not this
                            // method again.
                            EditAbsenceViewModel.this.updateAbsence(absence);
                        } else {
                            EditAbsenceViewModel.this.onRequestFailed(HttpURLConnection.HTTP_BAD_REQUEST);
                        }
                    }
                });
    }

    @SuppressLint("CheckResult")
    private void updateAbsence(Absence absence) {
        executorService.execute(new ExecutorRunnable(getApplication()) {
            @Override
            protected void execute() {
                AbsenceRepository.INSTANCE.addOrUpdateAbsence(absence, employeeDao);
                absenceLoading = false;
                editAbsenceSuccessEvent.call();
                if (!noteLoading)
                    getShowProgressDialog().postValue(false);
                getErrorMessageLiveData().postValue(getApplication().getString(R.string.update_succeeded));
                getAbsenceNotesLiveData().postValue(absence.getAbsenceNotes());
            }
        });
    }

    /**
     * Sends the delete first, then logs the event, even when sending stopped for lack of internet.
     */
    public View.OnClickListener deleteAbsence() {
        return view -> {
            sendDeleteAbsence();
            AnalyticsLoggerKt.getAnalytics().logEvent(AnalyticsEvent.Absences.Edit.INSTANCE.getDelete());
        };
    }

    @SuppressLint("CheckResult")
    private void sendDeleteAbsence() {
        if (!androidService.hasInternet()) {
            getOfflineAlertLiveData().setValue(true);
            return;
        }
        getShowProgressDialog().setValue(true);
        papershiftNetworkService.deleteAbsence(locationPsid, getAbsence().getSecureId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetworkSubscriber<Response<Void>>(this) {
                    @Override
                    public void onNext(Response<Void> response) {
                        super.onNext(response);
                        if (response != null && response.isSuccessful()) {
                            EditAbsenceViewModel.this.deleteAbsenceAndNotifyView();
                        } else {
                            EditAbsenceViewModel.this.onRequestFailed(HttpURLConnection.HTTP_BAD_REQUEST);
                        }
                    }
                });
    }

    /**
     * Runs on the main thread, where the delete reply is observed; the local absence is removed
     * before the view is notified.
     */
    private void deleteAbsenceAndNotifyView() {
        AbsenceRepository.INSTANCE.deleteAbsence(getAbsence());
        getShowProgressDialog().postValue(false);
        getDeleteAbsenceSuccessEvent().postValue(true);
    }


    /**
     * Edit mode saves through updateAbsence, so the create step is left empty here.
     */
    @Override
    void createAbsence() {
        // Intentional
    }

}
