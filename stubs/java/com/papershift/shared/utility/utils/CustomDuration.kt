// Stand-in for the maker's shared utility module (com.papershift.shared.utility), which is private:
// only what the app calls.
package com.papershift.shared.utility.utils

/**
 * A length of time in milliseconds.
 */
data class CustomDuration(val millis: Long)
