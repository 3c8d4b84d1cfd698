/*
 * Binds the shift plan list item layout to typed view fields and runs an empty binding cycle. The
 * static table gives 23 view ids their slots, mapBindings walks the inflated root into a
 * 24-element array, and the private constructor casts each slot to its widget type for the
 * superclass fields. With no variables, the dirty flags are the only state. Construction and
 * invalidateAll set flag 0, requestRebind schedules a rebind, and executeBindings only clears the
 * flags, so hasPendingBindings turns false after the first pass.
 */
package com.android.papershiftstempeluhr.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.android.papershiftstempeluhr.R;

/**
 * The layout has no variables or expressions; ShiftViewHolder fills the card. The root must stay a
 * RelativeLayout, because CalendarAdapter gives the outer card RelativeLayout params.
 */
public class ShiftPlanListItemBindingImpl extends ShiftPlanListItemBinding  {

    /**
     * Null because the layout has no include tags, so mapBindings has no included bindings to
     * create.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array, in layout order. Slot 0 is the
        // root, bound through its layout tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.shift_plan_outer_card, 1);
        sViewsWithIds.put(R.id.shift_plan_inner_card, 2);
        sViewsWithIds.put(R.id.shift_plan_item_date, 3);
        sViewsWithIds.put(R.id.shift_plan_list_item_notes_image, 4);
        sViewsWithIds.put(R.id.shift_plan_list_item_notes_attachments, 5);
        sViewsWithIds.put(R.id.shift_plan_item_capacity, 6);
        sViewsWithIds.put(R.id.shift_plan_list_working_area_name_borders, 7);
        sViewsWithIds.put(R.id.shift_plan_item_name, 8);
        sViewsWithIds.put(R.id.txt_location_name, 9);
        sViewsWithIds.put(R.id.shift_plan_item_tags_container, 10);
        sViewsWithIds.put(R.id.shift_plan_item_tags_chip_group, 11);
        sViewsWithIds.put(R.id.shift_plan_item_assignments_text, 12);
        sViewsWithIds.put(R.id.shift_plan_item_employees_names_text, 13);
        sViewsWithIds.put(R.id.shift_plan_item_not_displayed_employees_name_count_text, 14);
        sViewsWithIds.put(R.id.shift_plan_item_applicants_text, 15);
        sViewsWithIds.put(R.id.shift_plan_item_applicants_names, 16);
        sViewsWithIds.put(R.id.shift_plan_item_not_displayed_applicants_name_count_text, 17);
        sViewsWithIds.put(R.id.shift_plan_list_item_employees_needed_text, 18);
        sViewsWithIds.put(R.id.shift_plan_item_no_shift_offline, 19);
        sViewsWithIds.put(R.id.shift_plan_item_status_text, 20);
        sViewsWithIds.put(R.id.shift_plan_item_progress, 21);
        sViewsWithIds.put(R.id.shift_plan_action_button, 22);
        // Slot 23 is the highest slot, which is why the public constructor asks mapBindings for 24
        // entries.
        sViewsWithIds.put(R.id.shift_plan_header_item_view, 23);
    }

    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ShiftPlanListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 is the root in slot 0 plus the 23 id slots; the count must cover the highest slot in
        // sViewsWithIds, or bindings[23] would be out of range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    /**
     * The arguments follow the superclass constructor's parameter order, not slot order: the
     * action button in slot 22 comes first and the location name in slot 9 comes last.
     */
    private ShiftPlanListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable local fields, since this layout has no variables to observe.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[22]
            , (android.view.View) bindings[23]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (android.widget.ProgressBar) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (com.google.android.material.chip.ChipGroup) bindings[11]
            , (android.widget.LinearLayout) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (android.widget.TextView) bindings[9]
            );
        // The cast throws ClassCastException if the root view in the layout becomes another type.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The layout tag is only read while mapping; setRootTag then records this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Setting flag 0 here means the first scheduled pass runs executeBindings, even though it
        // has nothing to set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // mDirtyFlags is read and written only under this lock, which executeBindings and
        // hasPendingBindings also take.
        synchronized(this) {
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
        // The superclass was given zero local fields, so nothing is registered and no change is
        // ever handled here.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags is the whole pass, and it is what makes hasPendingBindings return
        // false afterwards.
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
