package com.android.papershiftstempeluhr.model;

import com.google.gson.annotations.SerializedName;

/**
 * What an absence costs as the server works it out: vacation days and hours, the employee's
 * yearly vacation, the vacation left after it and the assigned shifts it overlaps. The absence
 * forms also keep the figures typed by hand in one of these.
 */
public class AbsenceContextInformation {
    @SerializedName("vacation_days")
    private double vacationDays;
    @SerializedName("vacation_hours")
    private double vacationHours;
    @SerializedName("total_vacations")
    private int totalVacations;
    @SerializedName("number_of_occupied_shifts")
    private int numberOfOccupiedShifts;
    @SerializedName("remaining_vacation_days")
    private double remainingVacationDays;

    public double getVacationDays() {
        return vacationDays;
    }

    public void setVacationDays(double vacationDays) {
        this.vacationDays = vacationDays;
    }

    public double getVacationHours() {
        return vacationHours;
    }

    public void setVacationHours(double vacationHours) {
        this.vacationHours = vacationHours;
    }

    public int getTotalVacations() {
        return totalVacations;
    }

    public int getNumberOfOccupiedShifts() {
        return numberOfOccupiedShifts;
    }

    public double getRemainingVacationDays() {
        return remainingVacationDays;
    }
}
