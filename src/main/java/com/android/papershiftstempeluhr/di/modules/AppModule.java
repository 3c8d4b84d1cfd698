/*
 * Supplies the app-wide objects to Dagger from the Application passed to the constructor. Every
 * provider is @Singleton, so a component with that scope builds each object once and hands the
 * same instance to every injection point. The network service is not built from the Application.
 * Dagger first resolves the preferences manager and bus from this module and passes them in, so
 * the network service shares those instances.
 */
package com.android.papershiftstempeluhr.di.modules;

import android.app.Application;

import com.android.papershiftstempeluhr.api.NetworkServiceFactory;
import com.android.papershiftstempeluhr.api.PapershiftNetworkService;
import com.android.papershiftstempeluhr.common.AndroidService;
import com.android.papershiftstempeluhr.common.SharedPreferencesManager;
import com.android.papershiftstempeluhr.common.TimeService;
import com.android.papershiftstempeluhr.db.AppDatabase;
import com.squareup.otto.Bus;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

/**
 * Provides the app-wide services: one bus, the settings, the database and the server connection.
 */
@Module
public class AppModule {
    private final Application application;

    public AppModule(Application application) {
        this.application = application;
    }

    @Provides
    @Singleton
    public Bus provideBus() {
        return new Bus();
    }

    @Provides
    @Singleton
    public SharedPreferencesManager provideSharedPreferencesManager() {
        return new SharedPreferencesManager(application);
    }

    @Provides
    @Singleton
    public AndroidService provideAndroidService() {
        return new AndroidService(application);
    }

    @Provides
    @Singleton
    public TimeService provideTimeService() {
        return new TimeService();
    }

    @Provides
    @Singleton
    public AppDatabase provideAppDatabase() {
        return new AppDatabase(application);
    }

    @Provides
    @Singleton
    public PapershiftNetworkService providePapershiftNetworkService(SharedPreferencesManager sharedPreferencesManager, Bus bus) {
        return NetworkServiceFactory.create(sharedPreferencesManager, bus);
    }
}
