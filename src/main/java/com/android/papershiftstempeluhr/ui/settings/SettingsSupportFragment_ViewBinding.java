/*
 * Attaches debouncing click listeners to the chat and helpdesk buttons of a
 * SettingsSupportFragment, forwarding each tap to the matching fragment method, and removes them
 * again in unbind. No view is stored in the fragment; only this object keeps the two views, for
 * use by unbind.
 */
package com.android.papershiftstempeluhr.ui.settings;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.papershiftstempeluhr.R;

public class SettingsSupportFragment_ViewBinding implements Unbinder {
  private SettingsSupportFragment target;

  private View view7f0902ac;

  private View view7f0902e2;

  public SettingsSupportFragment_ViewBinding(final SettingsSupportFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks this id; the text names the bound method in the error message.
    view = Utils.findRequiredView(source, R.id.settings_support_contact_us_button_chat, "method 'chatContactUsButton'");
    view7f0902ac = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chatContactUsButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.support_helpdesk_contact_us_btn, "method 'helpDeskContactUsClicked'");
    view7f0902e2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.helpDeskContactUsClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // A second call throws; target is cleared before the listeners are removed, so the object is
    // marked unbound first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f0902ac.setOnClickListener(null);
    view7f0902ac = null;
    view7f0902e2.setOnClickListener(null);
    view7f0902e2 = null;
  }
}
