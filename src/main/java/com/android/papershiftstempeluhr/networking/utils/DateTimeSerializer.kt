package com.android.papershiftstempeluhr.networking.utils

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import org.joda.time.DateTime
import org.joda.time.format.ISODateTimeFormat

/**
 * A timestamp as ISO-8601 text with its offset, e.g. "2024-05-06T08:00:00.000+02:00". Reading
 * accepts "Z", an offset with or without colon, and text without milliseconds; the offset read
 * becomes the zone of the DateTime.
 */
object DateTimeSerializer : KSerializer<DateTime> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("DateTime", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: DateTime) =
        encoder.encodeString(ISODateTimeFormat.dateTime().print(value))

    override fun deserialize(decoder: Decoder): DateTime = DateTime.parse(decoder.decodeString())
}
