package com.android.papershiftstempeluhr.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import org.joda.time.DateTime;
import org.joda.time.Interval;

/**
 * An absence of an employee, as the server sends it (same keys as networking.models.Absence).
 * confirmed is true when approved, false when declined and null while pending. The absence type
 * is set from the stored types when the absence is stored.
 */
public class Absence implements Parcelable {
    /**
     * Values of getStatus().
     */
    private static final int STATUS_PENDING = 0;
    private static final int STATUS_APPROVED = 1;
    private static final int STATUS_DECLINED = 2;

    @SerializedName("id")
    private long psid;
    @SerializedName("secure_id")
    private String secureId;
    @SerializedName("absence_type_id")
    private long absenceTypePsid;
    @SerializedName("employee_id")
    private long employeePsid;
    @SerializedName("starts_at")
    private String startsAt;
    @SerializedName("ends_at")
    private String endsAt;
    @SerializedName("full_day")
    private boolean fullDay;
    @SerializedName("confirmed")
    private Boolean confirmed;
    @SerializedName("force_calc_custom_hours")
    private boolean forceCalcCustomHours;
    @SerializedName("vacation_days")
    private double vacationDays;
    @SerializedName("paid_hours")
    private double paidHours;
    @SerializedName("available_vacation_times")
    private double availableVacations;
    @SerializedName("total_vacations")
    private double totalVacations;
    @SerializedName("notes_list")
    private ArrayList<AbsenceNote> absenceNotes;

    private transient AbsenceType absenceType;
    private transient boolean added;

    public Absence() {
    }

    public long getPsid() {
        return psid;
    }

    public String getSecureId() {
        return secureId;
    }

    public long getAbsenceTypePsid() {
        return absenceTypePsid;
    }

    public long getEmployeePsid() {
        return employeePsid;
    }

    /**
     * Start in epoch millis.
     */
    public long getStartDate() {
        return DateTime.parse(startsAt).getMillis();
    }

    /**
     * End in epoch millis.
     */
    public long getEndDate() {
        return DateTime.parse(endsAt).getMillis();
    }

    /**
     * 1 for a full-day absence, else 0.
     */
    public int getFullDay() {
        return fullDay ? 1 : 0;
    }

    public boolean isAllDay() {
        return fullDay;
    }

    public boolean isConfirmed() {
        return Boolean.TRUE.equals(confirmed);
    }

    /**
     * STATUS_PENDING, STATUS_APPROVED or STATUS_DECLINED.
     */
    public int getStatus() {
        if (confirmed == null) {
            return STATUS_PENDING;
        }
        return confirmed ? STATUS_APPROVED : STATUS_DECLINED;
    }

    /**
     * 1 when the days and hours were entered by hand, else 0.
     */
    public int getForceCalcCustomHours() {
        return forceCalcCustomHours ? 1 : 0;
    }

    public double getVacationDays() {
        return vacationDays;
    }

    public double getPaidHours() {
        return paidHours;
    }

    public ArrayList<AbsenceNote> getAbsenceNotes() {
        return absenceNotes;
    }

    public void setAbsenceNotes(ArrayList<AbsenceNote> absenceNotes) {
        this.absenceNotes = absenceNotes;
    }

    public AbsenceType getAbsenceType() {
        return absenceType;
    }

    public void setAbsenceType(AbsenceType absenceType) {
        this.absenceType = absenceType;
    }

    /**
     * The type's title, or "" while the type is unknown.
     */
    public String getAbsenceTypeName() {
        return absenceType == null || absenceType.getTitle() == null ? "" : absenceType.getTitle();
    }

    /**
     * From the start of the absence's first day to its end, so the absence covers the midnight of
     * every day it touches: 09:00-17:00 on Monday contains Monday 00:00; a Monday-Wednesday
     * absence ending at 09:00 contains the three midnights.
     */
    public Interval buildAbsenceInterval() {
        DateTime start = new DateTime(getStartDate()).withTimeAtStartOfDay();
        long end = Math.max(getEndDate(), start.getMillis());
        return new Interval(start.getMillis(), end);
    }

    public boolean isAdded() {
        return added;
    }

    public void setAdded(boolean added) {
        this.added = added;
    }

    protected Absence(Parcel in) {
        psid = in.readLong();
        secureId = in.readString();
        absenceTypePsid = in.readLong();
        employeePsid = in.readLong();
        startsAt = in.readString();
        endsAt = in.readString();
        fullDay = in.readInt() == 1;
        int confirmedValue = in.readInt();
        confirmed = confirmedValue == -1 ? null : confirmedValue == 1;
        forceCalcCustomHours = in.readInt() == 1;
        vacationDays = in.readDouble();
        paidHours = in.readDouble();
        availableVacations = in.readDouble();
        totalVacations = in.readDouble();
        absenceNotes = in.createTypedArrayList(AbsenceNote.CREATOR);
        absenceType = in.readParcelable(AbsenceType.class.getClassLoader());
    }

    /**
     * Order must match the Parcel constructor. confirmed is written as -1 (null), 0 or 1.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(psid);
        dest.writeString(secureId);
        dest.writeLong(absenceTypePsid);
        dest.writeLong(employeePsid);
        dest.writeString(startsAt);
        dest.writeString(endsAt);
        dest.writeInt(fullDay ? 1 : 0);
        dest.writeInt(confirmed == null ? -1 : confirmed ? 1 : 0);
        dest.writeInt(forceCalcCustomHours ? 1 : 0);
        dest.writeDouble(vacationDays);
        dest.writeDouble(paidHours);
        dest.writeDouble(availableVacations);
        dest.writeDouble(totalVacations);
        dest.writeTypedList(absenceNotes);
        dest.writeParcelable(absenceType, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Absence> CREATOR = new Creator<Absence>() {
        @Override
        public Absence createFromParcel(Parcel in) {
            return new Absence(in);
        }

        @Override
        public Absence[] newArray(int size) {
            return new Absence[size];
        }
    };
}
