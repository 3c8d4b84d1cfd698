// Stand-in for the maker's shared UI-components module (com.papershift.uicomponents.shared), which
// is private: only what the app calls.
package com.papershift.uicomponents.shared.utils

import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import android.view.View
import android.widget.EditText
import com.google.android.material.snackbar.Snackbar
import com.papershift.shared.uicomponents.R

object DialogUtils {
    private val answers = mutableListOf<String>()

    /** What users wrote in the what's-missing dialog, oldest first. */
    val whatsMissingAnswers: List<String>
        get() = synchronized(answers) { answers.toList() }

    /**
     * Asks the user to rate the app. "Rate now" opens the app's store page; either button closes the
     * dialog and then runs onClosed (the app records the ask with it).
     */
    fun showRateUsAlertDialog(context: Context, onClosed: () -> Unit) {
        AlertDialog.Builder(context)
                .setTitle(R.string.uicomponents_rate_us_title)
                .setMessage(R.string.uicomponents_rate_us_message)
                .setPositiveButton(R.string.uicomponents_rate_us_rate_now) { _, _ ->
                    openStorePage(context)
                    onClosed()
                }
                .setNegativeButton(R.string.uicomponents_rate_us_later) { _, _ -> onClosed() }
                .setCancelable(false)
                .show()
    }

    /**
     * Asks the user what the app is missing. The dialog is built on the view's context (the screen),
     * so an application context may be passed. A sent answer is kept (whatsMissingAnswers) and
     * thanked for in a snackbar on view; an empty one is not sent.
     */
    fun showWhatsMissingAlertDialog(context: Context, view: View, cancelable: Boolean) {
        val input = EditText(view.context).apply { setHint(R.string.uicomponents_whats_missing_hint) }
        AlertDialog.Builder(view.context)
                .setTitle(R.string.uicomponents_whats_missing_title)
                .setView(input)
                .setPositiveButton(R.string.uicomponents_whats_missing_send) { _, _ ->
                    val answer = input.text.toString().trim()
                    if (answer.isNotEmpty()) {
                        synchronized(answers) { answers.add(answer) }
                        Log.i("Feedback", "what's missing: $answer")
                        Snackbar.make(view, context.getString(R.string.uicomponents_whats_missing_thanks), Snackbar.LENGTH_LONG).show()
                    }
                }
                .setNegativeButton(android.R.string.cancel, null)
                .setCancelable(cancelable)
                .show()
    }

    private fun openStorePage(context: Context) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=${context.packageName}"))
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            showToastMessage(context.getString(R.string.uicomponents_rate_us_no_store), context)
        }
    }
}
