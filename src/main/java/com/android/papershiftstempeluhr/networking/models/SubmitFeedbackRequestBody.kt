package com.android.papershiftstempeluhr.networking.models

import kotlinx.serialization.Serializable

/**
 * Datensatz für eine einzelne Bewertung
 *
 * @property traits Nutzerdetails
 */
@Serializable
data class SubmitFeedbackRequestBody (
    private val userId: String,
    private val traits: Traits,
    private val method: String,
    private val rating: Int,
    private val writeKey: String,
    private val campaign: String
)
