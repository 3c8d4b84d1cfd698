/*
 * Exposes the FrameLayout container of the walkthrough activity layout. A generated subclass finds
 * the view and passes it to the protected constructor. Callers get an instance through the static
 * inflate or bind overloads, all of which resolve R.layout.walkthrough_activity_layout. Overloads
 * that lack a component use DataBindingUtil's default one.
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

public abstract class WalkthroughActivityLayoutBinding extends ViewDataBinding {
  /**
   * This is the only view exposed; the root layout itself stays private in the subclass.
   */
  @NonNull
  public final FrameLayout container;

  protected WalkthroughActivityLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }

  @NonNull
  public static WalkthroughActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated view is added to root or whether root only
    // provides layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WalkthroughActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WalkthroughActivityLayoutBinding>inflateInternal(inflater, R.layout.walkthrough_activity_layout, root, attachToRoot, component);
  }

  @NonNull
  public static WalkthroughActivityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WalkthroughActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is used, so the returned root view is not attached to any container.
    return ViewDataBinding.<WalkthroughActivityLayoutBinding>inflateInternal(inflater, R.layout.walkthrough_activity_layout, null, false, component);
  }

  public static WalkthroughActivityLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WalkthroughActivityLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view comes from walkthrough_activity_layout.
    return (WalkthroughActivityLayoutBinding)bind(component, view, R.layout.walkthrough_activity_layout);
  }
}
