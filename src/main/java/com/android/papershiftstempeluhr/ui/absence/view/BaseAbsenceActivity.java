/*
 * Base screen for creating or editing an absence: subclasses supply the extras parsing, the input
 * listeners and the observers for absence types and context information, while this class ties the
 * shared AbsenceFormViewModel's LiveData to progress, error, overlap, offline and success
 * handling. onCreate builds the progress dialog before setupObservers and reads extras last, so
 * every observer is in place before any data is set. viewModel must already be assigned when
 * super.onCreate returns, because setupObservers dereferences it. The date and time range pickers
 * send their picks back to the view model through onDateSet and onTimeSet, and onResume reattaches
 * those callbacks to pickers recreated after rotation.
 */
package com.android.papershiftstempeluhr.ui.absence.view;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.android.papershiftstempeluhr.R;
import com.android.papershiftstempeluhr.base.BaseActivity;
import com.android.papershiftstempeluhr.common.ClockApp;
import com.android.papershiftstempeluhr.common.UnauthorizedEvent;
import com.android.papershiftstempeluhr.di.components.DaggerActivityComponent;
import com.android.papershiftstempeluhr.di.modules.ActivityModule;
import com.android.papershiftstempeluhr.model.AbsenceContextInformation;
import com.android.papershiftstempeluhr.ui.absence.BaseAbsenceActivityExtKt;
import com.android.papershiftstempeluhr.ui.absence.view_model.AbsenceFormViewModel;
import com.android.papershiftstempeluhr.util.DialogUtils;
import com.android.papershiftstempeluhr.util.SessionHelper;
import com.borax12.materialdaterangepicker.date.DatePickerDialog;
import com.borax12.materialdaterangepicker.time.RadialPickerLayout;
import com.borax12.materialdaterangepicker.time.TimePickerDialog;
import com.papershift.uicomponents.shared.utils.ContextExtKt;
import com.squareup.otto.Subscribe;

import java.util.Calendar;
import java.util.List;

