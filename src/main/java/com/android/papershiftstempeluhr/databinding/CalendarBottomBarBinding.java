/*
 * Gives typed access to the views of the calendar_bottom_bar layout: two text labels, a
 * SwitchCompat and the RelativeLayout that contains them. The inflate overloads build a new view
 * tree from the layout, while the bind overloads wrap a view that is already inflated. Both routes
 * end in ViewDataBinding, which returns the concrete subclass, and that subclass fills the four
 * final fields through the protected constructor.
 */
package com.android.papershiftstempeluhr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.android.papershiftstempeluhr.R;

public abstract class CalendarBottomBarBinding extends ViewDataBinding {
  @NonNull
  public final TextView shiftsFilterBottomSheetMyPlanText;

  @NonNull
  public final SwitchCompat shiftsFilterBottomSheetPlanType;

  @NonNull
  public final RelativeLayout shiftsFilterBottomSheetPlanTypeContainer;

  @NonNull
  public final TextView shiftsFilterBottomSheetTeamPlanText;

  /**
   * Takes views the subclass has already located; _localFieldCount goes to ViewDataBinding
   * unchanged and is the number of observable fields the subclass tracks.
   */
  protected CalendarBottomBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView shiftsFilterBottomSheetMyPlanText, SwitchCompat shiftsFilterBottomSheetPlanType,
      RelativeLayout shiftsFilterBottomSheetPlanTypeContainer,
      TextView shiftsFilterBottomSheetTeamPlanText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.shiftsFilterBottomSheetMyPlanText = shiftsFilterBottomSheetMyPlanText;
    this.shiftsFilterBottomSheetPlanType = shiftsFilterBottomSheetPlanType;
    this.shiftsFilterBottomSheetPlanTypeContainer = shiftsFilterBottomSheetPlanTypeContainer;
    this.shiftsFilterBottomSheetTeamPlanText = shiftsFilterBottomSheetTeamPlanText;
  }

  @NonNull
  public static CalendarBottomBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in whatever default component DataBindingUtil holds, which is null unless one was set
    // on it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CalendarBottomBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters and may be null.
    return ViewDataBinding.<CalendarBottomBarBinding>inflateInternal(inflater, R.layout.calendar_bottom_bar, root, attachToRoot, component);
  }

  @NonNull
  public static CalendarBottomBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CalendarBottomBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and attachToRoot false, so the returned root view is detached and has no
    // parent-derived layout parameters.
    return ViewDataBinding.<CalendarBottomBarBinding>inflateInternal(inflater, R.layout.calendar_bottom_bar, null, false, component);
  }

  public static CalendarBottomBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CalendarBottomBarBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for a view inflated from calendar_bottom_bar and casts it to this type.
    return (CalendarBottomBarBinding)bind(component, view, R.layout.calendar_bottom_bar);
  }
}
