/*
 * Carries one working session's date, start, end, pause, brutto and netto values as plain strings.
 */
package com.android.papershiftstempeluhr.networking.models

import kotlinx.serialization.Serializable

/**
 * Serialized keys match the property names exactly.
 */
@Serializable
data class MailWorkingSession (
    val date: String,
    val start: String,
    val end: String,
    val pause: String,
    val brutto: String,
    val netto: String
)
