package com.android.papershiftstempeluhr.db;

import com.android.papershiftstempeluhr.db.model.ShiftPlanNote;

import java.util.List;

import rx.Observable;

public interface ShiftPlanNotesDao {

    /**
     * The note of the shift plan with this psid, or null.
     */
    ShiftPlanNote getShiftPlanNoteFromID(long shiftPlanPsid);

    long createShiftPlanNote(ShiftPlanNote shiftPlanNote);

    void deleteShiftNote(ShiftPlanNote shiftPlanNote);

    /**
     * Updates the row with the note's planNoteId.
     */
    int updateShiftNoteData(ShiftPlanNote shiftPlanNote);

    Observable<List<ShiftPlanNote>> getShiftPlanNotes(long shiftPlanPsid);
}
