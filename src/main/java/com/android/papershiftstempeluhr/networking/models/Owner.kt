/*
 * Account data decoded by kotlinx.serialization; id, name and isAdmin must be present in the
 * input, while every other field falls back to null when missing.
 */
package com.android.papershiftstempeluhr.networking.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * SerialName maps JSON keys such as tablet_pin onto these properties; properties without it, like
 * email, use their own name as the key.
 */
@Serializable
data class Owner(
    var id: Long,
    @SerialName("username")
    var name: String,
    var email: String? = null,
    @SerialName("tablet_pin")
    var userPin: Int? = null,
    @SerialName("enterprise_id")
    var enterpriseId: Long? = null,
    @SerialName("is_admin")
    var isAdmin: Boolean,
    @SerialName("working_area_ids")
    var workingAreasIds: List<Long>? = null,
    var subscription: Subscription?  = null,
    var session: Session?  = null,
    var enterprise: Enterprise?  = null
)
