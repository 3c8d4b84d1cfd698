package com.android.papershiftstempeluhr.base;

import com.android.papershiftstempeluhr.common.SharedPreferencesManager;
import com.android.papershiftstempeluhr.util.SentryInitHelper;

import rx.Subscriber;

/**
 * Subscriber for local database queries. All three callbacks have bodies, so a subclass overrides
 * only what it needs; a failed query is logged.
 */
public class DbSubscriber<T> extends Subscriber<T> {

    private final SharedPreferencesManager sharedPreferencesManager;

    public DbSubscriber(SharedPreferencesManager sharedPreferencesManager) {
        this.sharedPreferencesManager = sharedPreferencesManager;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        SentryInitHelper.INSTANCE.logMessage(String.valueOf(e), "Database");
    }

    @Override
    public void onNext(T t) {
    }
}
