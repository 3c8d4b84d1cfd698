/*
 * Two-way binding of dialog_change_url's URL field to the dialogVm variable, a HiddenDialogHelper.
 * Setting dialogVm registers it as observed local field 0, sets dirty bit 0 and requests a rebind;
 * notifications from the helper set bit 0 for all properties or bit 1 for papershiftUrl.
 * executeBindings takes and clears the flags, reads getPapershiftUrl into the field and, only on a
 * full rebind (bit 2), attaches the text watcher. That watcher carries edits the other way,
 * passing the field's current text to setPapershiftUrl on whatever helper is set at that moment.
 */
package com.android.papershiftstempeluhr.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.android.papershiftstempeluhr.BR;
import com.android.papershiftstempeluhr.R;

/**
 * Binds dialog_change_url to its HiddenDialogHelper: the URL field shows papershiftUrl and writes
 * every edit back to it.
 */
public class DialogChangeUrlBindingImpl extends DialogChangeUrlBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The root is slot 0 and the URL field, the only view with an expression, slot 1.
        sViewsWithIds.put(R.id.ps_urls_spinner, 2);
        // The spinner (slot 2) and the number field (slot 3) are only found by id and take part in
        // no expression.
        sViewsWithIds.put(R.id.pr_number_edit_text, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // Inverse Binding Event Handlers
    private InverseBindingListener urlEditTextandroidTextAttrChanged = new InverseBindingListener() {
        // Runs on each text change of the URL field; with no helper set, the edit is dropped.
        @Override
        public void onChange() {
            // Inverse of dialogVm.papershiftUrl
            //         is dialogVm.setPapershiftUrl((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(urlEditText);
            // localize variables for thread safety
            // dialogVm
            com.android.papershiftstempeluhr.ui.login.viewmodel.HiddenDialogHelper dialogVm = mDialogVm;
            // dialogVm != null
            boolean dialogVmJavaLangObjectNull = false;

            // mDialogVm is copied to a local first, so a helper swapped mid-call cannot turn null
            // between the check and the call.
            dialogVmJavaLangObjectNull = (dialogVm) != (null);
            if (dialogVmJavaLangObjectNull) {

                // If the helper then notifies papershiftUrl, bit 1 is set and a rebind writes the
                // same text back into the field.
                dialogVm.setPapershiftUrl(((java.lang.String) callbackArg_0));
            }
        }
    };

    public DialogChangeUrlBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root, the URL field, the spinner and the number field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DialogChangeUrlBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the dialog helper, observed as local field 0.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[3]
            , (android.widget.Spinner) bindings[2]
            , (android.widget.EditText) bindings[1]
            );
        // The root is kept here as its own field because the superclass constructor takes only the
        // three inner views.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The URL field was found through its layout tag rather than by id, so the tag is cleared
        // once mapping is done.
        this.urlEditText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 2 makes the next pass both set the text and attach the text watcher.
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
        // 6: binding id of dialogVm
        if (BR.dialogVm == variableId) {
            // Any other variable id leaves variableSet false, so the caller learns the id is not
            // handled here.
            setDialogVm((com.android.papershiftstempeluhr.ui.login.viewmodel.HiddenDialogHelper) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDialogVm(@Nullable com.android.papershiftstempeluhr.ui.login.viewmodel.HiddenDialogHelper DialogVm) {
        // Moves the property listener from the old helper to the new one, so notifications from a
        // replaced helper no longer mark this binding dirty.
        updateRegistration(0, DialogVm);
        this.mDialogVm = DialogVm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.dialogVm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDialogVm((com.android.papershiftstempeluhr.ui.login.viewmodel.HiddenDialogHelper) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDialogVm(com.android.papershiftstempeluhr.ui.login.viewmodel.HiddenDialogHelper DialogVm, int fieldId) {
        // all properties
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // papershiftUrl
        else if (fieldId == BR.papershiftUrl) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are taken and cleared in one locked step, so changes during this pass set new
            // bits instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dialogVmPapershiftUrl = null;
        com.android.papershiftstempeluhr.ui.login.viewmodel.HiddenDialogHelper dialogVm = mDialogVm;

        // The mask 0x7 covers all three bits, so any change rereads the URL; with no helper set
        // the field gets null text. Example: setDialogVm leaves 0x1, which passes this mask and
        // sets the text, but 0x1 & 0x4 is 0, so the watcher is not attached again.
        if ((dirtyFlags & 0x7L) != 0) {



                if (dialogVm != null) {
                    // read dialogVm.papershiftUrl
                    dialogVmPapershiftUrl = dialogVm.getPapershiftUrl();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.urlEditText, dialogVmPapershiftUrl);
        }
        // Only a full rebind attaches the watcher; it reads mDialogVm each time it fires.
        if ((dirtyFlags & 0x4L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.urlEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, urlEditTextandroidTextAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dialogVm
        flag 1 (0x2L): dialogVm.papershiftUrl
        flag 2 (0x4L): null
    flag mapping end*/
}
