/*
 * Gives typed access to the calendar_fragment layout, which holds a progress bar, a floating
 * action button, an empty-state text, a RecyclerView and a RelativeLayout. Two included layouts
 * are exposed as binding objects of their own, not as single views. The bottom bar's switch is
 * therefore reached through shiftPlanFragmentIncludedBottomBar and not through a field here.
 * Creation follows the same inflate and bind overloads as the other bindings, each naming
 * R.layout.calendar_fragment.
 */
package com.android.papershiftstempeluhr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.android.papershiftstempeluhr.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.papershift.shared.uicomponents.databinding.DashboardLayoutBinding;

public abstract class CalendarFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar calendarFragmentProgressBar;

  /**
   * Binding of an included layout from the shared UI components module; its inner views are read
   * through this object.
   */
  @NonNull
  public final DashboardLayoutBinding dashboardContainerCl;

  @NonNull
  public final FloatingActionButton shiftPlanActivityAddFloatingButton;

  /**
   * Binding of the included bottom bar, whose plan-type switch and two labels are the fields
   * declared in CalendarBottomBarBinding.
   */
  @NonNull
  public final CalendarBottomBarBinding shiftPlanFragmentIncludedBottomBar;

  @NonNull
  public final TextView shiftPlanFragmentNoShiftsAndAbsence;

  @NonNull
  public final RecyclerView shiftPlanFragmentRecyclerView;

  @NonNull
  public final RelativeLayout shiftPlanFragmentRelativeLayout;

  /**
   * Parameters follow the fields' order; a subclass must pass each view in its matching position,
   * because ViewDataBinding hands back the instance it builds here.
   */
  protected CalendarFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar calendarFragmentProgressBar, DashboardLayoutBinding dashboardContainerCl,
      FloatingActionButton shiftPlanActivityAddFloatingButton,
      CalendarBottomBarBinding shiftPlanFragmentIncludedBottomBar,
      TextView shiftPlanFragmentNoShiftsAndAbsence, RecyclerView shiftPlanFragmentRecyclerView,
      RelativeLayout shiftPlanFragmentRelativeLayout) {
    // Must run first, so the base class has registered the root before any field is read.
    super(_bindingComponent, _root, _localFieldCount);
    this.calendarFragmentProgressBar = calendarFragmentProgressBar;
    this.dashboardContainerCl = dashboardContainerCl;
    this.shiftPlanActivityAddFloatingButton = shiftPlanActivityAddFloatingButton;
    this.shiftPlanFragmentIncludedBottomBar = shiftPlanFragmentIncludedBottomBar;
    this.shiftPlanFragmentNoShiftsAndAbsence = shiftPlanFragmentNoShiftsAndAbsence;
    this.shiftPlanFragmentRecyclerView = shiftPlanFragmentRecyclerView;
    this.shiftPlanFragmentRelativeLayout = shiftPlanFragmentRelativeLayout;
  }

  @NonNull
  public static CalendarFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CalendarFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the fragment's container only lends layout parameters, and the
    // caller adds the root view itself.
    return ViewDataBinding.<CalendarFragmentBinding>inflateInternal(inflater, R.layout.calendar_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static CalendarFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent given, so the result comes from the overload below with null and false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CalendarFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Builds a detached tree with no parent layout parameters.
    return ViewDataBinding.<CalendarFragmentBinding>inflateInternal(inflater, R.layout.calendar_fragment, null, false, component);
  }

  public static CalendarFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CalendarFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding held for a view inflated from calendar_fragment, cast to this type.
    return (CalendarFragmentBinding)bind(component, view, R.layout.calendar_fragment);
  }
}
