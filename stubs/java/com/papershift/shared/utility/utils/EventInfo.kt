// Stand-in for the maker's shared utility module (com.papershift.shared.utility), which is private:
// only what the app calls.
package com.papershift.shared.utility.utils

/**
 * One analytics event: the module it belongs to, then the screen and the action, or only the
 * action when the module has no screens (two values).
 */
data class EventInfo @JvmOverloads constructor(
        val module: String,
        val screen: String,
        val action: String? = null
) {
    /** The parts joined by "_", e.g. "Calendar_Menu_refreshBtn". */
    val name: String
        get() = listOfNotNull(module, screen, action).joinToString("_")
}
