/*
 * Feeds a sticky-header list of day sections, each with a date header and shift cards, and turns
 * taps on them into shift applications, cancellations, absence requests and detail screens.
 * Section data comes in through setListData, is rebuilt by the shared CalendarViewModel and is
 * held in sections. The list's scroll state gates periodic requests, page loads and redraws. A
 * shift action reads the employee's local ShiftPlanEmployee row and edits its assign, apply and
 * synced flags. Offline, the row is then stored directly; online, a server request is sent and the
 * row and the shift's user lists are reconciled with the answer. isOtherShiftClicked allows one
 * such action at a time, and the result paths clear the card's loading state and refresh once the
 * list is idle.
 */
package com.android.papershiftstempeluhr.ui.shift.view;

import static com.android.papershiftstempeluhr.util.IntegerUtilsKt.dpToPixels;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.android.papershiftstempeluhr.R;
import com.android.papershiftstempeluhr.api.model.ShiftPlan;
import com.android.papershiftstempeluhr.api.model.ShiftPlanResponse;
import com.android.papershiftstempeluhr.api.model.User;
import com.android.papershiftstempeluhr.base.DbSubscriber;
import com.android.papershiftstempeluhr.common.AndroidService;
import com.android.papershiftstempeluhr.common.SharedPreferencesManager;
import com.android.papershiftstempeluhr.common.TimeService;
import com.android.papershiftstempeluhr.data.AbsenceRepository;
import com.android.papershiftstempeluhr.db.model.ShiftPlanEmployee;
import com.android.papershiftstempeluhr.exception.ServerException;
import com.android.papershiftstempeluhr.model.Absence;
import com.android.papershiftstempeluhr.ui.absence.view.AbsenceDetailActivity;
import com.android.papershiftstempeluhr.ui.absence.view.AddAbsenceActivity;
import com.android.papershiftstempeluhr.ui.absence.view.EditAbsenceActivity;
import com.android.papershiftstempeluhr.ui.shift.CalendarViewModelExtKt;
import com.android.papershiftstempeluhr.ui.shift.viewmodel.CalendarViewModel;
import com.android.papershiftstempeluhr.ui.shift.viewmodel.SectionShiftPlan;
import com.android.papershiftstempeluhr.util.AnalyticsEvent;
import com.android.papershiftstempeluhr.util.DialogUtils;
import com.android.papershiftstempeluhr.util.SentryInitHelper;
import com.papershift.shared.utility.analytics.AnalyticsLoggerKt;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONObject;
import org.zakariya.stickyheaders.PagedLoadScrollListener;
import org.zakariya.stickyheaders.SectioningAdapter;
import org.zakariya.stickyheaders.StickyHeaderLayoutManager;

import retrofit2.Response;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import uk.co.deanwild.materialshowcaseview.MaterialShowcaseView;

/**
 * Each section is one day with a header and no footer; item positions are (sectionIndex,
 * itemIndex) pairs resolved through sections.
 */
public class CalendarAdapter extends SectioningAdapter {
    /**
     * Told to start or stop interval requests as scrolling stops or starts, and to reset its
     * handler after each shift action.
     */
    @NonNull
    private final CalendarCallBack callBack;
    /**
     * Only its scroll state is read here, to hold redraws until the list is idle.
     */
    @NonNull
    private final RecyclerView recyclerView;
    /**
     * Taken from the activity's ViewModelProvider, so the selected date, filtered list and
     * employee data are the same objects other fragments of that activity get.
     */
    public CalendarViewModel viewModel;
    public CalendarFragment fragment;
    @NonNull
    public SharedPreferencesManager sharedPreferencesManager;
    public AndroidService androidService;
    /**
     * Replaced by reference in notifyDataChanged; the shift cards inside it are changed in place
     * by the apply and cancel flows.
     */
    @NonNull
    private List<SectionShiftPlan> sections;
    /**
     * Set from outside through setScrolling; while true, action-button taps are ignored.
     */
    private boolean scrolling;
    private OnLoadMoreListener onLoadMoreListener;
    /**
     * Section count at the last page-load request; another load fires only once sections has grown
     * past it.
     */
    private int previousItemCount;
    /**
     * -1 means no employee is chosen; the action button then only shows a toast.
     */
    private long currentEmpPsid = -1;
    private long employeeId = -1;
    private TimeService timeService;
    /**
     * True from the moment an apply or cancel starts until a result path resets it, so a second
     * tap gets a wait toast instead of a parallel request.
     */
    private boolean isOtherShiftClicked = false;
    /**
     * Only used as the host of the first-time showcase, so setActivity must run before the first
     * card of a first-time plan binds.
     */
    private Activity activity;
    private int screenSize;

    private static final String ABSENCE = "absence";
    private static final String START_DATE = "start_date";
    private static final String END_DATE = "end_date";
    /**
     * The edit and detail absence screens both use this code, so their results cannot be told
     * apart by request code.
     */
    private static final int REQUEST_EDIT_ABSENCE = 2;
    /**
     * Used for the add-absence screen opened from a date-range header tap.
     */
    private static final int REQUEST_ADD_ABSENCE = 3;

