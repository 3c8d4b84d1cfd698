/*
 * Serializable event record whose users and appliedUsers lists map to the JSON keys users and
 * applied_users.
 */
package com.android.papershiftstempeluhr.networking.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Event(
    var id: Long,
    var title: String,
    var users: List<ShiftUser>,
    @SerialName("applied_users")
    var appliedUsers: List<ShiftUser>
)
