/*
 * Holds typed, final references to the four views of the absence_item layout that have ids, and
 * provides the static entry points that create a binding. Each three-argument inflate adds the
 * default binding component and passes on to the four-argument form, which calls
 * ViewDataBinding.inflateInternal with R.layout.absence_item. The one-argument pair does the same
 * with no parent and without attaching. bind gets the binding for a view that was already inflated
 * from this layout. A subclass constructor resolves the views and sets the fields once.
 */
package com.android.papershiftstempeluhr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.android.papershiftstempeluhr.R;

/**
 * Binding for absence_item, one absence row of the day summary: who, which type, when. The layout
 * declares no variables.
 */
public abstract class AbsenceItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView absenceItemAbsenceType;
    @NonNull
    public final TextView absenceItemDate;
    @NonNull
    public final TextView absenceItemEmployeeName;
    @NonNull
    public final ImageView absenceItemUserIcon;

    /**
     * Parameters come in alphabetical field order, not layout order. _localFieldCount is the
     * number of observed objects, and the subclass shown passes 0 because nothing is bound.
     */
    protected AbsenceItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView absenceItemAbsenceType
            , TextView absenceItemDate
            , TextView absenceItemEmployeeName
            , ImageView absenceItemUserIcon
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.absenceItemAbsenceType = absenceItemAbsenceType;
        this.absenceItemDate = absenceItemDate;
        this.absenceItemEmployeeName = absenceItemEmployeeName;
        this.absenceItemUserIcon = absenceItemUserIcon;
    }

    @NonNull
    public static AbsenceItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // getDefaultComponent returns the component set with DataBindingUtil.setDefaultComponent,
        // or null if none was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AbsenceItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout parameters. In either case the
        // binding holds the row layout's own root view.
        return ViewDataBinding.<AbsenceItemBinding>inflateInternal(inflater, R.layout.absence_item, root, attachToRoot, component);
    }

    @NonNull
    public static AbsenceItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AbsenceItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the inflater ignores the layout_ attributes on the row's root until the
        // row is added to a list.
        return ViewDataBinding.<AbsenceItemBinding>inflateInternal(inflater, R.layout.absence_item, null, false, component);
    }

    public static AbsenceItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AbsenceItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the view being the root of an inflated absence_item layout.
        return ((AbsenceItemBinding) bind(component, view, R.layout.absence_item));
    }
}
