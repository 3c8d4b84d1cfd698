package com.android.papershiftstempeluhr.ui.login.view;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.android.papershiftstempeluhr.R;
import com.android.papershiftstempeluhr.base.BaseActivity;
import com.android.papershiftstempeluhr.common.ClockApp;
import com.android.papershiftstempeluhr.databinding.LoginActivityBinding;
import com.android.papershiftstempeluhr.di.components.DaggerActivityComponent;
import com.android.papershiftstempeluhr.di.modules.ActivityModule;
import com.android.papershiftstempeluhr.ui.login.viewmodel.LoginActivityViewModel;
import com.android.papershiftstempeluhr.ui.shift.view.CalendarActivity;

/**
 * Hosts the login form. A successful login goes on to the location choice, and once a location
 * is stored, to the calendar.
 */
public class LoginActivity extends BaseActivity implements LoginFragment.OnFragmentInteractionListener {

    private static final String LOGIN_FRAGMENT_TAG = "login_fragment_tag";
    private static final int REQUEST_LOCATION_SELECTION = 1;

    private LoginActivityBinding binding;

    private LoginActivityViewModel viewModel;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = new ViewModelProvider(this).get(LoginActivityViewModel.class);
        // A recreated activity gets its fragment back from the fragment manager.
        if (savedInstanceState == null) {
            replaceFragment(binding.frameLoginFrame.getId(), LoginFragment.newInstance(), LOGIN_FRAGMENT_TAG);
        }
    }

    @Override
    public void onLoginSuccess() {
        startActivityForResult(LocationSelectionActivity.createIntent(this, false), REQUEST_LOCATION_SELECTION);
    }

    /**
     * The location choice ends with RESULT_OK after a tap and with no result when it took the only
     * location by itself, so the stored location decides.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_LOCATION_SELECTION && viewModel.isLocationChosen()) {
            startActivity(CalendarActivity.createIntent(this));
            finish();
        }
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.login_activity;
    }

    @Override
    protected void bindView() {
        binding = DataBindingUtil.setContentView(this, getContentLayoutId());
    }

    @Override
    protected void injectMembers() {
        DaggerActivityComponent.builder()
                .baseComponent(((ClockApp) getApplication()).getAppComponent())
                .activityModule(new ActivityModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initiateFromBundle(Bundle bundle) {
    }
}
