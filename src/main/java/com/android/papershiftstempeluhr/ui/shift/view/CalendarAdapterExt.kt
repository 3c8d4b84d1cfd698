package com.android.papershiftstempeluhr.ui.shift.view

import android.content.Intent
import android.view.View
import com.android.papershiftstempeluhr.api.model.ShiftPlan
import com.android.papershiftstempeluhr.db.model.ShiftPlanEmployee
import com.android.papershiftstempeluhr.ui.absence.view.DaySummaryActivity
import com.android.papershiftstempeluhr.ui.shift.viewmodel.SectionShiftPlan
import com.android.papershiftstempeluhr.util.AnalyticsEvent
import com.papershift.shared.utility.analytics.analytics

/**
 * The day summary reads the day as millis under "day" and the employee's local id under
 * "employee_id".
 */
const val DAY_SUMMARY_DAY_EXTRA = "day"
const val DAY_SUMMARY_EMPLOYEE_ID_EXTRA = "employee_id"

/**
 * Started for a result, so the calendar reloads from the database when the day summary closes
 * (an absence may have been added there).
 */
private const val REQUEST_DAY_SUMMARY = 4

private const val DATABASE_CONFLICT = -1L

/**
 * Opens the day summary of the tapped header's day.
 */
fun CalendarAdapter.navigateToDaySummaryScreen(
    view: View,
    section: SectionShiftPlan,
    employeeId: Long
) {
    analytics.logEvent(AnalyticsEvent.DaySummary.daySummaryEvent)
    val intent = Intent(view.context, DaySummaryActivity::class.java)
        .putExtra(DAY_SUMMARY_DAY_EXTRA, section.fromDate.millis)
        .putExtra(DAY_SUMMARY_EMPLOYEE_ID_EXTRA, employeeId)
    fragment.startActivityForResult(intent, REQUEST_DAY_SUMMARY)
}

/**
 * True when the location's settings do not let the user apply for this shift, e.g. because it is
 * full or applications are prevented.
 */
fun CalendarAdapter.applicationProhibited(shiftPlan: ShiftPlan): Boolean =
    !viewModel.isApplyEnabled(shiftPlan)

/**
 * Stores the user's row for the shift. A new row takes the id it was stored under, so the later
 * update after the server's answer changes that row.
 */
fun CalendarAdapter.createOrUpdateShiftPlanEmployee(
    isNew: Boolean,
    shiftPlanEmployee: ShiftPlanEmployee
) {
    if (isNew) {
        viewModel.shiftsHelper.createShiftEmployeeAndReturnId(shiftPlanEmployee)
            .subscribe { id ->
                if (id != DATABASE_CONFLICT) {
                    shiftPlanEmployee.id = id
                }
            }
    } else {
        viewModel.shiftsHelper.updateShiftEmployee(shiftPlanEmployee)
    }
}
