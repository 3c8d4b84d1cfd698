package com.android.papershiftstempeluhr.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * A file attached to a shift: as the server sends it ({"id","file_name","file_url"}) and as the
 * shift_plan_attachment table keeps it, with the psid of its shift.
 */
public class EventAttachment {
    @SerializedName("id")
    private long attachmentId;
    @SerializedName("file_name")
    private String fileName;
    @SerializedName("file_url")
    private String fileUrl;
    private transient long shiftPsid;

    public long getAttachmentId() {
        return attachmentId;
    }

    public void setAttachmentId(long attachmentId) {
        this.attachmentId = attachmentId;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public long getShiftPsid() {
        return shiftPsid;
    }

    public void setShiftPsid(long shiftPsid) {
        this.shiftPsid = shiftPsid;
    }

    /**
     * Same attachment of the same shift with the same name and address.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null || getClass() != obj.getClass())
            return false;

        EventAttachment other = (EventAttachment) obj;
        return attachmentId == other.attachmentId && shiftPsid == other.shiftPsid
                && Objects.equals(fileName, other.fileName) && Objects.equals(fileUrl, other.fileUrl);
    }

    @Override
    public int hashCode() {
        return Objects.hash(attachmentId, shiftPsid, fileName, fileUrl);
    }
}
