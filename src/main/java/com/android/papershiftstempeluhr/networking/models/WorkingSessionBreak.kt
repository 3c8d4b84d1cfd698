/*
 * Models one working-session break for kotlinx serialization, with Joda start and end times
 * converted by DateTimeSerializer.
 */
package com.android.papershiftstempeluhr.networking.models

import com.android.papershiftstempeluhr.networking.utils.DateTimeSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import org.joda.time.DateTime

/**
 * id and the nullable signature paths keep their property names as JSON keys, while destroy is
 * written as _destroy and defaults to 0.
 */
@Serializable
data class WorkingSessionBreak(
    var id: String,
    var startSignaturePath: String? = null,
    var endSignaturePath: String? = null,

    @SerialName("secure_id")
    var secureId: String,
    @SerialName("starts_at")
    @Serializable(DateTimeSerializer::class)
    var startsAt: DateTime,
    @SerialName("ends_at")
    @Serializable(DateTimeSerializer::class)
    var endsAt: DateTime,

    @SerialName("_destroy")
    var destroy: Int = 0
)
