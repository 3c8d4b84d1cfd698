/*
 * Edits an existing absence. The absence arrives as a parcelable intent extra and goes to
 * EditAbsenceViewModel, while the data-bound layout, spinner, switches and pickers push user
 * changes back into that view model. LiveData observers redraw the notes list, the notes progress
 * bar, the absence type choices and the vacation and shift figures. While resumed, a receiver
 * reacts to Wi-Fi and connectivity broadcasts, and it is dropped again in onPause. Attachments are
 * picked through a chooser that offers document browsing plus the camera, and the result comes
 * back through onActivityResult.
 */
package com.android.papershiftstempeluhr.ui.absence.view;

import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ScrollView;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.papershiftstempeluhr.R;
import com.android.papershiftstempeluhr.common.ClockApp;
import com.android.papershiftstempeluhr.common.TimeService;
import com.android.papershiftstempeluhr.common.UnauthorizedEvent;
import com.android.papershiftstempeluhr.databinding.ActivityEditAbsenceBinding;
import com.android.papershiftstempeluhr.di.components.DaggerActivityComponent;
import com.android.papershiftstempeluhr.di.modules.ActivityModule;
import com.android.papershiftstempeluhr.extensions.ContextWrapperExtKt;
import com.android.papershiftstempeluhr.model.Absence;
import com.android.papershiftstempeluhr.model.AbsenceContextInformation;
import com.android.papershiftstempeluhr.model.AbsenceNote;
import com.android.papershiftstempeluhr.ui.absence.BaseAbsenceActivityExtKt;
import com.android.papershiftstempeluhr.ui.absence.view_model.EditAbsenceViewModel;
import com.android.papershiftstempeluhr.util.AnalyticsEvent;
import com.android.papershiftstempeluhr.util.SessionHelper;
import com.papershift.shared.utility.analytics.AnalyticsLoggerKt;
import com.papershift.uicomponents.shared.utils.ContextExtKt;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

public class EditAbsenceActivity extends BaseAbsenceActivity {
    /**
     * Created anew on each onResume and set back to null after unregistering in onPause, so it is
     * non-null only while registered.
     */
    private BroadcastReceiver mReceiver = null;
    private static final String ABSENCE = "absence";

    /**
     * Ties the attachment chooser started in performFileSearch to the matching branches in
     * onActivityResult.
     */
    private static final int READ_REQUEST_CODE = 2;

    private ActivityEditAbsenceBinding binding;
    /**
     * Created on the first notes emission, or on the first added note, and reused afterwards.
     */
    private AbsenceNotesAdapter adapter;

    /**
     * Filled by EditAbsenceActivity_MembersInjector; package-private so that the injector, which
     * is in the same package, can assign it directly.
     */
    @Inject
    TimeService timeService;

    @Inject
    Bus bus;

