/*
 * Binds the shift filter bottom sheet and keeps its included calendar bottom bar binding in step
 * with it. mapBindings fills an 11-slot array with the root, nine id views in slots 1 to 9 and the
 * include's binding in slot 10, and the constructor hands these to the superclass. This binding's
 * own flags carry no expressions, so its real work is forwarding: invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each pass on to the include. A
 * whole-binding change reported by the include through local field 0 sets flag 0 here.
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
 * The layout has no variables or expressions; CalendarFragment sets and listens to the check
 * boxes. The included plan-type bar is a binding of its own, held and rebound with this one.
 */
public class ShiftsFilterBottomSheetBindingImpl extends ShiftsFilterBottomSheetBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The include sits directly in the root (slot 0).
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        // The arrays are parallel: the include's tag name, the slot its binding goes into (10),
        // and the layout that is inflated for it.
        sIncludes.setIncludes(0,
            new String[] {"calendar_bottom_bar"},
            new int[] {10},
            new int[] {R.layout.calendar_bottom_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.home_grey_bar_view, 1);
        sViewsWithIds.put(R.id.textView2, 2);
        sViewsWithIds.put(R.id.shifts_filter_bottom_sheet_shifts_check_box, 3);
        sViewsWithIds.put(R.id.shifts_filter_bottom_sheet_absence_check_box, 4);
        sViewsWithIds.put(R.id.shifts_filter_bottom_sheet_collapse_absence_check_box, 5);
        sViewsWithIds.put(R.id.shifts_filter_bottom_sheet_hide_empty_days_check_box, 6);
        sViewsWithIds.put(R.id.shifts_filter_bottom_sheet_show_all_locations_check_box, 7);
        sViewsWithIds.put(R.id.home_grey_bar_view2, 8);
        // Slot 10 is left for the include, so the ids stop at 9.
        sViewsWithIds.put(R.id.shifts_filter_bottom_sheet_calendar, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ShiftsFilterBottomSheetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the root, the nine id views and the one include.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    /**
     * The arguments follow the superclass parameter order; the include's binding is taken from
     * slot 10, after the check boxes and bars.
     */
    private ShiftsFilterBottomSheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field for the include, so a change in it marks this binding dirty.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[8]
            , (android.widget.CheckBox) bindings[4]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.CheckBox) bindings[5]
            , (android.widget.CheckBox) bindings[6]
            , (android.widget.CheckBox) bindings[3]
            , (android.widget.CheckBox) bindings[7]
            , (com.android.papershiftstempeluhr.databinding.CalendarBottomBarBinding) bindings[10]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // This links the include to this binding as its container, and it relies on the superclass
        // call above having already set shiftsFilterIncludedBottomBar from slot 10.
        setContainedBinding(this.shiftsFilterIncludedBottomBar);
        // The layout tag is only read while mapping; setRootTag then records this binding.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 1 stands for a full rebind; the include is invalidated as well, so both
                // rebind in the same pass.
                mDirtyFlags = 0x2L;
        }
        shiftsFilterIncludedBottomBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts even when this binding's own flags are clear.
        if (shiftsFilterIncludedBottomBar.hasPendingBindings()) {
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
        // The include gets the same owner, so both bindings observe with one lifecycle.
        shiftsFilterIncludedBottomBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only one, matching the count of 1 passed to the superclass.
        switch (localFieldId) {
            case 0 :
                return onChangeShiftsFilterIncludedBottomBar((com.android.papershiftstempeluhr.databinding.CalendarBottomBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeShiftsFilterIncludedBottomBar(com.android.papershiftstempeluhr.databinding.CalendarBottomBarBinding ShiftsFilterIncludedBottomBar, int fieldId) {
        // Only BR._all, a change of the whole included binding, marks flag 0; any other field id
        // returns false and does not mark this binding dirty.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The flags are cleared first, then executeBindingsOn runs whatever the include still has
        // pending.
        executeBindingsOn(shiftsFilterIncludedBottomBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): shiftsFilterIncludedBottomBar
        flag 1 (0x2L): null
    flag mapping end*/
}
