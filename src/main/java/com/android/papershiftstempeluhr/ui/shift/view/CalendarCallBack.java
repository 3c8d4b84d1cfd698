package com.android.papershiftstempeluhr.ui.shift.view;

/**
 * Lets the calendar adapter steer the fragment's timer that reloads the location settings.
 */
public interface CalendarCallBack {

    void resetHandler();

    void stopIntervalRequestsFromAdapter();

    void startIntervalRequestsFromAdapter();
}
