package com.android.papershiftstempeluhr.db;

import com.android.papershiftstempeluhr.db.model.Location;

import rx.Observable;

public interface LocationDao {

    Observable<Location> getDefaultLocation();

    /**
     * Emits a blank Location (id 0) when no row has this psid.
     */
    Observable<Location> getLocationByPsid(long locationPsId);

    Observable<Long> createLocation(String name);

    Observable<Long> createLocationFromCloud(long psId, String name, long enterprisePsId);

    void deleteAll();
}
