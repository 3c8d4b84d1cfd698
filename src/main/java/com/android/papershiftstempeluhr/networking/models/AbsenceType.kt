/*
 * Holds one absence type decoded by kotlinx.serialization, mapping its snake_case JSON keys onto
 * Kotlin properties.
 */
package com.android.papershiftstempeluhr.networking.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only employeeIds may be missing from the JSON, since it defaults to null; the company_id key
 * fills locationId.
 */
@Serializable
data class AbsenceType(
    var id : Long,
    var title : String,
    var status : String,
    @SerialName("employee_ids")
    var employeeIds : ArrayList<Long>? = null,
    @SerialName("company_id")
    var locationId: Long,
    @SerialName("applycable_for_owners")
    var applicableForOwners : Boolean,
    @SerialName("applycable_for_admins")
    var applicableForAdmins : Boolean,
    @SerialName("applycable_for_employees")
    var applicableForEmployees : Boolean
)
