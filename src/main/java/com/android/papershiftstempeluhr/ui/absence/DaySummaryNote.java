package com.android.papershiftstempeluhr.ui.absence;

import com.google.gson.annotations.SerializedName;

/**
 * A note of an absence as the day summary lists it. created_at is ISO-8601 text; a creator or
 * changer psid of 0 means none.
 */
public class DaySummaryNote {
    @SerializedName("id")
    private long psid;
    @SerializedName("content")
    private String content;
    @SerializedName("created_at")
    private String createdAt;
    @SerializedName("created_by")
    private long createdByPsid;
    @SerializedName("changed_by")
    private long changedByPsid;
    @SerializedName("attachment_title")
    private String attachmentTitle;
    @SerializedName("attachment_path")
    private String attachmentPath;

    public long getPsid() {
        return psid;
    }

    public String getContent() {
        return content;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public long getCreatedByPsid() {
        return createdByPsid;
    }

    public long getChangedByPsid() {
        return changedByPsid;
    }

    public String getAttachmentTitle() {
        return attachmentTitle;
    }

    public String getAttachmentPath() {
        return attachmentPath;
    }
}
