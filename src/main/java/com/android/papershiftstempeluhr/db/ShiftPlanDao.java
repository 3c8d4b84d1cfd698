/*
 * Declares the shift plan storage: creating, updating and removing plans by local id, reading all
 * plans, plans in a date range or a plan by psid, and clearing all plans or a range of them.
 */
package com.android.papershiftstempeluhr.db;

import com.android.papershiftstempeluhr.db.model.ShiftPlanDataBaseModel;

import java.util.List;

import org.joda.time.DateTime;

import rx.Observable;

public interface ShiftPlanDao {

    /**
     * Every plan with its employees, tags, note and attachments.
     */
    List<ShiftPlanDataBaseModel> findAllShiftPlans();

    long createShiftPlan(ShiftPlanDataBaseModel shiftPlanDataBaseModel);

    void removeShiftPlanWithId(long shiftPlanId);

    int updateShiftPlan(ShiftPlanDataBaseModel shiftPlanDataBaseModel);

    /**
     * An updatedAt of 0 stores NULL.
     */
    int updateShiftPlanUpdatedAt(long shiftPlanId, long updatedAt);

    List<ShiftPlanDataBaseModel> findShiftPlansBetween(DateTime from, DateTime until);

    Observable<ShiftPlanDataBaseModel> getShiftPlanByPsId(long shiftPlanPsId);

    void deleteAll();

    void deleteWithRange(List<ShiftPlanDataBaseModel> shiftPlans, DateTime from, DateTime until);
}
