/*
 * Maps a JSON object of vacation and occupied-shift figures onto one mutable data class through
 * kotlinx.serialization.
 */
package com.android.papershiftstempeluhr.networking.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property has a default, so decoding fails if any of the four snake_case keys is missing.
 */
@Serializable
data class AbsenceContextInformation(
    @SerialName("vacation_hours") var vacationHours: Double,
    @SerialName("vacation_days") var vacationDays: Double,
    @SerialName("total_vacations") var totalVacations: Int,
    @SerialName("number_of_occupied_shifts") var numberOfOccupiedShifts: Int
)
