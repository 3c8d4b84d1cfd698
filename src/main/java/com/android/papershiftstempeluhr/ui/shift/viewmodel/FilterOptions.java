package com.android.papershiftstempeluhr.ui.shift.viewmodel;

import org.joda.time.DateTime;

/**
 * The calendar's filter choices. SharedPreferencesManager stores them as a whole (Gson), so a new
 * install starts from the values below: the team plan with shifts and absences shown.
 */
public class FilterOptions {

    public enum PlanType {
        MY_PLAN,
        TEAM_PLAN
    }

    private PlanType planType = PlanType.TEAM_PLAN;

    private boolean showShifts = true;

    private boolean showAbsences = true;

    private boolean collapseAbsences;

    private boolean hideEmptyDates;

    /**
     * Applied once by the next refresh, so it is not stored.
     */
    private transient DateTime jumpToDate;

    private boolean jumpToDateOpened;

    private boolean opened;

    public boolean isMyPlan() {
        return planType == PlanType.MY_PLAN;
    }

    public boolean isTeamPlan() {
        return planType == PlanType.TEAM_PLAN;
    }

    public void setPlanType(PlanType planType) {
        this.planType = planType;
    }

    public boolean isShowShifts() {
        return showShifts;
    }

    public void setShowShifts(boolean showShifts) {
        this.showShifts = showShifts;
    }

    /**
     * The same choice as isShowShifts, read the other way round.
     */
    public boolean isHideShifts() {
        return !showShifts;
    }

    public boolean isShowAbsences() {
        return showAbsences;
    }

    public void setShowAbsences(boolean showAbsences) {
        this.showAbsences = showAbsences;
    }

    /**
     * The same choice as isShowAbsences, read the other way round.
     */
    public boolean isHideAbsences() {
        return !showAbsences;
    }

    public boolean isCollapseAbsences() {
        return collapseAbsences;
    }

    public void setCollapseAbsences(boolean collapseAbsences) {
        this.collapseAbsences = collapseAbsences;
    }

    public boolean isHideEmptyDates() {
        return hideEmptyDates;
    }

    public void setHideEmptyDates(boolean hideEmptyDates) {
        this.hideEmptyDates = hideEmptyDates;
    }

    public DateTime getJumpToDate() {
        return jumpToDate;
    }

    public void setJumpToDate(DateTime jumpToDate) {
        this.jumpToDate = jumpToDate;
    }

    public void setJumpToDateOpened(boolean jumpToDateOpened) {
        this.jumpToDateOpened = jumpToDateOpened;
    }

    public boolean isOpened() {
        return opened;
    }

    public void setOpened(boolean opened) {
        this.opened = opened;
    }
}
