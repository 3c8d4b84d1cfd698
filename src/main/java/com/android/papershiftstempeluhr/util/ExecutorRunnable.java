package com.android.papershiftstempeluhr.util;

import android.app.Application;
import android.util.Log;

/**
 * A task for the app's executor. A failure of one task is logged and does not reach the
 * executor's thread.
 */
public abstract class ExecutorRunnable implements Runnable {
    private final Application application;

    public ExecutorRunnable(Application application) {
        this.application = application;
    }

    @Override
    public void run() {
        try {
            execute();
        } catch (RuntimeException e) {
            Log.e(application.getPackageName(), "background task failed", e);
        }
    }

    protected abstract void execute();
}
