/*
 * Hosts the detail fragment for one shift plan. It builds the fragment from ids and flags read
 * from the launch intent. It routes the toolbar back arrow and the overflow menu to that fragment,
 * and shows the feedback, rate-us and what's-missing dialogs when the view model emits those
 * events. On back navigation it asks the fragment's view model whether the plan changed and, if
 * so, puts a flag in the result. While resumed it listens for connectivity broadcasts, and an
 * unauthorized event from the bus logs the user out.
 */
package com.android.papershiftstempeluhr.ui.shift.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.android.papershiftstempeluhr.R;
import com.android.papershiftstempeluhr.base.BaseActivity;
import com.android.papershiftstempeluhr.common.ClockApp;
import com.android.papershiftstempeluhr.common.Routing;
import com.android.papershiftstempeluhr.common.SharedPreferencesManager;
import com.android.papershiftstempeluhr.common.UnauthorizedEvent;
import com.android.papershiftstempeluhr.databinding.ActivityShiftPlanDetailBinding;
import com.android.papershiftstempeluhr.di.components.DaggerActivityComponent;
import com.android.papershiftstempeluhr.di.modules.ActivityModule;
import com.android.papershiftstempeluhr.extensions.ContextWrapperExtKt;
import com.android.papershiftstempeluhr.ui.login.view.LoginActivity;
import com.android.papershiftstempeluhr.ui.shift.viewmodel.ShiftPlanDetailsViewModel;
import com.android.papershiftstempeluhr.util.AnalyticsEvent;
import com.android.papershiftstempeluhr.util.SessionHelper;
import com.papershift.shared.utility.analytics.AnalyticsLoggerKt;
import com.papershift.uicomponents.shared.utils.DialogUtils;
import com.squareup.otto.Subscribe;

import javax.inject.Inject;

public class ShiftPlanDetailActivity extends BaseActivity implements Routing {

    /**
     * Extra key for the admin flag; callers launching this activity must use it, since onCreate
     * reads the flag under this key.
     */
    public static final String EMPLOYEE_IS_ADMIN = "employee_is_admin";

    /**
     * Result extra that is set to true only when the fragment's view model reports a changed plan.
     */
    public static final String SHIFT_PLAN_CHANGED_KEY = "shift_plan_changed";

    private static final String SHIFT_PLAN_DETAILS_FRAGMENT_TAG = "shift_plan_details_fragment";
    public ShiftPlanDetailsViewModel viewModel;

    @Inject
    SharedPreferencesManager sharedPreferencesManager;
    private ActivityShiftPlanDetailBinding binding;
    private BroadcastReceiver mReceiver = null;
    private OnBackPressedCallback backCallback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // ViewModel initialization.
        viewModel = new ViewModelProvider(this).get(ShiftPlanDetailsViewModel.class);

        // The callback is registered before the fragment exists, which works because it looks up
        // the fragment only when back is pressed.
        handleOnBackPressed();
        long shiftPlanId;
        long employeeId;
        long employeePSID;
        boolean shiftOverlap;
        boolean isAdmin;
        long shiftLocationId;

        // With no extras at all, ids become -1 and flags false. With extras present but a key
        // missing, Bundle returns 0 or false instead.
        if (getIntent().getExtras() != null) {
            shiftPlanId = getIntent().getExtras().getLong("shiftPlanId");
            employeePSID = getIntent().getExtras().getLong("employeePSID");
            employeeId = getIntent().getExtras().getLong("employeeID");
            shiftOverlap = getIntent().getExtras().getBoolean("shift_overlap");
            isAdmin = getIntent().getExtras().getBoolean(EMPLOYEE_IS_ADMIN);
            shiftLocationId = getIntent().getExtras().getLong("shift_location_id");
        } else {
            shiftPlanId = employeeId = employeePSID = -1L;
            shiftOverlap = isAdmin = false;
            shiftLocationId = -1L;
        }

