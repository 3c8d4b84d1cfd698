// Stand-in for the maker's shared UI-components module (com.papershift.shared.uicomponents), which
// is private: the binding of its dashboard_layout, in the shape of the app's generated bindings.
package com.papershift.shared.uicomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.papershift.shared.uicomponents.R;

/**
 * Holds the views of dashboard_layout that carry an id.
 */
public abstract class DashboardLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView dashboardOvertimeLabel;

  @NonNull
  public final TextView dashboardOvertimeValue;

  @NonNull
  public final TextView dashboardRemainingVacationLabel;

  @NonNull
  public final TextView dashboardRemainingVacationValue;

  protected DashboardLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView dashboardOvertimeLabel, TextView dashboardOvertimeValue,
      TextView dashboardRemainingVacationLabel, TextView dashboardRemainingVacationValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dashboardOvertimeLabel = dashboardOvertimeLabel;
    this.dashboardOvertimeValue = dashboardOvertimeValue;
    this.dashboardRemainingVacationLabel = dashboardRemainingVacationLabel;
    this.dashboardRemainingVacationValue = dashboardRemainingVacationValue;
  }

  @NonNull
  public static DashboardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DashboardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DashboardLayoutBinding>inflateInternal(inflater, R.layout.dashboard_layout, root, attachToRoot, component);
  }

  @NonNull
  public static DashboardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DashboardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DashboardLayoutBinding>inflateInternal(inflater, R.layout.dashboard_layout, null, false, component);
  }

  public static DashboardLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DashboardLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (DashboardLayoutBinding)bind(component, view, R.layout.dashboard_layout);
  }
}
