/*
 * Shows an employee's shift calendar as a list with sticky section headers, together with a bottom
 * bar and a bottom sheet for plan type and filters, a jump-to-date picker, a dashboard summary and
 * a button that opens absence creation. bindView connects the activity-scoped CalendarViewModel to
 * CalendarAdapter. LiveData observers push section lists, plan type, dashboard data and dialog
 * triggers into the views, and user actions are written back into the view model. refreshData is
 * the single reload path, either from the local database or from the server, and it always cancels
 * running requests first. Between onResume and onPause the fragment is on the Otto bus, listens
 * for connectivity changes and holds a pending settings fetch. The plan-type switch exists twice,
 * in the bottom bar and in the lazily built sheet, and the code keeps both copies in the same
 * state.
 */
package com.android.papershiftstempeluhr.ui.shift.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.android.papershiftstempeluhr.R;
import com.android.papershiftstempeluhr.api.PapershiftNetworkService;
import com.android.papershiftstempeluhr.base.BaseActivity;
import com.android.papershiftstempeluhr.base.BaseFragment;
import com.android.papershiftstempeluhr.common.AndroidService;
import com.android.papershiftstempeluhr.common.ClockApp;
import com.android.papershiftstempeluhr.common.SharedPreferencesManager;
import com.android.papershiftstempeluhr.common.TimeService;
import com.android.papershiftstempeluhr.common.UnauthorizedEvent;
import com.android.papershiftstempeluhr.data.AbsenceRepository;
import com.android.papershiftstempeluhr.databinding.CalendarFragmentBinding;
import com.android.papershiftstempeluhr.databinding.ShiftsFilterBottomSheetBinding;
import com.android.papershiftstempeluhr.db.ShiftPlanDao;
import com.android.papershiftstempeluhr.db.ShiftPlanEmployeeDao;
import com.android.papershiftstempeluhr.db.model.Employee;
import com.android.papershiftstempeluhr.di.components.DaggerActivityComponent;
import com.android.papershiftstempeluhr.di.modules.ActivityModule;
import com.android.papershiftstempeluhr.extensions.ContextWrapperExtKt;
import com.android.papershiftstempeluhr.ui.absence.view.AddAbsenceActivity;
import com.android.papershiftstempeluhr.ui.shift.CalendarFragmentExtKt;
import com.android.papershiftstempeluhr.ui.shift.viewmodel.CalendarViewModel;
import com.android.papershiftstempeluhr.ui.shift.viewmodel.SectionShiftPlan;
import com.android.papershiftstempeluhr.util.AnalyticsEvent;
import com.android.papershiftstempeluhr.util.DialogUtils;
import com.android.papershiftstempeluhr.util.SessionHelper;
import com.codetroopers.betterpickers.calendardatepicker.CalendarDatePickerDialogFragment;
import com.flipboard.bottomsheet.BottomSheetLayout;
import com.papershift.shared.utility.analytics.AnalyticsLoggerKt;
import com.papershift.uicomponents.shared.utils.OverviewUtils;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import java.util.Calendar;
import java.util.List;

import javax.inject.Inject;

import org.joda.time.DateTime;
import org.zakariya.stickyheaders.StickyHeaderLayoutManager;

/**
 * Serves as the adapter's CalendarCallBack, through which the adapter can stop and restart the
 * settings timer. It is also the listener that receives the day chosen in the jump-to-date picker.
 */
