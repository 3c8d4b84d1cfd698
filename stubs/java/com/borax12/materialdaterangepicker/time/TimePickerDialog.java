// Stand-in for the date/time range picker library (com.borax12.materialdaterangepicker), which no
// registry here serves: only what the app's absence screens call.
package com.borax12.materialdaterangepicker.time;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.view.HapticFeedbackConstants;
import android.widget.TimePicker;

/**
 * A framework DialogFragment (shown with an Activity's getFragmentManager()) to choose a time range:
 * a start tab and an end tab, each with a framework TimePicker (24-hour or AM/PM as asked). OK hands
 * both times and the tab layout to the listener; cancel just closes. With vibrate, each time change
 * gives haptic feedback. The settings live in the arguments, so they survive the dialog being
 * recreated; the listener must be set again (setOnTimeSetListener).
 */
@SuppressWarnings("deprecation")
public class TimePickerDialog extends DialogFragment {
    private static final String KEY_TIMES = "times";
    private static final String KEY_IS_24_HOUR = "is_24_hour";
    private static final String KEY_VIBRATE = "vibrate";
    private static final String KEY_START_TITLE = "start_title";
    private static final String KEY_END_TITLE = "end_title";
    private static final String KEY_ACCENT_COLOR = "accent_color";

    private OnTimeSetListener onTimeSetListener;

    public interface OnTimeSetListener {
        void onTimeSet(RadialPickerLayout view, int hourOfDay, int minute, int hourOfDayEnd, int minuteEnd);
    }

    public TimePickerDialog() {
    }

    public static TimePickerDialog newInstance(OnTimeSetListener callback, int hourOfDay, int minute, boolean is24HourMode,
                                               int hourOfDayEnd, int minuteEnd, boolean vibrate) {
        TimePickerDialog dialog = new TimePickerDialog();
        Bundle args = new Bundle();
        args.putIntArray(KEY_TIMES, new int[]{hourOfDay, minute, hourOfDayEnd, minuteEnd});
        args.putBoolean(KEY_IS_24_HOUR, is24HourMode);
        args.putBoolean(KEY_VIBRATE, vibrate);
        dialog.setArguments(args);
        dialog.onTimeSetListener = callback;
        return dialog;
    }

    public void setOnTimeSetListener(OnTimeSetListener listener) {
        onTimeSetListener = listener;
    }

    public void setTabIndicators(String startTitle, String endTitle) {
        getArguments().putString(KEY_START_TITLE, startTitle);
        getArguments().putString(KEY_END_TITLE, endTitle);
    }

    public void setAccentColor(int accentColor) {
        getArguments().putInt(KEY_ACCENT_COLOR, accentColor);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = getArguments();
        int[] times = args.getIntArray(KEY_TIMES);
        boolean vibrate = args.getBoolean(KEY_VIBRATE);
        TimePicker start = newTimePicker(times[0], times[1], args.getBoolean(KEY_IS_24_HOUR), vibrate);
        TimePicker end = newTimePicker(times[2], times[3], args.getBoolean(KEY_IS_24_HOUR), vibrate);
        RadialPickerLayout layout = new RadialPickerLayout(getActivity(), start, end);
        if (args.containsKey(KEY_START_TITLE)) {
            layout.setTitles(args.getString(KEY_START_TITLE), args.getString(KEY_END_TITLE));
        }
        if (args.containsKey(KEY_ACCENT_COLOR)) {
            layout.setAccentColor(args.getInt(KEY_ACCENT_COLOR));
        }
        return new AlertDialog.Builder(getActivity())
                .setView(layout)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    if (onTimeSetListener != null) {
                        onTimeSetListener.onTimeSet(layout, start.getCurrentHour(), start.getCurrentMinute(),
                                end.getCurrentHour(), end.getCurrentMinute());
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }

    private TimePicker newTimePicker(int hour, int minute, boolean is24HourMode, boolean vibrate) {
        TimePicker picker = new TimePicker(getActivity());
        picker.setIs24HourView(is24HourMode);
        // The API 1 accessors, as the app runs from API 21 on.
        picker.setCurrentHour(hour);
        picker.setCurrentMinute(minute);
        if (vibrate) {
            picker.setOnTimeChangedListener((view, h, m) -> view.performHapticFeedback(HapticFeedbackConstants.CLOCK_TICK));
        }
        return picker;
    }
}
