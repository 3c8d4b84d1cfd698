/*
 * Abstract binding for settings_support_activity that exposes three views, an app bar, a card and
 * a toolbar, as public final fields, plus static factories to inflate the layout or wrap its root.
 * The overloads without a component forward DataBindingUtil's default component to the deprecated
 * ones, which pass the layout id to ViewDataBinding. The subclass that ViewDataBinding builds then
 * assigns the fields once through the protected constructor.
 */
package com.android.papershiftstempeluhr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.android.papershiftstempeluhr.R;
import com.google.android.material.appbar.AppBarLayout;

public abstract class SettingsSupportActivityBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CardView supportActivityContentCardlayout;

  @NonNull
  public final Toolbar toolbarSupportActivity;

  /**
   * _localFieldCount is passed through to ViewDataBinding. The three views must already be found
   * in the layout and must be passed in parameter order.
   */
  protected SettingsSupportActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBarLayout, CardView supportActivityContentCardlayout,
      Toolbar toolbarSupportActivity) {
    super(_bindingComponent, _root, _localFieldCount);
    // The fields are final, so these views stay fixed for the binding's life.
    this.appBarLayout = appBarLayout;
    this.supportActivityContentCardlayout = supportActivityContentCardlayout;
    this.toolbarSupportActivity = toolbarSupportActivity;
  }

  @NonNull
  public static SettingsSupportActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout parameters to the inflated view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingsSupportActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // ViewDataBinding inflates settings_support_activity and returns the binding made for that
    // layout id.
    return ViewDataBinding.<SettingsSupportActivityBinding>inflateInternal(inflater, R.layout.settings_support_activity, root, attachToRoot, component);
  }

  @NonNull
  public static SettingsSupportActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller adds the returned root itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingsSupportActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SettingsSupportActivityBinding>inflateInternal(inflater, R.layout.settings_support_activity, null, false, component);
  }

  /**
   * view must be the root of an inflated settings_support_activity.
   */
  public static SettingsSupportActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SettingsSupportActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding that ViewDataBinding creates, and the result is cast to
    // this type.
    return (SettingsSupportActivityBinding)bind(component, view, R.layout.settings_support_activity);
  }
}
