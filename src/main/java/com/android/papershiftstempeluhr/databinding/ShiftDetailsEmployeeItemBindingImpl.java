/*
 * Binds a one-view layout whose root is itself the TextView that the parent exposes as
 * shiftDetailsEmployeeItemName, with no data variables and no id table. mapBindings fills a single
 * slot, and slot 0 holds that root. invalidateAll sets the dirty flag and requests a rebind, while
 * executeBindings only clears the flag, so hasPendingBindings returns false after one pass.
 */
package com.android.papershiftstempeluhr.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ShiftDetailsEmployeeItemBindingImpl extends ShiftDetailsEmployeeItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ShiftDetailsEmployeeItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // No views are looked up by id, so one slot is enough and it holds the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private ShiftDetailsEmployeeItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[0]
        );
        // Clears the tag on the root, which is this same TextView, because the root and the named
        // field are one view.
        this.shiftDetailsEmployeeItemName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
