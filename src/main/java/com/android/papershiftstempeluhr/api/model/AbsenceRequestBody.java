package com.android.papershiftstempeluhr.api.model;

import com.google.gson.annotations.SerializedName;

/**
 * Body of the create and update absence calls. Times are ISO-8601 text with offset; fullDay and
 * forcedCalculated are 0 or 1. Null hours or days are left out of the JSON.
 */
public class AbsenceRequestBody {
    @SerializedName("user_id")
    private long userId;
    @SerializedName("absence_type_id")
    private long absenceTypeId;
    @SerializedName("starts_at")
    private String startsAt;
    @SerializedName("ends_at")
    private String endsAt;
    @SerializedName("full_day")
    private int fullDay;
    @SerializedName("force_calc_custom_hours")
    private int forcedCalculated;
    @SerializedName("paid_hours")
    private String paidHours;
    @SerializedName("vacation_days")
    private String vacationDays;

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public void setAbsenceTypeId(long absenceTypeId) {
        this.absenceTypeId = absenceTypeId;
    }

    public void setStartsAt(String startsAt) {
        this.startsAt = startsAt;
    }

    public void setEndsAt(String endsAt) {
        this.endsAt = endsAt;
    }

    public void setFullDay(int fullDay) {
        this.fullDay = fullDay;
    }

    public void setForcedCalculated(int forcedCalculated) {
        this.forcedCalculated = forcedCalculated;
    }

    public void setPaidHours(String paidHours) {
        this.paidHours = paidHours;
    }

    public void setVacationDays(String vacationDays) {
        this.vacationDays = vacationDays;
    }
}
