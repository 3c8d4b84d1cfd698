/*
 * Keeps the views of the edit-absence screen in step with an EditAbsenceViewModel, and pushes text
 * typed into three edit fields back into it. The constructor fills a 48-slot array through
 * mapBindings, hands most slots to the superclass, keeps five unnamed views itself and requests a
 * first full pass. The view model reports changes through onFieldChange, which turns each property
 * id into one bit of the shared mDirtyFlags. executeBindings later snapshots and clears those bits
 * under the object lock, reads only the properties whose bits are set and writes only the views
 * that depend on them. The three InverseBindingListener fields run the other way, copying
 * edit-text contents into the view model's setters.
 */
package com.android.papershiftstempeluhr.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.android.papershiftstempeluhr.BR;
import com.android.papershiftstempeluhr.R;

/**
 * Binds exactly one variable, the view model, which is observed at local field id 0. Each bit in
 * mDirtyFlags stands for one reason to refresh: 0x1 means a new view model, 0x2 to 0x4000 mean
 * single properties from note to noNotesAvailable, and 0x8000 means a full invalidation. Every
 * write-out block in executeBindings tests a mask made from those bits.
 */
public class ActivityEditAbsenceBindingImpl extends ActivityEditAbsenceBinding  {

    /**
     * Null because the layout includes no other binding layouts, so mapBindings has nothing to
     * resolve for includes.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 33 to 47 of the bindings array. These views carry ids but no binding
     * expressions, so mapBindings finds them by id rather than by tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.offline_bar_layout, 33);
        sViewsWithIds.put(R.id.relativeLayout, 34);
        sViewsWithIds.put(R.id.activity_edit_absence_attach_files, 35);
        sViewsWithIds.put(R.id.activity_edit_absence_toolbar, 36);
        sViewsWithIds.put(R.id.activity_edit_absence_back, 37);
        sViewsWithIds.put(R.id.activity_edit_absence_nested_scroll_view, 38);
        sViewsWithIds.put(R.id.activity_edit_absence_spinner, 39);
        sViewsWithIds.put(R.id.activity_edit_absence_date_icon, 40);
        sViewsWithIds.put(R.id.activity_edit_absence_all_day_text, 41);
        sViewsWithIds.put(R.id.activity_edit_absence_calculation_values_ll, 42);
        sViewsWithIds.put(R.id.activity_edit_absence_condition_color, 43);
        sViewsWithIds.put(R.id.activity_edit_absence_condition_text, 44);
        sViewsWithIds.put(R.id.activity_edit_absence_notes_icon, 45);
        sViewsWithIds.put(R.id.activity_edit_absence_notes_recycler, 46);
        sViewsWithIds.put(R.id.loadingNotesProgressBar, 47);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The views in slots 14, 18, 22 and 25 have binding expressions but are held here rather than
     * as superclass fields. The TextView follows the context-info visibility, and the three
     * ProgressBars follow the loading visibility.
     */
    @NonNull
    private final android.widget.TextView mboundView14;
    @NonNull
    private final android.widget.ProgressBar mboundView18;
    @NonNull
    private final android.widget.ProgressBar mboundView22;
    @NonNull
    private final android.widget.ProgressBar mboundView25;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener activityEditAbsenceNoteandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of editAbsenceVM.note
            //         is editAbsenceVM.setNote((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(activityEditAbsenceNote);
            // localize variables for thread safety
            // editAbsenceVM
            com.android.papershiftstempeluhr.ui.absence.view_model.EditAbsenceViewModel editAbsenceVM = mEditAbsenceVM;
            // editAbsenceVM != null
            boolean editAbsenceVMJavaLangObjectNull = false;
            // editAbsenceVM.setNote((java.lang.String) callbackArg_0)
            editAbsenceVMJavaLangObjectNull = (editAbsenceVM) != (null);


