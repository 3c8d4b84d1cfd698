// Stand-in for the maker's shared UI-components module (com.papershift.uicomponents.shared), which
// is private: only what the app calls.
package com.papershift.uicomponents.shared.utils

import android.content.Intent
import android.net.Uri
import android.view.View

object CustomTabUtils {

    /**
     * Opens url in the browser, started from the view's context. Nothing happens without a view.
     */
    fun launchUrl(url: String, view: View?) {
        view ?: return
        view.context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }
}
