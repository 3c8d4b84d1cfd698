/*
 * Binds the splash screen layout, exposing its version-name text and image view, and carries one
 * bindable SplashScreenActivityViewModel. The inflate and bind overloads all resolve through
 * ViewDataBinding with R.layout.activity_splash_screen. ActivitySplashScreenBindingImpl stores the
 * model and keeps the version text in step with it.
 */
package com.android.papershiftstempeluhr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.android.papershiftstempeluhr.R;
import com.android.papershiftstempeluhr.ui.splashscreen.viewModel.SplashScreenActivityViewModel;

public abstract class ActivitySplashScreenBinding extends ViewDataBinding {
  @NonNull
  public final TextView activitySplashScreenAppVersionName;

  @NonNull
  public final ImageView myvideoview;

  /**
   * The subclass setter writes this field. It remains null until then.
   */
  @Bindable
  protected SplashScreenActivityViewModel mSplashScreenActivityVM;

  /**
   * The local field count given here sizes the observer slots; the Impl passes 1, for its single
   * view model.
   */
  protected ActivitySplashScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView activitySplashScreenAppVersionName, ImageView myvideoview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activitySplashScreenAppVersionName = activitySplashScreenAppVersionName;
    this.myvideoview = myvideoview;
  }

  /**
   * Implemented by the subclass, which stores the model, registers for its changes and requests a
   * rebind.
   */
  public abstract void setSplashScreenActivityVM(
      @Nullable SplashScreenActivityViewModel splashScreenActivityVM);

  /**
   * May return null if no model has been set yet.
   */
  @Nullable
  public SplashScreenActivityViewModel getSplashScreenActivityVM() {
    return mSplashScreenActivityVM;
  }

  @NonNull
  public static ActivitySplashScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySplashScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate overloads finish here with the splash layout id.
    return ViewDataBinding.<ActivitySplashScreenBinding>inflateInternal(inflater, R.layout.activity_splash_screen, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySplashScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySplashScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and does not attach, so the caller must place the root view itself.
    return ViewDataBinding.<ActivitySplashScreenBinding>inflateInternal(inflater, R.layout.activity_splash_screen, null, false, component);
  }

  public static ActivitySplashScreenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySplashScreenBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of activity_splash_screen.
    return (ActivitySplashScreenBinding)bind(component, view, R.layout.activity_splash_screen);
  }
}
