/*
 * Serializable shift note whose JSON timestamp is turned into a Joda DateTime by
 * DateTimeSerializer.
 */
package com.android.papershiftstempeluhr.networking.models

import com.android.papershiftstempeluhr.networking.utils.DateTimeSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import org.joda.time.DateTime

/**
 * The JSON key last_modified_date maps to lastModifiedDate; the other keys match the property
 * names.
 */
@Serializable
data class ShiftNote(
    var id: Long,
    var content: String,
    var owner: Owner,
    @SerialName("last_modified_date")
    @Serializable(with = DateTimeSerializer::class)
    var lastModifiedDate: DateTime
)
