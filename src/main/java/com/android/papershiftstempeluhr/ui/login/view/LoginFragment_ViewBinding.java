/*
 * Wires a LoginFragment to its inflated layout. The constructor looks up each required child view
 * in the source view, casts it to the declared type and stores it in the fragment's fields. It
 * then attaches debouncing click listeners that forward taps on the login button, the terms text
 * and the forgot-password text to the fragment's handlers. This object keeps those three views in
 * its own fields so that unbind can later detach their listeners. unbind may be called only once;
 * it clears the fragment's view fields and listeners so the fragment no longer holds references
 * into the old view tree.
 */
package com.android.papershiftstempeluhr.ui.login.view;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.papershiftstempeluhr.R;
import com.google.android.material.textfield.TextInputLayout;

public class LoginFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private LoginFragment target;

  /**
   * Kept only so unbind can remove the listener set on the forgot-password text; the two fields
   * below play the same role for the login button and the terms text.
   */
  private View view7f090100;

  private View view7f090141;

  private View view7f090161;

  public LoginFragment_ViewBinding(final LoginFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an exception if the id is missing from the layout or the
    // view has another type; the quoted text names the field in that error message.
    target.emailEdtLayout = Utils.findRequiredViewAsType(source, R.id.login_fragment_email_edt_layout, "field 'emailEdtLayout'", TextInputLayout.class);
    target.emailEdt = Utils.findRequiredViewAsType(source, R.id.login_fragment_email_edt, "field 'emailEdt'", EditText.class);
    target.passwordEdtLayout = Utils.findRequiredViewAsType(source, R.id.login_fragment_password_edt_layout, "field 'passwordEdtLayout'", TextInputLayout.class);
    target.passwordEdt = Utils.findRequiredViewAsType(source, R.id.login_fragment_password_edt, "field 'passwordEdt'", EditText.class);
    // The login button is both bound to a field and given a click handler, so the view is looked
    // up once and cast separately; the description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.login_fragment_login_button, "field 'loginButton' and method 'login'");
    target.loginButton = Utils.castView(view, R.id.login_fragment_login_button, "field 'loginButton'", Button.class);
    view7f090141 = view;
    // The debouncing listener ignores a click that follows the previous one too quickly, so a fast
    // double tap does not call login twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.login();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_fragment_agb, "field 'tvAgb' and method 'onClickTermsAndConditionsLink'");
    target.tvAgb = Utils.castView(view, R.id.tv_login_fragment_agb, "field 'tvAgb'", TextView.class);
    view7f090161 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTermsAndConditionsLink();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_fragment_forgot_password, "field 'tvForgetPassword' and method 'moveToForgetPassword'");
    target.tvForgetPassword = Utils.castView(view, R.id.tv_login_fragment_forgot_password, "field 'tvForgetPassword'", TextView.class);
    view7f090100 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.moveToForgetPassword();
      }
    });
    // This button gets a field only and no listener, so unbind has only the field to clear for it.
    target.changeServerUrlButton = Utils.findRequiredViewAsType(source, R.id.login_fragment_change_server_url_btn, "field 'changeServerUrlButton'", Button.class);
  }

  @Override
  public void unbind() {
    LoginFragment target = this.target;
    // A second call finds the field already null and throws instead of clearing the bindings
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emailEdtLayout = null;
    target.emailEdt = null;
    target.passwordEdtLayout = null;
    target.passwordEdt = null;
    target.loginButton = null;
    target.tvAgb = null;
    target.tvForgetPassword = null;
    target.changeServerUrlButton = null;

    // The anonymous listeners capture the fragment, so removing them from the views drops those
    // references along with the stored views.
    view7f090141.setOnClickListener(null);
    view7f090141 = null;
    view7f090161.setOnClickListener(null);
    view7f090161 = null;
    view7f090100.setOnClickListener(null);
    view7f090100 = null;
  }
}
