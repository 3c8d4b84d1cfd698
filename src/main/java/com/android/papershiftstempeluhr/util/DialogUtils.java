package com.android.papershiftstempeluhr.util;

import android.app.ProgressDialog;
import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import com.android.papershiftstempeluhr.R;

/**
 * Dialogs the screens share.
 */
public class DialogUtils {

    /** A progress dialog, not yet shown. */
    public static ProgressDialog showProgressDialog(Context context, String message, boolean cancelable) {
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setMessage(message);
        dialog.setCancelable(cancelable);
        return dialog;
    }

    /** Tells that absences can't be added until an admin sets up absence types. */
    public static void buildMissingAbsenceTypesDialog(Context context) {
        new AlertDialog.Builder(context)
                .setTitle(R.string.missing_settings)
                .setMessage(R.string.contact_admin_then_edit_absence_types)
                .setPositiveButton(R.string.ok, null)
                .show();
    }
}
