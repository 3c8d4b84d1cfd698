/*
 * Serializable record of a Long id and a username, with JSON keys matching the property names.
 */
package com.android.papershiftstempeluhr.networking.models

import kotlinx.serialization.Serializable

@Serializable
data class ShiftEmployee(
    var id: Long,
    var username: String
)