        // Both setups use binding, so they depend on binding having been set by the time
        // super.onCreate returns.
        setupListeners();
        setupObservers();
        // Load Fragment.
        replaceFragment(binding.shiftPlanDetailsFragment.getId(),
                ShiftPlanDetailFragment.newInstance(employeePSID, employeeId, shiftPlanId,
                        isAdmin, shiftOverlap, shiftLocationId),
                SHIFT_PLAN_DETAILS_FRAGMENT_TAG);
    }

    @Override
    protected void bindView() {
        binding = DataBindingUtil.setContentView(this, getContentLayoutId());
    }

    @Override
    protected void injectMembers() {
        // Builds the activity component from the application's base component; the application
        // object must be a ClockApp for the cast to work.
        DaggerActivityComponent.builder()
                .baseComponent(((ClockApp) getApplication()).getAppComponent())
                .activityModule(new ActivityModule(this))
                .build()
                .inject(this);
    }

    private void setupListeners() {
        // back button clicked listener
        binding.shiftPlanDetailActivityBack.setOnClickListener(v -> {
            // Goes through the dispatcher, so the toolbar arrow runs the same change check as the
            // system back button before analytics is logged.
            getOnBackPressedDispatcher().onBackPressed();
            AnalyticsLoggerKt.getAnalytics().logEvent(AnalyticsEvent.DaySummary.INSTANCE.getBack());
        });

        // show overflow menu
        binding.shiftPlanDetailActivityOverflowMenu.setOnClickListener(this::showPopup);
    }

    private void setupObservers() {
        viewModel.getShowFeedbackBottomSheet().observe(this, unit -> displayFeedbackBottomSheet());
        viewModel.getShowRateUsAlertDialog().observe(this,
                unit -> DialogUtils.INSTANCE.showRateUsAlertDialog(this, viewModel.onUserPostponingToRateApp()));
        viewModel.getShowWhatsMissingAlertDialog().observe(this, unit -> DialogUtils.INSTANCE.showWhatsMissingAlertDialog(
                getApplicationContext(), getWindow().getDecorView().getRootView(), false));
    }

    /**
     * If no fragment is attached, the tap is ignored; otherwise the fragment there is expected to
     * be a ShiftPlanDetailFragment.
     */
    private void showPopup(View view) {
        Fragment shiftPlanDetailFragment = getSupportFragmentManager().findFragmentById(binding.shiftPlanDetailsFragment.getId());
        if (shiftPlanDetailFragment == null) {
            return;
        }
        ((ShiftPlanDetailFragment) shiftPlanDetailFragment).openPopupMenu(view);
    }

    /**
     * Handles on back pressed.
     */
    private void handleOnBackPressed() {
        // The result code stays RESULT_CANCELED even when the plan changed, so the caller must
        // check SHIFT_PLAN_CHANGED_KEY rather than the code.
        backCallback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                Fragment fragment = getSupportFragmentManager().findFragmentById(binding.shiftPlanDetailsFragment.getId());
                if (fragment == null) {
                    pressBack();
                    return;
                }
                ShiftPlanDetailsViewModel viewModel = ((ShiftPlanDetailFragment) fragment).getViewModel();
                if (viewModel.isShiftPlanChanged()) {
                    Intent intent = new Intent();
                    intent.putExtra(SHIFT_PLAN_CHANGED_KEY, true);
                    setResult(RESULT_CANCELED, intent);
                }
                pressBack();
            }
        };
        getOnBackPressedDispatcher().addCallback(this, backCallback);
    }

    /**
     * Disabling the callback first makes the redispatched back event skip this callback and reach
     * the next handler instead of looping. Nothing shown re-enables it.
     */
    private void pressBack() {
        backCallback.setEnabled(false);
        getOnBackPressedDispatcher().onBackPressed();
    }

    /**
     * Provides the login activity intent.
     *
     * @return Intent
     */
    @Override
    public Intent getLoginActivity() {
        return new Intent(this, LoginActivity.class);
    }

    /**
     * Lets the fragment hide the overflow button; GONE also frees its layout space.
     */
    public void hideOrShowMenu(boolean isVisible) {
        if (isVisible) {
            binding.shiftPlanDetailActivityOverflowMenu.setVisibility(View.VISIBLE);
        } else {
            binding.shiftPlanDetailActivityOverflowMenu.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_shift_plan_detail;
    }

    @Override
    protected void initiateFromBundle(Bundle savedInstanceState) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // A new receiver is made on each resume. For any Wi-Fi state or connectivity broadcast, it
        // reports the current internet state from androidService and ignores the intent's
        // contents.
        IntentFilter filter = new IntentFilter();
        filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        mReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                onInternetConnectionChanged(getApplicationContext(), androidService.hasInternet());
            }
        };
        ContextWrapperExtKt.registerCustomReceiver(this, mReceiver, filter);
    }

    @Subscribe
    public void onUnauthorized(UnauthorizedEvent event) {
        SessionHelper.logout(this, sharedPreferencesManager);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The null check and reset stop a second pause from unregistering again, which would throw
        // IllegalArgumentException.
        if (mReceiver != null) {
            unregisterReceiver(mReceiver);
            mReceiver = null;
        }
    }
}
