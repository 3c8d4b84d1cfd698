/*
 * Shows the splash layout with the app version, waits a fixed delay, then picks the next screen,
 * starts it and finishes itself. Dagger fills the view model through injectMembers, bindView binds
 * it to the layout, and onCreate starts a lifecycle-scoped coroutine that does the routing. A
 * launch whose extras carry a url-type push payload goes to the web view with all of the original
 * extras. Any other launch goes through handleNextScreenIntent, which chooses login, walkthrough
 * or calendar from the session, 2FA and first-start flags in sharedPreferencesManager. The
 * first-start flag is read during routing and set only after the next activity has been started.
 */
package com.android.papershiftstempeluhr.ui.splashscreen.view

import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import com.android.papershiftstempeluhr.R
import com.android.papershiftstempeluhr.base.BaseActivity
import com.android.papershiftstempeluhr.common.ClockApp
import com.android.papershiftstempeluhr.databinding.ActivitySplashScreenBinding
import com.android.papershiftstempeluhr.di.components.DaggerActivityComponent
import com.android.papershiftstempeluhr.di.modules.ActivityModule
import com.android.papershiftstempeluhr.ui.UrlWebViewActivity
import com.android.papershiftstempeluhr.ui.login.view.LoginActivity
import com.android.papershiftstempeluhr.ui.shift.view.CalendarActivity
import com.android.papershiftstempeluhr.ui.splashscreen.viewModel.SplashScreenActivityViewModel
import com.android.papershiftstempeluhr.ui.walkthrough.view.WalkThroughActivity
import com.android.papershiftstempeluhr.util.Constants
import com.android.papershiftstempeluhr.util.SessionHelper
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SplashScreenActivity : BaseActivity() {

    @Inject lateinit var splashScreenActivityViewModel: SplashScreenActivityViewModel

    /**
     * Built only on first access, so CalendarActivity.createIntent runs only when routing picks
     * the calendar. It uses the application context rather than the activity.
     */
    private val calendarIntent: Intent by lazy {
        CalendarActivity.createIntent(applicationContext)
    }

    private val walkThroughIntent: Intent by lazy {
        Intent(this, WalkThroughActivity::class.java)
    }

    override fun getContentLayoutId(): Int = R.layout.activity_splash_screen

    override fun initiateFromBundle(bundle: Bundle?) {
        // no-op
    }

    override fun showMessage(message: String) {
        // no-op
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fills the bound version text before the delay starts, so it shows for the whole splash.
        splashScreenActivityViewModel.setVersionNumber()

        // lifecycleScope cancels this coroutine when the activity is destroyed, so closing the
        // splash during the delay starts no next screen.
        lifecycleScope.launch {
            // keep the splash visible for the duration given by Constants.splashScreenDurationCompat()
            delay(Constants.splashScreenDurationCompat())

            val notificationBundle = intent.extras

            val nextScreenIntent = if (checkForNavigationToWebView(notificationBundle)) {
                Intent(this@SplashScreenActivity, UrlWebViewActivity::class.java).putExtras(intent)
            } else if (sharedPreferencesManager.loadFirstUseAfterUpdate() != null) {
                handleNextScreenIntent()
            } else {
                // apply returns the chosen intent unchanged. The marker is saved after
                // handleNextScreenIntent has run, so the routing never sees it.
                handleNextScreenIntent().apply {
                    sharedPreferencesManager.saveFirstUseAfterUpdate("not_first_time")
                }
            }

            startActivity(nextScreenIntent)
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
            // finish removes the splash from the back stack, so Back from the next screen does not
            // return here.
            finish()
            // Set only after routing, so isFirstStart in handleNextScreenIntent still saw the
            // earlier value during this launch.
            sharedPreferencesManager.setFirstStart()
        }
    }

    override fun bindView() {
        val binding =
                DataBindingUtil.setContentView<ActivitySplashScreenBinding>(
                        this,
                        contentLayoutId
                )
        binding.splashScreenActivityVM = splashScreenActivityViewModel
    }

    override fun injectMembers() {
        DaggerActivityComponent.builder()
                .baseComponent((application as ClockApp).appComponent)
                .activityModule(ActivityModule(this))
                .build()
                .inject(this)
    }

    /**
     * True only when extras exist, contain both google.sent_time and type, and type equals url
     * with case ignored. A missing type string fails Kotlin's nullable equals, so the result is
     * false.
     */
    private fun checkForNavigationToWebView(notificationBundle: Bundle?): Boolean {
        return notificationBundle != null &&
                notificationBundle.containsKey("google.sent_time") &&
                notificationBundle.containsKey("type") &&
                intent.getStringExtra("type").equals("url", ignoreCase = true)
    }

    /**
     * Branches are checked top to bottom. With a session key stored, 2FA done and not a first
     * start, the result is calendarIntent. With a session key stored but 2FA not done, the session
     * is deleted and login is chosen, even on a first start.
     */
    private fun handleNextScreenIntent(): Intent = when {
        sharedPreferencesManager.sessionKeyExists() && !sharedPreferencesManager.is2faCompleted() -> {
            // A session exists but 2FA was not completed, so clear the session and log in again.
            SessionHelper.deleteSessionData(this, sharedPreferencesManager)
            goToLoginActivity()
        }
        sharedPreferencesManager.isFirstStart() -> walkThroughIntent
        !sharedPreferencesManager.sessionKeyExists() -> goToLoginActivity()
        else -> calendarIntent
    }

    private fun goToLoginActivity(): Intent {
        return Intent(this, LoginActivity::class.java)
    }
}
