// Stand-in for the maker's shared UI-components module (com.papershift.uicomponents.shared), which
// is private: only what the app calls.
package com.papershift.uicomponents.shared.utils

import android.content.Context
import android.widget.Toast

/**
 * Shows message in a short toast. Java calls it as ContextExtKt.showToastMessage(message, context);
 * nothing is shown when there is no context (e.g. a fragment already detached).
 */
fun showToastMessage(message: String?, context: Context?) {
    context ?: return
    Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
}
