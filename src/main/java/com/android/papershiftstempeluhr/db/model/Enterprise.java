/*
 * Holds one company record. Gson fills it from the server's JSON, or EnterpriseMapper fills it
 * from a cursor, and that mapper's builder writes it back to the table.
 */
package com.android.papershiftstempeluhr.db.model;

import com.google.gson.annotations.SerializedName;

/**
 * The company, as stored in the enterprise table and as the server sends it. The server's id
 * arrives in id; the login copies it to psid and clears id before the row is stored.
 */
public class Enterprise {

    @SerializedName("id")
    private long id;
    private long psid;
    @SerializedName("name")
    private String name;
    @SerializedName("phone")
    private String phone;
    private long createdAt;
    private long modifiedAt;

    public Enterprise() {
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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    public long getModifiedAt() {
        return modifiedAt;
    }

    public void setModifiedAt(long modifiedAt) {
        this.modifiedAt = modifiedAt;
    }

    @Override
    public String toString() {
        // Prints id next to psid, so a log line shows whether the server id has been moved to psid
        // yet.
        return "Enterprise[" +
                "id: " + id +
                ", psid: " + psid +
                ", name: " + name +
                ", phone: " + phone +
                ", createdAt: " + createdAt +
                ", modifiedAt: " + modifiedAt +
                "]";
    }

    public static final String TABLE_NAME = "enterprise";
    public static final String COL_ID = "id";
    public static final String COL_PSID = "psid";
    public static final String COL_NAME = "name";
    public static final String COL_PHONE = "phone";
    /**
     * referral_token and last_synced_at have no field here. MAPPER skips them, and the builder can
     * only set them to NULL.
     */
    public static final String COL_REFERRAL_TOKEN = "referral_token";
    public static final String COL_CREATED_AT = "created_at";
    public static final String COL_MODIFIED_AT = "modified_at";
    public static final String COL_LAST_SYNCED_AT = "last_synced_at";
}