public abstract class BaseAbsenceActivity extends BaseActivity implements
        DatePickerDialog.OnDateSetListener,
        TimePickerDialog.OnTimeSetListener {

    protected boolean isStartTime;

    /**
     * Created in onCreate, shown or hidden by toggleDialog, and dismissed before finish when a
     * delete succeeds.
     */
    public ProgressDialog dialog;

    /**
     * Package-visible and never assigned here, so a subclass must bind both views before
     * handleVacationDaysAndHoursText first runs.
     */
    TextView calculationsTextView;
    TextView vacationDaysTextView;

    /**
     * Kept so that repeated offline signals do not stack dialogs and a later online signal can
     * dismiss the one that is showing.
     */
    private AlertDialog offlineAlertDialog;

    protected abstract void setDataFromExtras();

    protected abstract void setOnClickListeners();

    protected abstract void setOnCheckChangeListeners();

    protected abstract void setOnItemSelectedListeners();

    /**
     * Optional hook with an empty default, unlike the abstract setup hooks above.
     */
    protected void setOnEditTextChangedListeners() {
    }

    protected abstract Observer<List<String>> getAbsenceTypesObserver();

    protected abstract Observer<AbsenceContextInformation> getContextInformationObserver();

    public AbsenceFormViewModel viewModel;

    /**
     * Last keyboard state seen by the layout listener, so the vacation refresh fires only on an
     * open-to-closed transition and not on every layout pass.
     */
    private boolean isKeyboardVisible = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built before setupObservers because toggleDialog and the delete-success observer both
        // call methods on it.
        dialog = DialogUtils
                .showProgressDialog(this, getString(R.string.loading), false);
        setupObservers();
        setOnClickListeners();
        setOnCheckChangeListeners();
        setOnItemSelectedListeners();
        setOnEditTextChangedListeners();
        setDataFromExtras();
    }

    void handleKeyboardDismissed(final View rootView) {
        // The listener runs on every global layout pass of the root view, such as a keyboard
        // resize, and compares the visible frame with the full root height.
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            Rect visibleFrame = new Rect();

            rootView.getWindowVisibleDisplayFrame(visibleFrame);
            int screenHeight = rootView.getRootView().getHeight();
            int heightDiff = screenHeight - visibleFrame.bottom;
            // Example: a 2000 px root with a visible bottom at 1200 gives a diff of 800, above the
            // 300 px threshold, so the keyboard counts as open. A 100 px system bar stays below
            // the threshold and counts as closed.
            boolean isOpen = heightDiff > screenHeight * 0.15;

            if (isOpen && !isKeyboardVisible) {
                isKeyboardVisible = true;
            } else if (!isOpen && isKeyboardVisible) {
                isKeyboardVisible = false;
                // Skipped while the view model fills the fields itself, so that only user edits
                // trigger a recalculation.
                if (!viewModel.isProgrammaticallySettingValues) {
                    viewModel.getVacationInfoChanged().call();
                }
            }
        });
    }

    /**
     * Editor action handler for the forced absence value fields: a true result tells the editor
     * that the action was consumed and hides the keyboard.
     */
    boolean onForceAbsenceValuesChanged(int actionId, KeyEvent event) {
        if (viewModel.isProgrammaticallySettingValues) {
            // Not consumed while values are being set programmatically, so the editor keeps its
            // default handling.
            return false;
        }
        // Enter from a hardware key counts only on ACTION_DOWN, so the matching key-up does not
        // act a second time; event is null for soft-keyboard actions.
        if (actionId == EditorInfo.IME_ACTION_DONE ||
                (actionId == EditorInfo.IME_ACTION_NEXT) ||
                (event != null &&
                        (event.getKeyCode() == KeyEvent.KEYCODE_ENTER) &&
                        (event.getAction() == KeyEvent.ACTION_DOWN))) {
            hideKeyboard();
            return true;
        }
        return false;
    }

    public void hideKeyboard() {
        InputMethodManager inputManager = (InputMethodManager) this.
                getSystemService(Context.INPUT_METHOD_SERVICE);

        View currentView = this.getCurrentFocus();
        // With nothing focused, a new detached View is used so that the token lookup has an object
        // to call instead of null.
        if (currentView == null) {
            currentView = new View(this);
        }
        //noinspection ConstantConditions
        inputManager.hideSoftInputFromWindow(currentView.getWindowToken(), 0);
    }

    // Using Injection via Dagger 2
    @Override
    protected void injectMembers() {
        // Builds the activity component on top of the application's component and injects this
        // activity's fields.
        DaggerActivityComponent.builder()
                .baseComponent(((ClockApp) getApplication()).getAppComponent())
                .activityModule(new ActivityModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initiateFromBundle(Bundle bundle) {
    }

    @Override
    protected void showMessage(String message) {
        // Routed through the error LiveData, so the message reaches the user as a toast through
        // showErrorMessage.
        viewModel.getErrorMessageLiveData().setValue(message);
    }

    // Updates the duration texts, depending on whether holidays are counted in days or hours
    void handleVacationDaysAndHoursText() {
        final String holidayTimeString;
        if (viewModel.isHolidaysInHours()) {
            holidayTimeString = getResources().getString(R.string.hours);
        } else {
            //Default: using days
            holidayTimeString = getResources().getString(R.string.days);
        }
        // Example: with 3 vacation days and 24.0 corrected hours, the calculation text reads "3
        // <unit> (24.0 <hours>)", where the unit is the hours or days string.
        vacationDaysTextView.setText(viewModel.getVacationDays() + " " + holidayTimeString);
        String vacationDaysVacationHours = viewModel.getVacationDays() + " " +
                holidayTimeString + " (" + viewModel.getHoursCorrected() + " " +
                getString(R.string.hours) + ")";
        calculationsTextView.setText(vacationDaysVacationHours);
    }

    /**
     * Opens a range picker seeded from the view model's start and end calendars; Calendar.MONTH is
     * zero-based, and onDateSet passes the month back unchanged.
     */
    protected void createDatePicker(boolean vibrate) {
        final Calendar startCalendar = viewModel.getStartCalendar();
        final Calendar endCalendar = viewModel.getEndCalendar();

        final DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(
                this,
                startCalendar.get(Calendar.YEAR),
                startCalendar.get(Calendar.MONTH),
                startCalendar.get(Calendar.DAY_OF_MONTH),
                endCalendar.get(Calendar.YEAR),
                endCalendar.get(Calendar.MONTH),
                endCalendar.get(Calendar.DAY_OF_MONTH),
                vibrate);
        datePickerDialog.setStartTitle(getString(R.string.from));
        datePickerDialog.setEndTitle(getString(R.string.to));
        datePickerDialog.setAutoHighlight(true);
        // Both the start and the end page begin the week on Monday.
        datePickerDialog.setFirstDayOfWeek(Calendar.MONDAY, Calendar.MONDAY);
        datePickerDialog.setAccentColor(getResources().getColor(R.color.absence_type_green));
        // The tag must match the one that onResume looks up to reattach the listener.
        datePickerDialog.show(getFragmentManager(), "DatePickerDialog");
    }

    protected void createTimePicker(boolean vibrate) {
        final Calendar startCalendar = viewModel.getStartCalendar();
        final Calendar endCalendar = viewModel.getEndCalendar();
        final TimePickerDialog timePickerDialog = TimePickerDialog.newInstance(
                this,
                startCalendar.get(Calendar.HOUR_OF_DAY),
                startCalendar.get(Calendar.MINUTE),
                false,
                endCalendar.get(Calendar.HOUR_OF_DAY),
                endCalendar.get(Calendar.MINUTE),
                vibrate);
        timePickerDialog.setTabIndicators(getString(R.string.from), getString(R.string.to));
        timePickerDialog.setAccentColor(getResources().getColor(R.color.absence_type_green));
        // The tag must match the lookup in onResume.
        timePickerDialog.show(getFragmentManager(), "TimePickerDialog");
    }

    /**
     * All observers are bound to this activity's lifecycle, so they stop delivering once it is
     * destroyed.
     */
    private void setupObservers() {
        viewModel.getAbsenceTypesLiveData().observe(this, getAbsenceTypesObserver());
        viewModel.getContextInformationLiveData().observe(this, getContextInformationObserver());
        viewModel.getShowProgressDialog().observe(this, this::toggleDialog);
        viewModel.getDeleteAbsenceSuccessEvent().observe(this, event -> {
            // The progress dialog is dismissed before finishing, so it does not outlive the
            // activity's window.
            dialog.dismiss();
            finish();
        });
        viewModel.getVacationInfoChanged().observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void aVoid) {
                handleVacationDaysAndHoursText();
            }
        });
        // Create and edit successes share one handler; the edit event is registered last.
        viewModel.getCreateAbsenceSuccessEvent().observe(this,
                event -> BaseAbsenceActivityExtKt.handleSuccessAbsenceEvents(BaseAbsenceActivity.this));
        viewModel.getErrorMessageLiveData().observe(this, this::showErrorMessage);
        viewModel.getShowOverlapAlertDialog().observe(this, shouldShow -> {
            // The Boolean may be null, and only an explicit true opens the overlap dialog.
            if (shouldShow != null && shouldShow) {
                showOverlapAlertDialog();
            }
        });
        viewModel.getOfflineAlertLiveData().observe(this, this::showOfflineAlertDialog);
        viewModel.editAbsenceSuccessEvent.observe(this, event ->
                BaseAbsenceActivityExtKt.handleSuccessAbsenceEvents(BaseAbsenceActivity.this));
    }

    private void showOverlapAlertDialog() {
        // OK confirms despite the overlap and sends the save again through updateOrCreateAbsence;
        // Cancel only closes the dialog.
        new AlertDialog.Builder(this)
                .setMessage(getString(R.string.check_overlap))
                .setPositiveButton(getString(R.string.ok),
                        (dialogInterface, i) -> viewModel.updateOrCreateAbsence())
                .setNegativeButton(getString(R.string.cancel), null)
                .setCancelable(true)
                .show();
    }

    private void showOfflineAlertDialog(Boolean isOffline) {
        // A null value, as LiveData may hold before its first set, is ignored.
        if (isOffline == null) {
            return;
        }

        if (!isOffline) {
            // Back online: a showing dialog is dismissed and none is built
            if (offlineAlertDialog != null && offlineAlertDialog.isShowing()) {
                offlineAlertDialog.dismiss();
            }
            return;
        }
        if (offlineAlertDialog != null && offlineAlertDialog.isShowing()) {
            // Skip when the dialog is already showing
            return;
        }

        // The positive button opens the system settings screen; the dialog reference is kept for
        // the checks above.
        offlineAlertDialog = new AlertDialog.Builder(this)
                .setMessage(R.string.you_are_offline)
                .setPositiveButton(R.string.settings, (dialogInterface, i) -> goToSettings())
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    private void goToSettings() {
        startActivity(new Intent(android.provider.Settings.ACTION_SETTINGS));
    }

    /**
     * Shows only when not already showing, so repeated true values do not re-show it; false always
     * dismisses.
     */
    private void toggleDialog(Boolean show) {
        if (show == null) {
            return;
        }

        if (show) {
            if (!dialog.isShowing()) {
                dialog.show();
            }
        } else {
            dialog.dismiss();
        }
    }

    @Override
    public void onDateSet(DatePickerDialog dialog, int year, int monthOfYear, int dayOfMonth,
                          int yearEnd, int monthOfYearEnd, int dayOfMonthEnd) {
        // The months arrive zero-based, as the picker was seeded from Calendar.MONTH, and are
        // forwarded unchanged.
        viewModel.onDateSet(year, monthOfYear, dayOfMonth, yearEnd, monthOfYearEnd, dayOfMonthEnd);
    }

    @Override
    public void onTimeSet(RadialPickerLayout view, int hourOfDay, int minute, int hourOfDayEnd,
                          int minuteEnd) {
        // The start and end times are forwarded together as one range update.
        viewModel.onTimeSet(hourOfDay, minute, hourOfDayEnd, minuteEnd);
    }

    public void showErrorMessage(String errorMessage) {
        ContextExtKt.showToastMessage(errorMessage, this);
    }

    /**
     * Pickers get destroyed and the listener is lost when device is rotated or locked
     * set the listeners properly after rotation
     */
    @Override
    public void onResume() {
        super.onResume();
        // The lookups use the same tags as createDatePicker and createTimePicker; a null result
        // means that picker is not open.
        DatePickerDialog datePickerDialog = (DatePickerDialog) getFragmentManager()
                .findFragmentByTag("DatePickerDialog");
        TimePickerDialog timePickerDialog = (TimePickerDialog) getFragmentManager()
                .findFragmentByTag("TimePickerDialog");
        if (timePickerDialog != null) {
            timePickerDialog.setOnTimeSetListener(this);
        }
        if (datePickerDialog != null) {
            datePickerDialog.setOnDateSetListener(this);
        }
    }

    /**
     * Event handling via BUS
     **/
    @Subscribe
    public void onUnauthorized(UnauthorizedEvent event) {
        // Ends the session through SessionHelper using the preferences manager this activity
        // inherits.
        SessionHelper.logout(this, sharedPreferencesManager);
    }

    public void setVacationDurationText(TextView vacationDurationTextView) {
        // In hours mode the vacation-hours label gets a colon appended; otherwise the
        // available-vacation label is used as is.
        vacationDurationTextView.setText(
                viewModel.isHolidaysInHours() ? getResources()
                        .getString(R.string.absences_vacation_vacation_hours) + ":" :
                        getResources().getString(R.string.vacation_available));
    }
}
