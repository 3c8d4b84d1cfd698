/*
 * Serializable device description in which model, kind and name may be null but platform may not.
 */
package com.android.papershiftstempeluhr.networking.models

import kotlinx.serialization.Serializable

@Serializable
data class Device(
    var model: String?,
    var kind: String?,
    var name: String?,
    var platform: String
)
