/*
 * Declares how file attachments are read, added and removed for a shift plan, found by the plan's
 * psid, with its local id also given on insert.
 */
package com.android.papershiftstempeluhr.db;

import com.android.papershiftstempeluhr.model.EventAttachment;

import java.util.List;

public interface ShiftPlanAttachmentsDao {

    List<EventAttachment> findShiftPlanAttachments(long shiftPlanPsid);

    long createShiftPlanAttachment(EventAttachment eventAttachment, long shiftPlanId, long shiftPlanPsid);

    void deleteShiftPlanAttachments(long shiftPlanPsid);
}
