/*
 * Keeps the add-absence screen's views in step with an AddAbsenceViewModel, in both directions.
 * The model is observed through one registration slot. Each property change it reports sets one
 * bit in mDirtyFlags and asks for a rebind. executeBindings then takes and clears those bits,
 * reads only the properties behind them, and pushes text, visibility, enabled state and the add
 * button's click listener onto the views. Two inverse listeners carry the user's edits in the
 * hours-corrected and vacation-days fields back into the model's setters. While no model is set, a
 * rebind gives every view its default: null text and the not-loading, not-all-day layout.
 */
package com.android.papershiftstempeluhr.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import com.android.papershiftstempeluhr.BR;
import com.android.papershiftstempeluhr.R;

/**
 * Binds exactly one variable, the AddAbsenceViewModel, stored in the inherited mAddAbsenceVM
 * field.
 */
public class ActivityAddAbsenceBindingImpl extends ActivityAddAbsenceBinding  {

    /**
     * Null because the layout includes no other bound layouts, so mapBindings has no child
     * bindings to create.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @NonNull
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps ids of views that carry no binding expression to fixed slots 28 to 39 of the
        // 40-entry bindings array. Slots 0 to 27 hold views that do carry expressions; the
        // constructor casts each slot to the widget type it expects.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.offline_bar_layout, 28);
        sViewsWithIds.put(R.id.activity_add_absence_toolbar, 29);
        sViewsWithIds.put(R.id.activity_add_absence_back, 30);
        sViewsWithIds.put(R.id.linearLayout, 31);
        sViewsWithIds.put(R.id.activity_add_absence_spinner, 32);
        sViewsWithIds.put(R.id.activity_add_absence_date_icon, 33);
        sViewsWithIds.put(R.id.activity_add_absence_all_day_text, 34);
        sViewsWithIds.put(R.id.activity_add_absence_all_day_switch, 35);
        sViewsWithIds.put(R.id.activity_add_absence_calculation_values_ll, 36);
        sViewsWithIds.put(R.id.shift_plan_activity_buttons_cv, 37);
        sViewsWithIds.put(R.id.relativeLayout, 38);
        sViewsWithIds.put(R.id.activity_add_absence_cancel_button, 39);
    }
    /**
     * Views that have expressions but no id live only here, not in the base class. The number in
     * each name is the view's slot in the bindings array.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ProgressBar mboundView15;
    @NonNull
    private final android.widget.ProgressBar mboundView23;
    @NonNull
    private final android.widget.ProgressBar mboundView26;
    @NonNull
    private final android.widget.TextView mboundView9;
    /**
     * Two-way path for the hours-corrected field. When the EditText's text changes, the current
     * string is read and handed to setHoursCorrected. This listener is attached only by the full
     * rebind that invalidateAll triggers.
     */
    private InverseBindingListener hoursCorrectedEditTextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of addAbsenceVM.hoursCorrected
            //         is addAbsenceVM.setHoursCorrected((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(hoursCorrectedEditText);
            // localize variables for thread safety
            // addAbsenceVM
            com.android.papershiftstempeluhr.ui.absence.view_model.AddAbsenceViewModel addAbsenceVM = mAddAbsenceVM;
            // addAbsenceVM != null
            boolean addAbsenceVMJavaLangObjectNull = false;

