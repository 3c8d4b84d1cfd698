/*
 * Serializable enterprise record in which id and name are required, while phone defaults to null
 * when absent.
 */
package com.android.papershiftstempeluhr.networking.models

import kotlinx.serialization.Serializable

@Serializable
data class Enterprise (
    var id: Long,
    var name: String,
    var phone: String? = null
)
