/*
 * Builds and updates the list of day sections held by a CalendarViewModel, which each method here
 * reads and, in most cases, changes in place. appendEmptyDates creates seven day sections and
 * resetDatesForSections dates them at midnight from the view model's start date. The fill methods
 * then place shift plans, absences and public holidays into the sections whose date matches,
 * searching from the request's start position. Sections must exist before a fill runs, because the
 * fills only index into existing entries and add none. The filter, remove and collapse helpers
 * prepare the list for display.
 */
package com.android.papershiftstempeluhr.ui.shift.viewmodel;

import com.android.papershiftstempeluhr.api.model.PublicHoliday;
import com.android.papershiftstempeluhr.api.model.ShiftPlan;
import com.android.papershiftstempeluhr.db.model.Employee;
import com.android.papershiftstempeluhr.db.model.Tag;
import com.android.papershiftstempeluhr.db.model.WorkingArea;
import com.android.papershiftstempeluhr.model.Absence;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.Days;
import org.joda.time.Interval;

public class CalendarListBuilder {

    /**
     * The view model whose list, start date, employee psid, employee live data and preferences
     * every method reads; the list is shared with the view model, not copied.
     */
    private CalendarViewModel viewModel;


    public CalendarListBuilder(CalendarViewModel viewModel){
        this.viewModel = viewModel;
    }

    /**
     * Adds seven sections, one per day from the start date up to start date plus seven days
     * (exclusive), keeping the start date's time of day; a start of Monday 08:00 yields Monday to
     * Sunday at 08:00. Date matching in the fill methods needs midnight dates, which
     * resetDatesForSections supplies.
     */
    void appendEmptyDates() {
        final List<SectionShiftPlan> list = viewModel.getList();
        DateTime dateTime = viewModel.getStartDate();
        DateTime endTime = dateTime.plusDays(7);
        while (dateTime.isBefore(endTime)) {
            final SectionShiftPlan sectionShiftPlan = new SectionShiftPlan(new ArrayList<ShiftPlan>(), new ArrayList<Absence>(), dateTime, false, null);
            list.add(sectionShiftPlan);
            dateTime = dateTime.plusDays(1);
        }
    }

    /**
     * Redates existing sections consecutively: index 0 gets the start day at midnight, index n
     * gets start plus n days at midnight. The loop runs over a snapshot, so the list's order and
     * size stay as they are.
     */
    void resetDatesForSections() {
        final List<SectionShiftPlan> list = viewModel.getList();
        DateTime dateTime = viewModel.getStartDate();
        final ArrayList<SectionShiftPlan> sections = new ArrayList<>(list);
        for (SectionShiftPlan sectionShiftPlan : sections) {
            sectionShiftPlan.setFromDate(dateTime.withTimeAtStartOfDay());
            dateTime = dateTime.plusDays(1);
        }
    }

    /**
     * Links each plan to the first working area with the same psid. Each filter id that matches a
     * tag passes that tag to addShiftTag. When plans is non-empty, workingAreasAll and tagsAll
     * must be non-null.
     */
    public synchronized void addWorkingAreasAndTags(List<ShiftPlan> plans, List<WorkingArea> workingAreasAll, List<Tag> tagsAll) {
        // Returns before either lookup list is touched, so null working areas or tags are
        // tolerated only when there are no plans.
        if(plans == null || plans.isEmpty())
            return;

        for(int i=0;i<plans.size();i++) {
            for(int j=0;j<workingAreasAll.size();j++) {
                // The first working area with a matching psid wins; a plan with no match keeps
                // whatever working area it already had.
                if(plans.get(i).getWorkingAreaPsId() == workingAreasAll.get(j).getPsid()) {
                    plans.get(i).setWorkingArea(workingAreasAll.get(j));
                    break;
                }
            }
            for(int j=0;j<plans.get(i).getShiftPlanFilters().size();j++) {
                for(int k=0;k<tagsAll.size();k++) {
                    if(plans.get(i).getShiftPlanFilters().get(j) == tagsAll.get(k).getPsid()) {
                        plans.get(i).addShiftTag(tagsAll.get(k));
                        break;
                    }
                }
            }
        }
    }

