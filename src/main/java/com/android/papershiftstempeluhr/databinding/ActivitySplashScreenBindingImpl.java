/*
 * Connects the splash layout's version TextView to SplashScreenActivityViewModel.getVersionNumber.
 * setSplashScreenActivityVM stores the model, registers observer slot 0 on it and marks flag 0x1.
 * Later model notifications arrive in onFieldChange, which sets 0x1 or 0x2. executeBindings takes
 * the flags under the lock and, if any of the three flags is set, rereads versionNumber and writes
 * it to the TextView. All flag changes are made under the binding's own lock, so setters and
 * notifications on other threads merge into one pending pass.
 */
package com.android.papershiftstempeluhr.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.android.papershiftstempeluhr.BR;
import com.android.papershiftstempeluhr.R;

public class ActivitySplashScreenBindingImpl extends ActivitySplashScreenBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only myvideoview is looked up by id. Slot 1, the version TextView, has no entry here,
        // and slot 0 is the root, which gives 3 slots in total.
        sViewsWithIds.put(R.id.myvideoview, 2);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivitySplashScreenBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivitySplashScreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the one observer slot that updateRegistration(0, …)
        // uses for the view model.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            );
        // Clears the tag on the version TextView, as the constructor does for the root below.
        this.activitySplashScreenAppVersionName.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the "null" flag in the mapping below. It lies outside both model flags
                // but inside the 0x7 mask in executeBindings, so a full invalidation still
                // refreshes the version text.
                mDirtyFlags = 0x4L;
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
        // 18: binding id of splashScreenActivityVM
        if (BR.splashScreenActivityVM == variableId) {
            setSplashScreenActivityVM((com.android.papershiftstempeluhr.ui.splashscreen.viewModel.SplashScreenActivityViewModel) variable);
        }
        else {
            // A false result tells the caller that this layout has no variable with that id.
            variableSet = false;
        }
            return variableSet;
    }

    public void setSplashScreenActivityVM(@Nullable com.android.papershiftstempeluhr.ui.splashscreen.viewModel.SplashScreenActivityViewModel SplashScreenActivityVM) {
        // Points slot 0 at the new model so that its property changes reach onFieldChange. This
        // must happen before the field is stored and the rebind is requested.
        updateRegistration(0, SplashScreenActivityVM);
        this.mSplashScreenActivityVM = SplashScreenActivityVM;
        synchronized(this) {
            // Flag 0x1 marks the whole model as changed, which forces versionNumber to be read
            // again.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding itself. This is separate from the rebind requested on
        // the next line.
        notifyPropertyChanged(BR.splashScreenActivityVM);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot 0 is the only registration, so any other localFieldId returns false and causes
            // no rebind.
            case 0 :
                return onChangeSplashScreenActivityVM((com.android.papershiftstempeluhr.ui.splashscreen.viewModel.SplashScreenActivityViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Returns true only for a whole-model change or a versionNumber change. Each sets its own
     * flag, and true asks for a rebind; any other property returns false and does no work.
     */
    private boolean onChangeSplashScreenActivityVM(com.android.papershiftstempeluhr.ui.splashscreen.viewModel.SplashScreenActivityViewModel SplashScreenActivityVM, int fieldId) {
        // 0: all properties, 23: versionNumber
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.versionNumber) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes a snapshot of the flags and resets them under the lock, so a change that arrives
        // during this pass sets fresh bits for a later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String splashScreenActivityVMVersionNumber = null;
        com.android.papershiftstempeluhr.ui.splashscreen.viewModel.SplashScreenActivityViewModel splashScreenActivityVM = mSplashScreenActivityVM;

        // A change to versionNumber alone sets 0x2; since 0x2 & 0x7 = 2, which is nonzero, the
        // value is read again.
        if ((dirtyFlags & 0x7L) != 0) {



                // With a null model, the version stays null, and the setText below then clears the
                // TextView.
                if (splashScreenActivityVM != null) {
                    // read splashScreenActivityVM.versionNumber
                    splashScreenActivityVMVersionNumber = splashScreenActivityVM.getVersionNumber();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // TextViewBindingAdapter.setText leaves the view alone when the new text matches what
            // is already shown.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.activitySplashScreenAppVersionName, splashScreenActivityVMVersionNumber);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): splashScreenActivityVM
        flag 1 (0x2L): splashScreenActivityVM.versionNumber
        flag 2 (0x4L): null
    flag mapping end*/
}
