/*
 * Binds the calendar screen's layout to typed view fields, with no data to bind. The static table
 * gives each view with an id a slot. The public constructor has mapBindings fill an array from the
 * inflated root, and the private one passes those slots to the superclass fields. The only state
 * is the dirty flag: invalidateAll sets it and asks for a rebind, executeBindings clears it
 * without touching a view, and hasPendingBindings reports whether it is set.
 */
package com.android.papershiftstempeluhr.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.android.papershiftstempeluhr.R;

/**
 * The layout has no variables or expressions; the root is the bottom sheet layout itself.
 */
public class ActivityCalendarBindingImpl extends ActivityCalendarBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // null tells mapBindings that the layout has no included layouts to bind.
        sIncludes = null;
        // Maps each view id to its slot in the bindings array, in layout order. Slot 0 is the
        // root, bound through its layout tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.relativeLayout2, 1);
        sViewsWithIds.put(R.id.toolbar_layout, 2);
        sViewsWithIds.put(R.id.shift_plan_activity_toolbar, 3);
        sViewsWithIds.put(R.id.shift_plan_toolbar_title, 4);
        sViewsWithIds.put(R.id.shift_plan_activity_filter_shifts, 5);
        sViewsWithIds.put(R.id.shift_plan_activity_overflow_menu, 6);
        sViewsWithIds.put(R.id.offline_bar_layout, 7);
        sViewsWithIds.put(R.id.swiperefresh, 8);
        sViewsWithIds.put(R.id.shift_plan_frame_layout, 9);
    }

    public ActivityCalendarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the array size: slot 0 for the root plus the nine ids mapped above. A new id in
        // the layout needs both its own entry and a larger size here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityCalendarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable fields to watch. The casts follow the superclass
        // parameter order, not slot order, so slot 7 goes second.
        super(bindingComponent, root, 0
            , (com.android.papershiftstempeluhr.util.CustomBottomSheetLayout) bindings[0]
            , (android.view.View) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            , (android.widget.FrameLayout) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[8]
            , (com.google.android.material.appbar.AppBarLayout) bindings[2]
            );
        // The layout tag is only read while mapping; setRootTag then records this binding.
        this.activityShiftPlanBottomSheet.setTag(null);
        setRootTag(root);
        // Sets the flag so that the first rebind pass runs executeBindings once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 exists (see the flag mapping below). Setting it keeps
                // hasPendingBindings true until executeBindings clears it.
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the 0 passed to super), so no field change can need
        // a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // With no expressions, binding only clears the flag, under the same lock that
        // invalidateAll and hasPendingBindings take.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
