/*
 * Serializable, mutable record of a user's name, email, app, location, enterprise, language and
 * country.
 */
package com.android.papershiftstempeluhr.networking.models

/**
 * Platform is the only field with a default, so callers may omit it.
 */
@kotlinx.serialization.Serializable
data class Traits (
    var name: String,
    var email: String,
    var app: String,
    var platform: String = "Android",
    var locationName: String,
    var enterpriseName: String,
    var language: String,
    var country: String)
