package com.android.papershiftstempeluhr.ui.login.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.android.papershiftstempeluhr.api.PapershiftNetworkService;
import com.android.papershiftstempeluhr.common.BaseViewModel;
import com.android.papershiftstempeluhr.common.ClockApp;

import javax.inject.Inject;

/**
 * State of the login screen that outlives the fragment: whether the user has a location to work
 * in once logged in.
 */
public class LoginActivityViewModel extends BaseViewModel {

    @Inject
    PapershiftNetworkService papershiftNetworkService;

    public LoginActivityViewModel(@NonNull Application application) {
        super(application);
        ((ClockApp) application).getAppComponent().inject(this);
    }

    /**
     * True once the location choice has stored a location, by a tap in the list or by itself when
     * there is only one.
     */
    public boolean isLocationChosen() {
        return getSharedPreferencesManager().loadCurrentLocationPsid() != 0;
    }
}
