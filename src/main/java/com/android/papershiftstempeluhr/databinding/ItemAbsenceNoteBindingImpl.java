/*
 * Concrete binding for item_absence_note that finds the layout's views once and afterwards keeps
 * only a dirty flag, because no expressions are bound. The public constructor maps the view tree
 * into a six-slot array. The private constructor passes slots 1 to 5 to the parent's fields and
 * keeps slot 0 as the root. invalidateAll sets mDirtyFlags, hasPendingBindings tests it and
 * executeBindings clears it, each under the instance lock.
 */
package com.android.papershiftstempeluhr.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.android.papershiftstempeluhr.R;

/**
 * Binding for item_absence_note. There are no variables, so the views are only looked up: slot 0 is the
 * root and the views with ids follow in layout order.
 */
public class ItemAbsenceNoteBindingImpl extends ItemAbsenceNoteBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Example: the content text view lands in slot 1, and the private constructor passes slot
        // 1 as its third argument, itemAbsenceNoteContentTv.
        sViewsWithIds.put(R.id.item_absence_note_content_tv, 1);
        sViewsWithIds.put(R.id.item_absence_note_details_tv, 2);
        sViewsWithIds.put(R.id.item_absence_note_attachment_container, 3);
        sViewsWithIds.put(R.id.item_absence_note_attachment_tv, 4);
        sViewsWithIds.put(R.id.item_absence_note_loading, 5);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemAbsenceNoteBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 is the slot count: the root plus the five ids above. It must stay equal to the
        // highest slot plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemAbsenceNoteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent's parameter order, not the slot numbers, so each cast
        // index must match that view's entry in sViewsWithIds. The 0 means no observable fields
        // are watched.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ProgressBar) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's plain tag; setRootTag then records this binding on the root so the
        // binding can be found again from the view.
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
                // starts with during construction, and requestRebind then schedules the pass.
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
        // Any variable id and value are accepted. Nothing is stored, yet true is reported.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a change never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no views to update; the pass only resets the flag so hasPendingBindings
            // turns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
