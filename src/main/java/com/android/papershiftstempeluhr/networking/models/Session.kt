/*
 * Wraps a session key, which kotlinx.serialization maps to the JSON key session_key.
 */
package com.android.papershiftstempeluhr.networking.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Session (@SerialName("session_key") var sessionKey: String)
