/*
 * Renders one day's header in a sticky-header sectioned list. It shows the date text, a weekend
 * background, a loading state, a public-holiday subtitle, the absence display and a separate
 * "selected" look. bindViewHolder runs these steps in a fixed order on views that may be recycled,
 * so each step sets both the shown and the hidden state. The absence display depends on whether
 * the view model is in my-plan or team-plan mode. In my-plan mode, an absence's status picks one
 * of two click listeners, which the caller supplies beforehand. Because renderAbsence runs after
 * renderPublicHoliday, the collapse-mode absence logic can replace or hide the holiday subtitle.
 */
package com.android.papershiftstempeluhr.ui.shift.view;

import android.text.format.DateFormat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.android.papershiftstempeluhr.R;
import com.android.papershiftstempeluhr.databinding.CalendarHeaderListItemBinding;
import com.android.papershiftstempeluhr.model.Absence;
import com.android.papershiftstempeluhr.ui.shift.viewmodel.CalendarViewModel;
import com.android.papershiftstempeluhr.ui.shift.viewmodel.SectionShiftPlan;
import com.android.papershiftstempeluhr.util.GeneralMethods;

import java.text.SimpleDateFormat;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.Days;
import org.zakariya.stickyheaders.SectioningAdapter;

class SectionViewHolder extends SectioningAdapter.HeaderViewHolder {
    private final CalendarViewModel viewModel;
    CalendarHeaderListItemBinding binding;
    private View.OnClickListener editableAbsenceClickListener;
    private View.OnClickListener unEditableAbsenceClickListener;

    SectionViewHolder(View view, CalendarViewModel viewModel) {
        super(view);
        binding = CalendarHeaderListItemBinding.bind(view);
        this.viewModel = viewModel;
    }

    /**
     * The listeners are read only when an absence status is rendered, so they must be set before
     * bindViewHolder, or null is attached to the absence text.
     */
    void setEditableAbsenceClickListener(View.OnClickListener clickListener) {
        this.editableAbsenceClickListener = clickListener;
    }

    void setUnEditableAbsenceClickListener(View.OnClickListener clickListener) {
        this.unEditableAbsenceClickListener = clickListener;
    }

    /**
     * The date text is computed once and reused for both the normal and the selected date views.
     */
    void bindViewHolder(SectionShiftPlan section) {
        String dateText = getDateText(section);
        // date in normal text
        binding.shiftPlanHeaderItemTextDate.setText(dateText);
        // check week end color
        int sectionBackGround = section.isWeekEnd() ? R.color.week_end_color : R.color.white;
        // A non-weekend section is reset to white, which clears a weekend colour left by an
        // earlier binding of this holder.
        binding.shiftPlanHeaderItemContainer.setBackgroundColor(binding.getRoot().getContext().getResources().getColor(sectionBackGround));
        // set visibility
        setVisibilityAndAlpha(section);
        // public holidays
        renderPublicHoliday(section);
        // absence
        renderAbsence(section);
        // selected date
        changeUIOnSelection(section, dateText);
    }

    /**
     * Takes the device's locale date pattern and the app's shift date format, and lets the section
     * build the text from both. The cast expects the platform to return a SimpleDateFormat.
     */
    private String getDateText(SectionShiftPlan section) {
        final SimpleDateFormat dateFmt = (SimpleDateFormat) DateFormat.getDateFormat(itemView.getContext());
        String datePattern = dateFmt.toLocalizedPattern();

        return section.getSectionDateText(GeneralMethods.getShiftDateFormat(itemView.getContext()), datePattern);
    }

    /**
     * Until the section's data has been downloaded, the loading indicator is shown and the date is
     * drawn at half opacity. Once it has, both are reset.
     */
    private void setVisibilityAndAlpha(SectionShiftPlan section) {
        if (section.isDataDownloaded()) {
            binding.shiftPlanHeaderItemLoading.setVisibility(View.GONE);
            binding.shiftPlanHeaderItemTextDate.setAlpha(1.0f);
        } else {
            binding.shiftPlanHeaderItemLoading.setVisibility(View.VISIBLE);
            binding.shiftPlanHeaderItemTextDate.setAlpha(0.5f);
        }
    }

