/*
 * Serializable attachment model; title and path map to the attachment_title and attachment_path
 * JSON keys.
 */
package com.android.papershiftstempeluhr.networking.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Attachment(
    var id: Long,
    @SerialName("attachment_title")
    var title: String,
    @SerialName("attachment_path")
    var path: String
)
