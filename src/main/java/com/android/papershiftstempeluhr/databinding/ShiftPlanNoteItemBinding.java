/*
 * Exposes the three TextViews of the shift_plan_note_item layout as public final fields and offers
 * static factories that inflate the layout or bind an existing view of it. Overloads without a
 * component fetch DataBindingUtil's default component and forward to the deprecated overloads,
 * which call inflateInternal or bind with the layout id. The protected constructor is the only
 * place the fields are set.
 */
package com.android.papershiftstempeluhr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.android.papershiftstempeluhr.R;

public abstract class ShiftPlanNoteItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView shiftPlanNoteItemContent;
    @NonNull
    public final TextView shiftPlanNoteItemDate;
    @NonNull
    public final TextView shiftPlanNoteItemOwner;

    /**
     * Views arrive in the order content, date, owner. All three are TextViews, so a subclass that
     * swaps two of them still compiles but fills the wrong field.
     */
    protected ShiftPlanNoteItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView shiftPlanNoteItemContent
            , TextView shiftPlanNoteItemDate
            , TextView shiftPlanNoteItemOwner
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.shiftPlanNoteItemContent = shiftPlanNoteItemContent;
        this.shiftPlanNoteItemDate = shiftPlanNoteItemDate;
        this.shiftPlanNoteItemOwner = shiftPlanNoteItemOwner;
    }

    @NonNull
    public static ShiftPlanNoteItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false and a non-null root, the parent supplies layout params but the
        // view is not added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ShiftPlanNoteItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ShiftPlanNoteItemBinding>inflateInternal(inflater, R.layout.shift_plan_note_item, root, attachToRoot, component);
    }

    @NonNull
    public static ShiftPlanNoteItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ShiftPlanNoteItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ShiftPlanNoteItemBinding>inflateInternal(inflater, R.layout.shift_plan_note_item, null, false, component);
    }

    public static ShiftPlanNoteItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must be the root of shift_plan_note_item, and the general result is cast to this
     * class.
     */
    @Deprecated
    public static ShiftPlanNoteItemBinding bind(@NonNull View view, @Nullable Object component) {
        return ((ShiftPlanNoteItemBinding) bind(component, view, R.layout.shift_plan_note_item));
    }
}
