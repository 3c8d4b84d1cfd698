// Stand-in for the maker's shared UI-components module (com.papershift.uicomponents.shared), which
// is private: only what the app calls.
package com.papershift.uicomponents.shared.utils

import android.content.Context
import android.view.View
import android.widget.TextView
import com.papershift.shared.uicomponents.R
import java.util.Locale

object OverviewUtils {

    /**
     * Fills the dashboard (dashboard_layout, found inside root): the remaining vacation, in hours
     * or days as the location counts it, and the overall overtime in hours with its sign ("–" when
     * unknown). remainingHolidays is shown as given, without a trailing ".0".
     */
    fun setDashboardValues(context: Context?, root: View, remainingHolidays: String, overallOvertime: Double?,
                           holidayInHours: Boolean) {
        val ctx = context ?: root.context
        val vacationValue = root.findViewById<TextView>(R.id.dashboard_remaining_vacation_value) ?: return
        val vacationLabel = root.findViewById<TextView>(R.id.dashboard_remaining_vacation_label)
        val overtimeValue = root.findViewById<TextView>(R.id.dashboard_overtime_value)

        vacationValue.text = remainingHolidays.removeSuffix(".0")
        vacationLabel?.setText(if (holidayInHours) R.string.uicomponents_dashboard_remaining_vacation_hours
                               else R.string.uicomponents_dashboard_remaining_vacation_days)
        overtimeValue?.text = if (overallOvertime == null) ctx.getString(R.string.uicomponents_dashboard_no_value)
                              else ctx.getString(R.string.uicomponents_dashboard_hours_value,
                                                 String.format(Locale.getDefault(), "%+.1f", overallOvertime))
    }
}
