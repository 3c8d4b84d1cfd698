/*
 * Models one absence record exchanged as JSON through kotlinx.serialization, with snake_case keys
 * mapped to properties by SerialName and both timestamps converted to Joda DateTime by
 * DateTimeSerializer.
 */
package com.android.papershiftstempeluhr.networking.models

import com.android.papershiftstempeluhr.networking.utils.DateTimeSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import org.joda.time.DateTime

/**
 * Only confirmed and notes_list have defaults, so only those two keys may be missing from the
 * input; if any other key is missing, decoding throws instead of building the object.
 */
@Serializable
data class Absence(
    var id: Long,
    @SerialName("secure_id") var secureId: String,
    @SerialName("absence_type_id") var absenceTypeId: Long,
    @SerialName("employee_id") var employeeId: Long,
    @SerialName("starts_at") @Serializable(with = DateTimeSerializer::class) var startsAt: DateTime,
    @SerialName("ends_at") @Serializable(with = DateTimeSerializer::class) var endsAt: DateTime,
    @SerialName("full_day") var isFullDay: Boolean,
    @SerialName("confirmed") var isConfirmed: Boolean? = null,
    @SerialName("force_calc_custom_hours") var forceCalculation: Boolean,
    @SerialName("vacation_days") var vacationDays: Double,
    @SerialName("paid_hours") var paidHours: Double,
    @SerialName("available_vacation_times") var availableVacations: Double,
    @SerialName("total_vacations") var totalVacations: Double,
    @SerialName("notes_list") var absenceNotes: ArrayList<Note>? = null

)
