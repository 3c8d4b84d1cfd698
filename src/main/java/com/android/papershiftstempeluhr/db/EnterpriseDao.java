package com.android.papershiftstempeluhr.db;

import com.android.papershiftstempeluhr.db.model.Enterprise;

import rx.Observable;

public interface EnterpriseDao {

    Observable<Long> createEnterprise(String name);

    Observable<Long> createEnterpriseFromCloud(Enterprise enterprise);

    /**
     * Emits a blank Enterprise (id 0) when no row has this psid.
     */
    Observable<Enterprise> getEnterpriseByPsid(long enterprisePsId);

    void deleteAll();
}
