package com.android.papershiftstempeluhr.ui.shift

import com.android.papershiftstempeluhr.common.BaseViewModel
import com.android.papershiftstempeluhr.util.AppPreferences

/**
 * Admins always see who is assigned to a shift; employees unless the location hides it.
 */
fun showAssignmentsForEmployees(viewModel: BaseViewModel): Boolean =
    viewModel.sharedPreferencesManager.isCurrentLoggedEmployeeAdmin ||
            !viewModel.sharedPreferencesManager.isHideAssignmentsForEmployees

/**
 * Admins always see who applied for a shift; employees only when the location allows them to see
 * their colleagues' applications.
 */
fun showApplicationsForEmployees(viewModel: BaseViewModel): Boolean =
    viewModel.sharedPreferencesManager.isCurrentLoggedEmployeeAdmin ||
            AppPreferences.isEmployeesAllowedToSeeApplicationsOfColleagues()
