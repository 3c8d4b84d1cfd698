/*
 * Gives typed access to the chat_support_activity_layout views: an error text, a progress bar, a
 * retry button and a WebView. The inflate overloads build that tree, and the bind overloads wrap
 * one already inflated. Both return the concrete subclass through ViewDataBinding, and it fills
 * the four fields via the protected constructor.
 */
package com.android.papershiftstempeluhr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.android.papershiftstempeluhr.R;

public abstract class ChatSupportActivityLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView networkErrorTV;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Button retryBtn;

  @NonNull
  public final WebView webView;

  /**
   * Parameters follow alphabetical field order; the subclass passes its mapped slots in this
   * order, not in the order of the layout ids.
   */
  protected ChatSupportActivityLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView networkErrorTV, ProgressBar progressBar, Button retryBtn,
      WebView webView) {
    // Registers the root with the base class before the fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.networkErrorTV = networkErrorTV;
    this.progressBar = progressBar;
    this.retryBtn = retryBtn;
    this.webView = webView;
  }

  @NonNull
  public static ChatSupportActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component that DataBindingUtil holds.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChatSupportActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the tree joins root at once; with false, root only lends layout
    // parameters.
    return ViewDataBinding.<ChatSupportActivityLayoutBinding>inflateInternal(inflater, R.layout.chat_support_activity_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ChatSupportActivityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent given; this delegates to the overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChatSupportActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Builds a detached tree with a null root, the form used when the view goes straight to
    // setContentView.
    return ViewDataBinding.<ChatSupportActivityLayoutBinding>inflateInternal(inflater, R.layout.chat_support_activity_layout, null, false, component);
  }

  public static ChatSupportActivityLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChatSupportActivityLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Returns the binding for a view inflated from chat_support_activity_layout, cast to this
    // type.
    return (ChatSupportActivityLayoutBinding)bind(component, view, R.layout.chat_support_activity_layout);
  }
}
