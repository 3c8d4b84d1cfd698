package com.android.papershiftstempeluhr.api.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Answer of the apply, cancel, confirm, offer and revert calls: the shift (key "event") with its
 * assigned users and applicants after the change.
 */
public class ShiftPlanResponse {
    @SerializedName("event")
    private ApplyCancelShifts applyCancelShifts;

    public ApplyCancelShifts getApplyCancelShifts() {
        return applyCancelShifts;
    }

    public static class ApplyCancelShifts {
        @SerializedName("users")
        private List<ShiftUser> users;
        @SerializedName("applied_users")
        private List<ShiftUser> appliedUsers;

        public List<ShiftUser> getUsers() {
            return users;
        }

        public List<ShiftUser> getAppliedUsers() {
            return appliedUsers;
        }
    }

    public static class ShiftUser {
        @SerializedName("userid")
        private long userid;

        public long getUserid() {
            return userid;
        }
    }
}
