// Stand-in for the maker's shared utility module (com.papershift.shared.utility), which is private:
// only what the app calls.
package com.papershift.shared.utility.utils

/**
 * The events of the shared screens that the app logs itself.
 */
object AnalyticsEvent {

    object Authentication {

        private val module = Authentication.classSimpleName()

        object Action {

            private val screen = Action.classSimpleName()

            val terms = EventInfo(module, screen, "termsLink")
            val forgotPassword = EventInfo(module, screen, "forgotPasswordLink")
        }
    }
}
