package com.android.papershiftstempeluhr.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.android.papershiftstempeluhr.data.AbsenceRepository;
import com.android.papershiftstempeluhr.db.model.Employee;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.joda.time.DateTime;

/**
 * A note on an absence, with at most one attachment. The server sends {"id","content",
 * "created_by","changed_by","created_at","attachments":[{"id","attachment_title",
 * "attachment_path"}]}; the creator and changer are employee psids (null or 0 for none). A note
 * written in the app carries its text, date (millis) and local attachment until it is uploaded.
 */
public class AbsenceNote implements Parcelable {
    @SerializedName("id")
    private long psid;
    @SerializedName("content")
    private String content;
    @SerializedName("created_by")
    private long createdByPsid;
    @SerializedName("changed_by")
    private long changedByPsid;
    @SerializedName("created_at")
    private String createdAt;
    @SerializedName("attachments")
    private List<Attachment> attachments;

    private transient long absencePsid;
    private transient long date;
    private transient String attachmentTitle;
    private transient String attachmentPath;
    private transient boolean uploading;
    private transient Employee createdBy;
    private transient Employee changedBy;

    public AbsenceNote() {
    }

    public long getPsid() {
        return psid;
    }

    public void setPsid(long psid) {
        this.psid = psid;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getCreatedByPsid() {
        return createdByPsid;
    }

    public long getChangedByPsid() {
        return changedByPsid;
    }

    public long getAbsencePsid() {
        return absencePsid;
    }

    public void setAbsencePsid(long absencePsid) {
        this.absencePsid = absencePsid;
    }

    /**
     * Millis: the date set in the app, else the server's created_at.
     */
    public long getDate() {
        if (date == 0 && createdAt != null) {
            date = DateTime.parse(createdAt).getMillis();
        }
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    /**
     * The title set in the app, else the server's first attachment's, else null.
     */
    public String getAttachmentTitle() {
        if (attachmentTitle == null && attachments != null && !attachments.isEmpty()) {
            return attachments.get(0).title;
        }
        return attachmentTitle;
    }

    public void setAttachmentTitle(String attachmentTitle) {
        this.attachmentTitle = attachmentTitle;
    }

    /**
     * A content or file URI before the upload, the server's address after it.
     */
    public String getAttachmentPath() {
        if (attachmentPath == null && attachments != null && !attachments.isEmpty()) {
            return attachments.get(0).path;
        }
        return attachmentPath;
    }

    public void setAttachmentPath(String attachmentPath) {
        this.attachmentPath = attachmentPath;
    }

    public boolean getUploading() {
        return uploading;
    }

    public void setUploading(boolean uploading) {
        this.uploading = uploading;
    }

    /**
     * The creator set in the app, else the known employee with the server's creator psid.
     */
    public Employee getCreatedBy() {
        return createdBy != null ? createdBy : AbsenceRepository.INSTANCE.getEmployee(createdByPsid);
    }

    public void setCreatedBy(Employee createdBy) {
        this.createdBy = createdBy;
    }

    public Employee getChangedBy() {
        return changedBy != null ? changedBy : AbsenceRepository.INSTANCE.getEmployee(changedByPsid);
    }

    public void setChangedBy(Employee changedBy) {
        this.changedBy = changedBy;
    }

    private static class Attachment {
        @SerializedName("attachment_title")
        private String title;
        @SerializedName("attachment_path")
        private String path;
    }

    /**
     * Carries what the upload needs; the creator and changer are not parcelled.
     */
    protected AbsenceNote(Parcel in) {
        psid = in.readLong();
        content = in.readString();
        createdByPsid = in.readLong();
        changedByPsid = in.readLong();
        absencePsid = in.readLong();
        date = in.readLong();
        attachmentTitle = in.readString();
        attachmentPath = in.readString();
        uploading = in.readInt() == 1;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(psid);
        dest.writeString(content);
        dest.writeLong(createdByPsid);
        dest.writeLong(changedByPsid);
        dest.writeLong(absencePsid);
        dest.writeLong(getDate());
        dest.writeString(getAttachmentTitle());
        dest.writeString(getAttachmentPath());
        dest.writeInt(uploading ? 1 : 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AbsenceNote> CREATOR = new Creator<AbsenceNote>() {
        @Override
        public AbsenceNote createFromParcel(Parcel in) {
            return new AbsenceNote(in);
        }

        @Override
        public AbsenceNote[] newArray(int size) {
            return new AbsenceNote[size];
        }
    };
}
