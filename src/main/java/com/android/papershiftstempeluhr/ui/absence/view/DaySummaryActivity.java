/*
 * Shows one day's shifts, absences and absence notes, all loaded by DaySummaryViewModel. onCreate
 * sets up three recyclers, observes the view model's title, shift, absence, note and error
 * LiveData, then starts the load. Each observer replaces the matching adapter as a whole. Taps
 * open the add, edit or detail forms. When any of them returns, onActivityResult reloads the day
 * and passes a non-cancelled result on to this activity's caller. Employee names come from the
 * local EmployeeDao, dates and times are formatted by the injected TimeService, and an
 * UnauthorizedEvent logs the user out.
 */
package com.android.papershiftstempeluhr.ui.absence.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.papershiftstempeluhr.R;
import com.android.papershiftstempeluhr.api.model.ShiftPlan;
import com.android.papershiftstempeluhr.base.BaseActivity;
import com.android.papershiftstempeluhr.common.ClockApp;
import com.android.papershiftstempeluhr.common.SharedPreferencesManager;
import com.android.papershiftstempeluhr.common.TimeService;
import com.android.papershiftstempeluhr.common.UnauthorizedEvent;
import com.android.papershiftstempeluhr.data.AbsenceRepository;
import com.android.papershiftstempeluhr.databinding.AbsenceItemBinding;
import com.android.papershiftstempeluhr.databinding.ActivityAbsenceDaySummaryBinding;
import com.android.papershiftstempeluhr.db.EmployeeDao;
import com.android.papershiftstempeluhr.db.model.Employee;
import com.android.papershiftstempeluhr.di.components.DaggerActivityComponent;
import com.android.papershiftstempeluhr.di.modules.ActivityModule;
import com.android.papershiftstempeluhr.extensions.EmployeeDaoExtKt;
import com.android.papershiftstempeluhr.model.Absence;
import com.android.papershiftstempeluhr.model.AbsenceNote;
import com.android.papershiftstempeluhr.ui.absence.view_model.DaySummaryViewModel;
import com.android.papershiftstempeluhr.ui.shift.view.ShiftViewHolder;
import com.android.papershiftstempeluhr.util.AnalyticsEvent;
import com.android.papershiftstempeluhr.util.DialogUtils;
import com.android.papershiftstempeluhr.util.SessionHelper;
import com.papershift.shared.utility.analytics.AnalyticsLoggerKt;
import com.squareup.otto.Subscribe;

import org.joda.time.DateTime;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * One day at a glance: its shifts, the absences the user may see and the notes written on
 * absences that day. Opened from a day header with the extras "day" (millis) and "employee_id".
 */
public class DaySummaryActivity extends BaseActivity {
    /**
     * DAY and EMPLOYEE_ID are read in initiateFromBundle. START_DATE and END_DATE match the keys
     * that AddAbsenceActivity reads. ABSENCE carries the tapped absence to the edit or detail
     * form.
     */
    private static final String DAY = "day";
    private static final String EMPLOYEE_ID = "employee_id";
    private static final String START_DATE = "start_date";
    private static final String END_DATE = "end_date";
    private static final String ABSENCE = "absence";
    /**
     * onActivityResult does not tell these codes apart; both requests reload the day the same way.
     */
    private static final int REQUEST_ADD_ABSENCE = 1;
    private static final int REQUEST_EDIT_ABSENCE = 2;

    /**
     * Package-private so the injector in this package can assign them.
     */
    @Inject
    SharedPreferencesManager sharedPreferencesManager;
    @Inject
    TimeService timeService;
    @Inject
    EmployeeDao employeeDao;

