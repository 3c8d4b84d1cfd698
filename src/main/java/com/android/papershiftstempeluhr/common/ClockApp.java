package com.android.papershiftstempeluhr.common;

import android.app.Application;

import com.android.papershiftstempeluhr.R;
import com.android.papershiftstempeluhr.di.components.BaseComponent;
import com.android.papershiftstempeluhr.di.components.DaggerBaseComponent;
import com.android.papershiftstempeluhr.di.modules.AppModule;
import com.android.papershiftstempeluhr.util.AppPreferences;

import com.segment.analytics.Analytics;
import com.segment.analytics.ConnectionFactory;

import java.io.IOException;
import java.net.HttpURLConnection;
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
        Analytics.setSingletonInstance(new Analytics.Builder(this, getString(R.string.segment_write_key))
                .connectionFactory(new ConnectionFactory() {
                    @Override
                    protected HttpURLConnection openConnection(String url) throws IOException {
                        // The analytics service is not reached from this build: events stay queued on the device.
                        throw new IOException("analytics service not connected: " + url);
                    }
                })
                .build());
    }

    public BaseComponent getAppComponent() {
        return appComponent;
    }

    public ExecutorService getExecutorService() {
        return executorService;
    }
}
