// Stand-in for the calendar date picker of the pickers library
// (com.codetroopers.betterpickers.calendardatepicker). The served library is built on the old
// support library and can't be shown with an AndroidX FragmentManager; this is an AndroidX
// DialogFragment around the framework DatePicker, with only what the app's calendar calls.
package com.codetroopers.betterpickers.calendardatepicker;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.DatePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import java.util.Calendar;

/**
 * A dialog with a date picker that opens on today. The done button hands the chosen date to the
 * listener (month zero-based, as in Calendar); cancel just closes. The first day of the week and
 * the button texts are kept in the arguments, so they survive the dialog being recreated; the
 * listener is not.
 */
public class CalendarDatePickerDialogFragment extends DialogFragment {
    private static final String KEY_FIRST_DAY_OF_WEEK = "first_day_of_week";
    private static final String KEY_DONE_TEXT = "done_text";
    private static final String KEY_CANCEL_TEXT = "cancel_text";

    private OnDateSetListener onDateSetListener;

    public interface OnDateSetListener {
        void onDateSet(CalendarDatePickerDialogFragment dialog, int year, int monthOfYear, int dayOfMonth);
    }

    public CalendarDatePickerDialogFragment() {
        setArguments(new Bundle());
    }

    public CalendarDatePickerDialogFragment setOnDateSetListener(OnDateSetListener listener) {
        onDateSetListener = listener;
        return this;
    }

    /**
     * A Calendar day constant, e.g. Calendar.MONDAY.
     */
    public CalendarDatePickerDialogFragment setFirstDayOfWeek(int firstDayOfWeek) {
        requireArguments().putInt(KEY_FIRST_DAY_OF_WEEK, firstDayOfWeek);
        return this;
    }

    public CalendarDatePickerDialogFragment setDoneText(String doneText) {
        requireArguments().putString(KEY_DONE_TEXT, doneText);
        return this;
    }

    public CalendarDatePickerDialogFragment setCancelText(String cancelText) {
        requireArguments().putString(KEY_CANCEL_TEXT, cancelText);
        return this;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Bundle args = requireArguments();
        DatePicker datePicker = new DatePicker(requireContext());
        datePicker.setFirstDayOfWeek(args.getInt(KEY_FIRST_DAY_OF_WEEK, Calendar.getInstance().getFirstDayOfWeek()));
        String doneText = args.getString(KEY_DONE_TEXT, getString(android.R.string.ok));
        String cancelText = args.getString(KEY_CANCEL_TEXT, getString(android.R.string.cancel));
        return new AlertDialog.Builder(requireContext())
                .setView(datePicker)
                .setPositiveButton(doneText, (dialog, which) -> {
                    if (onDateSetListener != null) {
                        onDateSetListener.onDateSet(this, datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
                    }
                })
                .setNegativeButton(cancelText, null)
                .create();
    }
}