    private void renderPublicHoliday(SectionShiftPlan section) {
        // Both branches set the date and subtitle colours, because a recycled holder may still
        // carry the holiday colour.
        if (section.getPublicHoliday() != null) {
            binding.shiftPlanHeaderItemSubTitle.setVisibility(View.VISIBLE);
            binding.shiftPlanHeaderItemSubTitle.setText(String.format("(%s)", section.getPublicHoliday().getTitle()));
            binding.shiftPlanHeaderItemSubTitle.setTextColor(itemView.getResources().getColor(R.color.public_holiday));
            binding.shiftPlanHeaderItemTextDate.setTextColor(itemView.getResources().getColor(R.color.public_holiday));
        } else {
            binding.shiftPlanHeaderItemSubTitle.setVisibility(View.GONE);
            binding.shiftPlanHeaderItemSubTitle.setTextColor(itemView.getResources().getColor(R.color.black));
            binding.shiftPlanHeaderItemTextDate.setTextColor(itemView.getResources().getColor(R.color.black));
        }
    }

    private void renderAbsence(SectionShiftPlan section) {
        if (viewModel.isMyPlan())
            handleMyPlanView(section);
        else
            handleTeamPlanView(section);
    }

    /**
     * Only the first absence in the list is shown in my-plan mode. The day-summary count is always
     * hidden there. Both a null list and an empty list count as "no absence".
     */
    private void handleMyPlanView(SectionShiftPlan section) {
        List<Absence> absences = section.getAbsences();
        binding.shiftPlanHeaderItemDaySummaryContainer.setVisibility(View.GONE);
        if (absences == null || absences.isEmpty()) {
            handleEmptyAbsences();
        } else {
            handleSingleAbsence(absences.get(0));
        }
    }

    private void handleEmptyAbsences() {
        ImageView shiftPlanHeaderItemStatusIcon = binding.shiftPlanHeaderItemStatusIcon;
        TextView shiftPlanHeaderItemTextAbsencesCondition = binding.shiftPlanHeaderItemTextAbsencesCondition;
        // hide for no absence
        shiftPlanHeaderItemTextAbsencesCondition.setVisibility(View.GONE);
        // hide in case of no absence
        shiftPlanHeaderItemStatusIcon.setVisibility(View.GONE);
    }

    /**
     * Shows the section's employee absence count in the summary container and hides the
     * single-absence text and status icon.
     */
    private void handleMultipleAbsences(SectionShiftPlan section) {
        ImageView shiftPlanHeaderItemStatusIcon = binding.shiftPlanHeaderItemStatusIcon;
        TextView shiftPlanHeaderItemTextAbsencesCondition = binding.shiftPlanHeaderItemTextAbsencesCondition;
        shiftPlanHeaderItemTextAbsencesCondition.setVisibility(View.GONE);
        // show multiple absences text
        binding.shiftPlanHeaderItemDaySummaryContainer.setVisibility(View.VISIBLE);
        binding.shiftPlanHeaderItemDaySummary.setText(String.valueOf(section.getEmployeeAbsencesCount()));
        // hide if there are any absences
        shiftPlanHeaderItemStatusIcon.setVisibility(View.GONE);
    }

    /**
     * The status icon is visible only when collapse mode applies. The absence type name and its
     * status styling are shown either way.
     */
    private void handleSingleAbsence(Absence absence) {
        // show status icon
        binding.shiftPlanHeaderItemStatusIcon.setVisibility(viewModel.isCollapseAbsencesApplicable() ? View.VISIBLE : View.GONE);
        TextView shiftPlanHeaderItemTextAbsencesCondition = binding.shiftPlanHeaderItemTextAbsencesCondition;
        // set single absence text
        shiftPlanHeaderItemTextAbsencesCondition.setVisibility(View.VISIBLE);
        shiftPlanHeaderItemTextAbsencesCondition.setText(absence.getAbsenceTypeName());
        // set absence status
        handleAbsenceStatus(absence);
        // When collapse mode is on, a single-day all-day absence shows "(All day)" under the date. Otherwise nothing is shown there.
        handleCollapseAbsence(absence);
    }

    /**
     * Only an in-progress absence gets the editable listener. Approved and declined absences get
     * the uneditable one. Any other status value changes nothing, so the colour, icon and listener
     * from the previous binding stay.
     */
    private void handleAbsenceStatus(Absence absence) {
        // 0: in progress, 1: approved, 2: declined
        switch (absence.getStatus()) {
            case 0: {
                setAbsenceStatusUI(R.color.absences_type_orange, R.drawable.absence_circle_orange, R.drawable.ic_access_time_black, editableAbsenceClickListener);
                break;
            }
            case 1: {
                setAbsenceStatusUI(R.color.absence_type_green, R.drawable.absence_circle_green, R.drawable.ic_check_black_24dp, unEditableAbsenceClickListener);
                break;
            }
            case 2: {
                setAbsenceStatusUI(R.color.absences_type_red, R.drawable.absence_circle_red, R.drawable.ic_close_black_24dp, unEditableAbsenceClickListener);
                break;
            }
        }
    }

