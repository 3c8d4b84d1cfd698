package com.android.papershiftstempeluhr.ui.shift.viewmodel;

import com.android.papershiftstempeluhr.api.model.ShiftPlan;
import com.android.papershiftstempeluhr.model.Absence;

import java.util.List;

import org.joda.time.DateTime;

/**
 * One page of the calendar: the days from startDate to endDate and what was loaded for them. The
 * view model queues these and the helpers fill in shift plans and absences from other threads.
 */
public class CalendarRequest {

    private final DateTime startDate;
    private final DateTime endDate;

    private volatile boolean canceled;
    private volatile boolean refreshing;
    private volatile boolean forceLocallyFirst;
    private volatile int startPosition;

    private volatile List<ShiftPlan> shiftPlans;
    private volatile List<Absence> absences;

    private volatile boolean shiftPlansSynced;
    private volatile boolean absencesSynced;

    public CalendarRequest(DateTime startDate, DateTime endDate) {
        this.startDate = startDate;
        this.endDate = endDate;
    }

    public DateTime getStartDate() {
        return startDate;
    }

    public DateTime getEndDate() {
        return endDate;
    }

    public void cancel() {
        canceled = true;
    }

    public boolean isCanceled() {
        return canceled;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
    }

    public boolean isForceLocallyFirst() {
        return forceLocallyFirst;
    }

    public void setForceLocallyFirst(boolean forceLocallyFirst) {
        this.forceLocallyFirst = forceLocallyFirst;
    }

    public int getStartPosition() {
        return startPosition;
    }

    public void setStartPosition(int startPosition) {
        this.startPosition = startPosition;
    }

    public List<ShiftPlan> getShiftPlans() {
        return shiftPlans;
    }

    /**
     * The list must be mutable: the merge removes the plans it could not store.
     */
    public void setShiftPlans(List<ShiftPlan> shiftPlans) {
        this.shiftPlans = shiftPlans;
    }

    public List<Absence> getAbsences() {
        return absences;
    }

    public void setAbsences(List<Absence> absences) {
        this.absences = absences;
    }

    public boolean isShiftPlansSynced() {
        return shiftPlansSynced;
    }

    public void setShiftPlansSynced(boolean shiftPlansSynced) {
        this.shiftPlansSynced = shiftPlansSynced;
    }

    public boolean getAbsencesSynced() {
        return absencesSynced;
    }

    public void setAbsencesSynced(boolean absencesSynced) {
        this.absencesSynced = absencesSynced;
    }

    /**
     * The same days loaded the same way: a local-first request differs from the network request
     * for the same days, and a cancelled request equals nothing, so a new one is never dropped in
     * its favour.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CalendarRequest)) return false;
        CalendarRequest that = (CalendarRequest) o;
        return !canceled && !that.canceled
                && forceLocallyFirst == that.forceLocallyFirst
                && startDate.getMillis() == that.startDate.getMillis()
                && endDate.getMillis() == that.endDate.getMillis();
    }

    @Override
    public int hashCode() {
        int result = Long.hashCode(startDate.getMillis());
        result = 31 * result + Long.hashCode(endDate.getMillis());
        return 31 * result + (forceLocallyFirst ? 1 : 0);
    }
}
