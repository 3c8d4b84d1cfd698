/*
 * Holds direct references to the views of the shifts filter bottom sheet layout: five checkboxes,
 * a calendar RelativeLayout, two plain View fields, a TextView and the binding of an included
 * bottom-bar layout. A generated subclass looks the views up and passes them to the protected
 * constructor. Callers get an instance through the static inflate or bind methods, each of which
 * names R.layout.shifts_filter_bottom_sheet and returns the binding cast to this type. The
 * overloads without a component argument forward the library's default component, while the
 * deprecated ones accept a component explicitly.
 */
package com.android.papershiftstempeluhr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.android.papershiftstempeluhr.R;

public abstract class ShiftsFilterBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final View homeGreyBarView;

  @NonNull
  public final View homeGreyBarView2;

  @NonNull
  public final CheckBox shiftsFilterBottomSheetAbsenceCheckBox;

  @NonNull
  public final RelativeLayout shiftsFilterBottomSheetCalendar;

  @NonNull
  public final CheckBox shiftsFilterBottomSheetCollapseAbsenceCheckBox;

  @NonNull
  public final CheckBox shiftsFilterBottomSheetHideEmptyDaysCheckBox;

  @NonNull
  public final CheckBox shiftsFilterBottomSheetShiftsCheckBox;

  @NonNull
  public final CheckBox shiftsFilterBottomSheetShowAllLocationsCheckBox;

  /**
   * This field is the binding object of an included layout rather than a view, so its own views
   * are reached through that binding's fields.
   */
  @NonNull
  public final CalendarBottomBarBinding shiftsFilterIncludedBottomBar;

  @NonNull
  public final TextView textView2;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields to track, and every view
   * argument is stored unchanged in the matching public field.
   */
  protected ShiftsFilterBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View homeGreyBarView, View homeGreyBarView2, CheckBox shiftsFilterBottomSheetAbsenceCheckBox,
      RelativeLayout shiftsFilterBottomSheetCalendar,
      CheckBox shiftsFilterBottomSheetCollapseAbsenceCheckBox,
      CheckBox shiftsFilterBottomSheetHideEmptyDaysCheckBox,
      CheckBox shiftsFilterBottomSheetShiftsCheckBox,
      CheckBox shiftsFilterBottomSheetShowAllLocationsCheckBox,
      CalendarBottomBarBinding shiftsFilterIncludedBottomBar, TextView textView2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.homeGreyBarView = homeGreyBarView;
    this.homeGreyBarView2 = homeGreyBarView2;
    this.shiftsFilterBottomSheetAbsenceCheckBox = shiftsFilterBottomSheetAbsenceCheckBox;
    this.shiftsFilterBottomSheetCalendar = shiftsFilterBottomSheetCalendar;
    this.shiftsFilterBottomSheetCollapseAbsenceCheckBox = shiftsFilterBottomSheetCollapseAbsenceCheckBox;
    this.shiftsFilterBottomSheetHideEmptyDaysCheckBox = shiftsFilterBottomSheetHideEmptyDaysCheckBox;
    this.shiftsFilterBottomSheetShiftsCheckBox = shiftsFilterBottomSheetShiftsCheckBox;
    this.shiftsFilterBottomSheetShowAllLocationsCheckBox = shiftsFilterBottomSheetShowAllLocationsCheckBox;
    this.shiftsFilterIncludedBottomBar = shiftsFilterIncludedBottomBar;
    this.textView2 = textView2;
  }

  @NonNull
  public static ShiftsFilterBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards the default component; with attachToRoot true the inflated view is added to root,
    // otherwise root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShiftsFilterBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ShiftsFilterBottomSheetBinding>inflateInternal(inflater, R.layout.shifts_filter_bottom_sheet, root, attachToRoot, component);
  }

  @NonNull
  public static ShiftsFilterBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShiftsFilterBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the returned root is not attached anywhere and gets no layout
    // parameters from a container.
    return ViewDataBinding.<ShiftsFilterBottomSheetBinding>inflateInternal(inflater, R.layout.shifts_filter_bottom_sheet, null, false, component);
  }

  public static ShiftsFilterBottomSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShiftsFilterBottomSheetBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view's layout is shifts_filter_bottom_sheet; the layout id is passed so
    // the library resolves the matching binding class.
    return (ShiftsFilterBottomSheetBinding)bind(component, view, R.layout.shifts_filter_bottom_sheet);
  }
}
