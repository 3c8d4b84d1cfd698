/*
 * Lets the user choose the working location after login, or later from the calendar. onCreate
 * fetches the locations from the network service and picks one of three paths: an empty result or
 * error shows a panel with a sign-out button, a single location is stored in
 * SharedPreferencesManager and the activity finishes, and several locations are shown in a
 * LocationSelectionFragment. The user's choice arrives through Otto @Subscribe handlers:
 * LocationSelectedEvent saves it and finishes with RESULT_OK, while CloseDialogEvent writes
 * currentlySelectedLocation into the local database first. The flag passed to createIntent decides
 * whether Back closes the screen or sends the task to the background.
 */
package com.android.papershiftstempeluhr.ui.login.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.MenuItem;
import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.android.papershiftstempeluhr.R;
import com.android.papershiftstempeluhr.api.PapershiftNetworkService;
import com.android.papershiftstempeluhr.base.BaseActivity;
import com.android.papershiftstempeluhr.base.DbSubscriber;
import com.android.papershiftstempeluhr.common.ClockApp;
import com.android.papershiftstempeluhr.common.Routing;
import com.android.papershiftstempeluhr.common.SharedPreferencesManager;
import com.android.papershiftstempeluhr.common.UnauthorizedEvent;
import com.android.papershiftstempeluhr.databinding.LocationSelectionDialogFragmentBinding;
import com.android.papershiftstempeluhr.db.EmployeeDao;
import com.android.papershiftstempeluhr.db.EnterpriseDao;
import com.android.papershiftstempeluhr.db.LocationDao;
import com.android.papershiftstempeluhr.db.WorkingAreaAdminDao;
import com.android.papershiftstempeluhr.db.model.Location;
import com.android.papershiftstempeluhr.di.components.DaggerActivityComponent;
import com.android.papershiftstempeluhr.di.modules.ActivityModule;
import com.android.papershiftstempeluhr.ui.events.CloseDialogEvent;
import com.android.papershiftstempeluhr.ui.events.LocationSelectedEvent;
import com.android.papershiftstempeluhr.util.RxJavaUtil;
import com.android.papershiftstempeluhr.util.SentryInitHelper;
import com.android.papershiftstempeluhr.util.SessionHelper;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;
import rx.subscriptions.CompositeSubscription;

public class LocationSelectionActivity extends BaseActivity implements Routing {

    static final String SHOULD_REFRESH_CALENDAR_EXTRA = "should_refresh_extra";
    /**
     * Key under which createIntent stores the back-navigation flag; onCreate reads it with a
     * default of false, so an intent without it behaves as the login path.
     */
    private static final String SHOULD_GO_BACK_TO_CALENDER_SCREEN_EXTRA = "should_go_back_to_calender_extra";
    private static final String SKIP_EMP_SYNC = "skip_emp_sync";
    /**
     * Tag given to the list fragment in replaceFragment.
     */
    private static final String LOCATION_LIST_FRAGMENT_TAG = "location_list_fragment_tag";

    @Inject
    PapershiftNetworkService papershiftNetworkService;

    @Inject
    Bus bus;

    @Inject
    EmployeeDao employeeDao;

    @Inject
    LocationDao locationDao;

    @Inject
    WorkingAreaAdminDao workingAreaAdminDao;

    @Inject
    SharedPreferencesManager sharedPreferencesManager;

    @Inject
    EnterpriseDao enterpriseDao;

    private LocationSelectionDialogFragmentBinding binding;

    /**
     * This activity can be triggered from different places, this extra will be used to decide where
     * do we need to go.
     */
    private Boolean shouldGoBackToCalenderScreen;

    private CompositeSubscription subscriptions;

    /**
     * Set either by the automatic single-location path or by onLocationSelected; closeDialog does
     * nothing while it is still null.
     */
    private Location currentlySelectedLocation;

