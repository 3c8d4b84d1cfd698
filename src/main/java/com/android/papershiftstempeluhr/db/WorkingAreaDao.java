package com.android.papershiftstempeluhr.db;

import com.android.papershiftstempeluhr.db.model.WorkingArea;

import java.util.List;

import rx.Observable;

public interface WorkingAreaDao {

    /**
     * Returns -1 when a working area with this psid is already stored.
     */
    long createWorkingArea(WorkingArea workingArea);

    List<WorkingArea> findWorkingAreas();

    Observable<WorkingArea> getWorkingArea(long psid);

    /**
     * null when no working area has this psid.
     */
    WorkingArea findWorkingAreaByPsid(long workingAreaPsid);

    int update(WorkingArea workingArea);

    void deleteAll();

    void deleteAll(List<WorkingArea> workingAreas);
}
