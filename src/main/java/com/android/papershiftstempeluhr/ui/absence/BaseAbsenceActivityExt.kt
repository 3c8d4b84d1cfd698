package com.android.papershiftstempeluhr.ui.absence

import android.app.Activity
import android.widget.TextView
import com.android.papershiftstempeluhr.R
import com.android.papershiftstempeluhr.ui.absence.view.AddAbsenceActivity
import com.android.papershiftstempeluhr.ui.absence.view.BaseAbsenceActivity

/**
 * Result code of a newly added absence. The calendar asks for feedback only when an add screen
 * returns this code (it compares the result code with its add request code, 1).
 */
const val RESULT_ABSENCE_ADDED = 1

/**
 * An absence was saved: the progress dialog goes, the calendar is told and the form closes.
 */
fun BaseAbsenceActivity.handleSuccessAbsenceEvents() {
    dialog?.dismiss()
    setResult(if (this is AddAbsenceActivity) RESULT_ABSENCE_ADDED else Activity.RESULT_OK)
    finish()
}

/**
 * Titles the figure of the calculation row after the unit the company counts holidays in.
 */
fun BaseAbsenceActivity.setVacationCalculationTitle(titleTextView: TextView) {
    titleTextView.setText(if (viewModel.isHolidaysInHours) R.string.absences_vacation_vacation_hours else R.string.vacation_days)
}
