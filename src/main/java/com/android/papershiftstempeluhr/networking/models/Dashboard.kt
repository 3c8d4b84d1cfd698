/*
 * Carries overtime and remaining vacation figures decoded from snake_case JSON keys via
 * kotlinx.serialization.
 */
package com.android.papershiftstempeluhr.networking.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Absent keys decode to the defaults: null overtime and 0.0 vacation days.
 */
@Serializable
data class Dashboard(
    @SerialName("current_overtime_in_hours")
    var overallOvertime: Double? = null,

    @SerialName("remaining_vacation_days")
    var remainingHolidays: Double = 0.0
)
