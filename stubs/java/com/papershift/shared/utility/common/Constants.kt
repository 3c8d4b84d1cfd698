// Stand-in for the maker's shared utility module (com.papershift.shared.utility), which is private:
// only what the app calls.
package com.papershift.shared.utility.common

/**
 * Addresses of the pages the app opens outside itself. They are served by the company-server
 * stand-in on this machine.
 */
object Constants {
    private const val PAGES_BASE_URL = "http://localhost:8080"

    /** lang: a language code such as "de"; the page is shown in it. */
    fun termsAndConditionUrlString(lang: String): String = "$PAGES_BASE_URL/terms?lang=$lang"

    fun forgotPasswordUrlString(lang: String): String = "$PAGES_BASE_URL/forgot-password?lang=$lang"
}
