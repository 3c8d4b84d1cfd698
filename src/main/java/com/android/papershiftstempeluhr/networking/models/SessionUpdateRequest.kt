/*
 * Holds a nullable push token, platform and application type for kotlinx.serialization; only
 * pushToken and applicationType map to snake_case JSON keys.
 */
package com.android.papershiftstempeluhr.networking.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SessionUpdateRequest(
    @SerialName("push_token")
    var pushToken: String?,
    var platform: String,
    @SerialName("application_type")
    var applicationType: String
)
