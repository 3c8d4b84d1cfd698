/*
 * Gives typed access to the shift-plan detail screen's toolbar, its back and overflow icons, the
 * app bar, a frame container and the offline bar. It offers the same inflate and bind entry points
 * as the other bindings. This class declares no bindable variable, so an instance only holds view
 * references, which ActivityShiftPlanDetailBindingImpl fills in.
 */
package com.android.papershiftstempeluhr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.android.papershiftstempeluhr.R;
import com.google.android.material.appbar.AppBarLayout;

public abstract class ActivityShiftPlanDetailBinding extends ViewDataBinding {
  @NonNull
  public final View offlineBarLayout;

  @NonNull
  public final ImageView shiftPlanDetailActivityBack;

  @NonNull
  public final ImageView shiftPlanDetailActivityOverflowMenu;

  @NonNull
  public final Toolbar shiftPlanDetailActivityToolbar;

  @NonNull
  public final FrameLayout shiftPlanDetailsFragment;

  @NonNull
  public final AppBarLayout toolbarLayout;

  /**
   * The views arrive in field order after the three base-class arguments. Three of them are
   * ImageView or View, so their order matters for correct wiring.
   */
  protected ActivityShiftPlanDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View offlineBarLayout, ImageView shiftPlanDetailActivityBack,
      ImageView shiftPlanDetailActivityOverflowMenu, Toolbar shiftPlanDetailActivityToolbar,
      FrameLayout shiftPlanDetailsFragment, AppBarLayout toolbarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.offlineBarLayout = offlineBarLayout;
    this.shiftPlanDetailActivityBack = shiftPlanDetailActivityBack;
    this.shiftPlanDetailActivityOverflowMenu = shiftPlanDetailActivityOverflowMenu;
    this.shiftPlanDetailActivityToolbar = shiftPlanDetailActivityToolbar;
    this.shiftPlanDetailsFragment = shiftPlanDetailsFragment;
    this.toolbarLayout = toolbarLayout;
  }

  @NonNull
  public static ActivityShiftPlanDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates under an optional parent with the default component, attaching only when
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityShiftPlanDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here, handing R.layout.activity_shift_plan_detail to
    // ViewDataBinding.inflateInternal.
    return ViewDataBinding.<ActivityShiftPlanDetailBinding>inflateInternal(inflater, R.layout.activity_shift_plan_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityShiftPlanDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityShiftPlanDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the returned root is detached and the caller must add it to a
    // window or container.
    return ViewDataBinding.<ActivityShiftPlanDetailBinding>inflateInternal(inflater, R.layout.activity_shift_plan_detail, null, false, component);
  }

  public static ActivityShiftPlanDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityShiftPlanDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of activity_shift_plan_detail.
    return (ActivityShiftPlanDetailBinding)bind(component, view, R.layout.activity_shift_plan_detail);
  }
}
