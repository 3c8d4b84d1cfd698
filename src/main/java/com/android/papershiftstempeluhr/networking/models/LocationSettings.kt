/*
 * Holds a location's settings as eleven boolean flags, read from and written to JSON by
 * kotlinx.serialization under the snake_case keys given in each SerialName.
 */
package com.android.papershiftstempeluhr.networking.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property has a default value, so decoding throws if any of the eleven keys is missing. The
 * properties are var, so a decoded instance can be changed, and equals and hashCode then use the
 * changed values.
 */
@Serializable
data class LocationSettings(
    @SerialName("apply_on_full_shift")
    var applyOnFullShift: Boolean,
    @SerialName("allow_occupy_on_full_shifts")
    var allowOccupyOnFullShifts: Boolean,
    @SerialName("enable_confirm_assignments")
    var enableConfirmAssignments: Boolean,
    @SerialName("prevent_applications")
    var preventApplications: Boolean,
    @SerialName("forbid_shift_trade")
    var forbidShiftTrade: Boolean,
    @SerialName("applications_visible_for_employees")
    var areApplicationsVisibleForEmployees: Boolean,
    @SerialName("hide_assignments_for_employees")
    var hideAssignmentsForEmployees: Boolean,
    @SerialName("employees_allowed_seeing_colleagues_absence")
    var isEmployeeAllowedToSeeOtherAbsences: Boolean,
    @SerialName("hide_absence_type_and_status")
    var hideAbsenceTypeAndStatus: Boolean,
    @SerialName("auto_confirm_admin_absences")
    var autoConfirmAdminAbsence: Boolean,
    @SerialName("auto_confirm_employee_absences")
    var autoConfirmEmployeeAbsence: Boolean
)
