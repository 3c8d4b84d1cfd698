/*
 * Fills the detail screen of one shift from the LiveData of a ShiftPlanDetailsViewModel taken from
 * the host activity. bindView reads the arguments, hands them to the view model, prepares the
 * lists and observers, then calls loadData; each observer redraws its own part. The action button
 * needs both the shift and the user's row for it, so updateActionButton runs when either arrives
 * and does nothing until both are there. Lists use RowsAdapter, which takes one callback to
 * inflate a row and one to fill it.
 */
package com.android.papershiftstempeluhr.ui.shift.view;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.PopupMenu;
import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.papershiftstempeluhr.R;
import com.android.papershiftstempeluhr.api.model.ShiftPlan;
import com.android.papershiftstempeluhr.api.model.User;
import com.android.papershiftstempeluhr.base.BaseFragment;
import com.android.papershiftstempeluhr.databinding.ItemAttachmentBinding;
import com.android.papershiftstempeluhr.databinding.ShiftDetailsEmployeeItemBinding;
import com.android.papershiftstempeluhr.databinding.ShiftPlanDetailFragmentBinding;
import com.android.papershiftstempeluhr.databinding.ShiftPlanNoteItemBinding;
import com.android.papershiftstempeluhr.db.model.ShiftPlanEmployee;
import com.android.papershiftstempeluhr.db.model.ShiftPlanNote;
import com.android.papershiftstempeluhr.db.model.Tag;
import com.android.papershiftstempeluhr.model.EventAttachment;
import com.android.papershiftstempeluhr.ui.shift.ShiftPlanVisibilityKt;
import com.android.papershiftstempeluhr.ui.shift.viewmodel.AssignedEmployeesWrapper;
import com.android.papershiftstempeluhr.ui.shift.viewmodel.ShiftPlanDetailsViewModel;
import com.android.papershiftstempeluhr.util.AnalyticsEvent;
import com.android.papershiftstempeluhr.util.GeneralMethods;
import com.google.android.material.chip.Chip;
import com.papershift.shared.utility.analytics.AnalyticsLoggerKt;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

/**
 * Shows one shift as the view model loads it from the database, with the action button that
 * applies for it or withdraws, and the menu that confirms, trades or cancels a trade. The view model
 * belongs to the activity, which reads its changed flag and observes its feedback prompts.
 */
public class ShiftPlanDetailFragment extends BaseFragment {

    /**
     * Argument keys written by newInstance and read in bindView; both sides must use these
     * constants.
     */
    private static final String EMPLOYEE_PSID = "employee_psid";
    private static final String EMPLOYEE_ID = "employee_id";
    private static final String SHIFT_PLAN_PSID = "shift_plan_psid";
    private static final String IS_ADMIN = "is_admin";
    private static final String SHIFT_OVERLAP = "shift_overlap";
    private static final String SHIFT_LOCATION_ID = "shift_location_id";

    private ShiftPlanDetailFragmentBinding binding;
    private ShiftPlanDetailsViewModel viewModel;
    private long employeePsid;
    /**
     * Taken from the arguments, not the preferences, so it follows what the caller passed.
     */
    private boolean isAdmin;

