/*
 * Declares the shift_plan_tag operations: reading all rows or those of one plan by psid, inserting
 * one or many, and deleting a given set.
 */
package com.android.papershiftstempeluhr.db;

import com.android.papershiftstempeluhr.db.model.ShiftPlanTag;

import java.util.List;

import rx.Observable;

public interface ShiftPlanTagsDao {

    List<ShiftPlanTag> findShiftPlanTags();

    void deleteTagsIn(List<ShiftPlanTag> shiftPlanTags);

    void insertAll(List<ShiftPlanTag> shiftPlanTags);

    long createShiftPlanTag(ShiftPlanTag shiftPlanTag);

    Observable<List<ShiftPlanTag>> getShiftTags(long shiftPlanPsid);
}
