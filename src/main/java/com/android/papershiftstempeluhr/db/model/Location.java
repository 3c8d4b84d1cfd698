/*
 * Carries one location between three forms: JSON from the server via Gson, a row of the location
 * table via LocationMapper, and a Parcel so it can travel in Intents or Bundles. The Parcel form
 * keeps all six fields, including the local id that JSON leaves out. A location passed between
 * screens therefore still points at its row.
 */
package com.android.papershiftstempeluhr.db.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A location of the company, as stored in the location table and as the server sends it. The
 * server's id is the psid; the local row id is never read from or written to JSON.
 */
public class Location implements Parcelable {

    /**
     * transient makes Gson skip this field by default, which is how the local id stays out of
     * JSON. The Parcel code still writes it.
     */
    private transient long id;
    @SerializedName("id")
    private long psid;
    @SerializedName("name")
    private String name;
    /**
     * LocationMapper fills this from the enterprise_psid column, so it holds the company's server
     * id, not its local row id.
     */
    private long enterpriseId;
    private long createdAt;
    private long updatedAt;

    public Location() {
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

    public long getEnterpriseId() {
        return enterpriseId;
    }

    public void setEnterpriseId(long enterpriseId) {
        this.enterpriseId = enterpriseId;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    public long getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(long updatedAt) {
        this.updatedAt = updatedAt;
    }

    /**
     * Read order must mirror writeToParcel.
     */
    protected Location(Parcel in) {
        // A Parcel has no field tags; each read simply takes the next value. Dropping or
        // reordering one read shifts every later field. For example, swapping the first two reads
        // would swap id and psid.
        id = in.readLong();
        psid = in.readLong();
        // readString returns null when writeToParcel wrote a null name.
        name = in.readString();
        enterpriseId = in.readLong();
        createdAt = in.readLong();
        updatedAt = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order id, psid, name, enterpriseId, createdAt, updatedAt is the contract with
        // Location(Parcel). A new field must go in at the same position in both.
        dest.writeLong(id);
        dest.writeLong(psid);
        dest.writeString(name);
        dest.writeLong(enterpriseId);
        dest.writeLong(createdAt);
        dest.writeLong(updatedAt);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field is a file descriptor.
        return 0;
    }

    /**
     * Android finds this static CREATOR field by name to rebuild a Location from a Parcel;
     * newArray serves typed arrays of them.
     */
    public static final Creator<Location> CREATOR = new Creator<Location>() {
        @Override
        public Location createFromParcel(Parcel in) {
            return new Location(in);
        }

        @Override
        public Location[] newArray(int size) {
            return new Location[size];
        }
    };

    @Override
    public String toString() {
        return "Location[" +
                "id: " + id +
                ", psid: " + psid +
                ", name: " + name +
                ", enterpriseId: " + enterpriseId +
                ", createdAt: " + createdAt +
                ", updatedAt: " + updatedAt +
                "]";
    }

    public static final String TABLE_NAME = "location";
    public static final String COL_ID = "id";
    public static final String COL_PSID = "psid";
    public static final String COL_NAME = "name";
    /**
     * The column is enterprise_psid while the Java field is enterpriseId; LocationMapper connects
     * the two names.
     */
    public static final String COL_ENTERPRISE_PSID = "enterprise_psid";
    public static final String COL_CREATED_AT = "created_at";
    public static final String COL_UPDATED_AT = "updated_at";
    /**
     * last_synced_at has no field; LocationMapper only ever writes NULL to it.
     */
    public static final String COL_LAST_SYNCED_AT = "last_synced_at";
}
