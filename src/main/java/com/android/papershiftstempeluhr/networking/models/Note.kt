/*
 * Maps a serialized note to Kotlin, renaming snake_case keys and reading created_at into a Joda
 * DateTime through DateTimeSerializer.
 */
package com.android.papershiftstempeluhr.networking.models

import com.android.papershiftstempeluhr.networking.utils.DateTimeSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import org.joda.time.DateTime

/**
 * Input must contain id, content, created_at and removed, since they have no defaults; the
 * creator, changer and attachments may be absent and then stay null.
 */
@Serializable
data class Note(
    var id: Long,
    var content: String,
    @SerialName("created_by") var createdById: Long? = null,
    @SerialName("changed_by") var changedById: Long? = null,
    @SerialName("created_at") @Serializable(with = DateTimeSerializer::class) var createdAt: DateTime,
    @SerialName("removed") var isRemoved: Boolean,
    var attachments: ArrayList<Attachment>? = null
)
