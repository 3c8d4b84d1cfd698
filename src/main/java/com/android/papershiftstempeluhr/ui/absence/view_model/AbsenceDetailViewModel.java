/*
 * Shows one existing absence. initializeAbsenceDetails stores the absence the first time it is
 * called, then loads the employee and remote notes, asks the server for context information over
 * the absence's span, and copies the paid hours and vacation days into text fields. The server
 * answer is published through a LiveData. While that request runs, the loading flag is true, and
 * every change to the flag refreshes all bindings. The bindable getters format dates and times
 * straight from the stored absence, with fallbacks for when none is set yet.
 */
package com.android.papershiftstempeluhr.ui.absence.view_model;

import android.app.Application;
import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.Observable;
import androidx.lifecycle.MutableLiveData;

import com.android.papershiftstempeluhr.BR;
import com.android.papershiftstempeluhr.R;
import com.android.papershiftstempeluhr.base.NetworkSubscriber;
import com.android.papershiftstempeluhr.model.Absence;
import com.android.papershiftstempeluhr.model.AbsenceContextInformation;

import retrofit2.Response;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AbsenceDetailViewModel extends BaseNoteViewModel {
    private MutableLiveData<AbsenceContextInformation> contextInformationLiveData = new MutableLiveData<>();
    private Subscription contextInformationSubscription;
    private boolean loadingContextInfo;
    private String hoursCorrected;
    private String vacationDays;

    public AbsenceDetailViewModel(Application application) {
        super(application);
    }

    public void initializeAbsenceDetails(Absence absence) {
        // Once an absence is stored, later calls return here, so the first absence is kept and no
        // notes or context information are fetched again.
        if (getAbsence() != null) return;

        setAbsence(absence);
        getCurrentEmployee(absence);
        getRemoteAbsenceNotes(absence.getSecureId());
        fetchAbsenceContextInformation();
        setHoursCorrected(String.valueOf(absence.getPaidHours()));
        setVacationDays(String.valueOf(absence.getVacationDays()));
    }

    public View.OnClickListener saveNote() {
        return (view) -> {
            // With a file attached and no note text, the note is given the empty-note placeholder
            // message before it is created.
            if (fileName != null && isEmptyNoteContent())
                note = getApplication().getString(R.string.calendar_shift_plan_empty_note_message);

            createNote();
        };
    }

    @Override
    public void onRequestFailed(int errorCode) {
        // Whatever code arrives, the base handling always receives 400, and the progress dialog is
        // hidden afterwards.
        super.onRequestFailed(400);
        getShowProgressDialog().setValue(false);
    }

    private void fetchAbsenceContextInformation() {
        // Offline, no request is made and the loading flag stays false.
        if (!androidService.hasInternet()) return;

        // Any request still in flight is cancelled first, so an older answer cannot overwrite a
        // newer one.
        checkSubscription();
        setLoadingContextInfo(true);
        String startDate = timeService.getLongDateStringWithTimeZone(getAbsence().getStartDate());
        String endDate = timeService.getLongDateStringWithTimeZone(getAbsence().getEndDate());


        // The work runs on the IO scheduler and results arrive on the main thread, where
        // LiveData.setValue must be called. Unlike the form, this passes false and null for the
        // manual override arguments.
        contextInformationSubscription = papershiftNetworkService.getAbsenceContextInformation(locationPsid,
                employeePsid, startDate, endDate, getAbsence().getFullDay(), getAbsence().getAbsenceTypePsid(),
                false, null, null, getAbsence().getSecureId())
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


                        setLoadingContextInfo(false);

                        // A non-successful response or an empty body goes through
                        // onRequestFailed(400); only a usable body reaches the LiveData.
                        if (!information.isSuccessful() || contextInformation == null)
                            AbsenceDetailViewModel.this.onRequestFailed(400);
                        else contextInformationLiveData.setValue(contextInformation);
                    }
                });
    }

    private void checkSubscription() {
        if (contextInformationSubscription != null && !contextInformationSubscription.isUnsubscribed())
            contextInformationSubscription.unsubscribe();
    }

    @Bindable
    public String getStartDate() {
        // Without an absence, the current date is shown instead.
        long millis = getAbsence() == null ? System.currentTimeMillis() :
                getAbsence().getStartDate();
        return timeService.getShiftPlanDate(millis, getApplication());
    }

    @Bindable
    public String getEndDate() {
        return getAbsence() == null ? timeService.getShiftPlanDate(System.currentTimeMillis(),
                getApplication()) :
                timeService.getShiftPlanDate(getAbsence().getEndDate(), getApplication());
    }

    @Bindable
    public String getStartTime() {
        if (getAbsence() == null) return "";

        // A fullDay value of 1 marks an all-day absence. In that case the start reads as the
        // all-day text, while getEndTime still shows a clock time.
        return getAbsence().getFullDay() == 1 ?
                getApplication().getString(R.string.all_day) : timeService.getTimeString(getAbsence().getStartDate());
    }

    @Bindable
    public String getEndTime() {
        if (getAbsence() == null) return "";

        return timeService.getTimeString(getAbsence().getEndDate());
    }

    /**
     * Callbacks are kept in the shared registry, so the notifyCallbacks calls in this class reach
     * them.
     */
    @Override
    public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        registry.add(callback);
    }

    @Override
    public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        registry.remove(callback);
    }

    public MutableLiveData<AbsenceContextInformation> getContextInformationLiveData() {
        return contextInformationLiveData;
    }

    @Bindable
    public boolean getLoadingContextInfo() {
        return loadingContextInfo;
    }

    private void setLoadingContextInfo(boolean loadingContextInfo) {
        this.loadingContextInfo = loadingContextInfo;

        // BR._all marks every bindable property as changed, so the whole layout rebinds whenever
        // the loading state flips.
        registry.notifyCallbacks(this, BR._all, null);
    }

    public String getHoursCorrected() {
        return hoursCorrected;
    }

    public void setHoursCorrected(String hoursCorrected) {
        this.hoursCorrected = hoursCorrected;
    }

    public String getVacationDays() {
        return vacationDays;
    }

    public void setVacationDays(String vacationDays) {
        this.vacationDays = vacationDays;
    }
}
