// Stand-in for the date/time range picker library (com.borax12.materialdaterangepicker), which no
// registry here serves: only what the app's absence screens call.
package com.borax12.materialdaterangepicker.date;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.view.HapticFeedbackConstants;
import android.widget.DatePicker;

import com.borax12.materialdaterangepicker.time.RadialPickerLayout;

/**
 * A framework DialogFragment (shown with an Activity's getFragmentManager()) to choose a date range:
 * a start tab and an end tab, each with a framework DatePicker. OK hands both dates to the listener
 * (months zero-based, as in Calendar); cancel just closes. With auto highlight, choosing a start
 * date turns to the end tab; with vibrate, each date change gives haptic feedback. The settings
 * live in the arguments, so they survive the dialog being recreated; the listener must be set
 * again (setOnDateSetListener).
 */
@SuppressWarnings("deprecation")
public class DatePickerDialog extends DialogFragment {
    private static final String KEY_DATES = "dates";
    private static final String KEY_VIBRATE = "vibrate";
    private static final String KEY_START_TITLE = "start_title";
    private static final String KEY_END_TITLE = "end_title";
    private static final String KEY_AUTO_HIGHLIGHT = "auto_highlight";
    private static final String KEY_FIRST_DAY_START = "first_day_start";
    private static final String KEY_FIRST_DAY_END = "first_day_end";
    private static final String KEY_ACCENT_COLOR = "accent_color";

    private OnDateSetListener onDateSetListener;

    public interface OnDateSetListener {
        void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth,
                       int yearEnd, int monthOfYearEnd, int dayOfMonthEnd);
    }

    public DatePickerDialog() {
    }

    public static DatePickerDialog newInstance(OnDateSetListener callback, int year, int monthOfYear, int dayOfMonth,
                                               int yearEnd, int monthOfYearEnd, int dayOfMonthEnd, boolean vibrate) {
        DatePickerDialog dialog = new DatePickerDialog();
        Bundle args = new Bundle();
        args.putIntArray(KEY_DATES, new int[]{year, monthOfYear, dayOfMonth, yearEnd, monthOfYearEnd, dayOfMonthEnd});
        args.putBoolean(KEY_VIBRATE, vibrate);
        dialog.setArguments(args);
        dialog.onDateSetListener = callback;
        return dialog;
    }

    public void setOnDateSetListener(OnDateSetListener listener) {
        onDateSetListener = listener;
    }

    public void setStartTitle(String startTitle) {
        getArguments().putString(KEY_START_TITLE, startTitle);
    }

    public void setEndTitle(String endTitle) {
        getArguments().putString(KEY_END_TITLE, endTitle);
    }

    public void setAutoHighlight(boolean autoHighlight) {
        getArguments().putBoolean(KEY_AUTO_HIGHLIGHT, autoHighlight);
    }

    /**
     * Calendar day constants for the start and the end picker, e.g. Calendar.MONDAY.
     */
    public void setFirstDayOfWeek(int startFirstDayOfWeek, int endFirstDayOfWeek) {
        getArguments().putInt(KEY_FIRST_DAY_START, startFirstDayOfWeek);
        getArguments().putInt(KEY_FIRST_DAY_END, endFirstDayOfWeek);
    }

    public void setAccentColor(int accentColor) {
        getArguments().putInt(KEY_ACCENT_COLOR, accentColor);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = getArguments();
        int[] dates = args.getIntArray(KEY_DATES);
        boolean vibrate = args.getBoolean(KEY_VIBRATE);
        DatePicker start = new DatePicker(getActivity());
        DatePicker end = new DatePicker(getActivity());
        RadialPickerLayout layout = new RadialPickerLayout(getActivity(), start, end);
        if (args.containsKey(KEY_FIRST_DAY_START)) {
            start.setFirstDayOfWeek(args.getInt(KEY_FIRST_DAY_START));
            end.setFirstDayOfWeek(args.getInt(KEY_FIRST_DAY_END));
        }
        if (args.containsKey(KEY_START_TITLE) || args.containsKey(KEY_END_TITLE)) {
            layout.setTitles(args.getString(KEY_START_TITLE, ""), args.getString(KEY_END_TITLE, ""));
        }
        if (args.containsKey(KEY_ACCENT_COLOR)) {
            layout.setAccentColor(args.getInt(KEY_ACCENT_COLOR));
        }
        boolean autoHighlight = args.getBoolean(KEY_AUTO_HIGHLIGHT);
        start.init(dates[0], dates[1], dates[2], (picker, year, month, day) -> {
            if (vibrate) {
                picker.performHapticFeedback(HapticFeedbackConstants.CLOCK_TICK);
            }
            if (autoHighlight) {
                layout.select(RadialPickerLayout.END);
            }
        });
        end.init(dates[3], dates[4], dates[5], (picker, year, month, day) -> {
            if (vibrate) {
                picker.performHapticFeedback(HapticFeedbackConstants.CLOCK_TICK);
            }
        });
        return new AlertDialog.Builder(getActivity())
                .setView(layout)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    if (onDateSetListener != null) {
                        onDateSetListener.onDateSet(this, start.getYear(), start.getMonth(), start.getDayOfMonth(),
                                end.getYear(), end.getMonth(), end.getDayOfMonth());
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }
}