    /**
     * Rebuilds the shift plans for the request's day range. daysBetween counts whole days between
     * the request's start and end; with start position 7 and 6 days, indices 7 to 13 are cleared,
     * which needs a list of at least 14 sections, otherwise nothing changes.
     */
    synchronized void fillShiftPlansInDateSections(final CalendarRequest calendarRequest) {
        final List<ShiftPlan> shiftPlans = calendarRequest.getShiftPlans();
        final List<SectionShiftPlan> list = viewModel.getList();
        final int daysBetween = Days.daysBetween(calendarRequest.getStartDate(), calendarRequest.getEndDate()).getDays();
        if (calendarRequest.getStartPosition() <= list.size() && calendarRequest.getStartPosition() + daysBetween < list.size()) {
            for (int i = calendarRequest.getStartPosition(); i < calendarRequest.getStartPosition() + daysBetween + 1; i++) {
                final SectionShiftPlan section = list.get(i);
                // Clearing first stops a repeated request for the same range from adding each plan
                // twice.
                section.getChildItems().clear();
            }
            if (shiftPlans != null && !shiftPlans.isEmpty()) {
                for (int i = 0; i < shiftPlans.size(); i++) {
                    final ShiftPlan shiftPlan = shiftPlans.get(i);
                    final DateTime shiftPlanDate = new DateTime(shiftPlan.getStartsAt()).withTimeAtStartOfDay();
                    // The search runs to the list's end, not just the cleared range, and stops at
                    // the first section with that date; a plan whose day matches no section is
                    // dropped.
                    for (int j = calendarRequest.getStartPosition(); j < list.size(); j++) {
                        final SectionShiftPlan sectionShiftPlan = list.get(j);
                        // Both sides are compared as local date-times, with the plan start cut to
                        // midnight, so a section whose date still carries a time of day never
                        // matches.
                        if (sectionShiftPlan != null && sectionShiftPlan.getFromDate().toLocalDateTime().isEqual(shiftPlanDate.toLocalDateTime())) {
                            sectionShiftPlan.getChildItems().add(shiftPlan);
                            break;
                        }
                    }
                }
                // Status is recomputed for every section in the list, not only the cleared range,
                // and only when at least one plan arrived.
                setAppliedAssignedOverlapped(list, viewModel.getEmployeePsid());
            }
        }
    }

