package com.android.papershiftstempeluhr.db.model;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * A tag of a location, as stored in the tag table and as the server sends it. The server's id
 * arrives in id and is copied to psid before the tag is stored; the stored row's id is then the
 * local one.
 */
public class Tag {

    @SerializedName("id")
    private long id;
    private long psid;
    @SerializedName("title")
    private String title;
    @SerializedName("color")
    private String color;
    private long locationId;
    @SerializedName("active")
    @JsonAdapter(BooleanAsIntAdapter.class)
    private int enabled;

    public Tag() {
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getPsid() {
        return psid;
    }

    public void setPsid(long psid) {
        this.psid = psid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public long getLocationId() {
        return locationId;
    }

    public void setLocationId(long locationId) {
        this.locationId = locationId;
    }

    public int getEnabled() {
        return enabled;
    }

    public void setEnabled(int enabled) {
        this.enabled = enabled;
    }

    @Override
    public String toString() {
        return "Tag[" +
                "id: " + id +
                ", psid: " + psid +
                ", title: " + title +
                ", color: " + color +
                ", locationId: " + locationId +
                ", enabled: " + enabled +
                "]";
    }

    /**
     * Identity is psid only, so the same tag read twice counts once.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null || getClass() != obj.getClass())
            return false;

        Tag tag = (Tag) obj;
        return psid == tag.psid;
    }

    @Override
    public int hashCode() {
        // Hashes only psid, matching equals.
        return Objects.hash(psid);
    }

    public static final String TABLE_NAME = "tag";
    public static final String COL_ID = "id";
    public static final String COL_PSID = "psid";
    public static final String COL_TITLE = "title";
    public static final String COL_LOCATION_PSID = "location_psid";
    public static final String COL_ENABLED = "enabled";
    public static final String COL_COLOR = "color";
}
