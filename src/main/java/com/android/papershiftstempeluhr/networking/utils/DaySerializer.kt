package com.android.papershiftstempeluhr.networking.utils

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import org.joda.time.DateTime
import org.joda.time.LocalDate

/**
 * A calendar day as "yyyy-MM-dd". It is read as midnight of that day in the device's zone, so it
 * compares equal (isEqual) with the calendar's day sections; anything after the date is ignored.
 */
object DaySerializer : KSerializer<DateTime> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("Day", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: DateTime) = encoder.encodeString(value.toString("yyyy-MM-dd"))

    override fun deserialize(decoder: Decoder): DateTime =
        LocalDate.parse(decoder.decodeString().take(10)).toDateTimeAtStartOfDay()
}
