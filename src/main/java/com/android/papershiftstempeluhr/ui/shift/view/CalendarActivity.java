/*
 * Shows the shift calendar of the logged-in employee at the stored location, or opens the location
 * choice first. onCreate asks the view model whether a location is stored. The result of the first
 * choice either finishes the activity or calls showCalendar, which reads the employee's local row
 * and adds CalendarFragment under its tag. The filter button, the pull to refresh and the menu all
 * find that fragment by tag and do nothing while it is absent. A connectivity receiver is
 * registered only between onResume and onPause, and the employee lookup is stopped in onDestroy.
 */
package com.android.papershiftstempeluhr.ui.shift.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.PopupMenu;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.android.papershiftstempeluhr.R;
import com.android.papershiftstempeluhr.base.BaseActivity;
import com.android.papershiftstempeluhr.base.DbSubscriber;
import com.android.papershiftstempeluhr.common.ClockApp;
import com.android.papershiftstempeluhr.databinding.ActivityCalendarBinding;
import com.android.papershiftstempeluhr.db.EmployeeDao;
import com.android.papershiftstempeluhr.db.model.Employee;
import com.android.papershiftstempeluhr.di.components.DaggerActivityComponent;
import com.android.papershiftstempeluhr.di.modules.ActivityModule;
import com.android.papershiftstempeluhr.extensions.ContextWrapperExtKt;
import com.android.papershiftstempeluhr.ui.login.view.LocationSelectionActivity;
import com.android.papershiftstempeluhr.ui.settings.SupportActivity;
import com.android.papershiftstempeluhr.ui.shift.viewmodel.CalendarViewModel;
import com.android.papershiftstempeluhr.util.AnalyticsEvent;
import com.android.papershiftstempeluhr.util.RxJavaUtil;
import com.papershift.shared.utility.analytics.AnalyticsLoggerKt;

import javax.inject.Inject;

import rx.Subscription;

/**
 * The main screen: the shift calendar of the logged-in employee at the current location. The
 * toolbar shows the location and opens the filter options and the menu; pulling the list down
 * reloads it. Without a chosen location the location choice opens first.
 */
public class CalendarActivity extends BaseActivity {

    /**
     * The tag under which showCalendar adds the fragment and getCalendarFragment finds it; both
     * must use this constant.
     */
    private static final String CALENDAR_FRAGMENT_TAG = "calendar_fragment_tag";

    /**
     * Request codes that onActivityResult tells apart. After the first choice the screen finishes
     * if no location was chosen; a switch only reloads.
     */
    private static final int REQUEST_SELECT_LOCATION = 1;
    private static final int REQUEST_SWITCH_LOCATION = 2;

    @Inject
    EmployeeDao employeeDao;

    private ActivityCalendarBinding binding;

    private CalendarViewModel viewModel;

    /**
     * Set in onResume and cleared in onPause, so null means no receiver is registered.
     */
    private BroadcastReceiver mReceiver = null;

    /**
     * Kept so onDestroy can stop a database lookup that outlives the activity.
     */
    private Subscription employeeSubscription;

