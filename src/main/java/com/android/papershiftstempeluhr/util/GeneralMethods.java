package com.android.papershiftstempeluhr.util;

import android.content.Context;

/**
 * Small helpers shared by the screens.
 */
public class GeneralMethods {

    /** The Joda pattern of a day's title in the calendar and the day summary. */
    public static String getShiftDateFormat(Context context) {
        return "EEEE, dd.MM.yyyy";
    }
}
