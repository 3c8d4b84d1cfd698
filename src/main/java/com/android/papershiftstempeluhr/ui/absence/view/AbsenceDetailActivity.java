/*
 * Shows one absence taken from the launching intent's "absence" extra: its status badge, its
 * vacation and hour figures and its notes, and lets the user attach a file or a camera photo. The
 * ViewModel holds the data, and setupObservers ties each of its LiveData to a view method here, so
 * the spinner, errors, offline alerts and new notes all reach the screen through observers. A
 * connectivity receiver lives from onResume to onPause. Picked files come back through
 * onActivityResult into the ViewModel.
 */
package com.android.papershiftstempeluhr.ui.absence.view;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.papershiftstempeluhr.R;
import com.android.papershiftstempeluhr.base.BaseActivity;
import com.android.papershiftstempeluhr.common.ClockApp;
import com.android.papershiftstempeluhr.common.TimeService;
import com.android.papershiftstempeluhr.common.UnauthorizedEvent;
import com.android.papershiftstempeluhr.databinding.ActivityAbsenceDetailBinding;
import com.android.papershiftstempeluhr.di.components.DaggerActivityComponent;
import com.android.papershiftstempeluhr.di.modules.ActivityModule;
import com.android.papershiftstempeluhr.extensions.ContextWrapperExtKt;
import com.android.papershiftstempeluhr.model.Absence;
import com.android.papershiftstempeluhr.model.AbsenceContextInformation;
import com.android.papershiftstempeluhr.model.AbsenceNote;
import com.android.papershiftstempeluhr.ui.absence.view_model.AbsenceDetailViewModel;
import com.android.papershiftstempeluhr.util.AnalyticsEvent;
import com.android.papershiftstempeluhr.util.DialogUtils;
import com.android.papershiftstempeluhr.util.SessionHelper;
import com.papershift.shared.utility.analytics.AnalyticsLoggerKt;
import com.papershift.uicomponents.shared.utils.ContextExtKt;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

public class AbsenceDetailActivity extends BaseActivity {


    /**
     * Filled by injectMembers and passed to the notes adapter to format note dates.
     */
    @Inject
    TimeService timeService;

    /**
     * Set in bindView and used by every view update below.
     */
    private ActivityAbsenceDetailBinding binding;
    private AbsenceDetailViewModel viewModel;
    private AbsenceNotesAdapter adapter;
    /**
     * Built once in onCreate and then only shown or dismissed by toggleDialog.
     */
    private ProgressDialog dialog;
    /**
     * Kept so showOfflineAlertDialog can tell whether an alert is already on screen and dismiss it
     * later.
     */
    private AlertDialog offlineAlertDialog;

    /**
     * Returns a bare intent. The caller must add the "absence" parcelable extra, because
     * setDataFromExtras returns without loading anything when it is missing.
     */
    public static Intent createIntent(Context context) {
        return new Intent(context, AbsenceDetailActivity.class);
    }

    /**
     * Non-null only between onResume and onPause, which lets onPause unregister it once and no
     * more.
     */
    private BroadcastReceiver mReceiver = null;
    /**
     * Ties the chooser started in performFileSearch to its result in onActivityResult.
     */
    private static final int READ_REQUEST_CODE = 42;

    @Override
    protected void bindView() {
        binding = DataBindingUtil.setContentView(this, getContentLayoutId());
        // The ViewModel is scoped to this activity, so it and its LiveData outlive a configuration
        // change.
        viewModel = new ViewModelProvider(this).get(AbsenceDetailViewModel.class);
        binding.setAbsenceDetailVM(viewModel);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_absence_detail;
    }

    @Override
    protected void initiateFromBundle(Bundle savedInstanceState) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must already be set at this point, because the lines below write to it.
        dialog = DialogUtils.showProgressDialog(this, getString(R.string.loading), false);

        // Placeholder shown until the context-information observer replaces it with real figures.
        String days = "- (-) " + getString(R.string.days);
        binding.activityAbsenceDetailVacationText.setText(days);

        String calculation = "- " + getString(R.string.days) + " (- " + getString(R.string.hours) + ")";
        binding.activityAbsenceDetailCalculationText.setText(calculation);

