/*
 * Serializable holder for an optional employee UUID string, which defaults to null when it is
 * absent.
 */
package com.android.papershiftstempeluhr.networking.models

import kotlinx.serialization.Serializable

@Serializable
data class EmployeeUUID (
    var uuid: String? = null
)
