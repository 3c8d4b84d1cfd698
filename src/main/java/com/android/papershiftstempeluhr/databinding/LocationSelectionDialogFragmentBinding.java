/*
 * Abstract binding for location_selection_dialog_fragment that exposes six views as public final
 * fields. It also provides static factories that inflate the layout or wrap an existing root. The
 * fields are set once by the concrete subclass, through the protected constructor, after
 * ViewDataBinding has found the views for the layout id. Overloads without a component delegate to
 * the deprecated ones with DataBindingUtil's default component, so both paths end in
 * inflateInternal or bind with the same layout id.
 */
package com.android.papershiftstempeluhr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.android.papershiftstempeluhr.R;

/**
 * Holds the views of location_selection_dialog_fragment: the toolbar, the frame of the location
 * list, the spinner and the panel shown when there is no location.
 */
public abstract class LocationSelectionDialogFragmentBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout locationSelectionDialogFragmentContent;

  @NonNull
  public final ConstraintLayout locationSelectionEmptyLocationsContainerCl;

  @NonNull
  public final TextView locationSelectionEmptyLocationsTv;

  @NonNull
  public final ProgressBar locationSelectionFragmentProgressBar;

  @NonNull
  public final Button locationSelectionSignOutBtn;

  @NonNull
  public final Toolbar locationSelectionToolbar;

  /**
   * Parameters run in alphabetical order of the field names, not in layout order; a subclass must
   * pass each view in the matching position. _localFieldCount goes to ViewDataBinding unchanged.
   */
  protected LocationSelectionDialogFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout locationSelectionDialogFragmentContent,
      ConstraintLayout locationSelectionEmptyLocationsContainerCl,
      TextView locationSelectionEmptyLocationsTv, ProgressBar locationSelectionFragmentProgressBar,
      Button locationSelectionSignOutBtn, Toolbar locationSelectionToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    // The fields are final, so once they are assigned here the views cannot be replaced.
    this.locationSelectionDialogFragmentContent = locationSelectionDialogFragmentContent;
    this.locationSelectionEmptyLocationsContainerCl = locationSelectionEmptyLocationsContainerCl;
    this.locationSelectionEmptyLocationsTv = locationSelectionEmptyLocationsTv;
    this.locationSelectionFragmentProgressBar = locationSelectionFragmentProgressBar;
    this.locationSelectionSignOutBtn = locationSelectionSignOutBtn;
    this.locationSelectionToolbar = locationSelectionToolbar;
  }

  @NonNull
  public static LocationSelectionDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated tree is added to root. The binding is returned in
    // either case.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LocationSelectionDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // ViewDataBinding inflates the layout id and returns the binding created for it, cast to this
    // type.
    return ViewDataBinding.<LocationSelectionDialogFragmentBinding>inflateInternal(inflater, R.layout.location_selection_dialog_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static LocationSelectionDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LocationSelectionDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root view carries no container layout parameters until it is added
    // somewhere.
    return ViewDataBinding.<LocationSelectionDialogFragmentBinding>inflateInternal(inflater, R.layout.location_selection_dialog_fragment, null, false, component);
  }

  /**
   * view must be the root of an inflated location_selection_dialog_fragment.
   */
  public static LocationSelectionDialogFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LocationSelectionDialogFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding to build for the view, and the result is
    // cast to this type.
    return (LocationSelectionDialogFragmentBinding)bind(component, view, R.layout.location_selection_dialog_fragment);
  }
}
