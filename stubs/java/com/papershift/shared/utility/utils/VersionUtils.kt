// Stand-in for the maker's shared utility module (com.papershift.shared.utility), which is private:
// only what the app calls.
package com.papershift.shared.utility.utils

object VersionUtils {

    /**
     * True when the major or minor part of two "major.minor.patch" versions differ: "2.12.3" to
     * "2.13.0" is true, "2.13.0" to "2.13.4" is false. No earlier version (null, a first start)
     * counts as no change. Parts are compared as numbers where both are numbers, as text otherwise;
     * a missing part counts as "0".
     */
    fun majorOrMinorVersionChanged(lastVersion: String?, currentVersion: String): Boolean {
        if (lastVersion == null) {
            return false
        }
        val last = lastVersion.trim().split(".")
        val current = currentVersion.trim().split(".")
        return (0..1).any { i -> !samePart(last.getOrElse(i) { "0" }, current.getOrElse(i) { "0" }) }
    }

    private fun samePart(a: String, b: String): Boolean {
        val x = a.toIntOrNull()
        val y = b.toIntOrNull()
        return if (x != null && y != null) x == y else a == b
    }
}
