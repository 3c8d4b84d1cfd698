/*
 * Serializable wrapper whose JSON object holds a single event field, decoded into Event.
 */
package com.android.papershiftstempeluhr.networking.models

import kotlinx.serialization.Serializable

@Serializable
data class ShiftResponse(
    var event: Event
)
