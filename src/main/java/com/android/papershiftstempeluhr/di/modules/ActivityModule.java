/*
 * Supplies the per-screen binding for ActivityComponent. provideSplashScreenActivityViewModel has
 * no scope, so it builds a new view model on every call.
 */
package com.android.papershiftstempeluhr.di.modules;

import android.app.Activity;

import com.android.papershiftstempeluhr.ui.splashscreen.viewModel.SplashScreenActivityViewModel;

import dagger.Module;
import dagger.Provides;

/**
 * Provides what belongs to one screen.
 */
@Module
public class ActivityModule {
    private final Activity activity;

    public ActivityModule(Activity activity) {
        this.activity = activity;
    }

    @Provides
    public SplashScreenActivityViewModel provideSplashScreenActivityViewModel() {
        return new SplashScreenActivityViewModel();
    }
}
