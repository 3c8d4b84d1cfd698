// Stand-in for the maker's shared utility module (com.papershift.shared.utility), which is private:
// only what the app calls.
package com.papershift.shared.utility.utils

/**
 * The receiver's class name without its package and outer classes, e.g. "Menu" for a nested
 * object AnalyticsEvent.Calendar.Menu.
 */
fun Any.classSimpleName(): String = this::class.java.simpleName
