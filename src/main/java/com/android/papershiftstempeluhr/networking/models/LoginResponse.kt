/*
 * Holds the login reply, decoded from JSON by kotlinx.serialization.
 */
package com.android.papershiftstempeluhr.networking.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The JSON key admin fills owner, and both fields must be present.
 */
@Serializable
data class LoginResponse(
        @SerialName("session_key") var sessionKey: String,
        @SerialName("admin") var owner: Owner
)
