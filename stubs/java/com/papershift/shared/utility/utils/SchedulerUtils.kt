// Stand-in for the maker's shared utility module (com.papershift.shared.utility), which is private:
// only what the app calls. The outside feedback service is not rebuilt: the answers are kept here.
package com.papershift.shared.utility.utils

import android.content.Context
import android.util.Log
import com.papershift.shared.utility.common.SatismeterFeedbackParams

object SchedulerUtils {
    private val sent = mutableListOf<SatismeterFeedbackParams>()

    /** The feedback answers handed over so far, oldest first. */
    val sentFeedback: List<SatismeterFeedbackParams>
        get() = synchronized(sent) { sent.toList() }

    /**
     * Takes a user's feedback answer for sending. Here it is recorded and logged.
     */
    fun scheduleSendFeedbackWorkManager(context: Context, params: SatismeterFeedbackParams) {
        synchronized(sent) { sent.add(params) }
        Log.i("Feedback", "${params.appName}: rating ${params.rating} from user ${params.userId}")
    }
}
