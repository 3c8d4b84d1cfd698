/*
 * Binds the calendar fragment layout to typed view fields and keeps two included layouts, the
 * dashboard and the bottom bar, in step with it as child bindings. The constructor maps the view
 * tree into a seven-slot array, casts each slot into the superclass fields, links both includes as
 * children and then invalidates everything. Dirty bits are shared state: bit 0 marks the
 * dashboard, bit 1 the bottom bar and bit 2 a full rebind. invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each pass their call on to both children, so neither
 * include is refreshed on its own.
 */
package com.android.papershiftstempeluhr.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.android.papershiftstempeluhr.BR;
import com.android.papershiftstempeluhr.R;

/**
 * The layout has no variables or expressions. Its two includes, the dashboard and the plan-type
 * bar, are bindings of their own, held and rebound with this one.
 */
public class CalendarFragmentBindingImpl extends CalendarFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Both includes sit directly in the root (slot 0), in layout order.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // The include names and layout ids pair by position with slots 1 and 2, so bindings[1]
        // becomes the dashboard binding and bindings[2] the bottom bar binding, as the
        // constructor's casts expect.
        sIncludes.setIncludes(0,
            new String[] {"dashboard_layout", "calendar_bottom_bar"},
            new int[] {1, 2},
            new int[] {R.layout.dashboard_layout,
                R.layout.calendar_bottom_bar});
        // Plain views take slots 3 to 6, after the includes, so the highest slot is 6 and the
        // array needs 7 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.shift_plan_fragment_recycler_view, 3);
        sViewsWithIds.put(R.id.calendar_fragment_progress_bar, 4);
        sViewsWithIds.put(R.id.shift_plan_fragment_no_shifts_and_absence, 5);
        sViewsWithIds.put(R.id.shift_plan_activity_add_floating_button, 6);
    }

    public CalendarFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private CalendarFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields, one per include, so a change in either marks this binding dirty.
        super(bindingComponent, root, 2
            , (android.widget.ProgressBar) bindings[4]
            , (com.papershift.shared.uicomponents.databinding.DashboardLayoutBinding) bindings[1]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[6]
            , (com.android.papershiftstempeluhr.databinding.CalendarBottomBarBinding) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.RelativeLayout) bindings[0]
            );
        // Links each include to this binding as its container, so the child's rebinds are handled
        // together with this one.
        setContainedBinding(this.dashboardContainerCl);
        setContainedBinding(this.shiftPlanFragmentIncludedBottomBar);
        // The layout tag is only read while mapping; setRootTag then records this binding.
        this.shiftPlanFragmentRelativeLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x4 outright replaces any single-include bits, since a full rebind
                // covers them.
                mDirtyFlags = 0x4L;
        }
        // This binding's flags say nothing about the children's own views, so each child is
        // invalidated as well.
        dashboardContainerCl.invalidateAll();
        shiftPlanFragmentIncludedBottomBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either child counts as pending here, so a caller waiting on this binding
        // also waits for both includes.
        if (dashboardContainerCl.hasPendingBindings()) {
            return true;
        }
        if (shiftPlanFragmentIncludedBottomBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Each include needs the owner too, so LiveData in its own layout is observed for the same
        // lifecycle.
        dashboardContainerCl.setLifecycleOwner(lifecycleOwner);
        shiftPlanFragmentIncludedBottomBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the dashboard and 1 the bottom bar, matching the count of 2 given to
        // the superclass; any other id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeDashboardContainerCl((com.papershift.shared.uicomponents.databinding.DashboardLayoutBinding) object, fieldId);
            case 1 :
                return onChangeShiftPlanFragmentIncludedBottomBar((com.android.papershiftstempeluhr.databinding.CalendarBottomBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDashboardContainerCl(com.papershift.shared.uicomponents.databinding.DashboardLayoutBinding DashboardContainerCl, int fieldId) {
        // Only a whole-binding change marks this binding dirty, setting 0x1; a change to one named
        // field of the dashboard returns false and leaves the flags alone.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShiftPlanFragmentIncludedBottomBar(com.android.papershiftstempeluhr.databinding.CalendarBottomBarBinding ShiftPlanFragmentIncludedBottomBar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the children run, so a change that arrives during this pass
            // sets fresh bits for another pass.
            mDirtyFlags = 0;
        }
        // Runs the child's pending bindings now, within this pass, the dashboard first and then
        // the bottom bar.
        executeBindingsOn(dashboardContainerCl);
        executeBindingsOn(shiftPlanFragmentIncludedBottomBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dashboardContainerCl
        flag 1 (0x2L): shiftPlanFragmentIncludedBottomBar
        flag 2 (0x4L): null
    flag mapping end*/
}