    /**
     * Carries no extras; callers must add the absence under the "absence" key, otherwise
     * setDataFromExtras returns without handing an absence to the view model.
     */
    public static Intent createIntent(Context context) {
        return new Intent(context, EditAbsenceActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // binding is dereferenced right after super.onCreate, so the base onCreate must already
        // have run bindView.
        handleKeyboardDismissed(binding.getRoot());
        // Placeholders shown until the first context information arrives, in the form "- (-)
        // <days>" and "- <days> (- <hours>)".
        String emptyVacationDaysText = "- (-) " + getString(R.string.days);
        binding.activityEditAbsenceVacationText.setText(emptyVacationDaysText);
        String emptyVacationDaysCalculation = "- "+ getString(R.string.days) + " (- " + getString(R.string.hours) + ")";
        binding.activityEditAbsenceCalculationText.setText(emptyVacationDaysCalculation);
        // Exposes the two text views through the inherited fields so the base class can update
        // them as well.
        vacationDaysTextView = binding.activityEditAbsenceVacationText;
        calculationsTextView = binding.activityEditAbsenceCalculationText;
        setVacationDurationText(binding.activityEditAbsenceVacation);
        setupObservers();
    }

    @Override
    protected void setOnEditTextChangedListeners() {
        // Both edit fields send editor actions, such as Done, to the same inherited handler, which
        // receives only the action id and the key event.
        binding.hoursCorrectedEditText.setOnEditorActionListener((textView, actionId, keyEvent) -> onForceAbsenceValuesChanged(actionId, keyEvent));
        binding.vacationDaysEditText.setOnEditorActionListener((textView, actionId, keyEvent) -> onForceAbsenceValuesChanged(actionId, keyEvent));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Covers both Wi-Fi state changes and general connectivity changes; each broadcast
        // re-reads androidService.hasInternet() instead of reading the intent itself.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        mReceiver = new BroadcastReceiver(){

            @Override
            public void onReceive(Context context, Intent intent) {
                onInternetConnectionChanged(getApplicationContext(), androidService.hasInternet());
            }
        };
        BaseAbsenceActivityExtKt.setVacationCalculationTitle(this, binding.activityEditAbsenceVacationDaysTextTv);
        // Registration happens on every resume and is paired with the unregister in onPause, so at
        // most one receiver is active.
        ContextWrapperExtKt.registerCustomReceiver(this, mReceiver, intentFilter);
    }

    @Override
    protected void handleAbsenceNote(Intent intent) {
        super.handleAbsenceNote(intent);
        Bundle extras = intent.getExtras();
        // requireNonNull throws when the intent has no extras; a missing key makes getLong return
        // 0.
        long psid = Objects.requireNonNull(extras).getLong("absence_psid");
        // Notes broadcast for a different absence are ignored; for this absence the notes are
        // fetched again.
        if (psid != viewModel.getAbsence().getPsid())
            return;
        viewModel.getAbsenceNotes(psid);
    }

    @Override
    protected void showMessage(String message) {
        // Routes the message into the view model's error LiveData; setValue must be called on the
        // main thread.
        viewModel.getErrorMessageLiveData().setValue(message);
    }

    @Override
    protected void setOnCheckChangeListeners() {
        binding.activityEditAbsenceAllDaySwitch.setOnCheckedChangeListener((compoundButton, checked) -> viewModel.setAllDay(checked));
        binding.activityEditAbsenceForceManuallyAddedValuesSwitch.setOnCheckedChangeListener((compoundButton, isChecked) -> viewModel.handleForceManuallyAddedValuesCheckChange(isChecked));
    }

