/*
 * Holds only a note's content text, without id or type, and is convertible by
 * kotlinx.serialization.
 */
package com.android.papershiftstempeluhr.networking.models

import kotlinx.serialization.Serializable

@Serializable
data class WorkingSessionNoteBody(var content: String)
