/*
 * Gives typed access to the calendar activity's layout. It inflates or binds
 * R.layout.activity_calendar and exposes its toolbar, title, filter and overflow icons,
 * swipe-refresh container, frame, bottom sheet and offline bar as final fields. Every factory
 * method ends up in ViewDataBinding's inflateInternal or bind with that layout id. The
 * implementing subclass is the one that fills the fields.
 */
package com.android.papershiftstempeluhr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.papershiftstempeluhr.R;
import com.android.papershiftstempeluhr.util.CustomBottomSheetLayout;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Abstract: each inflate or bind call returns a concrete subclass created by the data-binding
 * library for this layout.
 */
public abstract class ActivityCalendarBinding extends ViewDataBinding {
    @NonNull
    public final CustomBottomSheetLayout activityShiftPlanBottomSheet;
    @NonNull
    public final View offlineBarLayout;
    @NonNull
    public final ConstraintLayout relativeLayout2;
    @NonNull
    public final AppCompatImageView shiftPlanActivityFilterShifts;
    @NonNull
    public final AppCompatImageView shiftPlanActivityOverflowMenu;
    @NonNull
    public final Toolbar shiftPlanActivityToolbar;
    @NonNull
    public final FrameLayout shiftPlanFrameLayout;
    @NonNull
    public final AppCompatTextView shiftPlanToolbarTitle;
    @NonNull
    public final SwipeRefreshLayout swiperefresh;
    @NonNull
    public final AppBarLayout toolbarLayout;

    /**
     * _localFieldCount tells the base class how many observable fields the subclass registers. The
     * view arguments are stored as-is in the public fields.
     */
    protected ActivityCalendarBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CustomBottomSheetLayout activityShiftPlanBottomSheet, View offlineBarLayout,
            ConstraintLayout relativeLayout2, AppCompatImageView shiftPlanActivityFilterShifts,
            AppCompatImageView shiftPlanActivityOverflowMenu, Toolbar shiftPlanActivityToolbar,
            FrameLayout shiftPlanFrameLayout, AppCompatTextView shiftPlanToolbarTitle,
            SwipeRefreshLayout swiperefresh, AppBarLayout toolbarLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.activityShiftPlanBottomSheet = activityShiftPlanBottomSheet;
        this.offlineBarLayout = offlineBarLayout;
        this.relativeLayout2 = relativeLayout2;
        this.shiftPlanActivityFilterShifts = shiftPlanActivityFilterShifts;
        this.shiftPlanActivityOverflowMenu = shiftPlanActivityOverflowMenu;
        this.shiftPlanActivityToolbar = shiftPlanActivityToolbar;
        this.shiftPlanFrameLayout = shiftPlanFrameLayout;
        this.shiftPlanToolbarTitle = shiftPlanToolbarTitle;
        this.swiperefresh = swiperefresh;
        this.toolbarLayout = toolbarLayout;
    }

    /**
     * Uses the default DataBindingComponent. Passing attachToRoot true adds the inflated tree to
     * root, while false only uses root for layout parameters.
     */
    @NonNull
    public static ActivityCalendarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    @NonNull
    public static ActivityCalendarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // All inflate variants land here with the fixed activity_calendar layout id.
        return ViewDataBinding.<ActivityCalendarBinding>inflateInternal(inflater, R.layout.activity_calendar, root, attachToRoot, component);
    }

    /**
     * Inflates without a parent. This is the usual way to build the activity's content view.
     */
    @NonNull
    public static ActivityCalendarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    @NonNull
    public static ActivityCalendarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Passes a null parent and false, so the new tree is not attached anywhere.
        return ViewDataBinding.<ActivityCalendarBinding>inflateInternal(inflater, R.layout.activity_calendar, null, false, component);
    }

    /**
     * Binds a view tree that is already inflated, using the default component.
     */
    public static ActivityCalendarBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    public static ActivityCalendarBinding bind(@NonNull View view, @Nullable Object component) {
        // The base bind checks the layout id and returns the subclass, which this method casts to
        // the abstract type.
        return (ActivityCalendarBinding)bind(component, view, R.layout.activity_calendar);
    }
}
