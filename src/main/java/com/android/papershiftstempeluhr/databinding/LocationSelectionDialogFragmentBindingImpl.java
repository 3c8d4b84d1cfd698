/*
 * Concrete binding for location_selection_dialog_fragment that finds its views once and then keeps
 * only a one-bit dirty flag, since nothing is bound by expression. The public constructor maps the
 * tree into seven slots. The private constructor passes slots 1 to 6 to the parent's fields and
 * keeps slot 0 as the root. invalidateAll, hasPendingBindings and executeBindings set, read and
 * clear mDirtyFlags under the instance lock.
 */
package com.android.papershiftstempeluhr.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.android.papershiftstempeluhr.R;

public class LocationSelectionDialogFragmentBindingImpl extends LocationSelectionDialogFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // No view has an expression: slot 0 is the root, the id-only views follow in layout order.
        sViewsWithIds.put(R.id.location_selection_toolbar, 1);
        // Example: the content frame takes slot 2, which the private constructor passes first, as
        // locationSelectionDialogFragmentContent.
        sViewsWithIds.put(R.id.location_selection_dialog_fragment_content, 2);
        sViewsWithIds.put(R.id.location_selection_fragment_progress_bar, 3);
        sViewsWithIds.put(R.id.location_selection_empty_locations_container_cl, 4);
        sViewsWithIds.put(R.id.location_selection_empty_locations_tv, 5);
        sViewsWithIds.put(R.id.location_selection_sign_out_btn, 6);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LocationSelectionDialogFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the root plus the six ids above, and it must stay equal to the highest slot plus
        // one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private LocationSelectionDialogFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent's parameter order, so the slot indices jump: 2, 4, 5, 3,
        // 6, 1. Each index must match that view's slot above, or the cast picks the wrong view.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ProgressBar) bindings[3]
            , (android.widget.Button) bindings[6]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's plain tag; setRootTag then records this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 stands for the whole binding. Setting it marks a pass as pending, and
                // requestRebind schedules that pass.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The check runs under the same lock as the writes, so it sees the value most recently
            // set or cleared.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id is accepted and ignored, and true is returned regardless.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so a change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The pass has no views to update and only clears the flag.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
