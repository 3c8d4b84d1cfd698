package com.android.papershiftstempeluhr.api.model;

import com.google.gson.annotations.SerializedName;

/**
 * An employee listed in a shift: id is the server id (psid), employeeId the local row id.
 */
public class User {
    @SerializedName("id")
    private long id;
    @SerializedName("username")
    private String userName;
    private transient long employeeId;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setEmployeeId(long employeeId) {
        this.employeeId = employeeId;
    }
}
