package com.android.papershiftstempeluhr.ui.shift.viewmodel;

import com.android.papershiftstempeluhr.api.model.PublicHoliday;
import com.android.papershiftstempeluhr.api.model.ShiftPlan;
import com.android.papershiftstempeluhr.model.Absence;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.DateTimeConstants;
import org.joda.time.format.DateTimeFormat;

/**
 * One day of the calendar list: its header data and its shift plans. A collapsed absence may
 * stretch a section over several days (toDate). Copies hold lists of their own, so the filters can
 * clear a copy without touching the view model's list.
 */
public class SectionShiftPlan {

    private List<ShiftPlan> childItems;
    private List<Absence> absences;
    private DateTime fromDate;
    private DateTime toDate;
    private boolean dataDownloaded;
    private boolean dateSelected;
    private PublicHoliday publicHoliday;
    private int confirmedAbsencesCount;
    private int employeeAbsencesCount;

    public SectionShiftPlan(List<ShiftPlan> childItems, List<Absence> absences, DateTime fromDate,
                            boolean dataDownloaded, PublicHoliday publicHoliday) {
        this.childItems = new ArrayList<>(childItems);
        this.absences = new ArrayList<>(absences);
        this.fromDate = fromDate;
        this.dataDownloaded = dataDownloaded;
        this.publicHoliday = publicHoliday;
    }

    public SectionShiftPlan(SectionShiftPlan other) {
        this.childItems = new ArrayList<>(other.childItems);
        this.absences = new ArrayList<>(other.absences);
        this.fromDate = other.fromDate;
        this.toDate = other.toDate;
        this.dataDownloaded = other.dataDownloaded;
        this.dateSelected = other.dateSelected;
        this.publicHoliday = other.publicHoliday;
        this.confirmedAbsencesCount = other.confirmedAbsencesCount;
        this.employeeAbsencesCount = other.employeeAbsencesCount;
    }

    public List<ShiftPlan> getChildItems() {
        return childItems;
    }

    public void setChildList(List<ShiftPlan> childItems) {
        this.childItems = new ArrayList<>(childItems);
    }

    public void clearShiftPlans() {
        childItems.clear();
    }

    public List<Absence> getAbsences() {
        return absences;
    }

    public void setAbsences(List<Absence> absences) {
        this.absences = new ArrayList<>(absences);
    }

    public void clearAbsences() {
        absences.clear();
        confirmedAbsencesCount = 0;
        employeeAbsencesCount = 0;
    }

    public Absence getFirstAbsence() {
        return absences.isEmpty() ? null : absences.get(0);
    }

    public DateTime getFromDate() {
        return fromDate;
    }

    public void setFromDate(DateTime fromDate) {
        this.fromDate = fromDate;
    }

    public void setToDate(DateTime toDate) {
        this.toDate = toDate;
    }

    public boolean isDataDownloaded() {
        return dataDownloaded;
    }

    public void setDataDownloaded(boolean dataDownloaded) {
        this.dataDownloaded = dataDownloaded;
    }

    public boolean isDateSelected() {
        return dateSelected;
    }

    public void setDateSelected(boolean dateSelected) {
        this.dateSelected = dateSelected;
    }

    public PublicHoliday getPublicHoliday() {
        return publicHoliday;
    }

    public void setPublicHoliday(PublicHoliday publicHoliday) {
        this.publicHoliday = publicHoliday;
    }

    public int getConfirmedAbsencesCount() {
        return confirmedAbsencesCount;
    }

    public void setConfirmedAbsencesCount(int confirmedAbsencesCount) {
        this.confirmedAbsencesCount = confirmedAbsencesCount;
    }

    public void incrementConfirmedAbsencesCount() {
        confirmedAbsencesCount++;
    }

    public int getEmployeeAbsencesCount() {
        return employeeAbsencesCount;
    }

    public void setEmployeeAbsencesCount(int employeeAbsencesCount) {
        this.employeeAbsencesCount = employeeAbsencesCount;
    }

    public void incrementEmployeeAbsencesCount() {
        employeeAbsencesCount++;
    }

    public boolean isWeekEnd() {
        int dayOfWeek = fromDate.getDayOfWeek();
        return dayOfWeek == DateTimeConstants.SATURDAY || dayOfWeek == DateTimeConstants.SUNDAY;
    }

    /**
     * A day without shift plans and absences; a public holiday alone does not fill it.
     */
    public boolean isEmpty() {
        return childItems.isEmpty() && absences.isEmpty();
    }

    /**
     * One day reads as the Joda pattern ("Monday, 06.05.2024"); a section stretched over several
     * days reads as both ends in the device's short date pattern ("5/6/24 - 5/8/24").
     */
    public String getSectionDateText(String jodaPattern, String localizedPattern) {
        if (toDate == null || toDate.withTimeAtStartOfDay().isEqual(fromDate.withTimeAtStartOfDay())) {
            return fromDate.toString(jodaPattern);
        }
        return fromDate.toString(DateTimeFormat.forPattern(localizedPattern)) + " - "
                + toDate.toString(DateTimeFormat.forPattern(localizedPattern));
    }

    /**
     * Sections are the same day when they start at the same instant; copies of a section are
     * found again in other lists this way.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SectionShiftPlan)) return false;
        return fromDate.getMillis() == ((SectionShiftPlan) o).fromDate.getMillis();
    }

    @Override
    public int hashCode() {
        return Long.hashCode(fromDate.getMillis());
    }
}
