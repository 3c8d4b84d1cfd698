/*
 * Concrete binding for shift_plan_detail_fragment that looks up 26 named views once and afterwards
 * tracks only a one-bit dirty flag, because no expressions are bound. The public constructor maps
 * the view tree into 27 slots. The private constructor passes slots 1 to 26 to
 * ShiftPlanDetailFragmentBinding in that class's parameter order and keeps slot 0, a
 * NestedScrollView, as the root. invalidateAll sets mDirtyFlags, executeBindings clears it and
 * hasPendingBindings reads it, each under the instance lock.
 */
package com.android.papershiftstempeluhr.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.android.papershiftstempeluhr.R;

public class ShiftPlanDetailFragmentBindingImpl extends ShiftPlanDetailFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots run from 1 to 26 with no gaps, leaving slot 0 for the root. Each number is the
        // index the private constructor reads for that view.
        sViewsWithIds.put(R.id.shift_plan_details_card_view, 1);
        sViewsWithIds.put(R.id.shift_plan_details_date_icon, 2);
        sViewsWithIds.put(R.id.shift_plan_activity_date_text, 3);
        sViewsWithIds.put(R.id.shift_plan_activity_time_text, 4);
        sViewsWithIds.put(R.id.shift_plan_details_ws_area_icon, 5);
        sViewsWithIds.put(R.id.shift_plan_activity_working_session_area_text, 6);
        sViewsWithIds.put(R.id.shift_plan_details_occupied_color, 7);
        sViewsWithIds.put(R.id.shift_plan_details_occupied_text, 8);
        sViewsWithIds.put(R.id.shift_plan_details_tags_icon, 9);
        sViewsWithIds.put(R.id.shift_plan_details_tags_list, 10);
        sViewsWithIds.put(R.id.shift_plan_details_tags_no_tags_text, 11);
        // Example: the employees container is slot 12 and the applied employees container is slot
        // 16. The constructor passes 16 before 12, following the parent's parameter order rather
        // than the slot order.
        sViewsWithIds.put(R.id.shift_plan_detail_fragment_employees_container, 12);
        sViewsWithIds.put(R.id.shift_plan_details_employees_icon, 13);
        sViewsWithIds.put(R.id.shift_plan_detail_employees_recycler, 14);
        sViewsWithIds.put(R.id.shift_plan_detail_employees_recycler_no_employee_text, 15);
        sViewsWithIds.put(R.id.shift_plan_detail_fragment_applied_employees_container, 16);
        sViewsWithIds.put(R.id.shift_plan_details_applied_employees_icon, 17);
        sViewsWithIds.put(R.id.shift_plan_detail_applied_employees_recycler, 18);
        sViewsWithIds.put(R.id.shift_plan_detail_employees_recycler_no_applied_employee_text, 19);
        sViewsWithIds.put(R.id.shift_plan_details_notes_icon, 20);
        sViewsWithIds.put(R.id.shift_plan_detail_notes_recycler, 21);
        sViewsWithIds.put(R.id.shift_plan_detail_notes_recycler_no_notes_text, 22);
        sViewsWithIds.put(R.id.shift_plan_details_documents_icon, 23);
        sViewsWithIds.put(R.id.shift_plan_detail_documents_recycler, 24);
        sViewsWithIds.put(R.id.shift_plan_detail_no_attachments_text, 25);
        sViewsWithIds.put(R.id.shift_plan_details_actions_button, 26);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    public ShiftPlanDetailFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 27 is the root plus the 26 ids above. Adding an id needs a new slot number, a larger
        // count here and a matching cast below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private ShiftPlanDetailFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts pick slots out of order, for example 3, 4 and 6 first and 5 last. Each index
        // must match that view's slot above; otherwise a wrong view is bound, or a
        // ClassCastException is thrown if the types differ.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[24]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[15]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.TextView) bindings[25]
            , (androidx.recyclerview.widget.RecyclerView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (androidx.appcompat.widget.AppCompatButton) bindings[26]
            , (android.widget.ImageView) bindings[17]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (com.google.android.material.chip.ChipGroup) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[5]
            );
        // Slot 0 holds the root, cast to NestedScrollView; this cast fails if the layout's root
        // changes type.
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        // Clears the root's plain tag; setRootTag then stores this binding on the root so it can
        // be found from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a pass, so hasPendingBindings stays true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag. Setting it to 1 replaces the all-ones value the field
                // starts with, and requestRebind then schedules the pass.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock pairs with the writes in invalidateAll and executeBindings, so a check from
        // another thread sees the latest flag.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id is accepted, nothing is stored and true is returned.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this never requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The pass writes no views; it only resets the flag so that no binding is pending.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
