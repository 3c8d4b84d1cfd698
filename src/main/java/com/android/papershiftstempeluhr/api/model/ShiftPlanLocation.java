package com.android.papershiftstempeluhr.api.model;

import com.google.gson.annotations.SerializedName;

/**
 * The location a shift belongs to, sent with the shifts of all locations.
 */
public class ShiftPlanLocation {
    @SerializedName("id")
    private long psid;
    @SerializedName("name")
    private String name;

    public ShiftPlanLocation() {
    }

    public ShiftPlanLocation(long psid, String name) {
        this.psid = psid;
        this.name = name;
    }

    public long getPsid() {
        return psid;
    }

    public String getName() {
        return name;
    }
}
