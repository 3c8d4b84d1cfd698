/*
 * Serializable location record that pairs a numeric id with a name.
 */
package com.android.papershiftstempeluhr.networking.models

import kotlinx.serialization.Serializable

@Serializable
data class Location(var id: Long, var name: String)
