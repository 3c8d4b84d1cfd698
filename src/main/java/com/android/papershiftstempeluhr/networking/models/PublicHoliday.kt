package com.android.papershiftstempeluhr.networking.models

import com.android.papershiftstempeluhr.networking.utils.DaySerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import org.joda.time.DateTime

/**
 * @param day The date of the holiday, (de)serialized with [DaySerializer].
 *
 * @see DaySerializer
 */
@Serializable
data class PublicHoliday(
    var id: Long,
    var title:String,
    @Serializable(with = DaySerializer::class)
    var day: DateTime,
    @SerialName("half_day")
    var isHalfDay: Boolean
)