    CalendarAdapter(@NonNull CalendarFragment fragment, TimeService timeService,
                    @NonNull SharedPreferencesManager sharedPreferencesManager,
                    @NonNull AndroidService androidService,
                    @NonNull CalendarCallBack callBack,
                    @NonNull RecyclerView recyclerView) {
        super();
        this.fragment = fragment;
        this.timeService = timeService;
        this.sharedPreferencesManager = sharedPreferencesManager;
        // Starting empty lets the section counts work before setListData is first called.
        sections = new ArrayList<>();
        this.androidService = androidService;
        this.callBack = callBack;
        this.recyclerView = recyclerView;
        // Keeps only the size bits of screenLayout, dropping the other flags packed into the same
        // int.
        screenSize = fragment.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        // requireActivity throws if the fragment is not attached, so the adapter must be built
        // from an attached fragment.
        viewModel = new ViewModelProvider(fragment.requireActivity()).get(CalendarViewModel.class);
    }

    /**
     * Removes every earlier scroll listener first, which also drops any one-shot redraw listener
     * from checkRecyclerConditionAndNotifyData still waiting for idle, then installs two: one
     * pausing interval requests while the list moves and one loading further pages. The layout
     * manager must be a StickyHeaderLayoutManager or the cast throws.
     */
    void handleRecyclerScroll(@NonNull final RecyclerView recyclerView) {
        recyclerView.clearOnScrollListeners();
        StickyHeaderLayoutManager lm = (StickyHeaderLayoutManager) recyclerView.getLayoutManager();

        // run interval requests only while the list is idle
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    callBack.startIntervalRequestsFromAdapter();
                } else {
                    callBack.stopIntervalRequestsFromAdapter();
                }
            }
        });
        // Example: with 20 sections and previousItemCount 0 the listener fires and stores 20;
        // later triggers do nothing until a new page lifts sections above 20 or
        // resetPreviousItemCount sets it back to 0.
        recyclerView.addOnScrollListener(new PagedLoadScrollListener(lm) {
            @Override
            public void onLoadMore(int page, @NonNull LoadCompleteNotifier loadCompleteNotifier) {
                if (onLoadMoreListener != null && previousItemCount < sections.size()) {
                    onLoadMoreListener.onLoadMore();
                    previousItemCount = sections.size();
                }
                // Reported in every case, even when no load was asked for, so the paging listener
                // can ask again on the next scroll.
                loadCompleteNotifier.notifyLoadComplete();
            }
        });
    }

    // creates a new headerViewHolder
    @Override
    public SectionViewHolder onCreateHeaderViewHolder(ViewGroup parent, int headerType) {
        LayoutInflater layoutInflater = LayoutInflater.from(fragment.getActivity());
        View view = layoutInflater.inflate(R.layout.calendar_header_list_item, parent, false);
        return new SectionViewHolder(view, viewModel);

    }

    @Override
    public ShiftViewHolder onCreateItemViewHolder(ViewGroup parent, int itemType) {
        LayoutInflater layoutInflater = LayoutInflater.from(fragment.getActivity());
        View view = layoutInflater.inflate(R.layout.shift_plan_list_item, parent, false);
        // The employee psid is passed by value, so each holder gets the employee chosen at the
        // time it was created.
        return new ShiftViewHolder(fragment.requireActivity(), view, timeService,
                sharedPreferencesManager, currentEmpPsid, false);

    }

    @Override
    public void onBindHeaderViewHolder(HeaderViewHolder viewHolder, int sectionIndex, int headerType) {
        // The cast holds because onCreateHeaderViewHolder only builds SectionViewHolder.
        SectionViewHolder sectionViewHolder = (SectionViewHolder) viewHolder;
        SectionShiftPlan sectionShiftPlan = sections.get(sectionIndex);
        // Only the first absence of the day is wired to the edit and detail screens.
        Absence firstAbsence = sectionShiftPlan.getFirstAbsence();
        if (firstAbsence != null) {
            sectionViewHolder.setEditableAbsenceClickListener(getEditableAbsenceClickListener(firstAbsence));
            sectionViewHolder.setUnEditableAbsenceClickListener(getUneditableAbsenceClickListener(firstAbsence));
        }

        sectionViewHolder.bindViewHolder(sectionShiftPlan);
        // Listeners are set on every bind, since a recycled holder may now show another day.
        setupListeners(sectionViewHolder, sectionShiftPlan);
    }

    /**
     * A long press marks this day as the start of a range, a tap on the selected container
     * completes the range into an absence request, the close icon clears the mark, and the text
     * and summary areas open the day summary.
     */
    private void setupListeners(SectionViewHolder sectionViewHolder, SectionShiftPlan sectionShiftPlan) {
        sectionViewHolder.binding.shiftPlanHeaderItemContainer.setOnLongClickListener(longClick -> {
            AnalyticsLoggerKt.getAnalytics().logEvent(AnalyticsEvent.Calendar.DateHeaderItemList.INSTANCE.getLongClick());
            // The earlier start day is unmarked both in sections and in the view model's filtered
            // list, found there through indexOf and so through SectionShiftPlan equality; each
            // marked section is assumed to be present in the filtered list.
            SectionShiftPlan lastSectionSelected = viewModel.getLastSectionSelected();
            if (lastSectionSelected != null) {
                if (sections.contains(lastSectionSelected)) {
                    lastSectionSelected.setDateSelected(false);
                    sections.get(sections.indexOf(lastSectionSelected)).setDateSelected(false);
                    viewModel.getFilteredList().get(viewModel.getFilteredList().indexOf(lastSectionSelected)).setDateSelected(false);
                }
            }
            sectionShiftPlan.setDateSelected(true);
            viewModel.getFilteredList().get(viewModel.getFilteredList().indexOf(sectionShiftPlan)).setDateSelected(true);
            // The stored start is the filtered list's instance, which the header click later reads
            // back.
            viewModel.setLastSectionSelected(viewModel.getFilteredList().get(viewModel.getFilteredList().indexOf(sectionShiftPlan)));
            notifyDataSetChanged();
            return true;
        });
        sectionViewHolder.binding.shiftPlanHeaderItemContainer.setOnClickListener(getShiftPlanHeaderClickListener(sectionShiftPlan));
        sectionViewHolder.binding.shiftPlanHeaderItemSelectedContainer.setOnClickListener(getShiftPlanHeaderClickListener(sectionShiftPlan));
        // Clearing the stored start makes later header taps return early until a new long press.
        sectionViewHolder.binding.shiftPlanHeaderCloseIcon.setOnClickListener(view -> {
            viewModel.setLastSectionSelected(null);
            sectionShiftPlan.setDateSelected(false);
            viewModel.getFilteredList().get(viewModel.getFilteredList().indexOf(sectionShiftPlan)).setDateSelected(false);
            notifyDataSetChanged();

        });
        sectionViewHolder.binding.shiftPlanHeaderItemTextContainer.setOnClickListener((view) -> CalendarAdapterExtKt.navigateToDaySummaryScreen(this, view, sectionShiftPlan, employeeId));
        sectionViewHolder.binding.shiftPlanHeaderItemDaySummaryContainer.setOnClickListener((view) -> CalendarAdapterExtKt.navigateToDaySummaryScreen(this, view, sectionShiftPlan, employeeId));

        // Setting a listener replaces the one set above on the same view, so a tap on this
        // container opens the day summary, while the selected container keeps the range handler.
        sectionViewHolder.binding.shiftPlanHeaderItemContainer.setOnClickListener((view) -> CalendarAdapterExtKt.navigateToDaySummaryScreen(this, view, sectionShiftPlan, employeeId));
    }

    @NonNull
    private View.OnClickListener getShiftPlanHeaderClickListener(SectionShiftPlan sectionShiftPlan) {
        return (view) -> {
            SectionShiftPlan lastSectionSelected = viewModel.getLastSectionSelected();
            if (lastSectionSelected == null || !lastSectionSelected.isDateSelected()) {
                return;
            }
            long startDate, endDate;
            // Example: marked day at 5000 ms and tapped day at 2000 ms make isBefore false, so
            // start is 2000 and end 5000; tapping the marked day itself gives start equal to end.
            if (lastSectionSelected.getFromDate().isBefore(sectionShiftPlan.getFromDate())) {
                startDate = lastSectionSelected.getFromDate().getMillis();
                endDate = sectionShiftPlan.getFromDate().getMillis();
            } else {
                startDate = sectionShiftPlan.getFromDate().getMillis();
                endDate = lastSectionSelected.getFromDate().getMillis();
            }
            long currentLocationPsId = sharedPreferencesManager.loadCurrentLocationPsid();

            // Absence types are looked up for the current employee and location; with none, only a
            // dialog is shown and no screen opens.
            if (AbsenceRepository.INSTANCE.hasAbsenceTypes(currentEmpPsid, currentLocationPsId)) {
                Intent intent = new Intent(fragment.getContext(), AddAbsenceActivity.class);
                intent.putExtra(START_DATE, startDate);
                intent.putExtra(END_DATE, endDate);
                fragment.startActivityForResult(intent, REQUEST_ADD_ABSENCE);
                AnalyticsLoggerKt.getAnalytics().logEvent(AnalyticsEvent.Calendar.DateHeaderItemList.INSTANCE.getClick());
            } else {
                DialogUtils.buildMissingAbsenceTypesDialog(fragment.requireContext());
            }
        };
    }

    @NonNull
    private View.OnClickListener getEditableAbsenceClickListener(Absence absence) {
        return view -> {
            AnalyticsLoggerKt.getAnalytics().logEvent(AnalyticsEvent.Absences.Edit.INSTANCE.getSave());
            Intent intent = EditAbsenceActivity.createIntent(fragment.getContext());
            intent.putExtra(ABSENCE, absence);
            fragment.startActivityForResult(intent, REQUEST_EDIT_ABSENCE);
        };
    }

    @NonNull
    private View.OnClickListener getUneditableAbsenceClickListener(Absence absence) {
        return view -> {
            Intent intent = AbsenceDetailActivity.createIntent(fragment.getContext());
            intent.putExtra(ABSENCE, absence);
            fragment.startActivityForResult(intent, REQUEST_EDIT_ABSENCE);
        };
    }

    @Override
    public GhostHeaderViewHolder onCreateGhostHeaderViewHolder(@NonNull ViewGroup parent) {
        final View v = new View(parent.getContext());
        v.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new GhostHeaderViewHolder(v);
    }

    @Override
    public void onBindItemViewHolder(ItemViewHolder viewHolder, int sectionIndex, int itemIndex, int itemType) {
        // The item index maps straight into the day's child list, the same list
        // getNumberOfItemsInSection counts.
        ShiftPlan sectionItem = sections.get(sectionIndex).getChildItems().get(itemIndex);
        ShiftViewHolder shiftViewHolder = (ShiftViewHolder) viewHolder;
        shiftViewHolder.bindViewHolder(sectionItem);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // Example: with 3 shifts, index 2 is last, so its divider shows and the card gets a 28 dp
        // bottom margin; indexes 0 and 1 get 10 dp and an invisible divider that still takes its
        // space.
        if (sections.get(sectionIndex).getChildItems().size() - 1 == itemIndex) {
            shiftViewHolder.binding.shiftPlanHeaderItemView.setVisibility(View.VISIBLE);
            layoutParams.setMargins(dpToPixels(6), dpToPixels(6), dpToPixels(6), dpToPixels(28));
        } else {
            shiftViewHolder.binding.shiftPlanHeaderItemView.setVisibility(View.INVISIBLE);
            layoutParams.setMargins(dpToPixels(6), dpToPixels(6), dpToPixels(6), dpToPixels(10));
        }
        shiftViewHolder.binding.shiftPlanOuterCard.setLayoutParams(layoutParams);
        setupListeners(sectionItem, shiftViewHolder);
        // Shown at most once, since buildShowCaseForShifts clears the first-time flag; only the
        // first card of the first day triggers it.
        if (sectionIndex == 0 && itemIndex == 0 && sharedPreferencesManager.isFirstTimeOpenPlan()) {
            buildShowCaseForShifts(shiftViewHolder.binding.shiftPlanOuterCard);
        }

    }

    /**
     * Tapping a card opens the shift detail screen with request code 0; the action button applies
     * or cancels, and needs a chosen employee.
     */
    private void setupListeners(ShiftPlan sectionItem, ShiftViewHolder shiftViewHolder) {
        shiftViewHolder.itemView.setOnClickListener((view) -> fragment.startActivityForResult(new Intent(fragment.getActivity(), ShiftPlanDetailActivity.class)
                        .putExtra("shiftPlanId", sectionItem.getPsid())
                        .putExtra("employeePSID", currentEmpPsid)
                        .putExtra("employeeID", employeeId)
                        .putExtra("shift_overlap", sectionItem.isOverlappedWithAssigned())
                        .putExtra(ShiftPlanDetailActivity.EMPLOYEE_IS_ADMIN, CalendarViewModelExtKt.isAdmin(viewModel))
                        .putExtra("shift_location_id",
                                sectionItem.getShiftPlanLocation() != null ? sectionItem.getShiftPlanLocation().getPsid() : null),
                0));
        shiftViewHolder.binding.shiftPlanActionButton.setOnClickListener((view) -> {
            if (currentEmpPsid != -1) {
                onClickShiftPlan(sectionItem);
            } else {
                fragment.showToast(fragment.getString(R.string.select_an_employee));
            }
        });
    }

    /**
     * The first-time flag is cleared as soon as the showcase is shown, not when it is dismissed.
     */
    private void buildShowCaseForShifts(CardView shiftPlanOuterCard) {
        new MaterialShowcaseView.Builder(activity)
                .setTarget(shiftPlanOuterCard)
                .withRectangleShape()
                .setTitleText(fragment.getString(R.string.hold_for_more_details))
                .setContentText(fragment.getString(R.string.by_long_press_on_shifts))
                .setContentTextColor(fragment.getResources().getColor(R.color.white))
                .setMaskColour(fragment.getResources().getColor(R.color.colorPrimaryShowCase))
                .setDismissOnTouch(true)
                .show();
        sharedPreferencesManager.setNotFirstTimeOpenPlan();
    }

    /**
     * Chooses apply or cancel from the shift's current state: a shift neither assigned nor applied
     * is applied for unless applicationProhibited says no or it overlaps an assigned shift; any
     * other shift is cancelled.
     */
    private void onClickShiftPlan(ShiftPlan sectionItem) {
        if (isScrolling()) {
            return;
        }
        if (isOtherShiftClicked) {
            fragment.showToast(fragment.getString(R.string.wait_until_other_shift));
        } else {
            long locationId;
            // The shift's own location is used only when it has one, show-all is on and the filter
            // is my plan; otherwise the saved current location. Example: show-all on but my-plan
            // off gives the saved location.
            if (sectionItem.getShiftPlanLocation() != null &&
                    sharedPreferencesManager.isShowAllShiftsEnabled() &&
                    sharedPreferencesManager.getCurrentFilterOptions().isMyPlan()) {
                locationId = sectionItem.getShiftPlanLocation().getPsid();
            } else
                locationId = sharedPreferencesManager.loadCurrentLocationPsid();
            int isEmployee = sharedPreferencesManager.isEmployeeMode() ? 1 : 0;
            // Requests carry exactly one employee, the one currently chosen.
            long[] employeeIds = new long[]{currentEmpPsid};
            if (!sectionItem.isAssigned() && !sectionItem.isApplied()) {
                if (CalendarAdapterExtKt.applicationProhibited(this, sectionItem)) {
                    fragment.showToast(fragment.getString(R.string.sorry_can_not_apply));
                    isOtherShiftClicked = false;
                    return;
                }
                if (sectionItem.isOverlappedWithAssigned()) {
                    fragment.showToast(fragment.getResources().getString(R.string.you_have_overlap_in_shifts));
                    isOtherShiftClicked = false;
                    return;
                }
                applyShiftPlan(sectionItem, locationId, isEmployee, employeeIds);
                AnalyticsLoggerKt.getAnalytics().logEvent(AnalyticsEvent.Calendar.ShiftPlan.INSTANCE.getApplyShift());
            } else {
                AnalyticsLoggerKt.getAnalytics().logEvent(AnalyticsEvent.Calendar.ShiftPlan.INSTANCE.getCancelShift());
                cancelShiftPlan(sectionItem, locationId, isEmployee, employeeIds);
            }
            // These run after the request is started but before any of its callbacks, which are
            // posted to the main thread later, so the flag is set while the request is in flight
            // and the callbacks can clear it.
            sectionItem.setLoading(true);
            checkRecyclerConditionAndNotifyData();
            callBack.resetHandler();
            isOtherShiftClicked = true;
        }
    }

    /**
     * Loads the employee's local row for this shift, sets it to assigned for an admin or applied
     * otherwise, and passes it to sendApplyRequest marked as new or existing.
     */
    private void applyShiftPlan(ShiftPlan shiftPlan, long locationId, int isEmployee, long[] employeeIds) {
        // Copied so a new row gets the psid from the time of the tap even if setEmployeePsid runs
        // before the query returns.
        long currentEmpPSId = currentEmpPsid;
        viewModel.getShiftsHelper().getShiftEmployee(currentEmpPsid, shiftPlan.getPsid())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DbSubscriber<ShiftPlanEmployee>(sharedPreferencesManager) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        shiftPlan.setLoading(false);
                        checkRecyclerConditionAndNotifyData();
                        isOtherShiftClicked = false;
                    }

                    @Override
                    public void onNext(ShiftPlanEmployee shiftPlanEmployee) {
                        super.onNext(shiftPlanEmployee);
                        SentryInitHelper.INSTANCE.logMessage(shiftPlanEmployee.toString(), "Database");
                        int admin = CalendarViewModelExtKt.isAdmin(viewModel) ? 1 : 0;
                        // XOR with 1 flips the bit: admin 1 gives apply 0 and admin 0 gives apply
                        // 1, so exactly one of assign and apply is set.
                        int apply = admin ^ 1;

                        if (shiftPlanEmployee.getId() == 0) { // employee doesn't exist in ShiftPlanEmployee Table
                            // A fresh row has no ids yet, so employee, shift and role fields are
                            // all filled; synced 0 marks it as not yet on the server, while an
                            // existing row keeps its ids and only gets its flags rewritten.
                            shiftPlanEmployee.setEmployeePsId(currentEmpPSId);
                            shiftPlanEmployee.setEmployeeId(employeeId);
                            shiftPlanEmployee.setWorkingAreaAdmin(CalendarViewModelExtKt.isAdmin(viewModel));
                            shiftPlanEmployee.setAssign(admin);
                            shiftPlanEmployee.setApply(apply);
                            shiftPlanEmployee.setShiftPlanPsId(shiftPlan.getPsid());
                            shiftPlanEmployee.setShiftPlanId(shiftPlan.getShiftPlanId());
                            shiftPlanEmployee.setConfirm(0);
                            shiftPlanEmployee.setTrade(0);
                            shiftPlanEmployee.setSynced(0);
                            sendApplyRequest(locationId, isEmployee, employeeIds, shiftPlan, shiftPlanEmployee,
                                    true);
                        } else {
                            shiftPlanEmployee.setWorkingAreaAdmin(CalendarViewModelExtKt.isAdmin(viewModel));
                            shiftPlanEmployee.setAssign(admin);
                            shiftPlanEmployee.setApply(apply);
                            shiftPlanEmployee.setConfirm(0);
                            shiftPlanEmployee.setTrade(0);
                            shiftPlanEmployee.setSynced(0);

                            sendApplyRequest(locationId, isEmployee, employeeIds, shiftPlan, shiftPlanEmployee,
                                    false);
                        }
                    }
                });
    }

    /**
     * Offline, the change is stored locally and shown at once; online, the server answer decides
     * the final state, and the local row is written before that answer is read.
     */
    private void sendApplyRequest(long locationId, int isEmployee, long[] employeeIds, ShiftPlan shiftPlan,
                                  ShiftPlanEmployee shiftPlanEmployee, boolean isNewShiftEmployee) {
        if (!androidService.hasInternet()) {
            CalendarAdapterExtKt.createOrUpdateShiftPlanEmployee(this, isNewShiftEmployee, shiftPlanEmployee);
            // An admin's apply becomes an occupied slot and anyone else's an application, matching
            // the assign and apply flags set in applyShiftPlan.
            if (CalendarViewModelExtKt.isAdmin(viewModel))
                setEmployeeIdInShiftOccupiedUsers(shiftPlan, shiftPlanEmployee.getEmployeePsId(),
                        shiftPlanEmployee.getEmployeeId());
            else
                setEmployeeIdInShiftAppliedUsers(shiftPlan, shiftPlanEmployee.getEmployeePsId(),
                        shiftPlanEmployee.getEmployeeId());
            // Flags are recomputed from the user lists just changed, so isApplied and isAssigned
            // follow the added user.
            shiftPlan.checkAndSetIsApplied();
            shiftPlan.checkAndSetIsAssigned();
            shiftPlan.setLoading(false);
            checkRecyclerConditionAndNotifyData();
            isOtherShiftClicked = false;
        } else {
            viewModel.getShiftsHelper().sendApplyInShiftRequest(locationId, shiftPlan.getPsid(), isEmployee, employeeIds)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<Response<ShiftPlanResponse>>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Rethrowing lets the catch clauses sort the error by its type.
                            try {
                                throw e;
                            } catch (IOException failure) {
                                // Any server error other than 401, and a call that got no answer
                                // (a timeout, a lost connection), keeps the local change as if
                                // offline. A 401 skips both the local save and the state reset.
                                if (!(failure instanceof ServerException) || ((ServerException) failure).getErrorCode() != 401) {
                                    CalendarAdapterExtKt.createOrUpdateShiftPlanEmployee(CalendarAdapter.this, isNewShiftEmployee, shiftPlanEmployee);
                                    if (CalendarViewModelExtKt.isAdmin(viewModel))
                                        setEmployeeIdInShiftOccupiedUsers(shiftPlan, shiftPlanEmployee.getEmployeePsId(),
                                                shiftPlanEmployee.getEmployeeId());
                                    else
                                        setEmployeeIdInShiftAppliedUsers(shiftPlan, shiftPlanEmployee.getEmployeePsId(),
                                                shiftPlanEmployee.getEmployeeId());
                                    shiftPlan.setLoading(false);
                                    checkRecyclerConditionAndNotifyData();
                                    isOtherShiftClicked = false;
                                }
                            } catch (Throwable throwable) {
                                // Any other error is only printed.
                                throwable.printStackTrace();
                            }
                        }

                        @Override
                        public void onNext(Response<ShiftPlanResponse> shiftPlanResponse) {
                            // The row is written with synced 0 first; handleApplyResponse then
                            // rewrites its flags and marks it synced once the answer is known.
                            CalendarAdapterExtKt.createOrUpdateShiftPlanEmployee(CalendarAdapter.this, isNewShiftEmployee, shiftPlanEmployee);
                            handleApplyResponse(shiftPlanResponse, shiftPlan, shiftPlanEmployee);
                        }
                    });
        }
    }

    /**
     * On 200, the employee counts as assigned if the returned users hold their psid, otherwise as
     * applied. On 422 the request was refused: both flags are cleared and the server's message is
     * shown. Any other code changes only the loading state and the recomputed flags.
     */
    private void handleApplyResponse(@NonNull Response<ShiftPlanResponse> shiftPlanResponse,
                                     ShiftPlan shiftPlan, ShiftPlanEmployee shiftPlanEmployee) {
        if (shiftPlanResponse.code() == 200) {
            viewModel.setShowFeedbackBottomSheetOrRatingDialog();

            boolean isAssigned = false;
            // Example: employee psid 7 and returned user ids 3 and 7: the match at index 1 adds
            // them to the occupied users, sets assign 1 and apply 0, and stops the loop.
            for (int i = 0; i < Objects.requireNonNull(shiftPlanResponse.body()).getApplyCancelShifts().getUsers().size(); i++) {
                if (shiftPlanEmployee.getEmployeePsId() == shiftPlanResponse.body().getApplyCancelShifts().getUsers().get(i).getUserid()) {
                    setEmployeeIdInShiftOccupiedUsers(shiftPlan, shiftPlanEmployee.getEmployeePsId(),
                            shiftPlanEmployee.getEmployeeId());
                    shiftPlanEmployee.setAssign(1);
                    shiftPlanEmployee.setApply(0);
                    isAssigned = true;
                    break;
                }
            }
            if (!isAssigned) {
                setEmployeeIdInShiftAppliedUsers(shiftPlan, shiftPlanEmployee.getEmployeePsId(),
                        shiftPlanEmployee.getEmployeeId());
            }

            // Only 200 and 422 mark the row synced; any other code leaves it as written earlier,
            // with synced 0.
            shiftPlanEmployee.setSynced(1);
            viewModel.getShiftsHelper().updateShiftEmployee(shiftPlanEmployee);
        } else if (shiftPlanResponse.code() == 422) {
            try {
                shiftPlanEmployee.setSynced(1);
                shiftPlanEmployee.setAssign(0);
                shiftPlanEmployee.setApply(0);
                viewModel.getShiftsHelper().updateShiftEmployee(shiftPlanEmployee);
                JSONObject jObjError = new JSONObject(Objects.requireNonNull(shiftPlanResponse.errorBody()).string());
                // Drops two characters at each end of the errors text; a 10-character text shows
                // characters 2 through 7.
                String errorMessages = (jObjError.getString("errors")).substring(2, (jObjError.getString("errors")).length() - 2);
                fragment.showToast(errorMessages);
            } catch (Exception e) {
                // Any failure here, such as errors text that is not valid JSON, is rethrown
                // unchecked.
                throw new RuntimeException(e);
            }

        }
        // Runs for every response code so the card stops loading and the action gate reopens.
        shiftPlan.setLoading(false);
        shiftPlan.checkAndSetIsApplied();
        shiftPlan.checkAndSetIsAssigned();
        checkRecyclerConditionAndNotifyData();
        isOtherShiftClicked = false;

    }

    /**
     * Adds the current employee as an applicant; the name comes from the view model's employee
     * data, which must hold a value or requireNonNull throws. The list is created on first use.
     */
    private void setEmployeeIdInShiftAppliedUsers(ShiftPlan shiftPlan, long employeePsId,
                                                  long employeeId) {
            User user = new User();
            user.setUserName(Objects.requireNonNull(viewModel.getEmployeeMutableLiveData().getValue()).getUsername());
            user.setId(employeePsId);
            user.setEmployeeId(employeeId);
            if (shiftPlan.getAppliedUsers() == null) {
                shiftPlan.setAppliedUsers(new ArrayList<>());
            }
            shiftPlan.getAppliedUsers().add(user);
    }

    /**
     * Same as setEmployeeIdInShiftAppliedUsers, but adds the user to the occupied users.
     */
    private void setEmployeeIdInShiftOccupiedUsers(ShiftPlan shiftPlan, long employeePsId,
                                                   long employeeId) {
       User user = new User();
            user.setId(employeePsId);
            user.setEmployeeId(employeeId);

            user.setUserName(Objects.requireNonNull(viewModel.getEmployeeMutableLiveData().getValue()).getUsername());
            if (shiftPlan.getOccupiedUsers() == null) {
                shiftPlan.setOccupiedUsers(new ArrayList<>());
            }
            shiftPlan.getOccupiedUsers().add(user);
    }

    /**
     * Loads the local row, clears both flags with synced 0 and hands it to the cancel request; a
     * load error only clears the loading state and the gate.
     */
    private void cancelShiftPlan(ShiftPlan shiftPlan, long locationId, int isEmployee, long[] employeeIds) {
        viewModel.getShiftsHelper().getShiftPlanEmployee(currentEmpPsid, shiftPlan.getPsid())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ShiftPlanEmployee>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        shiftPlan.setLoading(false);
                        checkRecyclerConditionAndNotifyData();
                        isOtherShiftClicked = false;
                    }

                    @Override
                    public void onNext(ShiftPlanEmployee shiftPlanEmployee) {
                        SentryInitHelper.INSTANCE.logMessage(shiftPlanEmployee.toString(), "Database");

                        shiftPlanEmployee.setAssign(0);
                        shiftPlanEmployee.setApply(0);
                        shiftPlanEmployee.setSynced(0);
                        sendCancelApplyOrAssignRequest(shiftPlan, locationId, isEmployee, employeeIds, shiftPlanEmployee);
                    }
                });
    }

    /**
     * Offline, the user is removed from the shift and the unsynced row is stored. Online, a failed
     * call does the same but leaves the flags as they were, and an answer is reconciled in onNext.
     */
    private void sendCancelApplyOrAssignRequest(ShiftPlan shiftPlan, long locationId, int isEmployee, long[]  employeeIds, ShiftPlanEmployee shiftPlanEmployee) {
        if (!androidService.hasInternet()) {
            // Must run before the flags are recomputed, since removeEmployeeIdFromShift picks the
            // list from the current isAssigned.
            removeEmployeeIdFromShift(shiftPlan, shiftPlanEmployee.getEmployeePsId());
            shiftPlan.setLoading(false);
            shiftPlan.checkAndSetIsApplied();
            shiftPlan.checkAndSetIsAssigned();
            checkRecyclerConditionAndNotifyData();
            viewModel.getShiftsHelper().updateShiftEmployee(shiftPlanEmployee);
            isOtherShiftClicked = false;
        } else {
            viewModel.getShiftsHelper().sendCancelInShiftRequest(locationId, shiftPlan.getPsid(), isEmployee, employeeIds)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<Response<ShiftPlanResponse>>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            // A failed request keeps the cancellation locally, still unsynced.
                            viewModel.getShiftsHelper().updateShiftEmployee(shiftPlanEmployee);
                            removeEmployeeIdFromShift(shiftPlan, shiftPlanEmployee.getEmployeePsId());
                            shiftPlan.setLoading(false);
                            checkRecyclerConditionAndNotifyData();
                            isOtherShiftClicked = false;
                        }

                        @Override
                        public void onNext(Response<ShiftPlanResponse> cancelApplyResponse) {
                            shiftPlan.setLoading(false);
                            // On 200 the user is removed first, then added back wherever the
                            // server still lists them: users means assigned, appliedUsers means
                            // applied. Example: if appliedUsers still holds the psid, the employee
                            // is applied again with apply 1.
                            if (cancelApplyResponse.code() == 200) {
                                removeEmployeeIdFromShift(shiftPlan,shiftPlanEmployee.getEmployeePsId());
                                if (cancelApplyResponse.body() != null) {
                                    for (int i = 0; i < cancelApplyResponse.body().getApplyCancelShifts().getUsers().size(); i++) {
                                        if (shiftPlanEmployee.getEmployeePsId() == cancelApplyResponse.body().getApplyCancelShifts().getUsers().get(i).getUserid()) {
                                            setEmployeeIdInShiftOccupiedUsers(shiftPlan,shiftPlanEmployee.getEmployeePsId(),
                                                    shiftPlanEmployee.getEmployeeId());
                                            shiftPlanEmployee.setAssign(1);
                                            shiftPlanEmployee.setApply(0);
                                            break;
                                        }
                                    }
                                    for (int i = 0; i < cancelApplyResponse.body().getApplyCancelShifts().getAppliedUsers().size(); i++) {
                                        if (shiftPlanEmployee.getEmployeePsId() == cancelApplyResponse.body().getApplyCancelShifts().getAppliedUsers().get(i).getUserid()) {
                                            setEmployeeIdInShiftAppliedUsers(shiftPlan,shiftPlanEmployee.getEmployeePsId(),
                                                    shiftPlanEmployee.getEmployeeId());
                                            shiftPlanEmployee.setAssign(0);
                                            shiftPlanEmployee.setApply(1);
                                            break;
                                        }
                                    }
                                }
                            } else if (cancelApplyResponse.code() == 422) {
                                // The cancel was refused, so the flag matching the shift's state
                                // is restored; isAssigned has not been recomputed yet and still
                                // shows the state before the tap.
                                if (cancelApplyResponse.errorBody() != null) {
                                    try {
                                        if (shiftPlan.isAssigned())
                                            shiftPlanEmployee.setAssign(1);
                                        else
                                            shiftPlanEmployee.setApply(1);
                                        viewModel.getShiftsHelper().updateShiftEmployee(shiftPlanEmployee);
                                        JSONObject jObjError = new JSONObject(cancelApplyResponse.errorBody().string());
                                        String errorMessages = (jObjError.getString("errors")).substring(2, (jObjError.getString("errors")).length() - 2);
                                        fragment.showToast(errorMessages);
                                    } catch (Exception e) {
                                        throw new RuntimeException(e);
                                    }
                                }
                            }
                            // Every response code reaches this point, so the row is stored as
                            // synced whatever the answer was.
                            shiftPlanEmployee.setSynced(1);
                            viewModel.getShiftsHelper().updateShiftEmployee(shiftPlanEmployee);
                            shiftPlan.checkAndSetIsApplied();
                            shiftPlan.checkAndSetIsAssigned();
                            checkRecyclerConditionAndNotifyData();
                            isOtherShiftClicked = false;
                        }

                    });
        }

    }

    /**
     * While the list scrolls, the redraw waits: a one-shot listener redraws at the next idle and
     * removes itself. Each call during one scroll adds its own listener, so several redraws can
     * run at that idle.
     */
    private void checkRecyclerConditionAndNotifyData() {
        if (recyclerView.getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
            updateListAndNotify();
        } else {
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        updateListAndNotify();
                        recyclerView.removeOnScrollListener(this);
                    }
                }
            });
        }
    }

    private void updateListAndNotify() {
        // Recomputes applied, assigned and overlap marks for the current employee across all
        // sections before every section is redrawn.
        viewModel.setAppliedAssignedOverlapped(sections, currentEmpPsid);
        notifyAllSectionsDataSetChanged();
    }

    /**
     * Reads isAssigned as it stands, so it must be called before checkAndSetIsAssigned recomputes
     * it.
     */
    private void removeEmployeeIdFromShift(ShiftPlan shiftPlan, long employeePsid) {
        if (shiftPlan.isAssigned()) {
            shiftPlan.removeEmployeeFromOccupied(employeePsid);
        } else
            shiftPlan.removeEmployeeFromApplied(employeePsid);
    }

    void setEmployeePsid(long employeePsid) {
        this.currentEmpPsid = employeePsid;
        notifyDataChanged(sections);
    }

    void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    /**
     * The view model rebuilds the incoming list, and sections takes the rebuilt list, not the
     * argument.
     */
    void setListData(List<SectionShiftPlan> sectionShiftPlans) {
        updateSections(sectionShiftPlans);
        notifyDataChanged(sections);
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    /**
     * Lets the next page-load trigger fire even if sections has not grown since the last load.
     */
    void resetPreviousItemCount() {
        previousItemCount = 0;
    }

    /**
     * Keeps the caller's list by reference, so later changes to that list show up here.
     */
    private void notifyDataChanged(@NonNull List<SectionShiftPlan> listItems) {
        sections = listItems;
        notifyAllSectionsDataSetChanged();
    }

    @Override
    public int getNumberOfSections() {
        return sections.size();
    }

    @Override
    public int getNumberOfItemsInSection(int sectionIndex) {
        return sections.get(sectionIndex).getChildItems().size();
    }

    @Override
    public boolean doesSectionHaveHeader(int sectionIndex) {
        // Every day has a header; footers are never used.
        return true;
    }

    @Override
    public boolean doesSectionHaveFooter(int sectionIndex) {
        return false;
    }

    private void updateSections(List<SectionShiftPlan> shiftPlans) {
        sections = viewModel.buildNewList(shiftPlans);
    }

    public void setEmployeeId(long employeeId) {
        this.employeeId = employeeId;
    }

    public long getEmployeeId() {
        return employeeId;
    }

    /**
     * Read only by onClickShiftPlan, to ignore action taps while this is true.
     */
    public void setScrolling(boolean scrolling) {
        this.scrolling = scrolling;
    }

    private boolean isScrolling() {
        return this.scrolling;
    }
}