            // With no model bound, the typed text is not stored anywhere, and the next rebind does
            // not restore it.
            addAbsenceVMJavaLangObjectNull = (addAbsenceVM) != (null);
            if (addAbsenceVMJavaLangObjectNull) {

                addAbsenceVM.setHoursCorrected(((java.lang.String) callbackArg_0));
            }
        }
    };
    /**
     * Same two-way path as the hours listener, but for the vacation-days field and
     * setVacationDays.
     */
    private InverseBindingListener vacationDaysEditTextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of addAbsenceVM.vacationDays
            //         is addAbsenceVM.setVacationDays((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(vacationDaysEditText);
            // localize variables for thread safety
            // addAbsenceVM
            com.android.papershiftstempeluhr.ui.absence.view_model.AddAbsenceViewModel addAbsenceVM = mAddAbsenceVM;
            // addAbsenceVM != null
            boolean addAbsenceVMJavaLangObjectNull = false;

            addAbsenceVMJavaLangObjectNull = (addAbsenceVM) != (null);
            if (addAbsenceVMJavaLangObjectNull) {

                addAbsenceVM.setVacationDays(((java.lang.String) callbackArg_0));
            }
        }
    };

    /**
     * mapBindings walks the inflated tree and fills a 40-entry array. Slots come from
     * sViewsWithIds or from the binding tags on the views, and are indexed as the private
     * constructor expects.
     */
    public ActivityAddAbsenceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds));
    }
    private ActivityAddAbsenceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed fields. Slot 0, the view model, is the only one, which
        // matches updateRegistration(0, ...) and case 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatButton) bindings[27]
            , (androidx.appcompat.widget.SwitchCompat) bindings[35]
            , (android.widget.TextView) bindings[34]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[36]
            , (androidx.appcompat.widget.AppCompatButton) bindings[39]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (androidx.appcompat.widget.SwitchCompat) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (android.widget.Spinner) bindings[32]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.RelativeLayout) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[29]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[18]
            , (android.widget.EditText) bindings[11]
            , (android.widget.LinearLayout) bindings[31]
            , (android.view.View) bindings[28]
            , (android.widget.RelativeLayout) bindings[38]
            , (androidx.cardview.widget.CardView) bindings[37]
            , (android.widget.EditText) bindings[14]
            );
        // Clears the tags that mapBindings used to find each bound view, leaving those tags free
        // for other use.
        this.activityAddAbsenceAddButton.setTag(null);
        this.activityAddAbsenceCalculationIcon.setTag(null);
        this.activityAddAbsenceCalculationText.setTag(null);
        this.activityAddAbsenceCalculationValuesIcon.setTag(null);
        this.activityAddAbsenceEndDateText.setTag(null);
        this.activityAddAbsenceEndTimeText.setTag(null);
        this.activityAddAbsenceForceManuallyAddedValuesSwitch.setTag(null);
        this.activityAddAbsenceForceManuallyAddedValuesText.setTag(null);
        this.activityAddAbsenceHoursCorrectedTv.setTag(null);
        this.activityAddAbsenceInfoIcon.setTag(null);
        this.activityAddAbsenceOccupied.setTag(null);
        this.activityAddAbsenceOccupiedText.setTag(null);
        this.activityAddAbsenceRemainingVacations.setTag(null);
        this.activityAddAbsenceRemainingVacationsText.setTag(null);
        this.activityAddAbsenceStartDateText.setTag(null);
        this.activityAddAbsenceStartTimeText.setTag(null);
        this.activityAddAbsenceTimeContainer.setTag(null);
        this.activityAddAbsenceVacation.setTag(null);
        this.activityAddAbsenceVacationDaysTextTv.setTag(null);
        this.activityAddAbsenceVacationDaysTv.setTag(null);
        this.activityAddAbsenceVacationText.setTag(null);
        this.hoursCorrectedEditText.setTag(null);
        // The root ConstraintLayout sits in slot 0 and has no id, so it is kept here rather than
        // handed to the base class.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView15 = (android.widget.ProgressBar) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView23 = (android.widget.ProgressBar) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView26 = (android.widget.ProgressBar) bindings[26];
        this.mboundView26.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.vacationDaysEditText.setTag(null);
        // Marks the root so the binding can be looked up again from this view.
        setRootTag(root);
        // Schedules the first full rebind, which also attaches the two text watchers.
        invalidateAll();
    }

    /**
     * Assigns, rather than ORs, flag 11 (0x800). Every mask tested in executeBindings includes
     * 0x800, so the next pass refreshes every view. It is also the only pass that attaches the
     * text watchers.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The flags are read under the same lock that writers use, so a bit set on another thread
        // is not missed.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for any id other than BR.addAbsenceVM, telling the caller this layout has no
     * such variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // addAbsenceVM
        if (BR.addAbsenceVM == variableId) {
            setAddAbsenceVM((com.android.papershiftstempeluhr.ui.absence.view_model.AddAbsenceViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAddAbsenceVM(@Nullable com.android.papershiftstempeluhr.ui.absence.view_model.AddAbsenceViewModel AddAbsenceVM) {
        // Moves the property-change listener in slot 0 to the new model, which may be null, so
        // onFieldChange then hears from that model.
        updateRegistration(0, AddAbsenceVM);
        this.mAddAbsenceVM = AddAbsenceVM;
        synchronized(this) {
            // Bit 0 appears in every mask, so a new model refreshes all values, visibilities and
            // the click listener. It does not refresh the text watchers, which only 0x800
            // triggers.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that its own addAbsenceVM property changed.
        notifyPropertyChanged(BR.addAbsenceVM);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 exists. Any other slot returns false and no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeAddAbsenceVM((com.android.papershiftstempeluhr.ui.absence.view_model.AddAbsenceViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Turns a model property id into its dirty bit and returns true so the base class requests a
     * rebind. For example, BR.vacationDays sets 0x400, and only the 0xc01 blocks run next pass.
     * Unlisted ids return false and change nothing.
     */
    private boolean onChangeAddAbsenceVM(com.android.papershiftstempeluhr.ui.absence.view_model.AddAbsenceViewModel AddAbsenceVM, int fieldId) {
        // all properties
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // startDate
        else if (fieldId == BR.startDate) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // endDate
        else if (fieldId == BR.endDate) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // allDay
        else if (fieldId == BR.allDay) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // startTime
        else if (fieldId == BR.startTime) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // endTime
        else if (fieldId == BR.endTime) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // isLoadingContextInfo
        else if (fieldId == BR.loadingContextInfo) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        // isForceCustomHoursEnabled
        else if (fieldId == BR.forceCustomHoursEnabled) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        // hoursCorrected
        else if (fieldId == BR.hoursCorrected) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        // forceManuallyAddedValues
        else if (fieldId == BR.forceManuallyAddedValues) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        // vacationDays
        else if (fieldId == BR.vacationDays) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        // Properties this layout does not use cause no rebind.
        return false;
    }

    /**
     * Applies the pending changes. Trace: the model reports hoursCorrected, so the dirty flags are
     * 0x100. The 0xfff test passes and only the 0x901 read runs. Both hours views get the new
     * text. Blocks such as 0x841 are skipped because 0x841 & 0x100 is 0.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags in one locked step. A change that arrives during this pass
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean addAbsenceVMForceManuallyAddedValues = false;
        java.lang.String addAbsenceVMEndTime = null;
        java.lang.String forceManuallyAddedValuesText = null;
        int addAbsenceVMAllDayViewGONEViewVISIBLE = 0;
        // Works from a local copy of the model, so a concurrent setAddAbsenceVM cannot swap it in
        // the middle of the pass.
        com.android.papershiftstempeluhr.ui.absence.view_model.AddAbsenceViewModel addAbsenceVM = mAddAbsenceVM;
        boolean addAbsenceVMIsForceCustomHoursEnabled = false;
        java.lang.String addAbsenceVMEndDate = null;
        java.lang.String addAbsenceVMHoursCorrected = null;
        boolean addAbsenceVMIsLoadingContextInfo = false;
        boolean addAbsenceVMAllDay = false;
        android.view.View.OnClickListener addAbsenceVMAddAbsence = null;
        java.lang.String addAbsenceVMVacationDays = null;
        java.lang.String addAbsenceVMStartTime = null;
        java.lang.String addAbsenceVMStartDate = null;
        int addAbsenceVMIsLoadingContextInfoViewINVISIBLEViewVISIBLE = 0;
        int addAbsenceVMIsLoadingContextInfoViewVISIBLEViewGONE = 0;
        boolean addAbsenceVMIsLoadingContextInfoNot = false;
        boolean addAbsenceVMForceManuallyAddedValuesNot = false;
        boolean addAbsenceVMIsForceCustomHoursEnabledNot = false;
        boolean addAbsenceVMIsLoadingContextInfoOrForceManuallyAddedValues = false;
        boolean addAbsenceVMIsLoadingContextInfoOrForceManuallyAddedValuesNot = false;
        boolean addAbsenceVMIsLoadingContextInfoOrIsForceCustomHoursEnabledNot = false;
        int addAbsenceVMIsLoadingContextInfoOrForceManuallyAddedValuesViewGONEViewVISIBLE = 0;
        int addAbsenceVMIsLoadingContextInfoOrForceManuallyAddedValuesNotViewGONEViewVISIBLE = 0;
        int addAbsenceVMIsLoadingContextInfoOrIsForceCustomHoursEnabledNotViewINVISIBLEViewVISIBLE = 0;

        // 0xfff covers flags 0 to 11, so this block does all reads driven directly by the model's
        // bits.
        if ((dirtyFlags & 0xfffL) != 0) {


            // All-day hides the start and end time container with GONE, so it takes no space.
            // Otherwise the container is VISIBLE.
            if ((dirtyFlags & 0x809L) != 0) {

                    if (addAbsenceVM != null) {
                        // read addAbsenceVM.allDay
                        addAbsenceVMAllDay = addAbsenceVM.isAllDay();
                    }
                // Uses the same mask as the enclosing test, so this branch is always taken here.
                if((dirtyFlags & 0x809L) != 0) {
                    if(addAbsenceVMAllDay) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }


                    // read addAbsenceVM.allDay ? View.GONE : View.VISIBLE
                    addAbsenceVMAllDayViewGONEViewVISIBLE = ((addAbsenceVMAllDay) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // The loading state feeds three groups of views. It is read when the model, loading,
            // forceCustomHours or forceManuallyAddedValues bits are dirty (0xac1), because the
            // combined visibilities depend on it.
            if ((dirtyFlags & 0xac1L) != 0) {

                    if (addAbsenceVM != null) {
                        // read addAbsenceVM.isLoadingContextInfo
                        addAbsenceVMIsLoadingContextInfo = addAbsenceVM.isLoadingContextInfo();
                    }
                if((dirtyFlags & 0x841L) != 0) {
                    if(addAbsenceVMIsLoadingContextInfo) {
                            dirtyFlags |= 0x20080000L;
                    }
                    else {
                            dirtyFlags |= 0x10040000L;
                    }
                }
                // When not loading, this sets 0x1100000, which holds flags 20 and 24. That lets
                // forceManuallyAddedValues be read below. While loading, that read is skipped,
                // because loading alone decides the visibilities it would feed.
                if((dirtyFlags & 0xa41L) != 0) {
                    if(addAbsenceVMIsLoadingContextInfo) {
                            dirtyFlags |= 0x2200000L;
                    }
                    else {
                            dirtyFlags |= 0x1100000L;
                    }
                }
                // Sets flag 22 (0x400000) only when not loading. That flag gates the re-read of
                // isForceCustomHoursEnabled and its negation.
                if((dirtyFlags & 0x8c1L) != 0) {
                    if(addAbsenceVMIsLoadingContextInfo) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                }

                // While loading, the summary views go INVISIBLE, keeping their space, the spinners
                // go VISIBLE, and the add button is disabled. When not loading, the reverse
                // applies and the spinners go GONE.
                if((dirtyFlags & 0x841L) != 0) {
                    // read addAbsenceVM.isLoadingContextInfo ? View.INVISIBLE : View.VISIBLE
                    addAbsenceVMIsLoadingContextInfoViewINVISIBLEViewVISIBLE = ((addAbsenceVMIsLoadingContextInfo) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
                    // read !addAbsenceVM.isLoadingContextInfo
                    addAbsenceVMIsLoadingContextInfoNot = !addAbsenceVMIsLoadingContextInfo;
                    // read addAbsenceVM.isLoadingContextInfo ? View.VISIBLE : View.GONE
                    addAbsenceVMIsLoadingContextInfoViewVISIBLEViewGONE = ((addAbsenceVMIsLoadingContextInfo) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
            }
            if ((dirtyFlags & 0x821L) != 0) {

                    if (addAbsenceVM != null) {
                        // read addAbsenceVM.endTime
                        addAbsenceVMEndTime = addAbsenceVM.getEndTime();
                    }
            }
            if ((dirtyFlags & 0x901L) != 0) {

                    if (addAbsenceVM != null) {
                        // read addAbsenceVM.hoursCorrected
                        addAbsenceVMHoursCorrected = addAbsenceVM.getHoursCorrected();
                    }
            }
            // The click listener is fetched from the model whenever the model itself changes or on
            // a full rebind, not on property changes.
            if ((dirtyFlags & 0x801L) != 0) {

                    if (addAbsenceVM != null) {
                        // read addAbsenceVM.addAbsence()
                        addAbsenceVMAddAbsence = addAbsenceVM.addAbsence();
                    }
            }
            if ((dirtyFlags & 0xc01L) != 0) {

                    if (addAbsenceVM != null) {
                        // read addAbsenceVM.vacationDays
                        addAbsenceVMVacationDays = addAbsenceVM.getVacationDays();
                    }
            }
            if ((dirtyFlags & 0x805L) != 0) {

                    if (addAbsenceVM != null) {
                        // read addAbsenceVM.endDate
                        addAbsenceVMEndDate = addAbsenceVM.getEndDate();
                    }
            }
            // This flag picks both whether the force switch is enabled and which of the two string
            // resources labels it.
            if ((dirtyFlags & 0x881L) != 0) {

                    if (addAbsenceVM != null) {
                        // read addAbsenceVM.isForceCustomHoursEnabled
                        addAbsenceVMIsForceCustomHoursEnabled = addAbsenceVM.isForceCustomHoursEnabled();
                    }
                if((dirtyFlags & 0x881L) != 0) {
                    if(addAbsenceVMIsForceCustomHoursEnabled) {
                            dirtyFlags |= 0x80000000L;
                    }
                    else {
                            dirtyFlags |= 0x40000000L;
                    }
                }


                // The label is looked up through the text view's own resources, so it follows that
                // view's configuration.
                if((dirtyFlags & 0x881L) != 0) {
                    // read addAbsenceVM.isForceCustomHoursEnabled ? @string/force_manually_added_values : @string/absences_add_calculations
                    forceManuallyAddedValuesText = ((addAbsenceVMIsForceCustomHoursEnabled) ? (activityAddAbsenceForceManuallyAddedValuesText.getResources().getString(R.string.force_manually_added_values)) : (activityAddAbsenceForceManuallyAddedValuesText.getResources().getString(R.string.absences_add_calculations)));
                }
            }
            if ((dirtyFlags & 0x811L) != 0) {

                    if (addAbsenceVM != null) {
                        // read addAbsenceVM.startTime
                        addAbsenceVMStartTime = addAbsenceVM.getStartTime();
                    }
            }
            if ((dirtyFlags & 0x803L) != 0) {

                    if (addAbsenceVM != null) {
                        // read addAbsenceVM.startDate
                        addAbsenceVMStartDate = addAbsenceVM.getStartDate();
                    }
            }
        }
        // only read while no context info is loading
        if ((dirtyFlags & 0x1100000L) != 0) {

                // Reached only when flag 20 or 24 was set, which happens only while not loading
                // and with a relevant bit dirty (0xa41). The flag stays false otherwise.
                if (addAbsenceVM != null) {
                    // read addAbsenceVM.forceManuallyAddedValues
                    addAbsenceVMForceManuallyAddedValues = addAbsenceVM.getForceManuallyAddedValues();
                }
            // The negation is needed only for the edit-field visibility and is gated by flag 20
            // alone.
            if((dirtyFlags & 0x100000L) != 0) {
                // read !addAbsenceVM.forceManuallyAddedValues
                addAbsenceVMForceManuallyAddedValuesNot = !addAbsenceVMForceManuallyAddedValues;
            }
        }
        // Reads isForceCustomHoursEnabled again because this path can start from a loading change
        // alone (0x40). The earlier read runs only when a bit in 0x881 is dirty.
        if ((dirtyFlags & 0x400000L) != 0) {

                if (addAbsenceVM != null) {
                    // read addAbsenceVM.isForceCustomHoursEnabled
                    addAbsenceVMIsForceCustomHoursEnabled = addAbsenceVM.isForceCustomHoursEnabled();
                }
            // Same mask as the earlier custom-hours block, so the same branch bits are recorded
            // whichever read ran.
            if((dirtyFlags & 0x881L) != 0) {
                if(addAbsenceVMIsForceCustomHoursEnabled) {
                        dirtyFlags |= 0x80000000L;
                }
                else {
                        dirtyFlags |= 0x40000000L;
                }
            }


                // read !addAbsenceVM.isForceCustomHoursEnabled
                addAbsenceVMIsForceCustomHoursEnabledNot = !addAbsenceVMIsForceCustomHoursEnabled;
        }
        // Loading forces both combined values to true, so the read-only text views and the edit
        // fields are all GONE. When not loading, forceManuallyAddedValues true shows the edit
        // fields and hides the text views. False does the opposite.
        if ((dirtyFlags & 0xa41L) != 0) {

                // read addAbsenceVM.isLoadingContextInfo ? true : !addAbsenceVM.forceManuallyAddedValues
                addAbsenceVMIsLoadingContextInfoOrForceManuallyAddedValuesNot = ((addAbsenceVMIsLoadingContextInfo) ? (true) : (addAbsenceVMForceManuallyAddedValuesNot));
                // read addAbsenceVM.isLoadingContextInfo ? true : addAbsenceVM.forceManuallyAddedValues
                addAbsenceVMIsLoadingContextInfoOrForceManuallyAddedValues = ((addAbsenceVMIsLoadingContextInfo) ? (true) : (addAbsenceVMForceManuallyAddedValues));
            // The branch bits record which of the two combined values was true.
            if((dirtyFlags & 0xa41L) != 0) {
                if(addAbsenceVMIsLoadingContextInfoOrForceManuallyAddedValuesNot) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
            if((dirtyFlags & 0xa41L) != 0) {
                if(addAbsenceVMIsLoadingContextInfoOrForceManuallyAddedValues) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }


                // Example: loading false and forceManuallyAddedValues true give the text views
                // GONE and the edit fields VISIBLE.
                addAbsenceVMIsLoadingContextInfoOrForceManuallyAddedValuesViewGONEViewVISIBLE = ((addAbsenceVMIsLoadingContextInfoOrForceManuallyAddedValues) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                addAbsenceVMIsLoadingContextInfoOrForceManuallyAddedValuesNotViewGONEViewVISIBLE = ((addAbsenceVMIsLoadingContextInfoOrForceManuallyAddedValuesNot) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // The force switch shows only when nothing is loading and custom hours are enabled.
        // Otherwise it goes INVISIBLE, keeping its space.
        if ((dirtyFlags & 0x8c1L) != 0) {

                // read addAbsenceVM.isLoadingContextInfo ? true : !addAbsenceVM.isForceCustomHoursEnabled
                addAbsenceVMIsLoadingContextInfoOrIsForceCustomHoursEnabledNot = ((addAbsenceVMIsLoadingContextInfo) ? (true) : (addAbsenceVMIsForceCustomHoursEnabledNot));
            if((dirtyFlags & 0x8c1L) != 0) {
                if(addAbsenceVMIsLoadingContextInfoOrIsForceCustomHoursEnabledNot) {
                        dirtyFlags |= 0x8000000L;
                }
                else {
                        dirtyFlags |= 0x4000000L;
                }
            }


                // If loading is true, the ternary short-circuits to true, so the unread negation,
                // left false, never matters.
                addAbsenceVMIsLoadingContextInfoOrIsForceCustomHoursEnabledNotViewINVISIBLEViewVISIBLE = ((addAbsenceVMIsLoadingContextInfoOrIsForceCustomHoursEnabledNot) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
        }
        // The writes below are gated by the same masks as the reads, so a view is touched only
        // when one of its inputs changed.
        if ((dirtyFlags & 0x801L) != 0) {

            this.activityAddAbsenceAddButton.setOnClickListener(addAbsenceVMAddAbsence);
        }
        if ((dirtyFlags & 0x805L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.activityAddAbsenceEndDateText, addAbsenceVMEndDate);
        }
        // One loading flag drives the add button, the summary views and the three spinners
        // together, so they cannot disagree.
        if ((dirtyFlags & 0x841L) != 0) {

            this.activityAddAbsenceAddButton.setEnabled(addAbsenceVMIsLoadingContextInfoNot);
            this.activityAddAbsenceCalculationIcon.setVisibility(addAbsenceVMIsLoadingContextInfoViewINVISIBLEViewVISIBLE);
            this.activityAddAbsenceCalculationText.setVisibility(addAbsenceVMIsLoadingContextInfoViewINVISIBLEViewVISIBLE);
            this.activityAddAbsenceCalculationValuesIcon.setVisibility(addAbsenceVMIsLoadingContextInfoViewINVISIBLEViewVISIBLE);
            this.activityAddAbsenceForceManuallyAddedValuesText.setVisibility(addAbsenceVMIsLoadingContextInfoViewINVISIBLEViewVISIBLE);
            this.activityAddAbsenceInfoIcon.setVisibility(addAbsenceVMIsLoadingContextInfoViewINVISIBLEViewVISIBLE);
            this.activityAddAbsenceOccupied.setVisibility(addAbsenceVMIsLoadingContextInfoViewINVISIBLEViewVISIBLE);
            this.activityAddAbsenceOccupiedText.setVisibility(addAbsenceVMIsLoadingContextInfoViewINVISIBLEViewVISIBLE);
            this.activityAddAbsenceRemainingVacations.setVisibility(addAbsenceVMIsLoadingContextInfoViewINVISIBLEViewVISIBLE);
            this.activityAddAbsenceRemainingVacationsText.setVisibility(addAbsenceVMIsLoadingContextInfoViewINVISIBLEViewVISIBLE);
            this.activityAddAbsenceVacation.setVisibility(addAbsenceVMIsLoadingContextInfoViewINVISIBLEViewVISIBLE);
            this.activityAddAbsenceVacationDaysTextTv.setVisibility(addAbsenceVMIsLoadingContextInfoViewINVISIBLEViewVISIBLE);
            this.activityAddAbsenceVacationText.setVisibility(addAbsenceVMIsLoadingContextInfoViewINVISIBLEViewVISIBLE);
            // The three spinners are the only views that use VISIBLE/GONE here. All the other
            // views in this block use INVISIBLE/VISIBLE.
            this.mboundView15.setVisibility(addAbsenceVMIsLoadingContextInfoViewVISIBLEViewGONE);
            this.mboundView23.setVisibility(addAbsenceVMIsLoadingContextInfoViewVISIBLEViewGONE);
            this.mboundView26.setVisibility(addAbsenceVMIsLoadingContextInfoViewVISIBLEViewGONE);
            this.mboundView9.setVisibility(addAbsenceVMIsLoadingContextInfoViewINVISIBLEViewVISIBLE);
        }
        if ((dirtyFlags & 0x821L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.activityAddAbsenceEndTimeText, addAbsenceVMEndTime);
        }
        // The force switch's enabled state and its label change together, from the one
        // custom-hours read.
        if ((dirtyFlags & 0x881L) != 0) {

            this.activityAddAbsenceForceManuallyAddedValuesSwitch.setEnabled(addAbsenceVMIsForceCustomHoursEnabled);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.activityAddAbsenceForceManuallyAddedValuesText, forceManuallyAddedValuesText);
        }
        // Visibility of the force switch depends on the loading flag as well as custom hours, so
        // it uses its own mask, 0x8c1.
        if ((dirtyFlags & 0x8c1L) != 0) {

            this.activityAddAbsenceForceManuallyAddedValuesSwitch.setVisibility(addAbsenceVMIsLoadingContextInfoOrIsForceCustomHoursEnabledNotViewINVISIBLEViewVISIBLE);
        }
        // The read-only text view and the edit field show the same hours string. Only one of them
        // is visible at a time, chosen by the 0xa41 block.
        if ((dirtyFlags & 0x901L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.activityAddAbsenceHoursCorrectedTv, addAbsenceVMHoursCorrected);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hoursCorrectedEditText, addAbsenceVMHoursCorrected);
        }
        // Swaps the read-only values for the editable fields. Both pairs are set together so
        // exactly one of each pair shows, or neither while loading.
        if ((dirtyFlags & 0xa41L) != 0) {

            this.activityAddAbsenceHoursCorrectedTv.setVisibility(addAbsenceVMIsLoadingContextInfoOrForceManuallyAddedValuesViewGONEViewVISIBLE);
            this.activityAddAbsenceVacationDaysTv.setVisibility(addAbsenceVMIsLoadingContextInfoOrForceManuallyAddedValuesViewGONEViewVISIBLE);
            this.hoursCorrectedEditText.setVisibility(addAbsenceVMIsLoadingContextInfoOrForceManuallyAddedValuesNotViewGONEViewVISIBLE);
            this.vacationDaysEditText.setVisibility(addAbsenceVMIsLoadingContextInfoOrForceManuallyAddedValuesNotViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x803L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.activityAddAbsenceStartDateText, addAbsenceVMStartDate);
        }
        if ((dirtyFlags & 0x811L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.activityAddAbsenceStartTimeText, addAbsenceVMStartTime);
        }
        // Only allDay and a model change or full rebind touch the time container.
        if ((dirtyFlags & 0x809L) != 0) {

            this.activityAddAbsenceTimeContainer.setVisibility(addAbsenceVMAllDayViewGONEViewVISIBLE);
        }
        // Vacation days are written to both the text view and the edit field, like the hours pair.
        if ((dirtyFlags & 0xc01L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.activityAddAbsenceVacationDaysTv, addAbsenceVMVacationDays);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vacationDaysEditText, addAbsenceVMVacationDays);
        }
        // Only a full rebind (0x800) attaches the watchers that run the inverse listeners. Setting
        // a new model does not attach them again.
        if ((dirtyFlags & 0x800L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.hoursCorrectedEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, hoursCorrectedEditTextandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.vacationDaysEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, vacationDaysEditTextandroidTextAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): addAbsenceVM
        flag 1 (0x2L): addAbsenceVM.startDate
        flag 2 (0x4L): addAbsenceVM.endDate
        flag 3 (0x8L): addAbsenceVM.allDay
        flag 4 (0x10L): addAbsenceVM.startTime
        flag 5 (0x20L): addAbsenceVM.endTime
        flag 6 (0x40L): addAbsenceVM.isLoadingContextInfo
        flag 7 (0x80L): addAbsenceVM.isForceCustomHoursEnabled
        flag 8 (0x100L): addAbsenceVM.hoursCorrected
        flag 9 (0x200L): addAbsenceVM.forceManuallyAddedValues
        flag 10 (0x400L): addAbsenceVM.vacationDays
        flag 11 (0x800L): null
        flag 20 (0x100000L): !addAbsenceVM.forceManuallyAddedValues
        flag 22 (0x400000L): !addAbsenceVM.isForceCustomHoursEnabled
        flag 24 (0x1000000L): addAbsenceVM.forceManuallyAddedValues
    flag mapping end*/
}
