/*
 * Gives typed access to the single TextView of the shift_details_employee_item layout, along with
 * static ways to create the binding. Each inflate overload without a component argument fetches
 * DataBindingUtil's default component and forwards to the matching deprecated overload. That
 * overload inflates the layout by id through inflateInternal. bind wraps a view that was already
 * inflated from this layout. ShiftDetailsEmployeeItemBindingImpl supplies the TextView through the
 * protected constructor.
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

public abstract class ShiftDetailsEmployeeItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView shiftDetailsEmployeeItemName;

    protected ShiftDetailsEmployeeItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView shiftDetailsEmployeeItemName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.shiftDetailsEmployeeItemName = shiftDetailsEmployeeItemName;
    }

    @NonNull
    public static ShiftDetailsEmployeeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ShiftDetailsEmployeeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ShiftDetailsEmployeeItemBinding>inflateInternal(inflater, R.layout.shift_details_employee_item, root, attachToRoot, component);
    }

    @NonNull
    public static ShiftDetailsEmployeeItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ShiftDetailsEmployeeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes no parent and false for attach, so the returned root has no parent and no layout
        // params taken from one; the caller must add it to a container.
        return ViewDataBinding.<ShiftDetailsEmployeeItemBinding>inflateInternal(inflater, R.layout.shift_details_employee_item, null, false, component);
    }

    public static ShiftDetailsEmployeeItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ShiftDetailsEmployeeItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of shift_details_employee_item, and the general result is cast
        // to this type.
        return ((ShiftDetailsEmployeeItemBinding) bind(component, view, R.layout.shift_details_employee_item));
    }
}
