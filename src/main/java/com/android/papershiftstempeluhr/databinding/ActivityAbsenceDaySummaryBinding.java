/*
 * Declares the binding for the day summary layout as typed, final references to its sixteen views
 * with ids, from the toolbar and back icon through three RecyclerViews and their empty-state texts
 * to the floating add button. A subclass constructor resolves the views once and they never change
 * afterwards. The layout has no variables, so callers fill the lists, texts and visibilities
 * themselves. The static inflate methods add the default binding component and pass on to
 * ViewDataBinding.inflateInternal with R.layout.activity_absence_day_summary. bind gets the
 * binding of a view that was already inflated from that layout.
 */
package com.android.papershiftstempeluhr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import com.android.papershiftstempeluhr.R;

/**
 * Binding for activity_absence_day_summary, the day summary screen: the day's shifts, absences and
 * notes, and the add button. The layout declares no variables.
 */
public abstract class ActivityAbsenceDaySummaryBinding extends ViewDataBinding {
    @NonNull
    public final FloatingActionButton activityAbsenceDaySummaryAddFloatingButton;
    @NonNull
    public final ImageView activityAbsenceDaySummaryBack;
    @NonNull
    public final LinearLayout activityAbsenceDaySummaryContainer;
    @NonNull
    public final TextView activityAbsenceDaySummaryDateText;
    /**
     * Each list's empty-state text is its own TextView, separate from the list. The binding never
     * sets any visibility, so the caller decides which of the two to show.
     */
    @NonNull
    public final TextView activityAbsenceDaySummaryNoNotesText;
    @NonNull
    public final ImageView activityAbsenceDaySummaryNotesIcon;
    /**
     * The notes, shifts and absences lists are three separate RecyclerViews. Each one shows
     * nothing until the caller gives it a layout manager and an adapter.
     */
    @NonNull
    public final RecyclerView activityAbsenceDaySummaryNotesRecycler;
    @NonNull
    public final RecyclerView activityAbsenceDaySummaryShiftsRecycler;
    @NonNull
    public final Toolbar activityAbsenceDaySummaryToolbar;
    @NonNull
    public final TextView activityAbsenceDetailNoAbsences;
    @NonNull
    public final TextView activityAbsenceDetailNoShifts;
    @NonNull
    public final LinearLayout activityDaySummaryAbsenceLayout;
    @NonNull
    public final RecyclerView activityDaySummaryAbsencesRecycler;
    /**
     * Nothing in the binding shows or hides the progress bar; whoever holds the binding controls
     * it.
     */
    @NonNull
    public final ProgressBar activityDaySummaryProgressBar;
    @NonNull
    public final NestedScrollView activityDaySummaryScrollview;
    @NonNull
    public final LinearLayout activityDaySummaryShiftLayout;

    /**
     * Parameters come in alphabetical field order, not layout order. _localFieldCount is the
     * number of observed objects, and the subclass shown passes 0 because nothing is bound.
     */
    protected ActivityAbsenceDaySummaryBinding(Object _bindingComponent, View _root, int _localFieldCount
            , FloatingActionButton activityAbsenceDaySummaryAddFloatingButton
            , ImageView activityAbsenceDaySummaryBack
            , LinearLayout activityAbsenceDaySummaryContainer
            , TextView activityAbsenceDaySummaryDateText
            , TextView activityAbsenceDaySummaryNoNotesText
            , ImageView activityAbsenceDaySummaryNotesIcon
            , RecyclerView activityAbsenceDaySummaryNotesRecycler
            , RecyclerView activityAbsenceDaySummaryShiftsRecycler
            , Toolbar activityAbsenceDaySummaryToolbar
            , TextView activityAbsenceDetailNoAbsences
            , TextView activityAbsenceDetailNoShifts
            , LinearLayout activityDaySummaryAbsenceLayout
            , RecyclerView activityDaySummaryAbsencesRecycler
            , ProgressBar activityDaySummaryProgressBar
            , NestedScrollView activityDaySummaryScrollview
            , LinearLayout activityDaySummaryShiftLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.activityAbsenceDaySummaryAddFloatingButton = activityAbsenceDaySummaryAddFloatingButton;
        this.activityAbsenceDaySummaryBack = activityAbsenceDaySummaryBack;
        this.activityAbsenceDaySummaryContainer = activityAbsenceDaySummaryContainer;
        this.activityAbsenceDaySummaryDateText = activityAbsenceDaySummaryDateText;
        this.activityAbsenceDaySummaryNoNotesText = activityAbsenceDaySummaryNoNotesText;
        this.activityAbsenceDaySummaryNotesIcon = activityAbsenceDaySummaryNotesIcon;
        this.activityAbsenceDaySummaryNotesRecycler = activityAbsenceDaySummaryNotesRecycler;
        this.activityAbsenceDaySummaryShiftsRecycler = activityAbsenceDaySummaryShiftsRecycler;
        this.activityAbsenceDaySummaryToolbar = activityAbsenceDaySummaryToolbar;
        this.activityAbsenceDetailNoAbsences = activityAbsenceDetailNoAbsences;
        this.activityAbsenceDetailNoShifts = activityAbsenceDetailNoShifts;
        this.activityDaySummaryAbsenceLayout = activityDaySummaryAbsenceLayout;
        this.activityDaySummaryAbsencesRecycler = activityDaySummaryAbsencesRecycler;
        this.activityDaySummaryProgressBar = activityDaySummaryProgressBar;
        this.activityDaySummaryScrollview = activityDaySummaryScrollview;
        this.activityDaySummaryShiftLayout = activityDaySummaryShiftLayout;
    }

    @NonNull
    public static ActivityAbsenceDaySummaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // getDefaultComponent returns the component set with DataBindingUtil.setDefaultComponent,
        // or null if none was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityAbsenceDaySummaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the layout is added to root. With false, root only supplies
        // layout parameters. Either way, the returned binding holds the layout's own root view.
        return ViewDataBinding.<ActivityAbsenceDaySummaryBinding>inflateInternal(inflater, R.layout.activity_absence_day_summary, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityAbsenceDaySummaryBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the binding's root is not attached anywhere and the caller
        // must add it, for example as the content view.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityAbsenceDaySummaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the inflater ignores the layout_ attributes on the layout's root.
        return ViewDataBinding.<ActivityAbsenceDaySummaryBinding>inflateInternal(inflater, R.layout.activity_absence_day_summary, null, false, component);
    }

    public static ActivityAbsenceDaySummaryBinding bind(@NonNull View view) {
        // Expects the root of an inflated activity_absence_day_summary layout, because the cast in
        // the two-argument form depends on it.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityAbsenceDaySummaryBinding bind(@NonNull View view, @Nullable Object component) {
        return ((ActivityAbsenceDaySummaryBinding) bind(component, view, R.layout.activity_absence_day_summary));
    }
}
