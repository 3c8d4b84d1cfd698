/*
 * Serializable record pairing a user's name with a numeric user id.
 */
package com.android.papershiftstempeluhr.networking.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The id is read and written under the JSON key "userid", not "userId".
 */
@Serializable
data class ShiftUser (
    var name: String,
    @SerialName("userid") var userId: Long
)
