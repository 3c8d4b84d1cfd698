// Stand-in for the maker's shared utility module (com.papershift.shared.utility), which is private:
// only what the app calls.
package com.papershift.shared.utility.utils

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView

/**
 * An editor-action listener that runs onDone for the keyboard's Done action or an Enter key press,
 * and consumes only those.
 */
fun loginDoneButtonListener(onDone: () -> Unit): TextView.OnEditorActionListener =
        TextView.OnEditorActionListener { _, actionId, event ->
            val enterPressed = event != null && event.keyCode == KeyEvent.KEYCODE_ENTER &&
                    event.action == KeyEvent.ACTION_DOWN
            if (actionId == EditorInfo.IME_ACTION_DONE || enterPressed) {
                onDone()
                true
            } else {
                false
            }
        }
