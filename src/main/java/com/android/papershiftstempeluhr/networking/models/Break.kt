/*
 * Serializable break model whose start and optional end times are converted to Joda DateTime
 * values by DateTimeSerializer.
 */
package com.android.papershiftstempeluhr.networking.models

import com.android.papershiftstempeluhr.networking.utils.DateTimeSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import org.joda.time.DateTime

/**
 * Only id, secureId and startsAt must be present in the input; endsAt and both signature ids
 * default to null when their keys are missing.
 */
@Serializable
data class Break(
    var id: Long,
    @SerialName("secure_id")
    var secureId: String,
    @SerialName("starts_at")
    @Serializable(with = DateTimeSerializer::class)
    var startsAt: DateTime,
    @SerialName("ends_at")
    @Serializable(with = DateTimeSerializer::class)
    var endsAt: DateTime? = null,
    @SerialName("start_signature_id")
    var startSignatureId: Long? = null,
    @SerialName("end_signature_id")
    var endSignatureId: Long? = null
)