    @Override
    protected void setOnItemSelectedListeners() {
        binding.activityEditAbsenceSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The raw spinner position is passed on; turning it into an absence type is left
                // to the view model.
                viewModel.handleSpinnerSelection(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    @Override
    protected void setOnClickListeners() {
        binding.activityEditAbsenceStartDateText.setOnClickListener(view -> {
            // true opens the picker for the start date, false for the end date.
            createDatePicker(true);
            AnalyticsLoggerKt.getAnalytics().logEvent(AnalyticsEvent.Absences.Edit.INSTANCE.getStartDate());
        });
        binding.activityEditAbsenceEndDateText.setOnClickListener(view -> {
            createDatePicker(false);
            AnalyticsLoggerKt.getAnalytics().logEvent(AnalyticsEvent.Absences.Edit.INSTANCE.getEndDate());
        });
        binding.activityEditAbsenceStartTimeText.setOnClickListener(view -> {
            // isStartTime records which time is being edited and is set before the picker opens.
            isStartTime = true;
            createTimePicker(true);
            AnalyticsLoggerKt.getAnalytics().logEvent(AnalyticsEvent.Absences.Edit.INSTANCE.getStartTime());
        });
        binding.activityEditAbsenceEndTimeText.setOnClickListener(view -> {
            isStartTime = false;
            createTimePicker(false);
            AnalyticsLoggerKt.getAnalytics().logEvent(AnalyticsEvent.Absences.Edit.INSTANCE.getEndTime());
        });
        binding.activityEditAbsenceAttachFiles.setOnClickListener(view -> {
            performFileSearch();
            AnalyticsLoggerKt.getAnalytics().logEvent(AnalyticsEvent.Absences.Edit.INSTANCE.getAttachFile());
        });
        binding.activityEditAbsenceBack.setOnClickListener(view -> {
            // Going through the dispatcher runs any registered back callbacks, just as the
            // hardware back button would.
            getOnBackPressedDispatcher().onBackPressed();
            AnalyticsLoggerKt.getAnalytics().logEvent(AnalyticsEvent.Absences.Edit.INSTANCE.getBack());
        });
    }

    @Override
    protected void bindView() {
        // The view model is scoped to this activity, so it survives configuration changes; the
        // cast shows that the inherited viewModel field has a wider type.
        binding = DataBindingUtil.setContentView(this, getContentLayoutId());
        viewModel = new ViewModelProvider(this).get(EditAbsenceViewModel.class);
        binding.setEditAbsenceVM((EditAbsenceViewModel) viewModel);
    }

    @Override
    protected void injectMembers() {
        // Builds an activity component on top of ClockApp's application component and fills this
        // activity's @Inject fields.
        DaggerActivityComponent.builder()
                .baseComponent(((ClockApp)getApplication()).getAppComponent())
                .activityModule(new ActivityModule(this))
                .build()
                .inject(this);
    }

    private void setupObservers(){
        // Observers are tied to this activity's lifecycle: they deliver only while it is started
        // and are removed on destroy.
        viewModel.getAbsenceNotesLiveData().observe(this, this::setAbsenceNotesData);
        viewModel.getAddAbsenceNoteLiveData().observe(this, this::addAbsenceNote);
        viewModel.getLoadingNotesLiveData().observe(this, this::handleLoadingNotesProgressBar);
    }

    private void handleLoadingNotesProgressBar(final Boolean isLoading) {
        // GONE rather than INVISIBLE, so the hidden bar takes no layout space.
        binding.loadingNotesProgressBar.setVisibility(isLoading ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void setDataFromExtras() {
        Bundle extras = getIntent().getExtras();
        if(extras == null)
            return;

        // A missing key yields null, which is passed to the view model unchanged.
        final Absence absence = extras.getParcelable(ABSENCE);
        ((EditAbsenceViewModel) viewModel).initializeAbsenceDetails(absence);
    }

    private void setAbsenceNotesData(final List<AbsenceNote> noteList) {
        // The incoming list is copied so the adapter holds its own mutable list; null becomes an
        // empty list.
        List<AbsenceNote> list;
        if (noteList == null) {
            list = new ArrayList<>();
        } else {
            list = new ArrayList<>(noteList);
        }

        // The first call sets up the layout manager and adapter; later calls replace the list and
        // refresh every row.
        if (adapter == null) {
            adapter = new AbsenceNotesAdapter(this,list, timeService);
            binding.activityEditAbsenceNotesRecycler.setLayoutManager(new LinearLayoutManager(this));
            binding.activityEditAbsenceNotesRecycler.setAdapter(adapter);
        } else {
            adapter.setNoteList(list);
            adapter.notifyDataSetChanged();
        }
    }

    private void addAbsenceNote(final AbsenceNote note) {
        // With no notes loaded yet there is no adapter, so the single note seeds it;
        // setAbsenceNotesData copies the immutable singletonList into an ArrayList that can grow
        // later.
        if (adapter == null) {
            setAbsenceNotesData(Collections.singletonList(note));
        } else {
            adapter.addItem(note);
        }
        // post defers scrolling until the new row has been laid out, so FOCUS_DOWN reaches the
        // real bottom.
        binding.activityEditAbsenceNestedScrollView.post(() -> binding.activityEditAbsenceNestedScrollView.fullScroll(ScrollView.FOCUS_DOWN));
    }

    public void performFileSearch() {
        // Accepts any MIME type, limited to documents that can be opened as a stream.
        Intent getContentIntent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        getContentIntent.setType("*/*");
        getContentIntent.addCategory(Intent.CATEGORY_OPENABLE);

        // The camera writes its photo to the URI the view model prepares, which lets
        // onActivityResult fall back to the image file name when no data URI comes back.
        Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        camera.putExtra(MediaStore.EXTRA_OUTPUT, viewModel.createURI());

        Intent chooserIntent = Intent.createChooser(getContentIntent, getString(R.string.open_with));
        // EXTRA_INITIAL_INTENTS lists the camera in the chooser next to the document pickers.
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{camera});

        try {
            startActivityForResult(chooserIntent, READ_REQUEST_CODE);
        } catch (ActivityNotFoundException ex) {
            ContextExtKt.showToastMessage(getString(R.string.cant_upload), getApplicationContext());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelling clears the prepared file URI so nothing is attached; results for other
        // request codes are left to the base class.
        if (requestCode == READ_REQUEST_CODE && resultCode == RESULT_CANCELED) {
            viewModel.setFileUri(null);
            return;
        }
        if (requestCode == READ_REQUEST_CODE && resultCode == RESULT_OK) {
            // A document picked from storage arrives as the data URI.
            if (data != null && data.getData() != null) {
                final Uri uri = data.getData();
                viewModel.setFileDetails(uri);
                return;
            }
            // No picked document: the camera wrote to the prepared image file
            viewModel.setFileName(viewModel.getImageFileName());
        }
    }

    @Override
    protected Observer<List<String>> getAbsenceTypesObserver() {
        return types -> {
            // null emissions are skipped; each non-null list installs a fresh adapter.
            if (types == null)
                return;

            ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, types);
            binding.activityEditAbsenceSpinner.setAdapter(arrayAdapter);
        };
    }

    @Override
    protected Observer<AbsenceContextInformation> getContextInformationObserver() {
        return absenceContextInformation -> {
            if (absenceContextInformation == null)
                return;
            String unit;
            // The unit follows the view model: hours when holidays are counted in hours, days
            // otherwise.
            if (viewModel.isHolidaysInHours()) {
                unit = getResources().getString(R.string.hours);
            } else {
                unit = getResources().getString(R.string.days);
            }
            String vacationText = absenceContextInformation.getVacationDays() + " " + unit;
            String occupied = String.valueOf(absenceContextInformation.getNumberOfOccupiedShifts());
            binding.activityEditAbsenceOccupiedText.setText(occupied);
            // For example, 3 vacation days and 24 vacation hours in day mode give "3 <days> (24
            // <hours>)"; the part in brackets always uses hours.
            String vacationCalculation = absenceContextInformation.getVacationDays() + " " + unit + " (" + absenceContextInformation.getVacationHours() + " " + getString(R.string.hours) + ")";
            // While manually entered values are forced, the computed figures do not overwrite the
            // two summary texts.
            if (!viewModel.getForceManuallyAddedValues()) {
                binding.activityEditAbsenceVacationText.setText(vacationText);
                binding.activityEditAbsenceCalculationText.setText(vacationCalculation);
            }

            // These fields get the computed values whether or not manual values are forced.
            binding.activityEditAbsenceVacationDaysTv.setText(String.valueOf(absenceContextInformation.getVacationDays()));
            binding.activityEditAbsenceRemainingVacationText.setText(absenceContextInformation.getRemainingVacationDays() + " " + unit);
            binding.activityEditAbsenceHoursCorrectedTv.setText(String.valueOf(absenceContextInformation.getVacationHours()));
        };
    }

    @Subscribe
    @Override
    public void onUnauthorized(UnauthorizedEvent event) {
        // Received through the Otto bus; an unauthorized event ends the session and logs the user
        // out.
        SessionHelper.logout(this,sharedPreferencesManager);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The null check and reset make a second onPause without a resume skip the unregister.
        if (mReceiver != null) {
            unregisterReceiver(mReceiver);
            mReceiver = null;
        }
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_edit_absence;
    }

}
