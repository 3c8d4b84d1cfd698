package com.android.papershiftstempeluhr.util

import com.android.papershiftstempeluhr.api.model.ShiftPlan

/**
 * Gives each plan the attachments stored for its psid.
 */
fun ShiftsHelper.fillShiftPlanAttachments(shiftPlans: List<ShiftPlan>) {
    shiftPlans.forEach { it.shiftPlanAttachments = shiftPlanAttachmentsDao.findShiftPlanAttachments(it.psid) }
}

/**
 * Replaces the stored attachments of the plan with the ones the server sent.
 */
fun ShiftsHelper.updateShiftAttachments(shiftPlan: ShiftPlan, shiftPlanId: Long) {
    shiftPlanAttachmentsDao.deleteShiftPlanAttachments(shiftPlan.psid)
    shiftPlan.shiftPlanAttachments?.forEach {
        shiftPlanAttachmentsDao.createShiftPlanAttachment(it, shiftPlanId, shiftPlan.psid)
    }
}

/**
 * Stores the attachments of a newly stored plan; its shiftPlanId is set.
 */
fun ShiftsHelper.createShiftAttachments(shiftPlan: ShiftPlan) {
    shiftPlan.shiftPlanAttachments?.forEach {
        shiftPlanAttachmentsDao.createShiftPlanAttachment(it, shiftPlan.shiftPlanId, shiftPlan.psid)
    }
}