            // With no view model bound, the typed text is dropped and the view keeps it only
            // locally.
            if (editAbsenceVMJavaLangObjectNull) {



                editAbsenceVM.setNote(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Same pattern as the note listener, for the hours-corrected EditText, writing through
     * setHoursCorrected.
     */
    private androidx.databinding.InverseBindingListener hoursCorrectedEditTextandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of editAbsenceVM.hoursCorrected
            //         is editAbsenceVM.setHoursCorrected((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(hoursCorrectedEditText);
            // localize variables for thread safety
            // editAbsenceVM
            com.android.papershiftstempeluhr.ui.absence.view_model.EditAbsenceViewModel editAbsenceVM = mEditAbsenceVM;
            // editAbsenceVM != null
            boolean editAbsenceVMJavaLangObjectNull = false;
            // editAbsenceVM.setHoursCorrected((java.lang.String) callbackArg_0)
            editAbsenceVMJavaLangObjectNull = (editAbsenceVM) != (null);


            // With no view model bound, the edit is not stored anywhere.
            if (editAbsenceVMJavaLangObjectNull) {



                editAbsenceVM.setHoursCorrected(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Same pattern again, for the vacation-days EditText, writing through setVacationDays.
     */
    private androidx.databinding.InverseBindingListener vacationDaysEditTextandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of editAbsenceVM.vacationDays
            //         is editAbsenceVM.setVacationDays((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(vacationDaysEditText);
            // localize variables for thread safety
            // editAbsenceVM
            com.android.papershiftstempeluhr.ui.absence.view_model.EditAbsenceViewModel editAbsenceVM = mEditAbsenceVM;
            // editAbsenceVM != null
            boolean editAbsenceVMJavaLangObjectNull = false;
            // editAbsenceVM.setVacationDays((java.lang.String) callbackArg_0)
            editAbsenceVMJavaLangObjectNull = (editAbsenceVM) != (null);


            // With no view model bound, the edit is not stored anywhere.
            if (editAbsenceVMJavaLangObjectNull) {



                editAbsenceVM.setVacationDays(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    // End Inverse Binding Event Handlers

    public ActivityEditAbsenceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 48 is the size of the bindings array, slots 0 to 47. Slots 0 to 32 are found through
        // their binding tags, and slots 33 to 47 through sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 48, sIncludes, sViewsWithIds));
    }
    /**
     * Receives the filled array and casts each slot to its view type. The order of the arguments
     * must match the superclass constructor's parameter order exactly, or views land in the wrong
     * fields or the casts fail.
     */
    private ActivityEditAbsenceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable locals this binding tracks. It matches the single
        // registration slot 0 used by setEditAbsenceVM and handled in onFieldChange.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.SwitchCompat) bindings[8]
            , (android.widget.TextView) bindings[41]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.TextView) bindings[23]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[42]
            , (android.widget.ImageView) bindings[43]
            , (android.widget.TextView) bindings[44]
            , (android.widget.ImageView) bindings[40]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (androidx.appcompat.widget.SwitchCompat) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ImageView) bindings[24]
            , (androidx.core.widget.NestedScrollView) bindings[38]
            , (android.widget.EditText) bindings[1]
            , (android.widget.ImageView) bindings[45]
            , (androidx.recyclerview.widget.RecyclerView) bindings[46]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[32]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[29]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[30]
            , (androidx.appcompat.widget.AppCompatButton) bindings[3]
            , (android.widget.Spinner) bindings[39]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.RelativeLayout) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[36]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[26]
            , (android.widget.EditText) bindings[12]
            , (android.widget.ProgressBar) bindings[47]
            , (android.view.View) bindings[33]
            , (android.widget.RelativeLayout) bindings[34]
            , (android.widget.EditText) bindings[15]
            );
        // Clearing the tags that mapBindings used to find each bound view, so the views carry no
        // leftover binding markers once wired up.
        this.activityEditAbsenceAllDaySwitch.setTag(null);
        this.activityEditAbsenceCalculationIcon.setTag(null);
        this.activityEditAbsenceCalculationText.setTag(null);
        this.activityEditAbsenceCalculationValuesIcon.setTag(null);
        this.activityEditAbsenceDelete.setTag(null);
        this.activityEditAbsenceEndDateText.setTag(null);
        this.activityEditAbsenceEndTimeText.setTag(null);
        this.activityEditAbsenceFilePath.setTag(null);
        this.activityEditAbsenceForceManuallyAddedValuesSwitch.setTag(null);
        this.activityEditAbsenceForceManuallyAddedValuesText.setTag(null);
        this.activityEditAbsenceHoursCorrectedTv.setTag(null);
        this.activityEditAbsenceInfoIcon.setTag(null);
        this.activityEditAbsenceNote.setTag(null);
        this.activityEditAbsenceOccupied.setTag(null);
        this.activityEditAbsenceOccupiedText.setTag(null);
        this.activityEditAbsenceRecyclerNoNotesText.setTag(null);
        this.activityEditAbsenceRemainingVacation.setTag(null);
        this.activityEditAbsenceRemainingVacationText.setTag(null);
        this.activityEditAbsenceSaveButton.setTag(null);
        this.activityEditAbsenceStartDateText.setTag(null);
        this.activityEditAbsenceStartTimeText.setTag(null);
        this.activityEditAbsenceTimeContainer.setTag(null);
        this.activityEditAbsenceVacation.setTag(null);
        this.activityEditAbsenceVacationDaysTextTv.setTag(null);
        this.activityEditAbsenceVacationDaysTv.setTag(null);
        this.activityEditAbsenceVacationText.setTag(null);
        this.hoursCorrectedEditText.setTag(null);
        // The root ConstraintLayout sits in slot 0 and needs no expression of its own, but it is
        // kept so its tag can be cleared like the others.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView18 = (android.widget.ProgressBar) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView22 = (android.widget.ProgressBar) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView25 = (android.widget.ProgressBar) bindings[25];
        this.mboundView25.setTag(null);
        this.vacationDaysEditText.setTag(null);
        // Links the root view to this binding, so a later lookup from the root view can find this
        // instance.
        setRootTag(root);
        // Sets only the 0x8000 bit and schedules a pass. That pass runs every write-out block,
        // because each mask contains 0x8000, and it also installs the text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // mDirtyFlags is always touched under this lock, because view-model callbacks and
        // executeBindings can run on different threads.
        synchronized(this) {
                // Assigning rather than OR-ing is enough, since 0x8000 alone already selects every
                // block in executeBindings.
                mDirtyFlags = 0x8000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a scheduled pass has not run yet. executeBindings zeroes the field
            // the moment it starts.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than BR.editAbsenceVM, so a caller setting variables by
        // id can tell this layout does not accept that variable.
        boolean variableSet = true;
        if (BR.editAbsenceVM == variableId) {
            setEditAbsenceVM((com.android.papershiftstempeluhr.ui.absence.view_model.EditAbsenceViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEditAbsenceVM(@Nullable com.android.papershiftstempeluhr.ui.absence.view_model.EditAbsenceViewModel EditAbsenceVM) {
        // Moves the property-change listener at slot 0 from the old view model to the new one. If
        // this came after the assignment, a change fired in between could be missed. A null
        // argument simply unregisters.
        updateRegistration(0, EditAbsenceVM);
        this.mEditAbsenceVM = EditAbsenceVM;
        synchronized(this) {
            // Bit 0x1 is part of every mask except the bare 0x8000 one. So a new view model
            // refreshes every bound value and both click listeners, but does not reinstall the
            // text watchers, because those read mEditAbsenceVM each time they fire.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding object itself that its variable changed.
        notifyPropertyChanged(BR.editAbsenceVM);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered observable. A change from any other slot returns false and
        // schedules nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeEditAbsenceVM((com.android.papershiftstempeluhr.ui.absence.view_model.EditAbsenceViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Translates a property id from the view model into one dirty bit and returns true so a rebind
     * is requested. An unknown property id returns false and changes nothing. For example, a
     * change to fileName sets 0x4, and only blocks whose mask contains 0x4 (0x8005) run on the
     * next pass.
     */
    private boolean onChangeEditAbsenceVM(com.android.papershiftstempeluhr.ui.absence.view_model.EditAbsenceViewModel EditAbsenceVM, int fieldId) {
        // the whole view model
        if (fieldId == BR._all) {
            // BR._all marks the whole view model as changed. Bit 0x1 is used for this, the same
            // bit as a new view model, so every value is read again.
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // note
        else if (fieldId == BR.note) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // fileName
        else if (fieldId == BR.fileName) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // loadingContextInfo
        else if (fieldId == BR.loadingContextInfo) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // allDay
        else if (fieldId == BR.allDay) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // startTime
        else if (fieldId == BR.startTime) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // endTime
        else if (fieldId == BR.endTime) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        // startDate
        else if (fieldId == BR.startDate) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        // endDate
        else if (fieldId == BR.endDate) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        // hoursCorrected
        else if (fieldId == BR.hoursCorrected) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        // customHoursEditable
        else if (fieldId == BR.customHoursEditable) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        // vacationDays
        else if (fieldId == BR.vacationDays) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        // forceManuallyAddedValues
        else if (fieldId == BR.forceManuallyAddedValues) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        // forceCustomHoursEnabled
        else if (fieldId == BR.forceCustomHoursEnabled) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        // noNotesAvailable
        else if (fieldId == BR.noNotesAvailable) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The snapshot is taken and mDirtyFlags is zeroed in one locked step. A change that
        // arrives while views are being written sets fresh bits and gets its own pass, instead of
        // being wiped out by a late reset.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read into a local once, so a concurrent setEditAbsenceVM cannot change which view model
        // this pass reads from. When it is null, every value keeps its default below: false, 0 or
        // null.
        com.android.papershiftstempeluhr.ui.absence.view_model.EditAbsenceViewModel editAbsenceVM = mEditAbsenceVM;
        boolean editAbsenceVMNoNotesAvailable = false;
        int noNotesTextVisibility = 0;
        java.lang.String editAbsenceVMStartTime = null;
        java.lang.String editAbsenceVMNote = null;
        boolean editAbsenceVMAllDay = false;
        int timeContainerVisibility = 0;
        boolean editAbsenceVMForceManuallyAddedValues = false;
        java.lang.String editAbsenceVMVacationDays = null;
        boolean editAbsenceVMForceCustomHoursEnabled = false;
        java.lang.String forceManuallyAddedValuesText = null;
        boolean editAbsenceVMLoadingContextInfo = false;
        int loadingProgressVisibility = 0;
        int contextInfoVisibility = 0;
        boolean saveButtonEnabled = false;
        java.lang.String editAbsenceVMHoursCorrected = null;
        android.view.View.OnClickListener editAbsenceVMSaveNoteAndUpdateAbsence = null;
        android.view.View.OnClickListener editAbsenceVMDeleteAbsence = null;
        java.lang.String editAbsenceVMFileName = null;
        boolean editAbsenceVMFileNameNull = false;
        int filePathVisibility = 0;
        java.lang.String editAbsenceVMStartDate = null;
        java.lang.String editAbsenceVMEndDate = null;
        java.lang.String editAbsenceVMEndTime = null;
        boolean editAbsenceVMCustomHoursEditable = false;
        int customHoursEditTextVisibility = 0;
        boolean forceCustomHoursDisabled = false;
        boolean hideForceManuallyAddedValuesSwitch = false;
        int forceManuallyAddedValuesSwitchVisibility = 0;
        // Starts as true, so if its block is skipped the default already means hidden. It is
        // written to views only when its own block runs.
        boolean hideCustomHoursTexts = true;
        int customHoursTextVisibility = 0;

        // 0xffff covers the sixteen source bits 0x1 to 0x8000. The bits above them are set only
        // within this pass, in the local copy, and never reach mDirtyFlags.
        if ((dirtyFlags & 0xffffL) != 0) {


            // Runs on noNotesAvailable (0x4000), a new view model (0x1) or a full pass (0x8000).
            // Example: noNotesAvailable true gives VISIBLE for the "no notes" text, and false
            // gives GONE.
            if ((dirtyFlags & 0xc001L) != 0) {

                    if (editAbsenceVM != null) {
                        // read editAbsenceVM.noNotesAvailable
                        editAbsenceVMNoNotesAvailable = editAbsenceVM.isNoNotesAvailable();
                    }
                // Records in the local flags which branch the condition took. The higher branch
                // bits are only bookkeeping for this pass.
                if((dirtyFlags & 0xc001L) != 0) {
                    if(editAbsenceVMNoNotesAvailable) {
                            dirtyFlags |= 0x2000000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000000L;
                    }
                }


                    // read editAbsenceVM.noNotesAvailable ? View.VISIBLE : View.GONE
                    noNotesTextVisibility = ((editAbsenceVMNoNotesAvailable) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x8021L) != 0) {

                    if (editAbsenceVM != null) {
                        // read editAbsenceVM.startTime
                        editAbsenceVMStartTime = editAbsenceVM.getStartTime();
                    }
            }
            if ((dirtyFlags & 0x8003L) != 0) {

                    if (editAbsenceVM != null) {
                        // read editAbsenceVM.note
                        editAbsenceVMNote = editAbsenceVM.getNote();
                    }
            }
            // allDay drives two views: the switch state, and the time container, which is GONE for
            // an all-day absence and VISIBLE otherwise.
            if ((dirtyFlags & 0x8011L) != 0) {

                    if (editAbsenceVM != null) {
                        // read editAbsenceVM.allDay
                        editAbsenceVMAllDay = editAbsenceVM.isAllDay();
                    }
                if((dirtyFlags & 0x8011L) != 0) {
                    if(editAbsenceVMAllDay) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }


                    // read editAbsenceVM.allDay ? View.GONE : View.VISIBLE
                    timeContainerVisibility = ((editAbsenceVMAllDay) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            if ((dirtyFlags & 0x9001L) != 0) {

                    if (editAbsenceVM != null) {
                        // read editAbsenceVM.forceManuallyAddedValues
                        editAbsenceVMForceManuallyAddedValues = editAbsenceVM.getForceManuallyAddedValues();
                    }
            }
            if ((dirtyFlags & 0x8801L) != 0) {

                    if (editAbsenceVM != null) {
                        // read editAbsenceVM.vacationDays
                        editAbsenceVMVacationDays = editAbsenceVM.getVacationDays();
                    }
            }
            // The label's text is picked from two string resources by forceCustomHoursEnabled. It
            // is looked up through the label's own Resources, so it follows the view's current
            // configuration.
            if ((dirtyFlags & 0xa001L) != 0) {

                    if (editAbsenceVM != null) {
                        // read editAbsenceVM.forceCustomHoursEnabled
                        editAbsenceVMForceCustomHoursEnabled = editAbsenceVM.isForceCustomHoursEnabled();
                    }
                if((dirtyFlags & 0xa001L) != 0) {
                    if(editAbsenceVMForceCustomHoursEnabled) {
                            dirtyFlags |= 0x80000000L;
                    }
                    else {
                            dirtyFlags |= 0x40000000L;
                    }
                }


                    // read editAbsenceVM.forceCustomHoursEnabled ? @string/force_manually_added_values : @string/absences_add_calculations
                    forceManuallyAddedValuesText = ((editAbsenceVMForceCustomHoursEnabled) ? (activityEditAbsenceForceManuallyAddedValuesText.getResources().getString(R.string.force_manually_added_values)) : (activityEditAbsenceForceManuallyAddedValuesText.getResources().getString(R.string.absences_add_calculations)));
            }
            // 0xa409 is the union of the three masks below (0x8009, 0xa009, 0x8409).
            // loadingContextInfo is read whenever any view that depends on it might change,
            // including a change only to forceCustomHoursEnabled or customHoursEditable.
            if ((dirtyFlags & 0xa409L) != 0) {

                    if (editAbsenceVM != null) {
                        // read editAbsenceVM.loadingContextInfo
                        editAbsenceVMLoadingContextInfo = editAbsenceVM.isLoadingContextInfo();
                    }
                // Four bits are set at once, one pair for each of two conditional expressions on
                // loadingContextInfo, both recording the same branch.
                if((dirtyFlags & 0x8009L) != 0) {
                    if(editAbsenceVMLoadingContextInfo) {
                            dirtyFlags |= 0xa0000L;
                    }
                    else {
                            dirtyFlags |= 0x50000L;
                    }
                }
                // Bit 0x100000000 (loading false) is read again further down. It decides whether
                // forceCustomHoursEnabled must be evaluated for the switch's visibility.
                if((dirtyFlags & 0xa009L) != 0) {
                    if(editAbsenceVMLoadingContextInfo) {
                            dirtyFlags |= 0x200000000L;
                    }
                    else {
                            dirtyFlags |= 0x100000000L;
                    }
                }
                // Bit 0x400000000 (loading false) is read again further down. It decides whether
                // customHoursEditable must be evaluated for the read-only hours texts.
                if((dirtyFlags & 0x8409L) != 0) {
                    if(editAbsenceVMLoadingContextInfo) {
                            dirtyFlags |= 0x800000000L;
                    }
                    else {
                            dirtyFlags |= 0x400000000L;
                    }
                }
                // Example: while loading is true, the three progress bars are VISIBLE, the context
                // views are INVISIBLE and the save button is disabled. INVISIBLE rather than GONE
                // keeps the context views' space, so the layout does not shift when loading ends.
                if((dirtyFlags & 0x8009L) != 0) {
                        // read editAbsenceVM.loadingContextInfo ? View.VISIBLE : View.GONE
                        loadingProgressVisibility = ((editAbsenceVMLoadingContextInfo) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                        // read editAbsenceVM.loadingContextInfo ? View.INVISIBLE : View.VISIBLE
                        contextInfoVisibility = ((editAbsenceVMLoadingContextInfo) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
                        // read !editAbsenceVM.loadingContextInfo
                        saveButtonEnabled = !editAbsenceVMLoadingContextInfo;
                }
            }
            if ((dirtyFlags & 0x8201L) != 0) {

                    if (editAbsenceVM != null) {
                        // read editAbsenceVM.hoursCorrected
                        editAbsenceVMHoursCorrected = editAbsenceVM.getHoursCorrected();
                    }
            }
            // The click listeners are obtained by calling saveNoteAndUpdateAbsence() and
            // deleteAbsence() on the view model. No property bit is in this mask, so they are
            // fetched again only for a new view model or a full pass.
            if ((dirtyFlags & 0x8001L) != 0) {

                    if (editAbsenceVM != null) {
                        // read editAbsenceVM.saveNoteAndUpdateAbsence()
                        editAbsenceVMSaveNoteAndUpdateAbsence = editAbsenceVM.saveNoteAndUpdateAbsence();
                        // read editAbsenceVM.deleteAbsence()
                        editAbsenceVMDeleteAbsence = editAbsenceVM.deleteAbsence();
                    }
            }
            // fileName also drives its own visibility. A null name hides the file-path text with
            // GONE, and any non-null name, even an empty one, shows it.
            if ((dirtyFlags & 0x8005L) != 0) {

                    if (editAbsenceVM != null) {
                        // read editAbsenceVM.fileName
                        editAbsenceVMFileName = editAbsenceVM.getFileName();
                    }


                    // read editAbsenceVM.fileName == null
                    editAbsenceVMFileNameNull = (editAbsenceVMFileName) == (null);
                if((dirtyFlags & 0x8005L) != 0) {
                    if(editAbsenceVMFileNameNull) {
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000L;
                    }
                }


                    // read editAbsenceVM.fileName == null ? View.GONE : View.VISIBLE
                    filePathVisibility = ((editAbsenceVMFileNameNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            if ((dirtyFlags & 0x8081L) != 0) {

                    if (editAbsenceVM != null) {
                        // read editAbsenceVM.startDate
                        editAbsenceVMStartDate = editAbsenceVM.getStartDate();
                    }
            }
            if ((dirtyFlags & 0x8101L) != 0) {

                    if (editAbsenceVM != null) {
                        // read editAbsenceVM.endDate
                        editAbsenceVMEndDate = editAbsenceVM.getEndDate();
                    }
            }
            if ((dirtyFlags & 0x8041L) != 0) {

                    if (editAbsenceVM != null) {
                        // read editAbsenceVM.endTime
                        editAbsenceVMEndTime = editAbsenceVM.getEndTime();
                    }
            }
            // Editable custom hours show the two EditTexts and hide them with GONE otherwise.
            // Their read-only TextViews are handled separately, further down.
            if ((dirtyFlags & 0x8401L) != 0) {

                    if (editAbsenceVM != null) {
                        // read editAbsenceVM.customHoursEditable
                        editAbsenceVMCustomHoursEditable = editAbsenceVM.getCustomHoursEditable();
                    }
                if((dirtyFlags & 0x8401L) != 0) {
                    if(editAbsenceVMCustomHoursEditable) {
                            dirtyFlags |= 0x8000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000L;
                    }
                }


                    // read editAbsenceVM.customHoursEditable ? View.VISIBLE : View.GONE
                    customHoursEditTextVisibility = ((editAbsenceVMCustomHoursEditable) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // only needed while the context info is not loading
        if ((dirtyFlags & 0x100000000L) != 0) {

                if (editAbsenceVM != null) {
                    // read editAbsenceVM.forceCustomHoursEnabled
                    editAbsenceVMForceCustomHoursEnabled = editAbsenceVM.isForceCustomHoursEnabled();
                }
            // Repeats the branch bookkeeping for the freshly read value. It has effect only under
            // the same mask as the earlier read.
            if((dirtyFlags & 0xa001L) != 0) {
                if(editAbsenceVMForceCustomHoursEnabled) {
                        dirtyFlags |= 0x80000000L;
                }
                else {
                        dirtyFlags |= 0x40000000L;
                }
            }


                // read !editAbsenceVM.forceCustomHoursEnabled
                forceCustomHoursDisabled = !editAbsenceVMForceCustomHoursEnabled;
        }
        // Same reasoning for customHoursEditable. If loading just turned false without 0x400 being
        // set, the value is read here, so the hide decision below does not rest on the default
        // false.
        if ((dirtyFlags & 0x400000000L) != 0) {

                if (editAbsenceVM != null) {
                    // read editAbsenceVM.customHoursEditable
                    editAbsenceVMCustomHoursEditable = editAbsenceVM.getCustomHoursEditable();
                }
            if((dirtyFlags & 0x8401L) != 0) {
                if(editAbsenceVMCustomHoursEditable) {
                        dirtyFlags |= 0x8000000L;
                }
                else {
                        dirtyFlags |= 0x4000000L;
                }
            }
        }
        // The switch is hidden while loading and also when custom hours are not force-enabled.
        // Example: loading false and forceCustomHoursEnabled true give hide = false, so the switch
        // is VISIBLE. forceCustomHoursEnabled false gives INVISIBLE.
        if ((dirtyFlags & 0xa009L) != 0) {

                // read editAbsenceVM.loadingContextInfo ? true : !editAbsenceVM.forceCustomHoursEnabled
                hideForceManuallyAddedValuesSwitch = ((editAbsenceVMLoadingContextInfo) ? (true) : (forceCustomHoursDisabled));
            if((dirtyFlags & 0xa009L) != 0) {
                if(hideForceManuallyAddedValuesSwitch) {
                        dirtyFlags |= 0x20000000L;
                }
                else {
                        dirtyFlags |= 0x10000000L;
                }
            }


                forceManuallyAddedValuesSwitchVisibility = ((hideForceManuallyAddedValuesSwitch) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
        }
        // The read-only hours and vacation-days TextViews are hidden while loading or while the
        // EditTexts are shown. Example: loading false and customHoursEditable false give hide =
        // false, so the TextViews are VISIBLE and the EditTexts GONE.
        if ((dirtyFlags & 0x8409L) != 0) {

                // read editAbsenceVM.loadingContextInfo ? true : editAbsenceVM.customHoursEditable
                hideCustomHoursTexts = ((editAbsenceVMLoadingContextInfo) ? (true) : (editAbsenceVMCustomHoursEditable));
            if((dirtyFlags & 0x8409L) != 0) {
                if(hideCustomHoursTexts) {
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x400000L;
                }
            }


                customHoursTextVisibility = ((hideCustomHoursTexts) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // batch finished
        if ((dirtyFlags & 0x8011L) != 0) {

            // The switch state is only pushed from the view model here. This class installs no
            // listener for the switch that writes back.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.activityEditAbsenceAllDaySwitch, editAbsenceVMAllDay);
            this.activityEditAbsenceTimeContainer.setVisibility(timeContainerVisibility);
        }
        if ((dirtyFlags & 0x8009L) != 0) {

            this.activityEditAbsenceCalculationIcon.setVisibility(contextInfoVisibility);
            this.activityEditAbsenceCalculationText.setVisibility(contextInfoVisibility);
            this.activityEditAbsenceCalculationValuesIcon.setVisibility(contextInfoVisibility);
            this.activityEditAbsenceForceManuallyAddedValuesText.setVisibility(contextInfoVisibility);
            this.activityEditAbsenceInfoIcon.setVisibility(contextInfoVisibility);
            this.activityEditAbsenceOccupied.setVisibility(contextInfoVisibility);
            this.activityEditAbsenceOccupiedText.setVisibility(contextInfoVisibility);
            this.activityEditAbsenceRemainingVacation.setVisibility(contextInfoVisibility);
            this.activityEditAbsenceRemainingVacationText.setVisibility(contextInfoVisibility);
            // Save stays disabled for as long as context info is loading, so a click cannot run
            // the save listener mid-load.
            this.activityEditAbsenceSaveButton.setEnabled(saveButtonEnabled);
            this.activityEditAbsenceVacation.setVisibility(contextInfoVisibility);
            this.activityEditAbsenceVacationDaysTextTv.setVisibility(contextInfoVisibility);
            this.activityEditAbsenceVacationText.setVisibility(contextInfoVisibility);
            this.mboundView14.setVisibility(contextInfoVisibility);
            this.mboundView18.setVisibility(loadingProgressVisibility);
            this.mboundView22.setVisibility(loadingProgressVisibility);
            this.mboundView25.setVisibility(loadingProgressVisibility);
        }
        if ((dirtyFlags & 0x8001L) != 0) {

            // With no view model bound, both listeners are null, which removes any earlier click
            // handling from these two views.
            this.activityEditAbsenceDelete.setOnClickListener(editAbsenceVMDeleteAbsence);
            this.activityEditAbsenceSaveButton.setOnClickListener(editAbsenceVMSaveNoteAndUpdateAbsence);
        }
        if ((dirtyFlags & 0x8101L) != 0) {

            // The text adapter compares against the text already shown and skips equal values.
            // That keeps an edit echoed back by an inverse listener from resetting the field.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.activityEditAbsenceEndDateText, editAbsenceVMEndDate);
        }
        if ((dirtyFlags & 0x8041L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.activityEditAbsenceEndTimeText, editAbsenceVMEndTime);
        }
        if ((dirtyFlags & 0x8005L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.activityEditAbsenceFilePath, editAbsenceVMFileName);
            this.activityEditAbsenceFilePath.setVisibility(filePathVisibility);
        }
        if ((dirtyFlags & 0x9001L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.activityEditAbsenceForceManuallyAddedValuesSwitch, editAbsenceVMForceManuallyAddedValues);
        }
        if ((dirtyFlags & 0xa009L) != 0) {

            this.activityEditAbsenceForceManuallyAddedValuesSwitch.setVisibility(forceManuallyAddedValuesSwitchVisibility);
        }
        if ((dirtyFlags & 0xa001L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.activityEditAbsenceForceManuallyAddedValuesText, forceManuallyAddedValuesText);
        }
        if ((dirtyFlags & 0x8201L) != 0) {

            // One value feeds both the read-only TextView and the EditText, so switching between
            // the two by visibility shows the same hours.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.activityEditAbsenceHoursCorrectedTv, editAbsenceVMHoursCorrected);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hoursCorrectedEditText, editAbsenceVMHoursCorrected);
        }
        if ((dirtyFlags & 0x8409L) != 0) {

            this.activityEditAbsenceHoursCorrectedTv.setVisibility(customHoursTextVisibility);
            this.activityEditAbsenceVacationDaysTv.setVisibility(customHoursTextVisibility);
        }
        if ((dirtyFlags & 0x8003L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.activityEditAbsenceNote, editAbsenceVMNote);
        }
        // Bit 0x8000 only: the watchers are attached on the first pass and on invalidateAll, not
        // for each property change. Each one calls its inverse listener, which writes into the
        // current view model.
        if ((dirtyFlags & 0x8000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.activityEditAbsenceNote, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, activityEditAbsenceNoteandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.hoursCorrectedEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, hoursCorrectedEditTextandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.vacationDaysEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, vacationDaysEditTextandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xc001L) != 0) {

            this.activityEditAbsenceRecyclerNoNotesText.setVisibility(noNotesTextVisibility);
        }
        if ((dirtyFlags & 0x8081L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.activityEditAbsenceStartDateText, editAbsenceVMStartDate);
        }
        if ((dirtyFlags & 0x8021L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.activityEditAbsenceStartTimeText, editAbsenceVMStartTime);
        }
        if ((dirtyFlags & 0x8801L) != 0) {

            // As with hours, the vacation-days value is mirrored into both the TextView and the
            // EditText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.activityEditAbsenceVacationDaysTv, editAbsenceVMVacationDays);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vacationDaysEditText, editAbsenceVMVacationDays);
        }
        if ((dirtyFlags & 0x8401L) != 0) {

            // Both EditTexts share one visibility, taken from customHoursEditable alone. Unlike
            // the TextViews, they ignore the loading state.
            this.hoursCorrectedEditText.setVisibility(customHoursEditTextVisibility);
            this.vacationDaysEditText.setVisibility(customHoursEditTextVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;

}
