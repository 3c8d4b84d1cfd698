/*
 * Holds an absence request for serialization with kotlinx, mapping each property to a snake_case
 * JSON key and writing both timestamps through DateTimeSerializer.
 */
package com.android.papershiftstempeluhr.networking.models

import com.android.papershiftstempeluhr.networking.utils.DateTimeSerializer
import org.joda.time.DateTime

/**
 * The flags fullDay and forcedCalculated are Int, not Boolean, so they serialize as numbers;
 * paidHours and vacationDays are optional strings that default to null when the caller leaves them
 * out.
 */
@kotlinx.serialization.Serializable
data class AbsenceRequestBody(
    @kotlinx.serialization.SerialName("user_id")
    var userId: Long,
    @kotlinx.serialization.SerialName("absence_type_id")
    var absenceTypeId: Long,
    @kotlinx.serialization.SerialName("starts_at")
    @kotlinx.serialization.Serializable(with = DateTimeSerializer::class)
    var startsAt: DateTime,
    @kotlinx.serialization.SerialName("ends_at")
    @kotlinx.serialization.Serializable(with = DateTimeSerializer::class)
    var endsAt: DateTime,
    @kotlinx.serialization.SerialName("full_day")
    var fullDay: Int,
    @kotlinx.serialization.SerialName("force_calc_custom_hours")
    var forcedCalculated: Int,
    @kotlinx.serialization.SerialName("paid_hours")
    var paidHours: String? = null,
    @kotlinx.serialization.SerialName("vacation_days")
    var vacationDays: String? = null
)