    /**
     * An employeePsid of -1 means no employee is selected; a shiftLocationId of 0 or less leaves
     * the view model's own location choice in place.
     */
    public static ShiftPlanDetailFragment newInstance(long employeePsid, long employeeId, long shiftPlanPsid,
                                                      boolean isAdmin, boolean shiftOverlap, long shiftLocationId) {
        // All six values go into the arguments, so the fragment can read them again after it is
        // recreated.
        Bundle bundle = new Bundle();
        bundle.putLong(EMPLOYEE_PSID, employeePsid);
        bundle.putLong(EMPLOYEE_ID, employeeId);
        bundle.putLong(SHIFT_PLAN_PSID, shiftPlanPsid);
        bundle.putBoolean(IS_ADMIN, isAdmin);
        bundle.putBoolean(SHIFT_OVERLAP, shiftOverlap);
        bundle.putLong(SHIFT_LOCATION_ID, shiftLocationId);

        ShiftPlanDetailFragment fragment = new ShiftPlanDetailFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int layoutToInflate() {
        return R.layout.shift_plan_detail_fragment;
    }

    @Override
    protected void injectMembers() {
        // Nothing to inject: everything comes through the view model.
    }

    @Override
    protected void bindView(View view) {
        binding = ShiftPlanDetailFragmentBinding.bind(view);
        Bundle arguments = requireArguments();
        // A missing key reads as 0 or false. So a missing shift location is skipped below, the
        // same as any value of 0 or less.
        employeePsid = arguments.getLong(EMPLOYEE_PSID);
        isAdmin = arguments.getBoolean(IS_ADMIN);
        long shiftPlanPsid = arguments.getLong(SHIFT_PLAN_PSID);
        long shiftLocationId = arguments.getLong(SHIFT_LOCATION_ID);

        // Shared with the activity, so its observers see the feedback prompts this screen causes.
        viewModel = getViewModel();
        // The view model gets these before loadData is called.
        viewModel.setEmployeePsid(employeePsid);
        viewModel.setEmployeeId(arguments.getLong(EMPLOYEE_ID));
        viewModel.setShiftPlanPsid(shiftPlanPsid);
        viewModel.setShiftOverlap(arguments.getBoolean(SHIFT_OVERLAP));
        if (shiftLocationId > 0) {
            viewModel.setShiftLocationId(shiftLocationId);
        }

        // Each of the four lists gets its own vertical layout manager before any adapter is set.
        binding.shiftPlanDetailEmployeesRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.shiftPlanDetailAppliedEmployeesRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.shiftPlanDetailNotesRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.shiftPlanDetailDocumentsRecycler.setLayoutManager(new LinearLayoutManager(getContext()));

        // The view model posts to its LiveData directly, so they are created here, before loadData.
        setupObservers();
        viewModel.loadData(employeePsid, shiftPlanPsid);
    }

    public ShiftPlanDetailsViewModel getViewModel() {
        // Filled lazily, so a caller that reaches it before bindView still gets the activity's
        // instance; the activity's ViewModelProvider returns the same object to both.
        if (viewModel == null) {
            viewModel = new ViewModelProvider(requireActivity()).get(ShiftPlanDetailsViewModel.class);
        }
        return viewModel;
    }

    private void setupObservers() {
        viewModel.getShiftPlanMutableLiveData().observe(getViewLifecycleOwner(), this::showShiftPlan);
        // Passes whether an employee is selected (a psid other than -1) to the activity's
        // hideOrShowMenu, then redraws the button, since this row is one of its two inputs.
        viewModel.getShiftPlanEmployeeMutableLiveData().observe(getViewLifecycleOwner(), shiftPlanEmployee -> {
            if (getActivity() instanceof ShiftPlanDetailActivity) {
                ((ShiftPlanDetailActivity) getActivity()).hideOrShowMenu(employeePsid != -1);
            }
            updateActionButton();
        });
        viewModel.getTagsListMutableLiveData().observe(getViewLifecycleOwner(), this::showTags);
        viewModel.getEmployeesListMutableLiveData().observe(getViewLifecycleOwner(), this::showAssignedEmployees);
        viewModel.getNotesListMutableLiveData().observe(getViewLifecycleOwner(), this::showNotes);
        viewModel.getAttachmentsListMutableLiveData().observe(getViewLifecycleOwner(), this::showAttachments);
        // Messages arrive as string resource ids and are resolved here.
        viewModel.getMessage().observe(getViewLifecycleOwner(), message -> showToast(getString(message)));
        // Any value posted here hides the button. Only a later updateActionButton can show it
        // again.
        viewModel.getShiftApplicationDisabled().observe(getViewLifecycleOwner(),
                v -> binding.shiftPlanDetailsActionsButton.setVisibility(View.GONE));
    }

    private void showShiftPlan(ShiftPlan shiftPlan) {
        // Wrapped in Joda DateTime for formatting in the device's default time zone.
        DateTime startsAt = new DateTime(shiftPlan.getStartsAt());
        DateTime endsAt = new DateTime(shiftPlan.getEndsAt());
        binding.shiftPlanActivityDateText.setText(startsAt.toString(GeneralMethods.getShiftDateFormat(getContext())));
        binding.shiftPlanActivityTimeText.setText(startsAt.toString("HH:mm") + " - " + endsAt.toString("HH:mm"));
        binding.shiftPlanActivityWorkingSessionAreaText.setText(
                shiftPlan.getWorkingArea() != null ? shiftPlan.getWorkingArea().getName() : "");

        // A null user list counts as nobody assigned.
        int occupied = shiftPlan.getOccupiedUsers() != null ? shiftPlan.getOccupiedUsers().size() : 0;
        int needed = (int) shiftPlan.getNumberOfEmployees();
        // With 3 needed: 3 occupied shows full with the green circle; 0 shows the not-occupied
        // text and the plural for 3 with the red circle; 1 shows "1/3" and the plural for 2 with
        // the grey circle. A needed count of 0 always counts as full.
        if (occupied >= needed) {
            binding.shiftPlanDetailsOccupiedText.setText(getString(R.string.full_occupied));
            binding.shiftPlanDetailsOccupiedColor.setImageResource(R.drawable.green_circle);
        } else if (occupied == 0) {
            binding.shiftPlanDetailsOccupiedText.setText(getString(R.string.not_occupied) + ", "
                    + getResources().getQuantityString(R.plurals.calendar_shift_plan_employees_needed, needed, needed));
            binding.shiftPlanDetailsOccupiedColor.setImageResource(R.drawable.red_circle);
        } else {
            int missing = needed - occupied;
            binding.shiftPlanDetailsOccupiedText.setText(occupied + "/" + needed + ", "
                    + getResources().getQuantityString(R.plurals.calendar_shift_plan_employees_needed, missing, missing));
            binding.shiftPlanDetailsOccupiedColor.setImageResource(R.drawable.circle_grey_empty);
        }

        // As on the calendar card: employees see colleagues' applications only where the location allows it.
        binding.shiftPlanDetailFragmentAppliedEmployeesContainer.setVisibility(
                ShiftPlanVisibilityKt.showApplicationsForEmployees(viewModel) ? View.VISIBLE : View.GONE);
        // A null list is shown as empty, which also turns on the text for no applications.
        List<User> appliedUsers = shiftPlan.getAppliedUsers() != null ? shiftPlan.getAppliedUsers() : new ArrayList<>();
        binding.shiftPlanDetailAppliedEmployeesRecycler.setAdapter(new RowsAdapter<>(appliedUsers,
                parent -> ShiftDetailsEmployeeItemBinding.inflate(getLayoutInflater(), parent, false).getRoot(),
                (row, user) -> ((TextView) row).setText(user.getUserName())));
        binding.shiftPlanDetailEmployeesRecyclerNoAppliedEmployeeText.setVisibility(appliedUsers.isEmpty() ? View.VISIBLE : View.GONE);

        // The shift is one of the button's two inputs, so the button is redrawn here too.
        updateActionButton();
    }

    private void showAssignedEmployees(AssignedEmployeesWrapper wrapper) {
        // When the view model hides assignments, only the container is hidden; the list is still
        // filled.
        binding.shiftPlanDetailFragmentEmployeesContainer.setVisibility(viewModel.hideAssignments() ? View.GONE : View.VISIBLE);
        binding.shiftPlanDetailEmployeesRecycler.setAdapter(new RowsAdapter<>(wrapper.getAssignedUsers(),
                parent -> ShiftDetailsEmployeeItemBinding.inflate(getLayoutInflater(), parent, false).getRoot(),
                (row, user) -> ((TextView) row).setText(user.getUserName())));
        binding.shiftPlanDetailEmployeesRecyclerNoEmployeeText.setVisibility(
                wrapper.isReallyNoAssignedEmployees() ? View.VISIBLE : View.GONE);
    }

    private void showTags(List<Tag> tags) {
        // Chips are rebuilt on each emission, so tags from an earlier emission do not stay.
        binding.shiftPlanDetailsTagsList.removeAllViews();
        for (Tag tag : tags) {
            // Tags of the shift that the location no longer has come as null.
            if (tag == null || tag.getTitle() == null) {
                continue;
            }
            Chip chip = new Chip(requireContext());
            chip.setText(tag.getTitle());
            // A tag without a color keeps the chip's default look; with one, pickSuitableTextColor
            // chooses the text color from the background.
            if (tag.getColor() != null && !tag.getColor().isEmpty()) {
                int color = Color.parseColor(tag.getColor());
                chip.setChipBackgroundColor(ColorStateList.valueOf(color));
                chip.setTextColor(ShiftViewHolderExtKt.pickSuitableTextColor(color));
            }
            binding.shiftPlanDetailsTagsList.addView(chip);
        }
        // Counted after the loop, so a list of only null tags also shows the text for no tags.
        boolean noTags = binding.shiftPlanDetailsTagsList.getChildCount() == 0;
        binding.shiftPlanDetailsTagsList.setVisibility(noTags ? View.GONE : View.VISIBLE);
        binding.shiftPlanDetailsTagsNoTagsText.setVisibility(noTags ? View.VISIBLE : View.GONE);
    }

    private void showNotes(List<ShiftPlanNote> notes) {
        binding.shiftPlanDetailNotesRecycler.setAdapter(new RowsAdapter<>(notes,
                parent -> ShiftPlanNoteItemBinding.inflate(getLayoutInflater(), parent, false).getRoot(),
                (row, note) -> {
                    // Rows come from the binding's inflate, so getBinding returns the binding
                    // attached to the row.
                    ShiftPlanNoteItemBinding noteBinding = DataBindingUtil.getBinding(row);
                    noteBinding.shiftPlanNoteItemContent.setText(note.getContent());
                    // The note's own owner name comes first, then its employee's username; with
                    // neither, the owner line stays empty.
                    String owner = note.getOwnerName() != null ? note.getOwnerName()
                            : note.getEmployee() != null ? note.getEmployee().getUsername() : null;
                    noteBinding.shiftPlanNoteItemOwner.setText(owner != null ? getString(R.string.by) + " " + owner : "");
                    // Shown as day.month.year hours:minutes; a note without a date leaves the
                    // field empty.
                    noteBinding.shiftPlanNoteItemDate.setText(note.getDate() != null
                            ? new DateTime(note.getDate()).toString("dd.MM.yyyy HH:mm") : "");
                }));
        binding.shiftPlanDetailNotesRecyclerNoNotesText.setVisibility(notes.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private void showAttachments(List<EventAttachment> attachments) {
        binding.shiftPlanDetailDocumentsRecycler.setAdapter(new RowsAdapter<>(attachments,
                parent -> ItemAttachmentBinding.inflate(getLayoutInflater(), parent, false).getRoot(),
                (row, attachment) -> {
                    ItemAttachmentBinding attachmentBinding = DataBindingUtil.getBinding(row);
                    attachmentBinding.attachmentTitle.setText(attachment.getFileName());
                    // Each row opens its own attachment through a view intent for its URL.
                    row.setOnClickListener(v -> openAttachment(attachment));
                }));
        binding.shiftPlanDetailNoAttachmentsText.setVisibility(attachments.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private void openAttachment(EventAttachment attachment) {
        // Any exception, such as no app for the link, ends in a toast instead of leaving the
        // screen.
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(attachment.getFileUrl())));
        } catch (Exception e) {
            showToast(getString(R.string.couldnt_open_file));
        }
    }

    /**
     * Withdraw when the employee has applied or is assigned, otherwise apply (assign for admins).
     * Hidden as on the calendar card: when applying is not allowed and nothing was applied, or for
     * a non-admin on an assigned shift without self-assign.
     */
    private void updateActionButton() {
        // Both values come from the view model, filled by two separate observers; until both are
        // there, the button keeps its state.
        ShiftPlan shiftPlan = viewModel.getShiftPlan();
        ShiftPlanEmployee shiftPlanEmployee = viewModel.getShiftPlanEmployee();
        if (shiftPlan == null || shiftPlanEmployee == null) {
            return;
        }
        boolean assigned = !shiftPlanEmployee.isNotAssigned();
        boolean applied = shiftPlanEmployee.isApplied();
        // For example, an assigned non-admin without self-assign gets no button, even though
        // withdraw would apply. An applied user on a shift where applying is now disabled still
        // sees it and can withdraw.
        boolean hidden = (!viewModel.isApplyEnabled(shiftPlan, assigned) && !applied)
                || (!isAdmin && assigned && !viewModel.canSelfAssign());
        binding.shiftPlanDetailsActionsButton.setVisibility(hidden ? View.GONE : View.VISIBLE);

        // Withdraw covers both cases; only the analytics event tells them apart.
        if (assigned || applied) {
            binding.shiftPlanDetailsActionsButton.setText(R.string.calendar_shift_plan_withdraw);
            binding.shiftPlanDetailsActionsButton.setBackground(ResourcesCompat.getDrawable(getResources(),
                    R.drawable.rounded_shift_plan_cancel_application_button, null));
            binding.shiftPlanDetailsActionsButton.setOnClickListener(v -> {
                AnalyticsLoggerKt.getAnalytics().logEvent(assigned
                        ? AnalyticsEvent.ShiftDetails.INSTANCE.getCancelAssign()
                        : AnalyticsEvent.ShiftDetails.INSTANCE.getCancelApply());
                viewModel.sendCancelApplyRequest();
            });
        } else {
            // The label says assign for admins or with self-assign, otherwise apply; the tap below
            // sends the same request either way.
            binding.shiftPlanDetailsActionsButton.setText(isAdmin || viewModel.canSelfAssign()
                    ? R.string.calendar_shift_plan_assign : R.string.calendar_shift_plan_apply);
            binding.shiftPlanDetailsActionsButton.setBackground(ResourcesCompat.getDrawable(getResources(),
                    R.drawable.rounded_shift_plan_action_button, null));
            binding.shiftPlanDetailsActionsButton.setOnClickListener(v -> {
                // Checked at tap time: with no selected employee or an overlapping shift, a toast
                // shows and no request is sent.
                if (employeePsid == -1) {
                    showToast(getString(R.string.select_an_employee));
                } else if (viewModel.getShiftOverlap()) {
                    showToast(getString(R.string.you_have_overlap_in_shifts));
                } else {
                    AnalyticsLoggerKt.getAnalytics().logEvent(isAdmin
                            ? AnalyticsEvent.ShiftDetails.INSTANCE.getAssign()
                            : AnalyticsEvent.ShiftDetails.INSTANCE.getApply());
                    viewModel.sendApplyRequest();
                }
            });
        }
    }

    /**
     * Opened by the activity's overflow icon. Confirm shows only when the view model would send
     * it; the trade item cancels the trade when the shift is already offered.
     */
    public void openPopupMenu(View anchor) {
        // Without the user's row there is no trade state for the items, so the menu does not open.
        ShiftPlanEmployee shiftPlanEmployee = viewModel.getShiftPlanEmployee();
        if (shiftPlanEmployee == null) {
            return;
        }
        // A trade value of 1 marks the shift as offered; any other value lets the item offer it.
        boolean traded = shiftPlanEmployee.getTrade() == 1;
        PopupMenu popupMenu = new PopupMenu(requireContext(), anchor, Gravity.END, 0, R.style.PopupMenuStyle);
        popupMenu.inflate(R.menu.shift_plan_detail_menu);
        Menu menu = popupMenu.getMenu();
        menu.findItem(R.id.menu_confirm).setVisible(viewModel.isConfirmMenuItemVisible());
        menu.findItem(R.id.menu_trade).setTitle(traded ? R.string.cancel_trade : R.string.trade);
        popupMenu.setOnMenuItemClickListener(item -> {
            // Any item that is not confirm counts as the trade item. traded is read when the menu
            // opens, not at the tap.
            if (item.getItemId() == R.id.menu_confirm) {
                viewModel.sendConfirmRequest();
            } else if (traded) {
                viewModel.sendCancelTradeRequest();
            } else {
                viewModel.sendTradeRequest();
            }
            return true;
        });
        popupMenu.show();
    }

    private interface RowInflater {
        View inflate(ViewGroup parent);
    }

    private interface RowBinder<T> {
        void bind(View row, T item);
    }

    /** A short list of rows, each inflated by one callback and filled by the other. */
    private static class RowsAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * Held as passed in. This fragment sets a new adapter for each update instead of changing
         * the list.
         */
        private final List<T> items;
        private final RowInflater inflater;
        private final RowBinder<T> binder;

        RowsAdapter(List<T> items, RowInflater inflater, RowBinder<T> binder) {
            this.items = items;
            this.inflater = inflater;
            this.binder = binder;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // An empty anonymous subclass, because ViewHolder is abstract; the binder reaches the
            // row through itemView.
            return new RecyclerView.ViewHolder(inflater.inflate(parent)) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // Rows are refilled on rebinding, so the binder must set every field, not only the
            // ones that differ.
            binder.bind(holder.itemView, items.get(position));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
