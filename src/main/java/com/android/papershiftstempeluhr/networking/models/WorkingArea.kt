/*
 * Models a working area read from or written to JSON with kotlinx.serialization.
 */
package com.android.papershiftstempeluhr.networking.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Missing status or employee_ids keys decode as null.
 */
@Serializable
data class WorkingArea(
    var id: Long,
    var name: String,
    var  status: String? = null,
    @SerialName("employee_ids") var employeeIds: ArrayList<Long>? = null
)
