/*
 * Gives typed access to the dialog_change_url views, which are two EditTexts and a Spinner. It
 * also holds one bindable variable, a HiddenDialogHelper, that the layout can read. The concrete
 * subclass implements setDialogVm and so decides how a new value reaches the views. The inflate
 * and bind overloads follow the same pattern as the other bindings and name
 * R.layout.dialog_change_url.
 */
package com.android.papershiftstempeluhr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.android.papershiftstempeluhr.R;
import com.android.papershiftstempeluhr.ui.login.viewmodel.HiddenDialogHelper;

public abstract class DialogChangeUrlBinding extends ViewDataBinding {
  @NonNull
  public final EditText prNumberEditText;

  @NonNull
  public final Spinner psUrlsSpinner;

  @NonNull
  public final EditText urlEditText;

  @Bindable
  protected HiddenDialogHelper mDialogVm;

  /**
   * The variable is left null here; only setDialogVm gives it a value.
   */
  protected DialogChangeUrlBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText prNumberEditText, Spinner psUrlsSpinner, EditText urlEditText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.prNumberEditText = prNumberEditText;
    this.psUrlsSpinner = psUrlsSpinner;
    this.urlEditText = urlEditText;
  }

  /**
   * Abstract, so the concrete subclass stores the value and requests a rebind of the views that
   * read it.
   */
  public abstract void setDialogVm(@Nullable HiddenDialogHelper dialogVm);

  @Nullable
  public HiddenDialogHelper getDialogVm() {
    // Returns null when no helper has been set yet.
    return mDialogVm;
  }

  @NonNull
  public static DialogChangeUrlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogChangeUrlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout parameters, and the caller places the view,
    // for example inside a dialog.
    return ViewDataBinding.<DialogChangeUrlBinding>inflateInternal(inflater, R.layout.dialog_change_url, root, attachToRoot, component);
  }

  @NonNull
  public static DialogChangeUrlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogChangeUrlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Builds a detached tree with no parent layout parameters.
    return ViewDataBinding.<DialogChangeUrlBinding>inflateInternal(inflater, R.layout.dialog_change_url, null, false, component);
  }

  public static DialogChangeUrlBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogChangeUrlBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view inflated from dialog_change_url, cast to this type.
    return (DialogChangeUrlBinding)bind(component, view, R.layout.dialog_change_url);
  }
}
