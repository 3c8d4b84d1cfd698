// Stand-in for the maker's shared utility module (com.papershift.shared.utility), which is private:
// only what the app calls.
package com.papershift.shared.utility.common

/**
 * A user's feedback answer (rating) with who gave it and where. The person and place values are
 * null when the app has not stored them.
 */
data class SatismeterFeedbackParams(
        val name: String?,
        val email: String?,
        val appName: String,
        val locationName: String?,
        val enterpriseName: String?,
        val rating: Int,
        val userId: String
)
