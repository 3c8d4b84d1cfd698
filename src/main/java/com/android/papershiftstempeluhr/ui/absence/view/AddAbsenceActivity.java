/*
 * Builds the add-absence form on the hooks of BaseAbsenceActivity. bindView inflates the layout
 * and creates an AddAbsenceViewModel. It stores that model in the inherited viewModel field and
 * casts it back wherever an add-only call is needed. setDataFromExtras seeds the dates. Each
 * listener hook passes its widget change to the view model and logs an analytics event. The two
 * observers repaint the type spinner and the calculation texts. Between onResume and onPause, a
 * broadcast receiver reports Wi-Fi and connectivity changes through onInternetConnectionChanged.
 */
package com.android.papershiftstempeluhr.ui.absence.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.android.papershiftstempeluhr.R;
import com.android.papershiftstempeluhr.databinding.ActivityAddAbsenceBinding;
import com.android.papershiftstempeluhr.extensions.ContextWrapperExtKt;
import com.android.papershiftstempeluhr.model.AbsenceContextInformation;
import com.android.papershiftstempeluhr.ui.absence.BaseAbsenceActivityExtKt;
import com.android.papershiftstempeluhr.ui.absence.view_model.AddAbsenceViewModel;
import com.android.papershiftstempeluhr.util.AnalyticsEvent;
import com.papershift.shared.utility.analytics.AnalyticsLoggerKt;

import java.util.List;

/**
 * Form for a new absence. Opened from the calendar's add button without extras (today), or from
 * a selected day range with the extras start_date and end_date (millis).
 */
public class AddAbsenceActivity extends BaseAbsenceActivity {
    /**
     * setDataFromExtras reads these keys. DaySummaryActivity writes the same strings when it opens
     * this form for a single day.
     */
    private static final String START_DATE = "start_date";
    private static final String END_DATE = "end_date";

    private ActivityAddAbsenceBinding binding;
    /**
     * Holds a value only between onResume and onPause. onResume creates a new receiver each time,
     * and onPause unregisters it and sets the field back to null.
     */
    private BroadcastReceiver mReceiver = null;

    /**
     * Carries no extras, so setDataFromExtras returns early and leaves the dates to the view
     * model. Callers that want a range add start_date and end_date themselves, as the day summary
     * does.
     */
    public static Intent createIntent(Context context) {
        return new Intent(context, AddAbsenceActivity.class);
    }