        // Extras are loaded before the observers are attached. LiveData still delivers its latest
        // value once an observer is added, so values set during loading are not lost.
        setOnClickListeners();
        setDataFromExtras();
        setupObservers();
    }

    @Override
    public void onResume() {
        super.onResume();
        final IntentFilter theFilter = new IntentFilter();
        /** System Defined Broadcast */
        theFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        theFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);

        // The broadcast's own content is ignored: each Wi-Fi or connectivity change just asks
        // androidService again whether there is internet and reports that.
        mReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context contxt, Intent intent) {
                onInternetConnectionChanged(getApplicationContext(), androidService.hasInternet());
            }
        };
        ContextWrapperExtKt.registerCustomReceiver(this, mReceiver, theFilter);
    }

    @Override
    protected void handleAbsenceNote(Intent intent) {
        super.handleAbsenceNote(intent);
        // Throws NullPointerException if the intent carries no extras at all.
        Bundle bundle = Objects.requireNonNull(intent.getExtras());
        long absencePsid = bundle.getLong("absence_psid");
        // Notes for other absences are ignored. Only a matching id makes the ViewModel reload this
        // absence's notes.
        if (absencePsid != viewModel.getAbsence().getPsid()) {
            return;
        }
        viewModel.getAbsenceNotes(absencePsid);
    }



    private void setOnClickListeners() {
        // Each click opens the picker first and then logs the analytics event.
        binding.activityAbsenceDetailAttachFiles.setOnClickListener(v -> {
            performFileSearch();
            AnalyticsLoggerKt.getAnalytics().logEvent(AnalyticsEvent.Absences.Details.INSTANCE.getAttachFile());
        });
        binding.activityAbsenceDetailBack.setOnClickListener(v -> {
            getOnBackPressedDispatcher().onBackPressed();
            AnalyticsLoggerKt.getAnalytics().logEvent(AnalyticsEvent.Absences.Details.INSTANCE.getBack());
        });
    }

    @Override
    protected void injectMembers() {
        // Builds the activity component on the application's component, so the base class fields
        // and timeService are all set here.
        DaggerActivityComponent.builder().baseComponent(((ClockApp) getApplication()).getAppComponent())
                .activityModule(new ActivityModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void showMessage(String message) {
        // Sent through the error LiveData, so the message ends up as a toast via showErrorMessage.
        viewModel.getErrorMessageLiveData().setValue(message);
    }

    protected void setDataFromExtras() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            Absence absence = extras.getParcelable("absence");
            if (absence == null) {
                return;
            }
            viewModel.initializeAbsenceDetails(absence);
            setAbsenceStatus(absence.getStatus());
        }
    }

    // Status codes: 0 = pending, 1 = approved, 2 = rejected
    private void setAbsenceStatus(int status) {
        // A status outside 0 to 2 gets the rejected drawable, a red colour and empty text.
        String statusString;
        int color;
        int absenceStatusRes;
        switch (status) {

            case 0:
                statusString = getString(R.string.pending);
                color = R.color.absences_type_orange;
                absenceStatusRes = R.drawable.absence_status_pending;
                break;

            case 1:
                statusString = getString(R.string.approved);
                color = R.color.absence_type_green;
                absenceStatusRes = R.drawable.absence_status_approved;
                break;

            case 2:
                absenceStatusRes = R.drawable.absence_status_rejected;
                statusString = getString(R.string.rejected);
                color = R.color.shift_red_color;
                break;

            default:
                absenceStatusRes = R.drawable.absence_status_rejected;
                statusString = "";
                color = R.color.absences_type_red;
                break;
        }

        binding.activityAbsenceDetailConditionText.setTextColor(ContextCompat.getColor(this, color));
        binding.activityAbsenceDetailConditionColor.setBackgroundResource(absenceStatusRes);
        binding.activityAbsenceDetailConditionText.setText(statusString);
    }


    private void setupObservers() {
        viewModel.getAbsenceNotesLiveData().observe(this, this::setAbsenceNotesData);
        viewModel.getAddAbsenceNoteLiveData().observe(this, this::addAbsenceNote);
        viewModel.getShowProgressDialog().observe(this, this::toggleDialog);
        viewModel.getErrorMessageLiveData().observe(this, this::showErrorMessage);
        viewModel.getContextInformationLiveData().observe(this, getContextInformationObserver());
        viewModel.getOfflineAlertLiveData().observe(this, this::showOfflineAlertDialog);
        viewModel.getLoadingNotesLiveData().observe(this, this::handleLoadingNotesProgressBar);
    }

    private void handleLoadingNotesProgressBar(Boolean shouldLoad) {
        // A null Boolean would throw here when it is unboxed.
        binding.loadingNotesProgressBar.setVisibility(shouldLoad ? View.VISIBLE : View.GONE);
    }

    private void setAbsenceNotesData(List<AbsenceNote> list) {
        // Null becomes an empty list. A non-null list is copied, so the adapter's sorting and
        // appending never change the ViewModel's list.
        List<AbsenceNote> noteList = list == null ? new ArrayList<>() : new ArrayList<>(list);
        // The first delivery creates the adapter and layout manager. Later ones swap in the new
        // list and redraw every row.
        if (adapter == null) {
            adapter = new AbsenceNotesAdapter(this, noteList, timeService);
            binding.activityAbsenceDetailNotesRecycler.setLayoutManager(new LinearLayoutManager(this));
            binding.activityAbsenceDetailNotesRecycler.setAdapter(adapter);
        } else {
            adapter.setNoteList(noteList);
            adapter.notifyDataSetChanged();
        }
    }

    private void addAbsenceNote(AbsenceNote absenceNote) {
        if (adapter == null) {
            // Goes through setAbsenceNotesData so the single note is copied into a mutable
            // ArrayList, which later addItem calls need.
            setAbsenceNotesData(Collections.singletonList(absenceNote));
        } else {
            adapter.addItem(absenceNote);
        }
        // Posted so the scroll runs after the new row has been laid out and reaches the real
        // bottom.
        binding.activityAbsenceDetailNestedScrollView.post(() -> binding.activityAbsenceDetailNestedScrollView.fullScroll(View.FOCUS_DOWN));
    }

    private void toggleDialog(Boolean loading) {
        if (loading == null) {
            return;
        }
        if (loading) {
            dialog.show();
        } else {
            dialog.dismiss();
        }
    }

    private void showErrorMessage(String message) {
        if (message == null) {
            return;
        }
        ContextExtKt.showToastMessage(message, this);
    }

    private void showOfflineAlertDialog(Boolean show) {
        if (show == null) {
            return;
        }
        // Builds a new alert only when none is on screen, so repeated true values do not stack
        // dialogs. False dismisses only one that is showing.
        if (show && (offlineAlertDialog == null || !offlineAlertDialog.isShowing())) {
            offlineAlertDialog = new AlertDialog.Builder(this)
                    .setMessage(R.string.you_are_offline)
                    .setPositiveButton(R.string.settings, (dialogInterface, i) -> goToSettings())
                    .setNegativeButton(R.string.cancel, null)
                    .show();
        } else if (!show && offlineAlertDialog != null && offlineAlertDialog.isShowing()) {
            offlineAlertDialog.dismiss();
        }
    }

    private void goToSettings() {
        Intent settings = new Intent(Settings.ACTION_SETTINGS);
        startActivity(settings);
    }


    public void performFileSearch() {
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        intent.setType("*/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        // The camera option writes its photo to the URI from the ViewModel rather than returning
        // it in the result intent.
        Intent target = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        target.putExtra(MediaStore.EXTRA_OUTPUT, viewModel.createURI());
        Intent chooser = Intent.createChooser(intent, getString(R.string.open_with));
        chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{target});
        // The chooser starts only if both a camera app and a document picker exist. Otherwise the
        // user gets a cannot-upload toast.
        if (target.resolveActivity(getPackageManager()) != null && intent.resolveActivity(getPackageManager()) != null) {
            startActivityForResult(chooser, READ_REQUEST_CODE);
        } else {
            ContextExtKt.showToastMessage(getString(R.string.cant_upload), getApplicationContext());
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == READ_REQUEST_CODE && resultCode == RESULT_CANCELED) {
            // Cancelling clears any file URI, including the one prepared for the camera.
            viewModel.setFileUri(null);

        } else if (requestCode == READ_REQUEST_CODE && resultCode == RESULT_OK) {
            // No data URI means the camera branch was used: the photo is already at the prepared
            // URI, so only the image file name is recorded.
            if (data == null || data.getData() == null) {
                viewModel.setFileName(viewModel.getImageFileName());
                return;
            }
            Uri uri = data.getData();
            viewModel.setFileDetails(uri);
        }
    }


    protected Observer<AbsenceContextInformation> getContextInformationObserver() {
        return information -> {
            if (information == null) {
                return;
            }
            // For example, 3 vacation days and 20 total vacations give "3 (20) " plus the days
            // label.
            String days = viewModel.getVacationDays() + " (" + information.getTotalVacations() + ") " + getString(R.string.days);
            binding.activityAbsenceDetailVacationText.setText(days);

            String occupied = String.valueOf(information.getNumberOfOccupiedShifts());
            binding.activityAbsenceDetailOccupiedText.setText(occupied);

            String calculation = viewModel.getVacationDays() + " " + getString(R.string.days) + " (" + viewModel.getHoursCorrected() + " " + getString(R.string.hours) + ")";
            binding.activityAbsenceDetailCalculationText.setText(calculation);


            binding.activityAbsenceDetailsVacationDaysTv.setText(viewModel.getVacationDays());
            binding.activityAbsenceDetailsHoursCorrectedTv.setText(viewModel.getHoursCorrected());


        };
    }

    @Subscribe
    public void onUnauthorized(UnauthorizedEvent event) {
        // Otto calls this for each UnauthorizedEvent posted on the bus, and it ends the session
        // through SessionHelper.
        SessionHelper.logout(this, sharedPreferencesManager);
    }


    @Override
    public void onPause() {
        super.onPause();
        if (mReceiver != null) {
            // Paired with the registration in onResume. Clearing the field keeps a second onPause
            // from unregistering twice.
            unregisterReceiver(mReceiver);
            mReceiver = null;
        }
    }

}
