package com.android.papershiftstempeluhr.ui.login.view

import com.android.papershiftstempeluhr.R
import com.android.papershiftstempeluhr.util.DialogUtils

/**
 * The login action of the button and the keyboard's done key: with a valid e-mail and a password
 * it shows the progress dialog that loginCall dismisses, then logs in.
 */
fun LoginFragment.performLogin(): () -> Unit = {
    if (validateInput()) {
        alertDialog = DialogUtils.showProgressDialog(requireContext(), getString(R.string.loading_login), false)
        alertDialog.show()
        loginCall()
    }
}
