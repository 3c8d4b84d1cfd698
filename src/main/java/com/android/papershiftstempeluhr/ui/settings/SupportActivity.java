/*
 * Hosts the support fragment under a toolbar whose arrow goes back, and ends the session when an
 * UnauthorizedEvent arrives. onCreate uses binding right after the base onCreate, which relies on
 * bindView having set it there. The fragment goes into the card layout under a fixed tag, and only
 * on a fresh start.
 */
package com.android.papershiftstempeluhr.ui.settings;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.android.papershiftstempeluhr.R;
import com.android.papershiftstempeluhr.base.BaseActivity;
import com.android.papershiftstempeluhr.common.ClockApp;
import com.android.papershiftstempeluhr.common.SharedPreferencesManager;
import com.android.papershiftstempeluhr.common.UnauthorizedEvent;
import com.android.papershiftstempeluhr.databinding.SettingsSupportActivityBinding;
import com.android.papershiftstempeluhr.di.components.DaggerActivityComponent;
import com.android.papershiftstempeluhr.di.modules.ActivityModule;
import com.android.papershiftstempeluhr.util.SessionHelper;
import com.squareup.otto.Subscribe;

import javax.inject.Inject;

/**
 * Support screen, opened from the calendar menu: hosts SettingsSupportFragment (chat, help desk,
 * crash reports) under a toolbar whose arrow goes back.
 */
public class SupportActivity extends BaseActivity {

    /**
     * The tag lets the fragment manager find the restored fragment after a recreation.
     */
    private static final String SUPPORT_FRAGMENT_TAG = "support_fragment";

    @Inject
    SharedPreferencesManager sharedPreferencesManager;

    private SettingsSupportActivityBinding binding;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.toolbarSupportActivity.setTitle(R.string.support);
        binding.toolbarSupportActivity.setNavigationIcon(R.drawable.back_ic);
        // The arrow goes through the back dispatcher, so it acts like the system back key,
        // including any registered back callbacks.
        binding.toolbarSupportActivity.setNavigationOnClickListener(v -> getOnBackPressedDispatcher().onBackPressed());
        // A recreated activity gets its fragment back from the fragment manager.
        if (savedInstanceState == null) {
            // Placed in the card layout's container, found by the id of the bound view.
            replaceFragment(binding.supportActivityContentCardlayout.getId(),
                    SettingsSupportFragment.newInstance(), SUPPORT_FRAGMENT_TAG);
        }
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.settings_support_activity;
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

    /**
     * Called through the Otto bus for each UnauthorizedEvent and logs out with the injected
     * preferences.
     */
    @Subscribe
    public void onUnauthorized(UnauthorizedEvent event) {
        SessionHelper.logout(this, sharedPreferencesManager);
    }
}
