/*
 * Abstract binding for login_activity that exposes one FrameLayout field together with static
 * factories that inflate the layout or wrap its root. Factories without a component pass
 * DataBindingUtil's default component to the deprecated forms, which hand the layout id to
 * ViewDataBinding. The concrete subclass that ViewDataBinding builds then fills frameLoginFrame
 * through the protected constructor.
 */
package com.android.papershiftstempeluhr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.android.papershiftstempeluhr.R;

/**
 * Holds the views of login_activity: the frame that hosts the login form.
 */
public abstract class LoginActivityBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameLoginFrame;

  /**
   * frameLoginFrame must already be found in the layout; the field is final, so it is fixed here
   * for the binding's life.
   */
  protected LoginActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout frameLoginFrame) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLoginFrame = frameLoginFrame;
  }

  @NonNull
  public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only provides layout parameters for the inflated view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates login_activity and returns the binding built for that layout id, cast to this type.
    return ViewDataBinding.<LoginActivityBinding>inflateInternal(inflater, R.layout.login_activity, root, attachToRoot, component);
  }

  @NonNull
  public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller places the returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LoginActivityBinding>inflateInternal(inflater, R.layout.login_activity, null, false, component);
  }

  /**
   * view must be the root of an inflated login_activity, because the deprecated form binds it
   * under that layout id.
   */
  public static LoginActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoginActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LoginActivityBinding)bind(component, view, R.layout.login_activity);
  }
}
