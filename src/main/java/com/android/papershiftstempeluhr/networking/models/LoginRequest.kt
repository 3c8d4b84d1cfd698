/*
 * Holds the login request body, which kotlinx.serialization writes as JSON with three fields
 * renamed to snake_case keys.
 */
package com.android.papershiftstempeluhr.networking.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Email and password default to null and can be set later; the other values must be passed in.
 */
@Serializable
data class LoginRequest(
        var email: String? = null,
        var password: String? = null,
        private val device: Device,
        @SerialName("is_track_app") private val isTrackApp: Boolean,
        @SerialName("push_token") private val pushToken: String,
        @SerialName("application_type") private val applicationType: String
)
