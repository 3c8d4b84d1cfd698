/*
 * Holds an employee record that kotlinx.serialization converts to and from JSON, mapping the
 * snake_case keys to these properties and turning the update timestamp into a Joda DateTime
 * through DateTimeSerializer.
 */
package com.android.papershiftstempeluhr.networking.models

import com.android.papershiftstempeluhr.networking.utils.DateTimeSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import org.joda.time.DateTime

/**
 * Only uuid, email, userPin and workingAreasIds have defaults and may be absent from the input;
 * any other missing key makes decoding throw.
 */
@Serializable
data class Employee(
    var id: Long,
    var uuid: String? = null,
    @SerialName("username")
    var name: String,
    var email: String? = null,
    @SerialName("tablet_pin")
    var userPin: String? = null,
    @SerialName("enterprise_id")
    var enterpriseId: Long,
    @SerialName("admin")
    var isAdmin: Boolean,
    @SerialName("owner")
    var isOwner: Boolean,
    @SerialName("super_admin")
    var isSuperAdmin: Boolean,
    @SerialName("working_area_ids")
    var workingAreasIds: List<Long>? = null,
    @SerialName("is_in_location")
    var isInLocation: Boolean,
    @SerialName("hour_holidays")
    var isHolidayInHours: Boolean,
    @SerialName(value = "updated_at")
    @Serializable(with = DateTimeSerializer::class)
    var updatedAt: DateTime
)