public class CalendarFragment extends BaseFragment implements CalendarCallBack,
        CalendarDatePickerDialogFragment.OnDateSetListener {

    /**
     * Tag under which the date picker dialog is added to the activity's fragment manager.
     */
    private static final String DATE_PICKER_FRAGMENT_TAG = "date_picker_fragment_tag";
    /**
     * Otto bus. This fragment is registered only between onResume and onPause, so onUnauthorized
     * receives events only while the fragment is resumed.
     */
    @Inject
    Bus bus;
    @Inject
    ShiftPlanEmployeeDao shiftPlanEmployeeDao;
    @Inject
    TimeService timeService;
    @Inject
    SharedPreferencesManager sharedPreferencesManager;
    @Inject
    ShiftPlanDao shiftPlanDao;
    @Inject
    PapershiftNetworkService papershiftNetworkService;
    @Inject
    AndroidService androidService;

    /**
     * Request code passed to startActivityForResult when the absence screen is opened.
     */
    private static final int REQUEST_ADD_ABSENCE = 1;

    /**
     * Delay before the settings runnable runs: 1000 * 60 * 10 = 600,000 ms.
     */
    private static final int UPDATE_BOOLEAN_INTERVAL = 1000 * 60 * 10; // 10 minutes.

    /**
     * Value of employee_psid meaning no employee was picked. It hides the plan-type switch and
     * stops setData from overwriting the adapter's employee ids.
     */
    private final int NO_EMPLOYEE_SELECTED = -1;

    /**
     * Created on each bindView. The runnables below check it for null before they touch the view.
     */
    public CalendarAdapter adapter;

    private final Runnable warningToastRunnable = new Runnable() {
          @Override
          public void run() {
              // Shows the toast only while the fragment is attached, visible and bound, because
              // getResources needs an attached fragment.
              if (getActivity() != null && isVisible() && adapter != null) {
                  showToast(getResources().getString(R.string.shift_plan_interface_will_close));
              }
          }
    };

    /**
     * Root view of the filter sheet. It is inflated by the first showFilterOptionsBottomSheet and
     * then reused, so it is null until the sheet has been opened once.
     */
    private View sheetView;

    /**
     * Binding for sheetView. Code that can run before the sheet exists checks it for null, and
     * setRetainInstance keeps it across rotation.
     */
    private ShiftsFilterBottomSheetBinding bottomSheetBinding;
    // The layout the sheet was last shown in, the current activity's after a rotation
    private BottomSheetLayout bottomSheetLayout;

    /**
     * This runnable automatically updates boolean variables every given time interval.
     */
    private final Runnable updateApplicationSettingsRunnable = new Runnable() {
        @Override
        public void run() {
            // Does nothing after state is saved, without an adapter, or while hidden, and it
            // fetches only with a connection. The runnable does not post itself again, so each
            // startIntervalRequests call yields at most one fetch.
            if (!isStateSaved() && adapter != null) {
                if (!isVisible()) {
                    return;
                }
                if (androidService.hasInternet()) {
                    viewModel.fetchApplicationSettings();
                }
            }
        }
    };

    /**
     * Created with the no-argument constructor, so it posts to the looper of the thread that built
     * the fragment. startIntervalRequests and stopIntervalRequests post the settings runnable to
     * it and remove it.
     */
    private Handler checkApplicationSettings = new Handler();

    /**
     * Connectivity receiver, non-null only between onResume and onPause. onPause resets it to
     * null, so a second pause does not unregister it twice.
     */
    private BroadcastReceiver mReceiver = null;

    /**
     * Scoped to the activity, so it outlives this fragment's view and keeps the list, filters and
     * plan type across rotation.
     */
    private CalendarViewModel viewModel;

    private CalendarFragmentBinding binding;

    /**
     * Packs both employee ids and the admin flag into the arguments bundle, which the framework
     * restores when it recreates the fragment. The keys must match the ones read in bindView.
     */
    public static CalendarFragment newInstance(long employeePsid, long employeeId, boolean isAdmin) {
        Bundle intentBundle = new Bundle();
        intentBundle.putLong("employee_psid", employeePsid);
        intentBundle.putLong("employee_id", employeeId);
        intentBundle.putBoolean("is_admin", isAdmin);

        CalendarFragment calendarFragment = new CalendarFragment();
        calendarFragment.setArguments(intentBundle);
        return calendarFragment;
    }

    @Override
    protected int layoutToInflate() {
        return R.layout.calendar_fragment;
    }

    @Override
    protected void injectMembers() {
        // Builds an activity component on top of the application's component and fills the @Inject
        // fields. requireActivity throws if the fragment is not attached.
        DaggerActivityComponent.builder()
                .baseComponent(((ClockApp) requireActivity().getApplication()).getAppComponent())
                .activityModule(new ActivityModule(getActivity())).build().inject(this);
    }

    @Override
    protected void bindView(View v) {
        // Without an activity or arguments nothing is bound, and binding, viewModel and adapter
        // keep their previous values.
        if (getActivity() == null || getArguments() == null) return;
        long employeePsId = getArguments().getLong("employee_psid");
        long employeeId = getArguments().getLong("employee_id");
        getArguments().getBoolean("is_admin");

        // Keeps this instance across configuration changes, so fields such as bottomSheetBinding
        // and sheetView can already be set when bindView runs again after a rotation.
        setRetainInstance(true);

        // Binding
        this.binding = CalendarFragmentBinding.bind(v);
        binding.shiftPlanFragmentRecyclerView.setLayoutManager(new StickyHeaderLayoutManager());

        // Setting up ViewModel-Observers
        this.viewModel = new ViewModelProvider(getActivity()).get(CalendarViewModel.class);
        this.viewModel.initializeHelpers();
        this.viewModel.setEmployeePsid(employeePsId); // Set this before setupObservers
        this.viewModel.setEmployeeId(employeeId); // Set this before setupObservers
        this.viewModel.loadEmployee();

        setupObservers();

        adapter = new CalendarAdapter(this, timeService, sharedPreferencesManager,
                androidService, CalendarFragment.this, binding.shiftPlanFragmentRecyclerView);
        // Must run after the adapter is created, since it resets the adapter's item count and
        // connects paging to viewModel.loadNextPage.
        handleLoadMore();
        adapter.handleRecyclerScroll(binding.shiftPlanFragmentRecyclerView);

        adapter.setEmployeePsid(employeePsId);
        adapter.setEmployeeId(employeeId);
        adapter.setActivity(getActivity());

        // Only the first bind attaches the adapter and the scroll listener, so binding the same
        // recycler view again does not stack scroll listeners.
        if (binding.shiftPlanFragmentRecyclerView.getAdapter() == null) {
            binding.shiftPlanFragmentRecyclerView.setAdapter(adapter);
            binding.shiftPlanFragmentRecyclerView.addOnScrollListener(
                    CalendarFragmentExtKt.getCalendarScrollListener(this));
        }

        // With no employee selected, the my/team plan switch is hidden in the bar, and also in the
        // sheet if the sheet has been built.
        if (employeePsId == NO_EMPLOYEE_SELECTED) {
            binding.shiftPlanFragmentIncludedBottomBar.
                    shiftsFilterBottomSheetPlanTypeContainer.setVisibility(View.GONE);
            if (bottomSheetBinding != null) {
                bottomSheetBinding.shiftsFilterIncludedBottomBar
                        .shiftsFilterBottomSheetPlanType.setVisibility(View.GONE);
            }
        } else {
            binding.shiftPlanFragmentIncludedBottomBar.shiftsFilterBottomSheetPlanTypeContainer
                    .setVisibility(View.VISIBLE);
            if (bottomSheetBinding != null) {
                bottomSheetBinding.shiftsFilterIncludedBottomBar.
                        shiftsFilterBottomSheetPlanType.setVisibility(View.VISIBLE);
            }
        }

        // Checked stands for the team plan, so the switch takes the inverse of isMyPlan in the bar
        // and, if built, in the sheet.
        binding.shiftPlanFragmentIncludedBottomBar.shiftsFilterBottomSheetPlanType
                .setChecked(!this.viewModel.isMyPlan()); // Show team plan onCreate if available
        if (bottomSheetBinding != null){
            bottomSheetBinding.shiftsFilterIncludedBottomBar.shiftsFilterBottomSheetPlanType
                    .setChecked(!this.viewModel.isMyPlan());
        }

        this.viewModel.getEventsIfListEmpty(true);

        // Colours the two plan labels to match the switch state just set.
        setSwitchText();

        binding.shiftPlanActivityAddFloatingButton.setOnClickListener(view -> {

            AnalyticsLoggerKt.getAnalytics().logEvent(
                    AnalyticsEvent.Absences.Add.INSTANCE.getAddEvent());

            // Absence types are looked up per admin account and location, both read from stored
            // preferences.
            long accountPsid = sharedPreferencesManager.loadCurrentAdminPsid();
            long locationPsid = sharedPreferencesManager.loadCurrentLocationPsid();

            // Opens the absence screen only when absence types exist for this account and location
            // and the admin's holidayInHours value has been loaded. Otherwise it shows a dialog
            // about missing absence types.
            if (AbsenceRepository.INSTANCE.hasAbsenceTypes(accountPsid, locationPsid)
                    && sharedPreferencesManager.getCurrentAdmin().isHolidayInHours() != null) {
                startActivityForResult(AddAbsenceActivity.createIntent(getActivity()),
                        REQUEST_ADD_ABSENCE);
            } else {
                DialogUtils.buildMissingAbsenceTypesDialog(requireContext());
            }
        });
    }

    /**
     * Highlights the active plan label. When the switch is checked, the team label is black and
     * the my-plan label grey; when unchecked, the colours are reversed. The sheet's copy is
     * coloured by its own switch state once it exists.
     */
    private void setSwitchText() {
        if (binding.shiftPlanFragmentIncludedBottomBar.shiftsFilterBottomSheetPlanType.isChecked()) {
            binding.shiftPlanFragmentIncludedBottomBar.shiftsFilterBottomSheetMyPlanText
                    .setTextColor(getResources().getColor(R.color.tv_holo_grey_light));
            binding.shiftPlanFragmentIncludedBottomBar.shiftsFilterBottomSheetTeamPlanText
                    .setTextColor(getResources().getColor(R.color.black));
        } else {
            binding.shiftPlanFragmentIncludedBottomBar.shiftsFilterBottomSheetMyPlanText
                    .setTextColor(getResources().getColor(R.color.black));
            binding.shiftPlanFragmentIncludedBottomBar.shiftsFilterBottomSheetTeamPlanText
                    .setTextColor(getResources().getColor(R.color.tv_holo_grey_light));
        }

        if (bottomSheetBinding == null) return;

        if (bottomSheetBinding.shiftsFilterIncludedBottomBar
                .shiftsFilterBottomSheetPlanType.isChecked()) {
            bottomSheetBinding.shiftsFilterIncludedBottomBar
                    .shiftsFilterBottomSheetMyPlanText
                    .setTextColor(getResources().getColor(R.color.tv_holo_grey_light));
            bottomSheetBinding.shiftsFilterIncludedBottomBar
                    .shiftsFilterBottomSheetTeamPlanText
                    .setTextColor(getResources().getColor(R.color.black));
        } else {
            bottomSheetBinding.shiftsFilterIncludedBottomBar
                    .shiftsFilterBottomSheetMyPlanText
                    .setTextColor(getResources().getColor(R.color.black));
            bottomSheetBinding.shiftsFilterIncludedBottomBar
                    .shiftsFilterBottomSheetTeamPlanText
                    .setTextColor(getResources().getColor(R.color.tv_holo_grey_light));
        }
    }

    private void setupObservers() {
        // Each new section list goes to setData, which chooses between the progress bar, the empty
        // message and the list.
        viewModel.getSectionShiftPlanWrapperLiveData().observe(getViewLifecycleOwner(),
                this::setData);

        viewModel.getPlanTypeMutableLiveData().observe(getViewLifecycleOwner(), planType -> {
            // The listener is removed before setChecked, so that applying the view model's value
            // does not run togglePlanType, which would cancel requests and reload from the server.
            // It is attached again after the labels are recoloured.
            if (planType == null) return;
            binding.shiftPlanFragmentIncludedBottomBar
                    .shiftsFilterBottomSheetPlanType.setOnCheckedChangeListener(null);

            binding.shiftPlanFragmentIncludedBottomBar
                    .shiftsFilterBottomSheetPlanType.setChecked(planType);
            if (bottomSheetBinding != null) {
                bottomSheetBinding.shiftsFilterIncludedBottomBar
                        .shiftsFilterBottomSheetPlanType.setOnCheckedChangeListener(null);

                bottomSheetBinding.shiftsFilterIncludedBottomBar
                        .shiftsFilterBottomSheetPlanType.setChecked(planType);
            }
            setSwitchText();
            registerPlanTypeChangeListener();
            viewModel.setPlanType(!planType);

            // The collapse-absences box's visibility is decided by the view model, whose plan
            // state has just changed, so it is recomputed here.
            if (bottomSheetBinding != null) {
                handleCollapseAbsencesVisibility(
                        bottomSheetBinding.shiftsFilterBottomSheetCollapseAbsenceCheckBox);
            }
        });

        viewModel.getErrorMessageLiveData().observe(getViewLifecycleOwner(), this::showToast);

        // Requires the host activity to be a BaseActivity, as the cast shows.
        viewModel.getShowFeedbackBottomSheet().observe(getViewLifecycleOwner(),
                v -> ((BaseActivity) getActivity()).displayFeedbackBottomSheet());

        // onUserPostponingToRateApp is evaluated when the dialog is shown, and its result is
        // passed to the dialog builder.
        viewModel.getShowRateUsAlertDialog().observe(getViewLifecycleOwner(),
                v -> com.papershift.uicomponents.shared.utils.DialogUtils.INSTANCE
                        .showRateUsAlertDialog(getContext(),
                        viewModel.onUserPostponingToRateApp()));

        viewModel.getShowWhatsMissingAlertDialog().observe(getViewLifecycleOwner(),
                v -> com.papershift.uicomponents.shared.utils.DialogUtils.INSTANCE
                        .showWhatsMissingAlertDialog(getContext(),
                        getActivity().getWindow().getDecorView().getRootView(), false));

        // A null dashboard hides the dashboard container. A non-null one fills it with the
        // remaining holidays as text, the overall overtime and the holidayInHours flag.
        viewModel.dashboardMutableLiveData.observe(getViewLifecycleOwner(),
                dashboard -> {
                    if (dashboard != null) {
                        boolean holidayInHours = false;
                        Employee currentEmployee = sharedPreferencesManager
                                .getCurrentAdmin();
                        if (currentEmployee != null) {
                            // The setting may not have been loaded yet
                            holidayInHours = Boolean.TRUE.equals(currentEmployee.isHolidayInHours());
                        }
                        OverviewUtils.INSTANCE.setDashboardValues(getContext(), binding.getRoot(),
                                String.valueOf(dashboard.getRemainingHolidays()),
                                dashboard.getOverallOvertime(), holidayInHours);
                    }
                    binding.shiftPlanFragmentRelativeLayout
                            .findViewById(R.id.dashboard_container_cl)
                            .setVisibility(dashboard == null ?
                                    View.GONE : View.VISIBLE);
                });
    }

    /**
     * Resets the adapter's remembered item count so paging starts fresh, and routes every
     * load-more request to viewModel.loadNextPage. It runs before each new layout manager is set.
     */
    private void handleLoadMore(){
        adapter.resetPreviousItemCount();
        adapter.setOnLoadMoreListener(() -> viewModel.loadNextPage());
    }

    /**
     * Any unauthorized event posted on the bus logs the user out through SessionHelper.
     */
    @Subscribe
    public void onUnauthorized(UnauthorizedEvent event) {
        SessionHelper.logout(getActivity(), sharedPreferencesManager);
    }

    /**
     * Depending on the passed Loading enum we either just load the local database content or
     * the remote content.
     */
    public void refreshData(Loading loading) {
        // Cancelling first stops responses to earlier requests from arriving after the new load
        // has started.
        viewModel.cancelAllRequests();
        switch (loading) {
            case LOCALLY:
                // A local reload only asks the view model to reread stored data; paging, the
                // layout manager and the timer stay as they are.
                viewModel.loadAllLocally();
                break;
            case REMOTELY:
                // A remote reload restarts paging, sets a fresh layout manager, asks the view
                // model to refresh and restarts the settings timer, so the next fetch is a full
                // interval away.
                handleLoadMore();
                setupRecyclerViewLayoutManager();
                viewModel.refresh();
                resetHandler();
                break;
        }
    }

    /**
     * Sets the received Data into the planAdapter.
     */
    public void setData(List<SectionShiftPlan> list) {
        // Pass the selected employee on to the adapter
        if (this.viewModel.getEmployeePsid() != NO_EMPLOYEE_SELECTED) {
            // Only a selected employee is copied, so -1 never overwrites the ids set in bindView.
            this.adapter.setEmployeePsid(this.viewModel.getEmployeePsid());
            this.adapter.setEmployeeId(this.viewModel.getEmployeeId());
        }

        // An empty list counts as still loading while the view model holds fewer than 365 entries,
        // and as a real empty result from then on. For example, 10 held entries and an empty list
        // show the progress bar, while 400 held entries and an empty list show the no-shifts
        // message.
        if (viewModel.getList().size() < 365 && list.isEmpty()) {
            binding.shiftPlanFragmentRecyclerView.setVisibility(View.GONE);
            binding.shiftPlanFragmentNoShiftsAndAbsence.setVisibility(View.GONE);
            binding.calendarFragmentProgressBar.setVisibility(View.VISIBLE);
        } else {
            if (list.isEmpty()) {
                binding.shiftPlanFragmentRecyclerView.setVisibility(View.GONE);
                binding.shiftPlanFragmentNoShiftsAndAbsence.setVisibility(View.VISIBLE);
                binding.calendarFragmentProgressBar.setVisibility(View.GONE);
            } else {
                binding.shiftPlanFragmentRecyclerView.setVisibility(View.VISIBLE);
                binding.shiftPlanFragmentNoShiftsAndAbsence.setVisibility(View.GONE);
                binding.calendarFragmentProgressBar.setVisibility(View.GONE);
                // Only a non-empty list reaches the adapter; in both empty cases the adapter keeps
                // its previous rows behind the hidden list.
                adapter.setListData(list);
            }
        }
    }

    /**
     * Restarts the interval that updates the local application settings.
     */
    @Override
    public void resetHandler() {
        // Removing first leaves exactly one pending run of the settings runnable, however often
        // this is called.
        stopIntervalRequests();
        startIntervalRequests();
    }


    /**
     * Lets the adapter pause and resume the settings timer through CalendarCallBack.
     */
    @Override
    public void stopIntervalRequestsFromAdapter() {
        stopIntervalRequests();
    }

    @Override
    public void startIntervalRequestsFromAdapter() {
        startIntervalRequests();
    }

    private void startIntervalRequests() {
        checkApplicationSettings
                .postDelayed(updateApplicationSettingsRunnable, UPDATE_BOOLEAN_INTERVAL);
    }

    private void stopIntervalRequests() {
        checkApplicationSettings.removeCallbacks(updateApplicationSettingsRunnable);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with the register in onResume.
        bus.unregister(this);

        // A pending settings fetch is dropped while the fragment is paused; onResume schedules a
        // new one.
        stopIntervalRequests();

        if (mReceiver == null) {
            Log.i("BroadcastReceiver", "Do not unregister receiver as it was never registered");
        } else {
            if (getActivity() != null) {
                getActivity().unregisterReceiver(mReceiver);
            }
            mReceiver = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registered on resume, so bus events reach onUnauthorized only while the fragment is in
        // the foreground.
        bus.register(this);

        resetHandler();

        final IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);

        // Ignores the first broadcast, refreshes remotely on later connectivity changes
        mReceiver = new BroadcastReceiver() {
            // CONNECTIVITY_ACTION is a sticky broadcast, so the current state is delivered right
            // after registration. firstCall skips that delivery, so that only later changes with a
            // connection trigger a remote reload.
            private boolean firstCall = false;

            @Override
            public void onReceive(Context context, Intent intent) {
                if (firstCall) {
                    if (androidService.hasInternet()) {
                        refreshData(Loading.REMOTELY);
                    }
                } else firstCall = true;
            }
        };

        if (getActivity() != null) {
            // Registered through the project's context extension; onPause unregisters it.
            ContextWrapperExtKt.registerCustomReceiver(getActivity(), mReceiver, intentFilter);
        }

        // Reattaches the bar switch listener, and the sheet's if the sheet exists. Setting a
        // listener replaces the previous one, so repeated resumes do not stack listeners.
        registerPlanTypeChangeListener();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any returning activity causes a local reload and clears the section selection.
        super.onActivityResult(requestCode, resultCode, data);

        // Reupdate data from Activity
        refreshData(Loading.LOCALLY);

        // Unselect all sections again
        this.viewModel.unSelectSection();

        if (resultCode == REQUEST_ADD_ABSENCE) {
            this.viewModel.setShowFeedbackBottomSheetOrRatingDialog();
        }
    }

    /**
     * Wires both copies of the plan switch. A change on either one cancels requests, passes the
     * new state to the view model, reloads from the server and then copies the state to the other
     * switch. Only the bar switch logs the analytics event. setChecked with an unchanged value
     * fires no listener, so the copying stops once both switches show the same state.
     */
    private void registerPlanTypeChangeListener() {
        binding.shiftPlanFragmentIncludedBottomBar
                .shiftsFilterBottomSheetPlanType
                .setOnCheckedChangeListener((buttonView, isChecked) -> {
                    viewModel.cancelAllRequests();
                    togglePlanType(isChecked);
                    AnalyticsLoggerKt.getAnalytics().logEvent(
                            AnalyticsEvent.Calendar.PlanType.INSTANCE.getSwitchEvent());
                    if (bottomSheetBinding == null) return;
                    bottomSheetBinding.shiftsFilterIncludedBottomBar
                            .shiftsFilterBottomSheetPlanType.setChecked(isChecked);
                });
        if (bottomSheetBinding != null) {
            bottomSheetBinding.shiftsFilterIncludedBottomBar
                    .shiftsFilterBottomSheetPlanType.setOnCheckedChangeListener((buttonView, isChecked) -> {
                        viewModel.cancelAllRequests();
                        togglePlanType(isChecked);
                        binding.shiftPlanFragmentIncludedBottomBar
                                .shiftsFilterBottomSheetPlanType.setChecked(isChecked);
                    });
        }
    }

    private void togglePlanType(boolean isChecked) {
        viewModel.planTypeCheckedChanged(isChecked);
        refreshData(Loading.REMOTELY);
    }

    /**
     * A fresh StickyHeaderLayoutManager starts without the old scroll position, and the adapter's
     * scroll handling is attached again to the same recycler view.
     */
    private void setupRecyclerViewLayoutManager() {
        binding.shiftPlanFragmentRecyclerView.setLayoutManager(new StickyHeaderLayoutManager());
        adapter.handleRecyclerScroll(binding.shiftPlanFragmentRecyclerView);
    }

    /**
     * Handle the refresh button click event, reloads the data from the server
     */
    public void onClickRefreshShifts() {
        // Offline, a toast is shown only if the fragment is visible. The refresh analytics event
        // is logged in both cases.
        if (androidService.hasInternet()) {
            refreshData(Loading.REMOTELY);
        } else {
            if (isVisible()) {
                showToast(getResources().getString(R.string.you_can_not_refresh));
            }
        }
        AnalyticsLoggerKt.getAnalytics().logEvent(AnalyticsEvent.Calendar.Refresh.INSTANCE.getRefreshEvent());
    }

    /**
     * Shows the filter options in a bottom sheet
     */
    public void showFilterOptionsBottomSheet(BottomSheetLayout bottomSheetLayout) {
        // The layout is stored on every call. After a rotation the sheet is shown in the new
        // activity's layout, and the jump-to-date click dismisses whichever layout was used last.
        this.bottomSheetLayout = bottomSheetLayout;
        if (bottomSheetBinding == null) {
            // Inflated with attachToRoot false, since showWithSheetView adds the view to the
            // layout itself.
            sheetView = LayoutInflater.from(getContext()).inflate(
                    R.layout.shifts_filter_bottom_sheet, bottomSheetLayout, false);
            bottomSheetBinding = DataBindingUtil.bind(sheetView);
            // If binding fails, nothing is shown, and the next call tries to inflate again.
            if (bottomSheetBinding == null) return; // Binding failed

            // The boxes are seeded before listeners are attached, so seeding neither logs
            // analytics nor writes back to the view model.
            setupFilterBottomSheet();
            initializeFilterOptionsListeners(bottomSheetLayout);
        }

        // Later calls reuse the view and binding built the first time, together with their
        // checkbox states.
        bottomSheetLayout.showWithSheetView(sheetView);
    }

    /**
     * Copies each filter flag from the view model into its checkbox, then decides whether the
     * collapse box is shown and sets up the sheet's plan switch.
     */
    private void setupFilterBottomSheet() {
        bottomSheetBinding.shiftsFilterBottomSheetShiftsCheckBox.setChecked(
                this.viewModel.isShowShifts());
        bottomSheetBinding.shiftsFilterBottomSheetAbsenceCheckBox.setChecked(
                this.viewModel.isShowAbsences());
        bottomSheetBinding.shiftsFilterBottomSheetCollapseAbsenceCheckBox.setChecked(
                this.viewModel.isShowAbsencesCollapsing());
        bottomSheetBinding.shiftsFilterBottomSheetHideEmptyDaysCheckBox.setChecked(
                this.viewModel.isHideEmptyDays());
        bottomSheetBinding.shiftsFilterBottomSheetShowAllLocationsCheckBox.setChecked(
                this.viewModel.isShowAllShiftsEnabled());

        handleCollapseAbsencesVisibility(bottomSheetBinding
                .shiftsFilterBottomSheetCollapseAbsenceCheckBox);
        handleBottomSheetPlanSwitch();
    }

    private void handleBottomSheetPlanSwitch() {
        // Set while the sheet switch has no listener yet, so it does not trigger a reload.
        // registerPlanTypeChangeListener then attaches one, now that bottomSheetBinding exists.
        bottomSheetBinding.shiftsFilterIncludedBottomBar
                .shiftsFilterBottomSheetPlanType.setChecked(!viewModel.isMyPlan());

        registerPlanTypeChangeListener();

        // Same colouring rule as setSwitchText: checked makes the team label black and the my-plan
        // label grey.
        if (bottomSheetBinding.shiftsFilterIncludedBottomBar
                .shiftsFilterBottomSheetPlanType.isChecked()) {
            bottomSheetBinding.shiftsFilterIncludedBottomBar
                    .shiftsFilterBottomSheetMyPlanText.setTextColor(getResources().
                    getColor(R.color.tv_holo_grey_light));
            bottomSheetBinding.shiftsFilterIncludedBottomBar
                    .shiftsFilterBottomSheetTeamPlanText.setTextColor(getResources().
                    getColor(R.color.black));
        } else {
            bottomSheetBinding.shiftsFilterIncludedBottomBar
                    .shiftsFilterBottomSheetMyPlanText.setTextColor(getResources()
                    .getColor(R.color.black));
            bottomSheetBinding.shiftsFilterIncludedBottomBar
                    .shiftsFilterBottomSheetTeamPlanText.setTextColor(getResources()
                    .getColor(R.color.tv_holo_grey_light));
        }
    }

    /**
     * Each filter box writes its new state to the view model and logs an analytics event. The
     * shifts, absences and all-locations boxes also recompute whether the collapse-absences box is
     * shown, because that depends on those filters in the view model.
     */
    private void initializeFilterOptionsListeners(BottomSheetLayout bottomSheetLayout) {
        bottomSheetBinding.shiftsFilterBottomSheetShiftsCheckBox
                .setOnCheckedChangeListener((buttonView, isChecked) -> {
                    AnalyticsLoggerKt.getAnalytics().logEvent(
                            AnalyticsEvent.Calendar.FilterOptions.INSTANCE.getDisplayShifts());
                    viewModel.setShowShifts(isChecked);
                    handleCollapseAbsencesVisibility(
                            bottomSheetBinding.shiftsFilterBottomSheetCollapseAbsenceCheckBox);
                });

        bottomSheetBinding.shiftsFilterBottomSheetAbsenceCheckBox
                .setOnCheckedChangeListener((buttonView, isChecked) -> {
                    AnalyticsLoggerKt.getAnalytics().logEvent(
                            AnalyticsEvent.Calendar.FilterOptions.INSTANCE.getDisplayAbsences());
                    viewModel.setShowAbsences(isChecked);
                    handleCollapseAbsencesVisibility(
                            bottomSheetBinding.shiftsFilterBottomSheetCollapseAbsenceCheckBox);
                });

        bottomSheetBinding.shiftsFilterBottomSheetCollapseAbsenceCheckBox
                .setOnCheckedChangeListener((buttonView, isChecked) -> {
                    viewModel.setShowAbsencesCollapsing(isChecked);
                    AnalyticsLoggerKt.getAnalytics().logEvent(AnalyticsEvent.Calendar.FilterOptions
                            .INSTANCE.getCollapseAbsences());
                });

        bottomSheetBinding.shiftsFilterBottomSheetHideEmptyDaysCheckBox
                .setOnCheckedChangeListener((buttonView, isChecked) -> {
                    viewModel.setHideEmptyDays(isChecked);
                    AnalyticsLoggerKt.getAnalytics().logEvent(
                            AnalyticsEvent.Calendar.FilterOptions.INSTANCE.getHideEmptyDates());
                });

        bottomSheetBinding.shiftsFilterBottomSheetCalendar.setOnClickListener(view -> {
            AnalyticsLoggerKt.getAnalytics().logEvent(AnalyticsEvent.Calendar.FilterOptions
                    .INSTANCE.getJumpToDate());
            // Handle opening of datePickerDialog after rotate
            viewModel.setJumpToDateOpened(true);
            viewModel.setFilterOptionsClosed();
            showJumpToDatePicker();

            // Dismisses through the field rather than the parameter, so after a rotation the sheet
            // is closed in the layout it was last shown in.
            this.bottomSheetLayout.dismissSheet();
        });

        bottomSheetBinding.shiftsFilterBottomSheetShowAllLocationsCheckBox
                .setOnCheckedChangeListener((buttonView, isChecked) -> {
                    AnalyticsLoggerKt.getAnalytics().logEvent(AnalyticsEvent.Calendar.FilterOptions
                            .INSTANCE.getShowAllShifts());
                    viewModel.setShowAllShiftsEnabled(isChecked);
                    handleCollapseAbsencesVisibility(
                            bottomSheetBinding.shiftsFilterBottomSheetCollapseAbsenceCheckBox);
                });
    }

    /**
     * Shows or hides the given box according to the view model's current rule.
     */
    private void handleCollapseAbsencesVisibility(CheckBox checkBox) {
        checkBox.setVisibility(viewModel.isCollapseAbsenceShouldBeVisible() ?
                View.VISIBLE : View.GONE);
    }

    private void showJumpToDatePicker() {
        // Weeks start on Monday, and the chosen day comes back to this fragment through onDateSet.
        CalendarDatePickerDialogFragment calendarDatePickerDialogFragment =
                new CalendarDatePickerDialogFragment()
                        .setOnDateSetListener(this)
                        .setFirstDayOfWeek(Calendar.MONDAY)
                        .setDoneText(getString(R.string.ok))
                        .setCancelText(getString(R.string.cancel));
        // Added to the activity's fragment manager under DATE_PICKER_FRAGMENT_TAG, so the dialog
        // belongs to the activity rather than to this fragment.
        calendarDatePickerDialogFragment
                .show(requireActivity().getSupportFragmentManager(), DATE_PICKER_FRAGMENT_TAG);
    }

    /**
     * Returns null until the filter sheet has been opened once.
     */
    public View getSheetView() {
        return this.sheetView;
    }

    @Override
    public void onDateSet(CalendarDatePickerDialogFragment dialog, int year, int monthOfYear,
                          int dayOfMonth) {
        AnalyticsLoggerKt.getAnalytics().logEvent(
                AnalyticsEvent.Calendar.FilterOptions.INSTANCE.getDateSelected());
        // monthOfYear goes straight to Calendar, whose months start at 0; the jump starts at that
        // day's midnight, as today's start does.
        Calendar calendar = Calendar.getInstance();
        // For example, monthOfYear 0 with dayOfMonth 15 means 15 January. Calendar.set keeps the
        // current time of day, which withTimeAtStartOfDay then drops.
        calendar.set(year, monthOfYear, dayOfMonth);

        DateTime calendarPosition = new DateTime(calendar.getTimeInMillis()).withTimeAtStartOfDay();

        // The flag set when the picker opened is cleared once a day has been chosen, and then the
        // target day is stored in the view model.
        viewModel.setJumpToDateOpened(false);
        viewModel.setJumpToDate(calendarPosition);

        // Reset layoutManager otherwise onBindViewHolders will not be called on calendar jump.
        // This will cause a data loss if we go back in time where we haven't loaded all items yet.
        handleLoadMore();
        setupRecyclerViewLayoutManager();
    }

    /**
     * Selects the refreshData path: LOCALLY only reloads stored data, while REMOTELY also restarts
     * paging, the layout manager and the settings timer.
     */
    public enum Loading {
        LOCALLY,
        REMOTELY,
    }

}