    /**
     * binding is assigned only in bindView, so super.onCreate must already have called it;
     * otherwise binding.getRoot() throws here. The text views are also handed to the inherited
     * fields vacationDaysTextView and calculationsTextView.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handleKeyboardDismissed(binding.getRoot());
        // Dash placeholders stay until the context-information observer writes real figures. They
        // read as "- (-) days" and "- days (- hours)", with the words taken from resources.
        String emptyVacationDaysText = "- (-) " + getString(R.string.days);
        binding.activityAddAbsenceVacationText.setText(emptyVacationDaysText);
        String emptyVacationDaysCalculation = "- " + getString(R.string.days) + " (- " + getString(R.string.hours) + ")";
        binding.activityAddAbsenceCalculationText.setText(emptyVacationDaysCalculation);
        vacationDaysTextView = binding.activityAddAbsenceVacationText;
        calculationsTextView = binding.activityAddAbsenceCalculationText;
        setVacationDurationText(binding.activityAddAbsenceVacation);
        BaseAbsenceActivityExtKt.setVacationCalculationTitle(this, binding.activityAddAbsenceVacationDaysTextTv);
    }

    /**
     * Registering here and unregistering in onPause means connectivity changes reach the form only
     * while it is resumed.
     */
    @Override
    public void onResume() {
        super.onResume();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        mReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // The broadcast intent itself is ignored. The current state is read again from
                // androidService, so the Wi-Fi action and the connectivity action are handled the
                // same way.
                onInternetConnectionChanged(getApplicationContext(), androidService.hasInternet());
            }
        };
        ContextWrapperExtKt.registerCustomReceiver(this, mReceiver, intentFilter);
    }

    /**
     * The null check stops a second onPause, or one without a registered receiver, from calling
     * unregisterReceiver, which throws for a receiver that is not registered.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (mReceiver != null) {
            unregisterReceiver(mReceiver);
            mReceiver = null;
        }
    }

    /**
     * Sets binding and the inherited viewModel. In this class viewModel is assigned nowhere else,
     * which is why the casts to AddAbsenceViewModel in setAddAbsenceVM and setDataFromExtras hold.
     */
    @Override
    protected void bindView() {
        binding = DataBindingUtil.setContentView(this, getContentLayoutId());
        viewModel = new ViewModelProvider(this).get(AddAbsenceViewModel.class);
        binding.setAddAbsenceVM((AddAbsenceViewModel) viewModel);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_add_absence;
    }

    /**
     * Only start_date is required. A missing end_date falls back to the start, giving a one-day
     * range: for example, start_date 1000 with no end_date calls initializeDates(1000, 1000). With
     * no extras, or no start_date, nothing is set.
     */
    @Override
    protected void setDataFromExtras() {
        Bundle extras = getIntent().getExtras();
        if (extras == null || !extras.containsKey(START_DATE))
            return;
        long startDate = extras.getLong(START_DATE);
        ((AddAbsenceViewModel) viewModel).initializeDates(startDate, extras.getLong(END_DATE, startDate));
    }

    /**
     * The date fields pass true for the start and false for the end. The time fields also set the
     * inherited isStartTime flag before the picker opens.
     */
    @Override
    protected void setOnClickListeners() {
        binding.activityAddAbsenceStartDateText.setOnClickListener(view -> {
            createDatePicker(true);
            AnalyticsLoggerKt.getAnalytics().logEvent(AnalyticsEvent.Absences.Add.INSTANCE.getStartDate());
        });
        binding.activityAddAbsenceEndDateText.setOnClickListener(view -> {
            createDatePicker(false);
            AnalyticsLoggerKt.getAnalytics().logEvent(AnalyticsEvent.Absences.Add.INSTANCE.getEndDate());
        });
        binding.activityAddAbsenceStartTimeText.setOnClickListener(view -> {
            isStartTime = true;
            createTimePicker(true);
            AnalyticsLoggerKt.getAnalytics().logEvent(AnalyticsEvent.Absences.Add.INSTANCE.getStartTime());
        });
        binding.activityAddAbsenceEndTimeText.setOnClickListener(view -> {
            isStartTime = false;
            createTimePicker(false);
            AnalyticsLoggerKt.getAnalytics().logEvent(AnalyticsEvent.Absences.Add.INSTANCE.getEndTime());
        });
        // Cancel finishes without calling setResult, so the caller gets RESULT_CANCELED.
        // DaySummaryActivity then reloads its day but passes no result on.
        binding.activityAddAbsenceCancelButton.setOnClickListener(view -> {
            AnalyticsLoggerKt.getAnalytics().logEvent(AnalyticsEvent.Absences.Add.INSTANCE.getCancel());
            finish();
        });
        binding.activityAddAbsenceBack.setOnClickListener(view -> {
            getOnBackPressedDispatcher().onBackPressed();
            AnalyticsLoggerKt.getAnalytics().logEvent(AnalyticsEvent.Absences.Add.INSTANCE.getBack());
        });
    }

    /**
     * Both switches only pass the new state to the view model. The context-information observer
     * later reads getForceManuallyAddedValues to decide whether it may overwrite the summary
     * texts.
     */
    @Override
    protected void setOnCheckChangeListeners() {
        binding.activityAddAbsenceAllDaySwitch.setOnCheckedChangeListener((compoundButton, checked) -> {
            viewModel.setAllDay(checked);
            AnalyticsLoggerKt.getAnalytics().logEvent(AnalyticsEvent.Absences.Add.INSTANCE.getAllDaySwitch());
        });
        binding.activityAddAbsenceForceManuallyAddedValuesSwitch.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            viewModel.handleForceManuallyAddedValuesCheckChange(isChecked);
            AnalyticsLoggerKt.getAnalytics().logEvent(AnalyticsEvent.Absences.Add.INSTANCE.getForceManuallyAddedValuesSwitch());
        });
    }

    /**
     * The position goes through unchanged and indexes the list that the types observer gave the
     * adapter. onNothingSelected is empty, so the view model keeps the last selection.
     */
    @Override
    protected void setOnItemSelectedListeners() {
        binding.activityAddAbsenceSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                viewModel.handleSpinnerSelection(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Both manual-value fields send editor actions, such as the keyboard's done key, to
     * onForceAbsenceValuesChanged. Its return value tells Android whether the action was consumed.
     */
    @Override
    protected void setOnEditTextChangedListeners() {
        binding.hoursCorrectedEditText.setOnEditorActionListener((textView, actionId, keyEvent) -> onForceAbsenceValuesChanged(actionId, keyEvent));
        binding.vacationDaysEditText.setOnEditorActionListener((textView, actionId, keyEvent) -> onForceAbsenceValuesChanged(actionId, keyEvent));
    }

    /**
     * A null list is ignored and the current adapter stays. Otherwise a new adapter replaces it,
     * and spinner positions follow the order of types.
     */
    @Override
    protected Observer<List<String>> getAbsenceTypesObserver() {
        return types -> {
            if (types == null)
                return;
            ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, types);
            binding.activityAddAbsenceSpinner.setAdapter(arrayAdapter);
        };
    }

    /**
     * Fills the live calculation, e.g. "2.0 days" and "2.0 days (16.0 hours)". While manual values
     * are forced, the two summary texts keep what the user entered.
     */
    @Override
    protected Observer<AbsenceContextInformation> getContextInformationObserver() {
        return information -> {
            if (information == null)
                return;
            // One unit labels the vacation, calculation and remaining figures. The bracketed
            // figure in the calculation is always labelled in hours.
            String unit = getString(viewModel.isHolidaysInHours() ? R.string.hours : R.string.days);
            // Occupied shifts and remaining vacation are written on every emission, whether manual
            // values are forced or not.
            binding.activityAddAbsenceOccupiedText.setText(String.valueOf(information.getNumberOfOccupiedShifts()));
            if (!viewModel.getForceManuallyAddedValues()) {
                binding.activityAddAbsenceVacationText.setText(information.getVacationDays() + " " + unit);
                binding.activityAddAbsenceCalculationText.setText(information.getVacationDays() + " " + unit
                        + " (" + information.getVacationHours() + " " + getString(R.string.hours) + ")");
            }
            binding.activityAddAbsenceRemainingVacationsText.setText(information.getRemainingVacationDays() + " " + unit);
        };
    }
}