    /**
     * Uses the same range check and clearing as the shift plan fill, also zeroing both counts. An
     * absence is added to every section from the start position whose date lies in its interval
     * (Joda intervals include the start and exclude the end), so a three-day absence lands in
     * three sections.
     */
    public synchronized void fillAbsencesInDateSections(final CalendarRequest calendarRequest, long employeePsid) {
        final List<SectionShiftPlan> list = viewModel.getList();
        final List<Absence> absences = calendarRequest.getAbsences();
        final int daysBetween = Days.daysBetween(calendarRequest.getStartDate(), calendarRequest.getEndDate()).getDays();
        if (calendarRequest.getStartPosition() <= list.size() && calendarRequest.getStartPosition() + daysBetween < list.size()) {
            for (int i = calendarRequest.getStartPosition(); i < calendarRequest.getStartPosition() + daysBetween + 1; i++) {
                SectionShiftPlan section = list.get(i);
                section.getAbsences().clear();
                section.setConfirmedAbsencesCount(0);
                section.setEmployeeAbsencesCount(0);
            }
            if (absences != null && !absences.isEmpty()) {
                final ArrayList<Absence> absencesSafe = new ArrayList<>(absences);
                for (Absence absence : absencesSafe) {
                    final Interval interval = absence.buildAbsenceInterval();
                    for (int i = calendarRequest.getStartPosition(); i < list.size(); i++) {
                        final SectionShiftPlan section = list.get(i);
                        if (interval.contains(section.getFromDate())) {
                            section.getAbsences().add(absence);
                            // The confirmed count covers confirmed absences the viewer may see:
                            // any employee's when allowed, otherwise only the given employee's.
                            // The employee count below counts that employee's absences whether or
                            // not they are confirmed.
                            if (absence.isConfirmed() && (isAllowedToSeeOtherEmployeeAbsences() || absence.getEmployeePsid() == employeePsid)) {
                                section.incrementConfirmedAbsencesCount();
                            }
                            if (absence.getEmployeePsid() == employeePsid) {
                                section.incrementEmployeeAbsencesCount();
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * True when the preference allows it, or when the current employee has any of the three admin
     * flags equal to 1; with no employee loaded, only the preference decides.
     */
    private boolean isAllowedToSeeOtherEmployeeAbsences() {
        final Employee employee = viewModel.getEmployeeMutableLiveData().getValue();
        return viewModel.sharedPreferencesManager.isEmployeeAllowedToSeeOtherAbsences() ||
                (employee != null && (employee.getIsWorkingAreaAdmin() == 1 || employee.getIsWorkspaceAdmin() == 1 || employee.getIsAccountAdmin() == 1));
    }

    public synchronized void fillPublicHolidaysInDateSections(final CalendarRequest calendarRequest, final List<PublicHoliday> publicHolidays) {
        // A null list leaves existing holidays in place, while an empty list clears them from the
        // start position onward.
        if (publicHolidays == null) return;
        final List<SectionShiftPlan> list = viewModel.getList();
        // Clears up to the list's end, not just to the request's end date.
        for (int i = calendarRequest.getStartPosition(); i < list.size(); i++) {
            list.get(i).setPublicHoliday(null);
        }
        for (PublicHoliday publicHoliday : publicHolidays) {
            final DateTime startDate = new DateTime(publicHoliday.getDay()).withTimeAtStartOfDay();
            for (int j = calendarRequest.getStartPosition(); j < list.size(); j++) {
                final SectionShiftPlan section = list.get(j);
                // No break here, so every section on that day gets the holiday, and a later
                // holiday on the same day replaces an earlier one.
                if (section.getFromDate().isEqual(startDate)) {
                    section.setPublicHoliday(publicHoliday);
                }
            }
        }
    }

    /**
     * Sets the flag on every section and returns the same list object it was given.
     */
    public synchronized List<SectionShiftPlan> setSectionDatesDownloaded(List<SectionShiftPlan> sections, boolean isDownloaded) {
        ArrayList<SectionShiftPlan> sectionsSafe = new ArrayList<>(sections);
        for (SectionShiftPlan sectionShiftPlan : sectionsSafe) {
            sectionShiftPlan.setDataDownloaded(isDownloaded);
        }
        return sections;
    }

    void setAppliedAssignedOverlapped(List<SectionShiftPlan> listCurrent, final long employeePsid) {
        ArrayList<SectionShiftPlan> listCurrentSafe = new ArrayList<>(listCurrent);
        for (SectionShiftPlan itemSectionList : listCurrentSafe) {
            addStatusForShiftPlans(itemSectionList.getChildItems(), employeePsid);
        }
    }

    /**
     * Works in two passes so that every plan has its applied and assigned state before any overlap
     * is checked. Each overlap check gets the other plans of the same list, including plans
     * without a positive psid.
     */
    public void addStatusForShiftPlans(List<ShiftPlan> listCurrent, long employeePsid) {
        if(listCurrent == null || listCurrent.isEmpty())
            return;
        ArrayList<ShiftPlan> listCurrentSafe = new ArrayList<>(listCurrent);
        for (ShiftPlan shiftPlanCurrent : listCurrentSafe) {
            if(shiftPlanCurrent.getPsid() <= 0) //plans without a positive psid get no applied/assigned status
                continue;
            shiftPlanCurrent.setSelectedEmployeePsid(employeePsid);
            shiftPlanCurrent.checkAndSetIsApplied();
            shiftPlanCurrent.checkAndSetIsAssigned();
        }
        for (ShiftPlan shiftPlanCurrent : listCurrentSafe) {
            if(shiftPlanCurrent.getPsid() <= 0) //plans without a positive psid get no overlap status
                continue;
            List<ShiftPlan> listWithoutCurrent = new ArrayList<>(listCurrent);
            // remove(Object) drops only the first element equal to the current plan.
            listWithoutCurrent.remove(shiftPlanCurrent);
            shiftPlanCurrent.setOverlappedWithAssigned(listWithoutCurrent);
        }
    }

    /**
     * Marks each plan as belonging when its working area psid appears in shiftPlanSettings; that
     * list must be non-null whenever plans is non-empty.
     */
    public void setIsEmployeeBelongToWorkingArea(List<ShiftPlan> shiftPlans, List<Long> shiftPlanSettings) {
        if(shiftPlans == null || shiftPlans.isEmpty())
            return;
        ArrayList<ShiftPlan> shiftPlansSafe = new ArrayList<>(shiftPlans);
        for (ShiftPlan shiftPlan : shiftPlansSafe) {
            boolean employeeBelongToWorkingArea = false;
            for(int i=0;i<shiftPlanSettings.size();i++) {
                if(shiftPlanSettings.get(i) == shiftPlan.getWorkingAreaPsId()) {
                    employeeBelongToWorkingArea = true;
                    break;
                }
            }
            shiftPlan.setEmployeeBelongToWorkingArea(employeeBelongToWorkingArea);
        }
    }

    /**
     * Returns new section copies that hold only plans where the employee is occupied or applied,
     * each plan once even if both. It also replaces each original section's absence list with only
     * that employee's absences, so the input sections change as well. The copy is taken after
     * that, from the filtered section.
     */
    synchronized List<SectionShiftPlan> filterShiftPlansAndAbsences(long employeePsid, List<SectionShiftPlan> listCurrent) {
        List<ShiftPlan> filteredShiftPlans = new ArrayList<>();
        List<SectionShiftPlan> filteredCurrentList = new ArrayList<>();
        ArrayList<SectionShiftPlan> listCurrentSafe = new ArrayList<>(listCurrent);
        for (SectionShiftPlan sectionShiftPlan : listCurrentSafe) {
            List<ShiftPlan> shiftPlans = sectionShiftPlan.getChildItems();
            ArrayList<ShiftPlan> shiftPlansSafe = new ArrayList<>(shiftPlans);
            for (ShiftPlan shiftPlan : shiftPlansSafe) {
                if(shiftPlan.getOccupiedUsers() != null) {
                    for (int i = 0; i < shiftPlan.getOccupiedUsers().size(); i++) {
                        if (employeePsid == shiftPlan.getOccupiedUsers().get(i).getId()) {
                            filteredShiftPlans.add(shiftPlan);
                            break;
                        }
                    }
                }
                if(shiftPlan.getAppliedUsers() != null) {
                    for (int i = 0; i < shiftPlan.getAppliedUsers().size(); i++) {
                        if (employeePsid == shiftPlan.getAppliedUsers().get(i).getId()) {
                            if (!filteredShiftPlans.contains(shiftPlan))
                                filteredShiftPlans.add(shiftPlan);
                            break;
                        }
                    }
                }
            }
            //absences
            final List<Absence> absences = sectionShiftPlan.getAbsences();
            sectionShiftPlan.setAbsences(new ArrayList<Absence>());
            ArrayList<Absence> absencesSafe = new ArrayList<>(absences);
            for(Absence absence: absencesSafe) {
                if(absence != null && absence.getEmployeePsid() == employeePsid) {
                    sectionShiftPlan.getAbsences().add(absence);
                }
            }
            final SectionShiftPlan sectionShiftPlanNew = new SectionShiftPlan(sectionShiftPlan);
            sectionShiftPlanNew.setChildList(filteredShiftPlans);
            filteredCurrentList.add(sectionShiftPlanNew);
            // A fresh list is needed because the previous one now belongs to the copied section.
            filteredShiftPlans = new ArrayList<>();
        }
        return filteredCurrentList;
    }

    /**
     * Returns copies of the sections whose isEmpty is false; the input list itself is not changed.
     */
    public List<SectionShiftPlan> removeEmptyDates(final List<SectionShiftPlan> sections) {
        final List<SectionShiftPlan> clearedList = new ArrayList<>();
        ArrayList<SectionShiftPlan> sectionsSafe = new ArrayList<>(sections);
        for (SectionShiftPlan section : sectionsSafe) {
            if (!section.isEmpty()) {
                clearedList.add(new SectionShiftPlan(section));
            }
        }
        return clearedList;
    }

    /**
     * Clears absences on the sections in place and returns the same list.
     */
    public List<SectionShiftPlan> removeAbsences(final List<SectionShiftPlan> sections) {
        ArrayList<SectionShiftPlan> sectionsSafe = new ArrayList<>(sections);
        for (SectionShiftPlan section : sectionsSafe) {
            section.clearAbsences();
        }
        return sections;
    }

    /**
     * Clears shift plans on the sections in place and returns the same list.
     */
    public List<SectionShiftPlan> removeShiftPlans(final List<SectionShiftPlan> sections) {
        ArrayList<SectionShiftPlan> sectionsSafe = new ArrayList<>(sections);
        for (SectionShiftPlan section : sectionsSafe) {
            section.clearShiftPlans();
        }
        return sections;
    }

    /**
     * Turns multi-day absences into single entries. Every added flag is reset first, so an absence
     * is emitted once, at the first section in list order that holds it. For an absence running
     * Monday to Wednesday, Monday yields one copy ending at the absence's end date. Tuesday and
     * Wednesday skip it, and a section whose absences were all emitted earlier yields no entry at
     * all. Sections without absences pass through as the same objects.
     */
    public List<SectionShiftPlan> collapseAbsences(List<SectionShiftPlan> sections) {
        List<SectionShiftPlan> newSections = new ArrayList<>();
        for (SectionShiftPlan section : sections) {
            for (Absence absence : section.getAbsences()) {
                absence.setAdded(false);
            }
        }
        for (SectionShiftPlan section : sections) {
            if (section.getAbsences().isEmpty()) {
                newSections.add(section);
            } else {
                for (Absence absence : section.getAbsences()) {
                    final SectionShiftPlan sectionCopy = new SectionShiftPlan(section);
                    if (absence.isAdded()) {
                        continue;
                    }
                    // The end date is set only when the absence ends at least one whole day after
                    // the section's date; a same-day absence keeps the section's own end.
                    if (Days.daysBetween(section.getFromDate(), new DateTime(absence.getEndDate())).getDays() > 0) {
                        sectionCopy.setToDate(new DateTime(absence.getEndDate()));
                    }
                    absence.setAdded(true);
                    sectionCopy.setAbsences(Collections.singletonList(absence));
                    sectionCopy.setEmployeeAbsencesCount(1);
                    newSections.add(sectionCopy);
                }
            }
        }
        return newSections;
    }

}
