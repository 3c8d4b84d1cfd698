/*
 * Serializable pair of an id and an employee id, with the employee id serialized under the key
 * employee_id.
 */
package com.android.papershiftstempeluhr.networking.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SyncLinkage(var id: Long, @SerialName("employee_id") var employeeId: Long)
