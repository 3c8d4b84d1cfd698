/*
 * A note with numeric id, text content and type string, convertible by kotlinx.serialization.
 */
package com.android.papershiftstempeluhr.networking.models

import kotlinx.serialization.Serializable

@Serializable
data class WorkingSessionNote(var id: Long, var content: String, var type: String)
