package com.android.papershiftstempeluhr.api.model

import com.android.papershiftstempeluhr.networking.utils.DaySerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import org.joda.time.DateTime

/**
 * A public holiday of a location. day is midnight of the holiday in the device's zone.
 */
@Serializable
data class PublicHoliday(
    var id: Long,
    var title: String,
    @Serializable(with = DaySerializer::class)
    var day: DateTime,
    @SerialName("half_day")
    var isHalfDay: Boolean = false
)
