package com.android.papershiftstempeluhr.networking.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * This represents a tag.
 */
@Serializable
data class Tag(
    var id: Long,
    var title: String,
    var color: String? = null,
    @SerialName("active")
    var isActive: Boolean
)
