/*
 * Holds a subscription's user limit and payment-enforcement flag, serialized under the snake_case
 * keys max_users and enforce_payment.
 */
package com.android.papershiftstempeluhr.networking.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Subscription(@SerialName("max_users") var maxUsers: Int, @SerialName("enforce_payment") var enforcePayment: Boolean)
