/*
 * Fills the base class's sixteen view fields from the inflated day summary layout. The static
 * table numbers each id from 1 to 16, mapBindings fills a 17-slot array from the view tree with
 * the root in slot 0, and the constructor casts each slot to its view type. No variables and no
 * observed objects exist, so the dirty flag only records that a pass is pending, and
 * executeBindings writes nothing to the views.
 */
package com.android.papershiftstempeluhr.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.android.papershiftstempeluhr.R;

/**
 * Binding for activity_absence_day_summary. There are no variables, so the views are only looked up: slot 0 is the
 * root and the views with ids follow in layout order.
 */
public class ActivityAbsenceDaySummaryBindingImpl extends ActivityAbsenceDaySummaryBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Numbers follow the layout's order: the toolbar is slot 1 and the floating add button,
        // which comes last, is slot 16.
        sViewsWithIds.put(R.id.activity_absence_day_summary_toolbar, 1);
        sViewsWithIds.put(R.id.activity_absence_day_summary_back, 2);
        sViewsWithIds.put(R.id.activity_day_summary_scrollview, 3);
        sViewsWithIds.put(R.id.activity_absence_day_summary_container, 4);
        sViewsWithIds.put(R.id.activity_absence_day_summary_date_text, 5);
        sViewsWithIds.put(R.id.activity_day_summary_progress_bar, 6);
        sViewsWithIds.put(R.id.activity_day_summary_shift_layout, 7);
        sViewsWithIds.put(R.id.activity_absence_detail_no_shifts, 8);
        sViewsWithIds.put(R.id.activity_absence_day_summary_shifts_recycler, 9);
        sViewsWithIds.put(R.id.activity_day_summary_absence_layout, 10);
        sViewsWithIds.put(R.id.activity_absence_detail_no_absences, 11);
        sViewsWithIds.put(R.id.activity_day_summary_absences_recycler, 12);
        sViewsWithIds.put(R.id.activity_absence_day_summary_notes_icon, 13);
        sViewsWithIds.put(R.id.activity_absence_day_summary_no_notes_text, 14);
        sViewsWithIds.put(R.id.activity_absence_day_summary_notes_recycler, 15);
        sViewsWithIds.put(R.id.activity_absence_day_summary_add_floating_button, 16);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityAbsenceDaySummaryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 slots: the root in slot 0 and the sixteen ids above in slots 1 to 16.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityAbsenceDaySummaryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's alphabetical order, so the slot numbers jump
        // around: the add button is slot 16 but the first argument, and the back icon is slot 2
        // but the second.
        super(bindingComponent, root, 0
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[16]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[14]
            , (android.widget.ImageView) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.widget.ProgressBar) bindings[6]
            , (androidx.core.widget.NestedScrollView) bindings[3]
            , (android.widget.LinearLayout) bindings[7]
            );
        // This cast throws ClassCastException unless the layout's root is a RelativeLayout.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the binding tag that mapBindings read from the root, and setRootTag then links
        // the root to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first pass, which only resets the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because it only marks that a pass is pending.
                mDirtyFlags = 0x1L;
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
            // Every variable id is reported as set, although none is stored.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // This reset is the whole pass, so hasPendingBindings returns false until
            // invalidateAll sets 0x1 again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
