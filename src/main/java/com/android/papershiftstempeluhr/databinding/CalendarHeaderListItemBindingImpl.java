/*
 * Binds the calendar list's header row to typed view fields, with no data to bind. The static
 * table gives each of the twelve views with an id a slot. mapBindings fills a thirteen-slot array
 * from the inflated root, and the private constructor passes the id'd views to the superclass and
 * keeps the root frame itself. The dirty flag is the only state: invalidateAll sets it,
 * executeBindings clears it, and hasPendingBindings reads it, each under the same lock.
 */
package com.android.papershiftstempeluhr.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.android.papershiftstempeluhr.R;

/**
 * The layout has no variables or expressions. The root frame holds the normal and the selected
 * header, whose visibilities SectionViewHolder swaps.
 */
public class CalendarHeaderListItemBindingImpl extends CalendarHeaderListItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // null tells mapBindings that the row has no included layouts.
        sIncludes = null;
        // Maps each view id to its slot in the bindings array, in layout order. Slot 0 is the
        // root, bound through its layout tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.shift_plan_header_item_container, 1);
        sViewsWithIds.put(R.id.shift_plan_header_item_text_container, 2);
        sViewsWithIds.put(R.id.shift_plan_header_item_text_date, 3);
        sViewsWithIds.put(R.id.shift_plan_header_item_sub_title, 4);
        sViewsWithIds.put(R.id.shift_plan_header_item_loading, 5);
        sViewsWithIds.put(R.id.shift_plan_header_item_status_icon, 6);
        sViewsWithIds.put(R.id.shift_plan_header_item_text_absences_condition, 7);
        sViewsWithIds.put(R.id.shift_plan_header_item_day_summary_container, 8);
        sViewsWithIds.put(R.id.shift_plan_header_item_day_summary, 9);
        sViewsWithIds.put(R.id.shift_plan_header_item_selected_container, 10);
        sViewsWithIds.put(R.id.shift_plan_header_item_selected_text_date, 11);
        sViewsWithIds.put(R.id.shift_plan_header_close_icon, 12);
    }

    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public CalendarHeaderListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is slot 0 for the root frame plus the twelve ids mapped above. Adding an id to the
        // layout needs both an entry and a larger size.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private CalendarHeaderListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass parameter order, not slot order: the close icon in slot
        // 12 comes first and the date text in slot 3 comes last.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.ProgressBar) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // The root frame has no id entry, so it is not a superclass field. It is kept here, and
        // clearing its tag below is its only use.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // The layout tag is only read while mapping; setRootTag then records this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag (see the mapping below). Setting it makes
                // hasPendingBindings return true until executeBindings runs.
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
        // No observable fields are watched (the 0 passed to super), so this never asks for a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // There are no expressions, so a binding pass only marks the row as up to date.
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