    /**
     * Passing true makes Back and the toolbar home arrow finish this activity, and makes onCreate
     * show the up arrow.
     */
    public static Intent createIntent(Context context, Boolean shouldGoBackToCalenderScreen) {
        Intent intent = new Intent(context, LocationSelectionActivity.class);
        intent.putExtra(SHOULD_GO_BACK_TO_CALENDER_SCREEN_EXTRA, shouldGoBackToCalenderScreen);
        return intent;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // The spinner stays visible until the loadLocations subscriber hides it on every outcome.
        binding.locationSelectionFragmentProgressBar.setVisibility(View.VISIBLE);

        Toolbar actionBarToolbar = findViewById(R.id.location_selection_toolbar);
        setSupportActionBar(actionBarToolbar);
        // The title is wrapped in a font tag so it renders white on the toolbar.
        getSupportActionBar().setTitle(Html.fromHtml("<font color='#ffffff'>" + getResources()
                .getString(R.string.select_location) + "</font>"));

        setProgressBarIndeterminateVisibility(true);

        handleOnBackPressed();

        shouldGoBackToCalenderScreen =
                getIntent().getBooleanExtra(SHOULD_GO_BACK_TO_CALENDER_SCREEN_EXTRA, false);
        if (shouldGoBackToCalenderScreen) {
            //mandatory to show the back button in action bar.
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // Must run before loadLocations, which adds its network subscription to this composite.
        subscriptions = RxJavaUtil.getNewCompositeSubIfUnsubscribed(subscriptions);
        loadLocations();
    }

    @Override
    protected void initiateFromBundle(Bundle bundle) {
    }

    private void loadLocations() {
        // The API takes the mode as an int flag: 1 in employee mode, 0 otherwise.
        int isEmployee = sharedPreferencesManager.isEmployeeMode() ? 1 : 0;

        // The subscription is kept in subscriptions so that onDestroy can cancel the request.
        subscriptions.add(papershiftNetworkService.getLocations(isEmployee)
                .compose(RxJavaUtil.applySchedulers())
                .subscribe(new Subscriber<List<Location>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the spinner is hidden and the panel with sign-out shows the
                        // network error in place of the empty-list hint.
                        binding.locationSelectionFragmentProgressBar.setVisibility(View.GONE);
                        handleEmptyLocation();
                        binding.locationSelectionEmptyLocationsTv.setText(R.string.error_network);
                    }


                    @Override
                    public void onNext(List<Location> locations) {
                        // handleEmptyLocation hides the spinner itself, so returning early and
                        // skipping the final line is safe.
                        if (locations.isEmpty()) {
                            handleEmptyLocation();
                            return;
                        }

                        // With exactly one location nothing is shown: it is saved as the current
                        // location and the screen closes. No setResult call is made here, so the
                        // caller receives the default RESULT_CANCELED.
                        if (locations.size() == 1) {
                            currentlySelectedLocation = locations.get(0);
                            sharedPreferencesManager.saveCurrentLocationPsid(currentlySelectedLocation.getPsid());
                            sharedPreferencesManager.saveLocationName(currentlySelectedLocation.getName());
                            finish();
                        } else {
                            // With two or more locations the flag is persisted, and the list
                            // fragment is given the stored current name so the adapter can mark
                            // that entry.
                            sharedPreferencesManager.saveWorkEnabledForMoreThanOneLocation(true);
                            getSupportActionBar().setTitle(Html.fromHtml("<font color='#ffffff'>" + getResources()
                                    .getString(R.string.select_location) + "</font>"));

                            String  currentLocationName = sharedPreferencesManager.getCurrentLocationName();
                            replaceFragment(LocationSelectionFragment.newInstance(locations,  currentLocationName),
                                    LOCATION_LIST_FRAGMENT_TAG);
                        }
                        binding.locationSelectionFragmentProgressBar.setVisibility(View.GONE);
                    }
                }));
    }

    /**
     * Shared by the empty-list and error paths; onError then replaces the panel text with the
     * network error message.
     */
    private void handleEmptyLocation() {
        binding.locationSelectionFragmentProgressBar.setVisibility(View.GONE);
        binding.locationSelectionEmptyLocationsContainerCl.setVisibility(View.VISIBLE);
        binding.locationSelectionSignOutBtn.setOnClickListener(v -> onLogoutClicked());
    }

    /**
     * The transaction is added to the back stack, but the callback registered in
     * handleOnBackPressed intercepts Back, so the system never pops this entry by itself.
     */
    private void replaceFragment(Fragment fragment, String fragmentTag) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.location_selection_dialog_fragment_content, fragment, fragmentTag);
        transaction.addToBackStack(null);

        transaction.commit();
    }

    @Subscribe
    public void onLocationSelected(LocationSelectedEvent event) {
        // The name is saved only when it is non-null and non-empty. For example, a location named
        // "" keeps the previously stored name while its psid is still updated.
        binding.locationSelectionFragmentProgressBar.setVisibility(View.VISIBLE);
        currentlySelectedLocation = event.getLocation();
        sharedPreferencesManager.saveCurrentLocationPsid(event.getLocation().getPsid());
        if (event.getLocation().getName() != null && !event.getLocation().getName().isEmpty()) {
            sharedPreferencesManager.saveLocationName(event.getLocation().getName());
        }
        setResult(RESULT_OK);
        finish();
    }

    @Subscribe
    public void onUnauthorized(UnauthorizedEvent unauthorizedEvent) {
        SessionHelper.logout(this, sharedPreferencesManager);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        //Call super if you do not handle the event
        if (item.getItemId() == android.R.id.home) {
            getOnBackPressedDispatcher().onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Inserts the selected location under the current enterprise psid, then chains the admin
     * update. The emitted Integer is the result of updateAdminObservable.
     */
    private Observable<Integer> createNewLocationObservable() {
        long currentEnterprisePsid = sharedPreferencesManager.loadCurrentEnterprisePsid();
        return locationDao.createLocationFromCloud(currentlySelectedLocation.getPsid(), currentlySelectedLocation.getName(),
                        currentEnterprisePsid)
                .flatMap(locationDB -> updateAdminObservable());
    }

    private Observable<Integer> updateAdminObservable() {
        // Points the current admin's working-area record at the selected location's psid.
        long currentAdminId = sharedPreferencesManager.loadCurrentAdminPsid();
        return workingAreaAdminDao.updateWorkingAreaAdminLocationByPsid(currentAdminId, currentlySelectedLocation.getPsid());
    }

    @Subscribe
    public void closeDialog(CloseDialogEvent event) {

        // With no location chosen yet, the event is ignored and the activity stays open.
        if (currentlySelectedLocation == null) {
            return;
        }

        // update the currently selected Location as default location of admin in DB
        // if this is not present in local db then create one with data received from cloud.
        locationDao.getLocationByPsid(currentlySelectedLocation.getPsid())
                .first()
                .flatMap(locationEntity -> {
                    SentryInitHelper.INSTANCE.logMessage(locationEntity.toString(), "Database");

                    // An id of 0 marks a location that is missing from the local database. In that
                    // case it is created from the cloud data before the admin is updated,
                    // otherwise only the admin is updated.
                    if (locationEntity.getId() == 0L) {
                        return createNewLocationObservable();
                    } else {
                        return updateAdminObservable();
                    }
                })
                .compose(RxJavaUtil.applySchedulers())
                .subscribe(new DbSubscriber<Integer>(sharedPreferencesManager) {
                });

        // finish() runs right after subscribing and does not wait for the database chain. That
        // subscription is not added to subscriptions, so onDestroy does not cancel it.
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels a pending location request so that its callbacks do not touch views after the
        // activity is gone.
        RxJavaUtil.unsubscribeIfNotNull(subscriptions);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.location_selection_dialog_fragment;
    }

    @Override
    protected void bindView() {
        // Inflates the layout, sets it as the content view and keeps the binding that every other
        // method uses for its views.
        binding = DataBindingUtil.setContentView(this, getContentLayoutId());
    }

    @Override
    protected void injectMembers() {
        // Builds the activity component from the application's component and fills the @Inject
        // fields above.
        DaggerActivityComponent.builder()
                .baseComponent(((ClockApp) getApplication()).getAppComponent())
                .activityModule(new ActivityModule(this))
                .build()
                .inject(this);
    }

    private void handleOnBackPressed () {
        // The callback is always enabled, so it replaces the default Back behaviour.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.location_selection_dialog_fragment_content);
                // With the calendar flag set, Back closes the screen. On the login path with the
                // list showing, the task goes to the background instead. In any other state, such
                // as loading or the empty panel, Back does nothing.
                if (shouldGoBackToCalenderScreen) {
                    finish();
                } else if (fragment instanceof LocationSelectionFragment) {
                    moveTaskToBack(true);
                }
            }
        });
    }

    @Override
    public Intent getLoginActivity() {
        return new Intent(this, LoginActivity.class);
    }
}