    public static Intent createIntent(Context context) {
        return new Intent(context, CalendarActivity.class);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The same view model the fragment takes from this activity.
        viewModel = new ViewModelProvider(this).get(CalendarViewModel.class);

        setupListeners();

        // Without a stored location no calendar is built here; showCalendar runs later from
        // onActivityResult.
        if (viewModel.noLocationChosen()) {
            startActivityForResult(LocationSelectionActivity.createIntent(this, false),
                    REQUEST_SELECT_LOCATION);
        } else {
            showCalendar();
        }
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_calendar;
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

    private void setupListeners() {
        // The bottom sheet belongs to the activity's layout, so it is passed to the fragment that
        // fills it.
        binding.shiftPlanActivityFilterShifts.setOnClickListener(v -> {
            AnalyticsLoggerKt.getAnalytics().logEvent(AnalyticsEvent.Calendar.Menu.INSTANCE.getFilterOptions());
            CalendarFragment calendarFragment = getCalendarFragment();
            if (calendarFragment != null) {
                calendarFragment.showFilterOptionsBottomSheet(binding.activityShiftPlanBottomSheet);
            }
        });

        // The popup is anchored to the tapped overflow view.
        binding.shiftPlanActivityOverflowMenu.setOnClickListener(this::showPopup);

        binding.swiperefresh.setOnRefreshListener(() -> {
            CalendarFragment calendarFragment = getCalendarFragment();
            if (calendarFragment != null) {
                calendarFragment.onClickRefreshShifts();
            }
            // The days show their own loading state, so the pull indicator goes away at once.
            binding.swiperefresh.setRefreshing(false);
        });

        // The list sits inside the fragment's layout, so the pull starts only when it is at its top.
        binding.swiperefresh.setOnChildScrollUpCallback((parent, child) -> {
            // Looked up by id on each pull, because the fragment and its list may not exist yet.
            // Without the list the callback returns false, so the pull is always allowed.
            RecyclerView recyclerView = findViewById(R.id.shift_plan_fragment_recycler_view);
            return recyclerView != null && recyclerView.canScrollVertically(-1);
        });
    }

    /**
     * Shows the location's name and, unless the fragment is there already, the calendar of the
     * logged-in employee, whose local row is looked up first.
     */
    private void showCalendar() {
        binding.shiftPlanToolbarTitle.setText(sharedPreferencesManager.getCurrentLocationName());

        // Keeps a second fragment from being added, for example when the fragment manager has
        // already restored one after a recreation.
        if (getCalendarFragment() != null) {
            return;
        }

        // The psid from loadCurrentAdminPsid is used as the employee's server id. The fragment
        // gets it together with the local row id found by it.
        final long employeePsid = sharedPreferencesManager.loadCurrentAdminPsid();
        // first() takes only the first emission, so later database changes cannot add the fragment
        // again.
        employeeSubscription = employeeDao.getEmployeeByPsid(employeePsid)
                .first()
                .compose(RxJavaUtil.applySchedulers())
                .subscribe(new DbSubscriber<Employee>(sharedPreferencesManager) {
                    @Override
                    public void onNext(Employee employee) {
                        // employee.getId() is the local id, passed beside the psid and the admin
                        // flag from the preferences.
                        replaceFragment(R.id.shift_plan_frame_layout,
                                CalendarFragment.newInstance(employeePsid, employee.getId(),
                                        sharedPreferencesManager.isCurrentLoggedEmployeeAdmin()),
                                CALENDAR_FRAGMENT_TAG);
                    }
                });
    }

    /**
     * Returns null while no fragment is added, so every caller checks the result.
     */
    private CalendarFragment getCalendarFragment() {
        return (CalendarFragment) getSupportFragmentManager().findFragmentByTag(CALENDAR_FRAGMENT_TAG);
    }

    private void showPopup(View view) {
        PopupMenu popupMenu = new PopupMenu(this, view);
        popupMenu.inflate(R.menu.shift_plan_menu);
        popupMenu.setOnMenuItemClickListener(item -> {
            int itemId = item.getItemId();
            // Refresh from the menu does the same as the pull, plus an analytics event.
            if (itemId == R.id.menu_refresh_shifts) {
                AnalyticsLoggerKt.getAnalytics().logEvent(AnalyticsEvent.Calendar.Menu.INSTANCE.getRefresh());
                CalendarFragment calendarFragment = getCalendarFragment();
                if (calendarFragment != null) {
                    calendarFragment.onClickRefreshShifts();
                }
            } else if (itemId == R.id.menu_support) {
                AnalyticsLoggerKt.getAnalytics().logEvent(AnalyticsEvent.Calendar.Menu.INSTANCE.getSupport());
                // Support is started plainly; nothing here waits for its result.
                startActivity(new Intent(this, SupportActivity.class));
            } else if (itemId == R.id.menu_switch_location) {
                AnalyticsLoggerKt.getAnalytics().logEvent(AnalyticsEvent.Calendar.Menu.INSTANCE.getSwitchLocation());
                startActivityForResult(LocationSelectionActivity.createIntent(this, true),
                        REQUEST_SWITCH_LOCATION);
            } else if (itemId == R.id.menu_logout) {
                AnalyticsLoggerKt.getAnalytics().logEvent(AnalyticsEvent.Calendar.Menu.INSTANCE.getLogout());
                onLogoutClicked();
            } else {
                // Items not handled here return false, which leaves them to other handling.
                return false;
            }
            return true;
        });
        popupMenu.show();
    }

    /**
     * The location choice reports no result when it takes the only location by itself, so the
     * stored location is read again whatever the result.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == REQUEST_SELECT_LOCATION) {
            // Finishing when there is still no location keeps the calendar from ever opening
            // without one.
            if (viewModel.noLocationChosen()) {
                finish();
            } else {
                showCalendar();
            }
        } else if (requestCode == REQUEST_SWITCH_LOCATION) {
            // After a switch, the title and the data follow the new location; the fragment reloads
            // with Loading.REMOTELY.
            binding.shiftPlanToolbarTitle.setText(sharedPreferencesManager.getCurrentLocationName());
            CalendarFragment calendarFragment = getCalendarFragment();
            if (calendarFragment != null) {
                calendarFragment.refreshData(CalendarFragment.Loading.REMOTELY);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Applied at once, so the screen matches the connection before any broadcast arrives.
        onInternetConnectionChanged(this, androidService.hasInternet());

        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        // A new receiver on each resume; onPause unregisters it, so at most one is registered.
        mReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                onInternetConnectionChanged(getApplicationContext(), androidService.hasInternet());
            }
        };
        ContextWrapperExtKt.registerCustomReceiver(this, mReceiver, filter);
    }

    @Override
    public void onPause() {
        super.onPause();
        // unregisterReceiver throws for a receiver that is not registered, so the null check and
        // the reset keep a second pause from calling it.
        if (mReceiver != null) {
            unregisterReceiver(mReceiver);
            mReceiver = null;
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the lookup before the base teardown, so its onNext cannot add a fragment to a
        // destroyed activity.
        RxJavaUtil.unsubscribeIfNotNull(employeeSubscription);
        super.onDestroy();
    }
}
