/*
 * Models a working session exchanged as JSON through kotlinx.serialization, mapping snake_case
 * keys to properties and converting both timestamps into Joda DateTime values with
 * DateTimeSerializer.
 */
package com.android.papershiftstempeluhr.networking.models

import com.android.papershiftstempeluhr.networking.utils.DateTimeSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import org.joda.time.DateTime

/**
 * Only endsAt and the two signature ids have defaults, so only those keys may be absent from
 * decoded input; any other missing key makes decoding fail.
 */
@Serializable
data class WorkingSession(
    var id: Long,
    @SerialName(value = "secure_id") var secureId: String,
    @SerialName(value = "employee_id") var employeeId: Long,
    @SerialName(value = "starts_at") @Serializable(with = DateTimeSerializer::class) var startsAt: DateTime,
    @SerialName(value = "ends_at") @Serializable(with = DateTimeSerializer::class) var endsAt: DateTime? = null,
    @SerialName(value = "start_signature_id") var startSignatureId: Long? = null,
    @SerialName(value = "end_signature_id") var endSignatureId: Long? = null,
    @SerialName(value = "is_confirmed") var isConfirmed: Boolean,
    var breaks: ArrayList<Break>
)
