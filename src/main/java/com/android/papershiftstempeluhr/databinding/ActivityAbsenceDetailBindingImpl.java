/*
 * Keeps activity_absence_detail in step with one AbsenceDetailViewModel. setAbsenceDetailVM
 * registers the view model as observed slot 0 and marks it dirty, and every change the view model
 * reports reaches the same mark through onFieldChange. requestRebind later runs executeBindings.
 * That pass reads every value from the view model at once and writes the texts, visibilities,
 * checkbox drawable and save listener. In the other direction, the note field's watcher sends each
 * edit back through setNote. All reads and writes of the dirty flags happen under the binding's
 * own lock, while the writes to the views happen outside it.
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
 * Binds activity_absence_detail to one AbsenceDetailViewModel. The view model only ever notifies
 * "all properties", so one bit (0x1) covers it and 0x2 requests a full refresh.
 */
public class ActivityAbsenceDetailBindingImpl extends ActivityAbsenceDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only views without binding expressions appear here, numbered 13 to 36. The twelve bound
        // views take slots 1 to 12 from their binding tags: for example, the note EditText is slot
        // 1 and the save button is slot 3.
        sViewsWithIds.put(R.id.offline_bar_layout, 13);
        sViewsWithIds.put(R.id.relativeLayout, 14);
        sViewsWithIds.put(R.id.activity_absence_detail_attach_files, 15);
        sViewsWithIds.put(R.id.activity_absence_detail_toolbar, 16);
        sViewsWithIds.put(R.id.activity_absence_detail_back, 17);
        sViewsWithIds.put(R.id.activity_absence_detail_nested_scroll_view, 18);
        sViewsWithIds.put(R.id.activity_absence_detail_condition_color, 19);
        sViewsWithIds.put(R.id.activity_absence_detail_condition_text, 20);
        sViewsWithIds.put(R.id.activity_absence_detail_date_icon, 21);
        sViewsWithIds.put(R.id.activity_absence_details_calculation_values_ll, 22);
        sViewsWithIds.put(R.id.activity_absence_details_calculation_values_icon, 23);
        sViewsWithIds.put(R.id.activity_absence_details_force_manually_added_values_text, 24);
        sViewsWithIds.put(R.id.activity_absence_details_hours_corrected_tv, 25);
        sViewsWithIds.put(R.id.activity_absence_details_vacation_days_tv, 26);
        sViewsWithIds.put(R.id.activity_absence_detail_info_icon, 27);
        sViewsWithIds.put(R.id.activity_absence_detail_vacation, 28);
        sViewsWithIds.put(R.id.activity_absence_detail_vacation_text, 29);
        sViewsWithIds.put(R.id.activity_absence_detail_occupied, 30);
        sViewsWithIds.put(R.id.activity_absence_detail_occupied_text, 31);
        sViewsWithIds.put(R.id.activity_absence_detail_calculation_icon, 32);
        sViewsWithIds.put(R.id.activity_absence_detail_calculation_text, 33);
        sViewsWithIds.put(R.id.activity_absence_detail_notes_icon, 34);
        sViewsWithIds.put(R.id.loadingNotesProgressBar, 35);
        sViewsWithIds.put(R.id.activity_absence_detail_notes_recycler, 36);
    }
    /**
     * These are bound views that have no id, so they are kept only here. Slot 4 shows the absence
     * type name, slot 10 holds the context figures and slot 11 is the progress bar shown over
     * them.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView10;
    @NonNull
    private final android.widget.ProgressBar mboundView11;
    @NonNull
    private final android.widget.TextView mboundView4;
    /**
     * Runs on every edit to the note EditText. It reads the current text and passes it to setNote,
     * so the view model holds what was typed before any save. With no view model set, the edit
     * stays only in the view.
     */
    private androidx.databinding.InverseBindingListener activityAbsenceDetailNoteandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of absenceDetailVM.note
            //         is absenceDetailVM.setNote((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(activityAbsenceDetailNote);
            com.android.papershiftstempeluhr.ui.absence.view_model.AbsenceDetailViewModel absenceDetailVM = mAbsenceDetailVM;
            if (absenceDetailVM != null) {
                absenceDetailVM.setNote(((java.lang.String) (callbackArg_0)));
            }
        }
    };

    public ActivityAbsenceDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 37 slots: 0 for the root, 1 to 12 for the bound views, and 13 to 36 for the id table
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }
    private ActivityAbsenceDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed objects. Only the view model is observed, and
        // updateRegistration places it in local field 0.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.TextView) bindings[33]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[27]
            , (androidx.core.widget.NestedScrollView) bindings[18]
            , (android.widget.EditText) bindings[1]
            , (android.widget.ImageView) bindings[34]
            , (androidx.recyclerview.widget.RecyclerView) bindings[36]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatButton) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (androidx.appcompat.widget.Toolbar) bindings[16]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.ProgressBar) bindings[35]
            , (android.view.View) bindings[13]
            , (android.widget.RelativeLayout) bindings[14]
            );
        // Clearing the binding tags that mapBindings used to find these views leaves each view's
        // tag free once it has been found.
        this.activityAbsenceDetailEndDateText.setTag(null);
        this.activityAbsenceDetailEndTimeText.setTag(null);
        this.activityAbsenceDetailNote.setTag(null);
        this.activityAbsenceDetailRecyclerNoNotesText.setTag(null);
        this.activityAbsenceDetailSaveButton.setTag(null);
        this.activityAbsenceDetailStartDateText.setTag(null);
        this.activityAbsenceDetailStartTimeText.setTag(null);
        this.activityAbsenceDetailsFilePath.setTag(null);
        this.activityAbsenceDetailsForceManuallyAddedValuesIv.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.ProgressBar) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Schedules the first pass. Because it carries 0x2, it fills every view and attaches the
        // note watcher even when no view model is set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing drops a pending 0x1. This changes nothing, because
                // 0x2 alone passes the same 0x3 test that 0x1 would.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // absenceDetailVM
        if (BR.absenceDetailVM == variableId) {
            setAbsenceDetailVM((com.android.papershiftstempeluhr.ui.absence.view_model.AbsenceDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAbsenceDetailVM(@Nullable com.android.papershiftstempeluhr.ui.absence.view_model.AbsenceDetailViewModel AbsenceDetailVM) {
        // Moves the property listener from the previous view model to this one, or only removes it
        // when this one is null. After that, the old view model no longer triggers rebinds.
        updateRegistration(0, AbsenceDetailVM);
        this.mAbsenceDetailVM = AbsenceDetailVM;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.absenceDetailVM);
        // Schedules executeBindings instead of running it, so several changes made before the next
        // pass are handled in one pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the view model registered in setAbsenceDetailVM. Any other id is not
        // observed and reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeAbsenceDetailVM((com.android.papershiftstempeluhr.ui.absence.view_model.AbsenceDetailViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Any property change rereads the whole view model: it notifies only with fieldId 0.
     */
    private boolean onChangeAbsenceDetailVM(com.android.papershiftstempeluhr.ui.absence.view_model.AbsenceDetailViewModel AbsenceDetailVM, int fieldId) {
        synchronized(this) {
                mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and reset under the lock. A change reported while the views are
            // being written therefore sets a fresh bit and leads to another pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.android.papershiftstempeluhr.ui.absence.view_model.AbsenceDetailViewModel absenceDetailVM = mAbsenceDetailVM;
        java.lang.String absenceDetailVMStartDate = null;
        java.lang.String absenceDetailVMEndDate = null;
        java.lang.String absenceDetailVMStartTime = null;
        java.lang.String absenceDetailVMEndTime = null;
        java.lang.String absenceDetailVMNote = null;
        java.lang.String absenceDetailVMFileName = null;
        java.lang.String absenceDetailVMAbsenceAbsenceTypeName = null;
        android.view.View.OnClickListener absenceDetailVMSaveNote = null;
        boolean absenceDetailVMLoadingContextInfo = false;
        boolean absenceDetailVMNoNotesAvailable = false;
        boolean absenceDetailVMAbsenceForceCalcCustomHoursInt1 = false;
        // These defaults are what a null view model produces: no texts, hidden file path, visible
        // figures, hidden progress bar and no-notes text, no save listener, and the unchecked
        // icon.
        int absenceDetailVMFileNameJavaLangObjectNullViewGONEViewVISIBLE = android.view.View.GONE;
        int absenceDetailVMLoadingContextInfoViewINVISIBLEViewVISIBLE = android.view.View.VISIBLE;
        int absenceDetailVMLoadingContextInfoViewVISIBLEViewGONE = android.view.View.GONE;
        int absenceDetailVMNoNotesAvailableViewVISIBLEViewGONE = android.view.View.GONE;
        android.graphics.drawable.Drawable absenceDetailVMAbsenceForceCalcCustomHoursInt1IcCheckedIcUnchecked = null;

        // Worked example: right after construction the flags are 0x2, so both value blocks and the
        // watcher block run. A later setAbsenceDetailVM or property change leaves 0x1, so the
        // values are rewritten but the watcher is not attached again.
        if ((dirtyFlags & 0x3L) != 0) {

                if (absenceDetailVM != null) {
                    // read absenceDetailVM.startDate, endDate, startTime, endTime
                    absenceDetailVMStartDate = absenceDetailVM.getStartDate();
                    absenceDetailVMEndDate = absenceDetailVM.getEndDate();
                    absenceDetailVMStartTime = absenceDetailVM.getStartTime();
                    absenceDetailVMEndTime = absenceDetailVM.getEndTime();
                    // read absenceDetailVM.note, fileName, saveNote()
                    absenceDetailVMNote = absenceDetailVM.getNote();
                    absenceDetailVMFileName = absenceDetailVM.getFileName();
                    // saveNote is called on every pass, and the listener it returns replaces the
                    // button's previous one. A null result leaves the button without a listener.
                    absenceDetailVMSaveNote = absenceDetailVM.saveNote();
                    // read absenceDetailVM.loadingContextInfo, noNotesAvailable
                    absenceDetailVMLoadingContextInfo = absenceDetailVM.getLoadingContextInfo();
                    absenceDetailVMNoNotesAvailable = absenceDetailVM.isNoNotesAvailable();
                    // read absenceDetailVM.absence
                    com.android.papershiftstempeluhr.model.Absence absenceDetailVMAbsence = absenceDetailVM.getAbsence();
                    // Without an absence, the type name stays null and the checkbox shows as
                    // unchecked.
                    if (absenceDetailVMAbsence != null) {
                        absenceDetailVMAbsenceAbsenceTypeName = absenceDetailVMAbsence.getAbsenceTypeName();
                        // Only exactly 1 counts as checked; 0 or any other value gives
                        // ic_unchecked.
                        absenceDetailVMAbsenceForceCalcCustomHoursInt1 = absenceDetailVMAbsence.getForceCalcCustomHours() == 1;
                    }
                }
                // fileName == null ? View.GONE : View.VISIBLE
                absenceDetailVMFileNameJavaLangObjectNullViewGONEViewVISIBLE = absenceDetailVMFileName == null ? android.view.View.GONE : android.view.View.VISIBLE;
                // While the context information loads, its figures keep their space and a
                // progress bar stands over them.
                absenceDetailVMLoadingContextInfoViewINVISIBLEViewVISIBLE = absenceDetailVMLoadingContextInfo ? android.view.View.INVISIBLE : android.view.View.VISIBLE;
                absenceDetailVMLoadingContextInfoViewVISIBLEViewGONE = absenceDetailVMLoadingContextInfo ? android.view.View.VISIBLE : android.view.View.GONE;
                // Only the empty-notes text is switched here; this binding never hides the notes
                // RecyclerView itself.
                absenceDetailVMNoNotesAvailableViewVISIBLEViewGONE = absenceDetailVMNoNotesAvailable ? android.view.View.VISIBLE : android.view.View.GONE;
                // absence.forceCalcCustomHours == 1 ? @drawable/ic_checked : @drawable/ic_unchecked
                absenceDetailVMAbsenceForceCalcCustomHoursInt1IcCheckedIcUnchecked = androidx.appcompat.content.res.AppCompatResources.getDrawable(activityAbsenceDetailsForceManuallyAddedValuesIv.getContext(), absenceDetailVMAbsenceForceCalcCustomHoursInt1 ? R.drawable.ic_checked : R.drawable.ic_unchecked);
        }
        // Both value blocks test the same mask, so reads and writes stay in separate blocks and
        // both run for either bit.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.activityAbsenceDetailStartDateText, absenceDetailVMStartDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.activityAbsenceDetailEndDateText, absenceDetailVMEndDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.activityAbsenceDetailStartTimeText, absenceDetailVMStartTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.activityAbsenceDetailEndTimeText, absenceDetailVMEndTime);
            // TextViewBindingAdapter.setText skips a text that has not changed. So when setNote
            // leads to a pass that writes the typed note back, the cursor and selection stay where
            // they are.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.activityAbsenceDetailNote, absenceDetailVMNote);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.activityAbsenceDetailsFilePath, absenceDetailVMFileName);
            // Only a null name hides the path. An empty name keeps it visible with no text.
            this.activityAbsenceDetailsFilePath.setVisibility(absenceDetailVMFileNameJavaLangObjectNullViewGONEViewVISIBLE);
            this.activityAbsenceDetailSaveButton.setOnClickListener(absenceDetailVMSaveNote);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, absenceDetailVMAbsenceAbsenceTypeName);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.activityAbsenceDetailsForceManuallyAddedValuesIv, absenceDetailVMAbsenceForceCalcCustomHoursInt1IcCheckedIcUnchecked);
            this.mboundView10.setVisibility(absenceDetailVMLoadingContextInfoViewINVISIBLEViewVISIBLE);
            this.mboundView11.setVisibility(absenceDetailVMLoadingContextInfoViewVISIBLEViewGONE);
            this.activityAbsenceDetailRecyclerNoNotesText.setVisibility(absenceDetailVMNoNotesAvailableViewVISIBLEViewGONE);
        }
        // The watcher is attached only on a full refresh, meaning the first pass, because the same
        // listener object serves for the whole life of the binding.
        if ((dirtyFlags & 0x2L) != 0) {

            // The three nulls leave the before, on and after callbacks empty, so the inverse
            // listener alone reacts to edits.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.activityAbsenceDetailNote, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, activityAbsenceDetailNoteandroidTextAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): absenceDetailVM
        flag 1 (0x2L): null
    flag mapping end*/
}
