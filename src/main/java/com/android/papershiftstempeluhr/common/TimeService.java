package com.android.papershiftstempeluhr.common;

import android.content.Context;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;
import org.joda.time.format.ISODateTimeFormat;

/**
 * Turns times into the texts the screens show and the server reads, and back.
 */
public class TimeService {
    private static final DateTimeFormatter DATE = DateTimeFormat.forPattern("dd.MM.yyyy");
    private static final DateTimeFormatter TIME = DateTimeFormat.forPattern("HH:mm");
    private static final DateTimeFormatter DATE_AND_TIME = DateTimeFormat.forPattern("dd.MM.yyyy HH:mm");

    /** Midnight of the given day; the month counts from 0, as in java.util.Calendar. */
    public long getMillisForDateNumbers(int year, int month, int day) {
        return new DateTime(year, month + 1, day, 0, 0).getMillis();
    }

    public String getShiftPlanDate(long millis, Context context) {
        return DATE.print(millis);
    }

    /** Reads a date as getShiftPlanDate writes it and a time as HH:mm. */
    public long getMillisFromDateAndTime(String date, String time, Context context) {
        return DATE_AND_TIME.parseMillis(date + " " + time);
    }

    /** ISO 8601 with the device's offset, e.g. 2024-05-06T09:00:00.000+02:00. */
    public String getLongDateStringWithTimeZone(long millis) {
        return ISODateTimeFormat.dateTime().print(millis);
    }

    public String getTimeString(long millis) {
        return TIME.print(millis);
    }

    public long getTimeStamp() {
        return System.currentTimeMillis();
    }

    public String getDateAndTimeFromMillis(long millis, Context context) {
        return DATE_AND_TIME.print(millis);
    }
}
