/*
 * Integer ids for data-binding variables and properties, numbered from 0 in alphabetical order of
 * name. The mapper's InnerBrLookup turns each number back into the same name, so both tables must
 * change together.
 */
package com.android.papershiftstempeluhr;

public class BR {
    /**
     * Zero is held by _all rather than a named property, and the alphabetical numbering of the
     * rest starts after it.
     */
    public static final int _all = 0;
    public static final int absence = 1;
    public static final int absenceDetailVM = 2;
    public static final int addAbsenceVM = 3;
    public static final int allDay = 4;
    public static final int customHoursEditable = 5;
    public static final int dialogVm = 6;
    public static final int editAbsenceVM = 7;
    public static final int endDate = 8;
    public static final int endTime = 9;
    public static final int fileName = 10;
    public static final int forceCustomHoursEnabled = 11;
    public static final int forceManuallyAddedValues = 12;
    public static final int hoursCorrected = 13;
    public static final int loadingContextInfo = 14;
    public static final int noNotesAvailable = 15;
    public static final int note = 16;
    public static final int papershiftUrl = 17;
    public static final int splashScreenActivityVM = 18;
    public static final int startDate = 19;
    public static final int startTime = 20;
    public static final int url = 21;
    public static final int vacationDays = 22;
    /**
     * 23 is the highest id, giving 24 ids that the mapper's lookup table is sized for.
     */
    public static final int versionNumber = 23;
}
