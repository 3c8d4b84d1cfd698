package com.android.papershiftstempeluhr.ui.shift.viewmodel;

/**
 * Told by the helpers when the shift plans or the absences of a request are stored locally.
 */
public interface CalendarViewModelCallback {

    void onDataInserted(CalendarRequest request);
}
