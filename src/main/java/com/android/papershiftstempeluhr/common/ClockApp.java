package com.android.papershiftstempeluhr.common;

import android.app.Application;

import com.android.papershiftstempeluhr.di.components.BaseComponent;
import com.android.papershiftstempeluhr.di.components.DaggerBaseComponent;
import com.android.papershiftstempeluhr.di.modules.AppModule;
import com.android.papershiftstempeluhr.util.AppPreferences;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The application: builds the app-wide component once and holds the executor that background
 * work of the view models runs on.
 */
public class ClockApp extends Application {
    private BaseComponent appComponent;
    private ExecutorService executorService;

    @Override
    public void onCreate() {
        super.onCreate();
        AppPreferences.INSTANCE.init(this);
        appComponent = DaggerBaseComponent.builder().appModule(new AppModule(this)).build();
        executorService = Executors.newSingleThreadExecutor();
    }

    public BaseComponent getAppComponent() {
        return appComponent;
    }

    public ExecutorService getExecutorService() {
        return executorService;
    }
}