    /**
     * The circle drawable is placed at the start of the text, and the status icon is set as the
     * icon view's background, not its image.
     */
    private void setAbsenceStatusUI(int color, int circleDrawableId, int statusIconDrawableId, View.OnClickListener onClickListener) {
        binding.shiftPlanHeaderItemStatusIcon.setBackgroundResource(statusIconDrawableId);
        TextView shiftPlanHeaderItemTextAbsencesCondition = binding.shiftPlanHeaderItemTextAbsencesCondition;
        shiftPlanHeaderItemTextAbsencesCondition.setTextColor(ContextCompat.getColor(itemView.getContext(), color));
        shiftPlanHeaderItemTextAbsencesCondition.setCompoundDrawablesWithIntrinsicBounds(circleDrawableId, 0, 0, 0);
        shiftPlanHeaderItemTextAbsencesCondition.setOnClickListener(onClickListener);
    }

    private void handleCollapseAbsence(Absence absence) {
        if (!viewModel.isCollapseAbsencesApplicable()) return;
        TextView shiftPlanHeaderItemSubTitle = binding.shiftPlanHeaderItemSubTitle;
        // Counts whole days between start and end. For example, 09:00 to 17:00 on the same day
        // gives 0. Monday 09:00 to Tuesday 09:00 gives 1. Monday 22:00 to Tuesday 06:00 is only 8
        // hours and so also gives 0.
        int duration = Days.daysBetween(new DateTime(absence.getStartDate()), new DateTime(absence.getEndDate())).getDays();
        // Only a zero-day, all-day absence gets "(All day)". Every other case hides the subtitle,
        // even if renderPublicHoliday had just shown a holiday title there.
        if (duration == 0 && absence.isAllDay()) {
            String allDay = "(" + itemView.getResources().getString(R.string.all_day) + ")";
            shiftPlanHeaderItemSubTitle.setText(allDay);
            shiftPlanHeaderItemSubTitle.setVisibility(View.VISIBLE);
        } else {
            shiftPlanHeaderItemSubTitle.setVisibility(View.GONE);
        }
    }

    /**
     * Team mode shows only a count of confirmed absences. For example, 3 absences with 2 confirmed
     * display "2". If none is confirmed, the summary is hidden even when the list is not empty.
     */
    private void handleTeamPlanView(SectionShiftPlan section) {
        // hide status icon
        binding.shiftPlanHeaderItemStatusIcon.setVisibility(View.GONE);
        // hide single absence view
        binding.shiftPlanHeaderItemTextAbsencesCondition.setVisibility(View.GONE);
        if (section.getAbsences().isEmpty() || section.getConfirmedAbsencesCount() == 0) {
            // Hide multiple absences view when no absences
            binding.shiftPlanHeaderItemDaySummaryContainer.setVisibility(View.GONE);
        } else {
            // show summary for multiple absences view
            binding.shiftPlanHeaderItemDaySummaryContainer.setVisibility(View.VISIBLE);
            binding.shiftPlanHeaderItemDaySummary.setVisibility(View.VISIBLE);
            binding.shiftPlanHeaderItemDaySummary.setText(String.valueOf(section.getConfirmedAbsencesCount()));
        }
    }

    /**
     * The normal and selected containers are toggled together, so exactly one of them is visible
     * after each bind.
     */
    private void changeUIOnSelection(SectionShiftPlan section, String dateText) {
        if (section.isDateSelected()) {
            binding.shiftPlanHeaderItemContainer.setVisibility(View.GONE);
            // show selected text
            binding.shiftPlanHeaderItemSelectedTextDate.setText(dateText);
            // show container after setting data
            binding.shiftPlanHeaderItemSelectedContainer.setVisibility(View.VISIBLE);
        } else {
            binding.shiftPlanHeaderItemContainer.setVisibility(View.VISIBLE);
            binding.shiftPlanHeaderItemSelectedContainer.setVisibility(View.GONE);
        }
    }
}