    private ActivityAbsenceDaySummaryBinding binding;
    private DaySummaryViewModel viewModel;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_absence_day_summary;
    }

    /**
     * initiateFromBundle and onCreate both dereference viewModel or binding, so this must run
     * before either of them.
     */
    @Override
    protected void bindView() {
        binding = DataBindingUtil.setContentView(this, getContentLayoutId());
        viewModel = new ViewModelProvider(this).get(DaySummaryViewModel.class);
    }

    @Override
    protected void injectMembers() {
        DaggerActivityComponent.builder()
                .baseComponent(((ClockApp) getApplication()).getAppComponent())
                .activityModule(new ActivityModule(this))
                .build()
                .inject(this);
    }

    /**
     * Without a day nothing is set, not even the employee id. The millis become a Joda DateTime in
     * the default time zone. A missing employee_id reads as 0.
     */
    @Override
    protected void initiateFromBundle(Bundle bundle) {
        if (bundle == null || !bundle.containsKey(DAY))
            return;
        viewModel.setDay(new DateTime(bundle.getLong(DAY)));
        viewModel.setEmployeeId(bundle.getLong(EMPLOYEE_ID));
    }

    /**
     * The shift and absence sections are shown or hidden once, from the view model's settings.
     * Their lists are still observed and filled either way.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.activityAbsenceDaySummaryShiftsRecycler.setLayoutManager(new LinearLayoutManager(this));
        binding.activityDaySummaryAbsencesRecycler.setLayoutManager(new LinearLayoutManager(this));
        binding.activityAbsenceDaySummaryNotesRecycler.setLayoutManager(new LinearLayoutManager(this));
        binding.activityDaySummaryShiftLayout.setVisibility(viewModel.isDaySummaryShowShift() ? View.VISIBLE : View.GONE);
        binding.activityDaySummaryAbsenceLayout.setVisibility(viewModel.isDaySummaryShowAbsences() ? View.VISIBLE : View.GONE);
        binding.activityAbsenceDaySummaryBack.setOnClickListener(view -> {
            getOnBackPressedDispatcher().onBackPressed();
            AnalyticsLoggerKt.getAnalytics().logEvent(AnalyticsEvent.DaySummary.INSTANCE.getBack());
        });
        binding.activityAbsenceDaySummaryAddFloatingButton.setOnClickListener(view -> onAddAbsenceClicked());
        // The LiveData are created by their getters, so they are observed before the load posts.
        viewModel.getDayTitleMutableLiveData().observe(this, binding.activityAbsenceDaySummaryDateText::setText);
        viewModel.getShiftPlansMutableLiveData().observe(this, this::setShiftPlans);
        viewModel.getAbsencesMutableLiveData().observe(this, this::setAbsences);
        viewModel.getNotesMutableLiveData().observe(this, this::setNotes);
        viewModel.getErrorMessageLiveData().observe(this, this::showMessage);
        viewModel.loadDaySummaryData();
    }

    /**
     * A null list counts as empty, which shows the no-shifts text and an empty adapter.
     */
    private void setShiftPlans(List<ShiftPlan> shiftPlans) {
        List<ShiftPlan> list = shiftPlans == null ? new ArrayList<>() : shiftPlans;
        binding.activityAbsenceDetailNoShifts.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
        binding.activityAbsenceDaySummaryShiftsRecycler.setAdapter(new ShiftsAdapter(list));
    }

    /**
     * Absences arrive together with the shifts, so they also end the loading state. Someone who may
     * not see colleagues' absences is told so under their own.
     */
    private void setAbsences(List<Absence> absences) {
        // Example: an empty list for someone who may not see colleagues joins both texts with a
        // space. A non-empty list gives only the second text, and trim drops the leading space
        // left by the empty first part. An allowed user with absences gets an empty text, so the
        // label is hidden.
        List<Absence> list = absences == null ? new ArrayList<>() : absences;
        binding.activityDaySummaryProgressBar.setVisibility(View.GONE);
        String noAbsencesText = list.isEmpty() ? getString(R.string.no_absences_available) : "";
        if (!viewModel.isAllowedToSeeOtherEmployeeAbsences(viewModel.getEmployee())) {
            noAbsencesText = (noAbsencesText + " " + getString(R.string.calendar_day_summary_not_allowed_to_see_colleagues_absences)).trim();
        }
        binding.activityAbsenceDetailNoAbsences.setText(noAbsencesText);
        binding.activityAbsenceDetailNoAbsences.setVisibility(noAbsencesText.isEmpty() ? View.GONE : View.VISIBLE);
        binding.activityDaySummaryAbsencesRecycler.setAdapter(new AbsencesAdapter(list));
    }

    /**
     * Notes are copied into a new list, unlike shifts and absences, so the adapter holds its own
     * list rather than the one the view model posted.
     */
    private void setNotes(List<AbsenceNote> notes) {
        List<AbsenceNote> list = notes == null ? new ArrayList<>() : new ArrayList<>(notes);
        binding.activityAbsenceDaySummaryNoNotesText.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
        binding.activityAbsenceDaySummaryNotesRecycler.setAdapter(new AbsenceNotesAdapter(this, list, timeService));
    }

    /**
     * Opens the add form for this day, if absence types are set up for the user and location.
     */
    private void onAddAbsenceClicked() {
        AnalyticsLoggerKt.getAnalytics().logEvent(AnalyticsEvent.DaySummary.INSTANCE.getAddAbsence());
        // Covers the case where initiateFromBundle found no day and set none.
        if (viewModel.getDay() == null)
            return;
        // Types are looked up for the admin and location stored in preferences. If there are none,
        // a dialog explains this and no form opens.
        if (!AbsenceRepository.INSTANCE.hasAbsenceTypes(sharedPreferencesManager.loadCurrentAdminPsid(),
                sharedPreferencesManager.loadCurrentLocationPsid())) {
            DialogUtils.buildMissingAbsenceTypesDialog(this);
            return;
        }
        // Start and end get the same millis, so the form opens as a one-day range on this day.
        long day = viewModel.getDay().getMillis();
        Intent intent = AddAbsenceActivity.createIntent(this);
        intent.putExtra(START_DATE, day);
        intent.putExtra(END_DATE, day);
        startActivityForResult(intent, REQUEST_ADD_ABSENCE);
    }

    /**
     * The user's own pending absences open the edit form; any other opens the read-only details.
     */
    private void onAbsenceClicked(Absence absence) {
        AnalyticsLoggerKt.getAnalytics().logEvent(AnalyticsEvent.DaySummary.INSTANCE.getEditAbsence());
        boolean editable = absence.getStatus() == 0 && absence.getEmployeePsid() == viewModel.getEmployeePsid();
        Intent intent = editable ? EditAbsenceActivity.createIntent(this) : AbsenceDetailActivity.createIntent(this);
        // Both forms get the absence under the same key and the same request code, so
        // onActivityResult handles them the same way.
        intent.putExtra(ABSENCE, absence);
        startActivityForResult(intent, REQUEST_EDIT_ABSENCE);
    }

    /**
     * Reloads the day after any form closes and hands a real result on, so the calendar reloads
     * too (and asks for feedback after an added absence).
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The day reloads even after a cancel, since the form may have changed data before it
        // closed.
        super.onActivityResult(requestCode, resultCode, data);
        viewModel.loadDaySummaryData();
        // RESULT_CANCELED, from the add form's cancel button or a back press, leaves this
        // activity's result untouched. RESULT_ABSENCE_ADDED (1) or RESULT_OK is copied, so when
        // several forms return in turn, the last non-cancelled result wins.
        if (resultCode != RESULT_CANCELED) {
            setResult(resultCode);
        }
    }

    /**
     * Otto calls this for each UnauthorizedEvent once the activity is registered on a bus. The
     * session ends through SessionHelper using the injected preferences.
     */
    @Subscribe
    public void onUnauthorized(UnauthorizedEvent event) {
        SessionHelper.logout(this, sharedPreferencesManager);
    }

    /**
     * Equal date strings, not equal timestamps, count as one day. All-day gives "D (all day)" for
     * one day or "D1 - D2" for several. Timed gives "D T1 - T2" on one day or "D1 T1 - D2 T2"
     * across days, where D is getShiftPlanDate and T is getTimeString.
     */
    private String getAbsenceDateText(Absence absence) {
        String startDate = timeService.getShiftPlanDate(absence.getStartDate(), this);
        String endDate = timeService.getShiftPlanDate(absence.getEndDate(), this);
        boolean oneDay = startDate.equals(endDate);
        if (absence.isAllDay()) {
            return oneDay ? startDate + " (" + getString(R.string.all_day) + ")" : startDate + " - " + endDate;
        }
        return startDate + " " + timeService.getTimeString(absence.getStartDate()) + " - "
                + (oneDay ? "" : endDate + " ") + timeService.getTimeString(absence.getEndDate());
    }

    /**
     * Keeps the list it was given and never changes it; each load replaces the whole adapter.
     */
    private class AbsencesAdapter extends RecyclerView.Adapter<AbsencesAdapter.AbsenceViewHolder> {
        private final List<Absence> absences;

        AbsencesAdapter(List<Absence> absences) {
            this.absences = absences;
        }

        @NonNull
        @Override
        public AbsenceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new AbsenceViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.absence_item, parent, false));
        }

        /**
         * Status colours follow the calendar: 0 pending (orange), 1 approved (green), 2 declined
         * (red).
         */
        @Override
        public void onBindViewHolder(@NonNull AbsenceViewHolder holder, int position) {
            Absence absence = absences.get(position);
            // The name comes from the local database by psid. An employee who is not stored
            // locally shows an empty name instead of failing.
            Employee employee = EmployeeDaoExtKt.getLocalEmployeeByPsid(employeeDao, absence.getEmployeePsid());
            holder.binding.absenceItemEmployeeName.setText(employee == null ? "" : employee.getUsername());
            holder.binding.absenceItemAbsenceType.setText(absence.getAbsenceTypeName());
            // Any status other than 1 or 2, not only 0, gets the orange colour and circle.
            int color = absence.getStatus() == 1 ? R.color.absence_type_green
                    : absence.getStatus() == 2 ? R.color.absences_type_red : R.color.absences_type_orange;
            int circle = absence.getStatus() == 1 ? R.drawable.absence_circle_green
                    : absence.getStatus() == 2 ? R.drawable.absence_circle_red : R.drawable.absence_circle_orange;
            holder.binding.absenceItemAbsenceType.setTextColor(ContextCompat.getColor(DaySummaryActivity.this, color));
            // The circle is drawn at the left of the type text; the zeros leave the other three
            // sides empty.
            holder.binding.absenceItemAbsenceType.setCompoundDrawablesWithIntrinsicBounds(circle, 0, 0, 0);
            holder.binding.absenceItemDate.setText(getAbsenceDateText(absence));
            // Set on every bind, so a recycled row's listener is replaced with one for its new
            // absence.
            holder.itemView.setOnClickListener(view -> onAbsenceClicked(absence));
        }

        @Override
        public int getItemCount() {
            return absences.size();
        }

        /**
         * Wraps an already inflated absence_item view; DataBindingUtil.bind returns the binding
         * generated for that layout.
         */
        class AbsenceViewHolder extends RecyclerView.ViewHolder {
            private final AbsenceItemBinding binding;

            AbsenceViewHolder(@NonNull View itemView) {
                super(itemView);
                binding = DataBindingUtil.bind(itemView);
            }
        }
    }

    /**
     * The calendar's shift cards, in day-summary mode.
     */
    private class ShiftsAdapter extends RecyclerView.Adapter<ShiftViewHolder> {
        private final List<ShiftPlan> shiftPlans;

        ShiftsAdapter(List<ShiftPlan> shiftPlans) {
            this.shiftPlans = shiftPlans;
        }

        @NonNull
        @Override
        public ShiftViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.shift_plan_list_item, parent, false);
            // Each holder gets this activity, the injected services and the user's psid. The final
            // true is the day-summary mode.
            return new ShiftViewHolder(DaySummaryActivity.this, view, timeService, sharedPreferencesManager,
                    viewModel.getEmployeePsid(), true);
        }

        @Override
        public void onBindViewHolder(@NonNull ShiftViewHolder holder, int position) {
            // The holder does all per-shift work; the adapter only supplies the plan at this
            // position.
            holder.bindViewHolder(shiftPlans.get(position));
        }

        @Override
        public int getItemCount() {
            return shiftPlans.size();
        }
    }
}
