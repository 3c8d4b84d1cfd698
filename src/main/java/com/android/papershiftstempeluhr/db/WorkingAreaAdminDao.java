package com.android.papershiftstempeluhr.db;

import com.android.papershiftstempeluhr.db.model.WorkingAreaAdmin;

import rx.Observable;

public interface WorkingAreaAdminDao {

    /**
     * Finds the admin by its psid.
     */
    Observable<Integer> updateWorkingAreaAdminLocationByPsid(long workingAreaAdminPsid, long currentLocationId);

    Observable<Long> createWorkingAreaAdmin(String userName);

    Observable<Long> createWorkingAreaAdminFromCloud(WorkingAreaAdmin workingAreaAdmin);

    /**
     * Emits a blank WorkingAreaAdmin (id 0) when no row has this psid.
     */
    Observable<WorkingAreaAdmin> getWorkingAreaAdminByPsid(long psid);

    void deleteAll();
}
