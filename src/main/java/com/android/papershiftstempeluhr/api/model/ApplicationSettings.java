/*
 * Holds location flags that Gson decodes, since the class carries no @Serializable. Each boolean
 * is filled from the key in its @SerializedName, and a key that is missing or JSON null leaves the
 * field false. There are only getters, so an instance gets its values from parsing alone.
 */
package com.android.papershiftstempeluhr.api.model;

import com.google.gson.annotations.SerializedName;

/**
 * The settings of a location; same keys as networking.models.LocationSettings.
 */
public class ApplicationSettings {
    @SerializedName("apply_on_full_shift")
    private boolean applyOnFullShift;
    @SerializedName("allow_occupy_on_full_shifts")
    private boolean allowOccupyOnFullShifts;
    @SerializedName("enable_confirm_assignments")
    private boolean enableConfirmAssignments;
    @SerializedName("prevent_applications")
    private boolean preventApplications;
    @SerializedName("forbid_shift_trade")
    private boolean forbidShiftTrade;
    @SerializedName("applications_visible_for_employees")
    private boolean applicationsVisibleForEmployees;
    @SerializedName("hide_assignments_for_employees")
    private boolean hideAssignmentsForEmployees;
    /**
     * The Java name differs from the key. Only the annotation string has to match the server:
     * renaming the field keeps the mapping, while editing the string breaks it.
     */
    @SerializedName("employees_allowed_seeing_colleagues_absence")
    private boolean employeeAllowedToSeeOtherAbsences;
    @SerializedName("hide_absence_type_and_status")
    private boolean hideAbsenceTypeAndStatus;
    @SerializedName("auto_confirm_admin_absences")
    private boolean autoConfirmAdminAbsence;
    @SerializedName("auto_confirm_employee_absences")
    private boolean autoConfirmEmployeeAbsence;

    /**
     * Each getter returns the parsed value as it is. A non-2xx Response carries no instance at
     * all, not one with every flag false.
     */
    public boolean isApplyOnFullShift() {
        return applyOnFullShift;
    }

    public boolean isAllowOccupyOnFullShifts() {
        return allowOccupyOnFullShifts;
    }

    public boolean isEnableConfirmAssignments() {
        return enableConfirmAssignments;
    }

    public boolean isPreventApplications() {
        return preventApplications;
    }

    public boolean isForbidShiftTrade() {
        return forbidShiftTrade;
    }

    public boolean isApplicationsVisibleForEmployees() {
        return applicationsVisibleForEmployees;
    }

    public boolean isHideAssignmentsForEmployees() {
        return hideAssignmentsForEmployees;
    }

    public boolean isEmployeeAllowedToSeeOtherAbsences() {
        return employeeAllowedToSeeOtherAbsences;
    }

    public boolean isHideAbsenceTypeAndStatus() {
        return hideAbsenceTypeAndStatus;
    }

    public boolean isAutoConfirmAdminAbsence() {
        return autoConfirmAdminAbsence;
    }

    public boolean isAutoConfirmEmployeeAbsence() {
        return autoConfirmEmployeeAbsence;
    }
}
