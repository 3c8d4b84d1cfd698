/*
 * Holds the data for registering a user: credentials, optional password and contact fields, an
 * enterprise and a device.
 */
package com.android.papershiftstempeluhr.networking.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * kotlinx.serialization maps termsAndConditionsAccepted to the JSON key tos_accepted.
 */
@Serializable
data class RegisterUserRequest (
        @SerialName("tos_accepted")
        var termsAndConditionsAccepted: Boolean,
        var enterprise: Enterprise,
        var username: String,
        var password: String?,
        var email: String?,
        var phone: String?,
        var device: Device)
