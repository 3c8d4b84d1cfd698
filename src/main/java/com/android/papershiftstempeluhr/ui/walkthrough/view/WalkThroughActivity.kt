/*
 * Hosts the walkthrough. onCreate stores the support fragment manager and then places a new
 * CustomTutorialSupportFragment in R.id.container. getLoginActivityIntent gives that fragment the
 * intent for LoginActivity when its login button is tapped.
 */
package com.android.papershiftstempeluhr.ui.walkthrough.view

import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentManager
import com.android.papershiftstempeluhr.R
import com.android.papershiftstempeluhr.base.BaseActivity
import com.android.papershiftstempeluhr.common.ClockApp
import com.android.papershiftstempeluhr.di.components.DaggerActivityComponent
import com.android.papershiftstempeluhr.di.modules.ActivityModule
import com.android.papershiftstempeluhr.ui.login.view.LoginActivity

class WalkThroughActivity : BaseActivity() {

    private lateinit var fragmentManager: FragmentManager

    override fun getContentLayoutId(): Int {
        return R.layout.walkthrough_activity_layout
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must be assigned before initializeTutorial, which reads this lateinit field.
        fragmentManager = supportFragmentManager
        initializeTutorial()
    }

    override fun initiateFromBundle(bundle: Bundle?) {
        // no-op
    }

    override fun bindView() {
        DataBindingUtil.setContentView<ViewDataBinding>(this, contentLayoutId)
    }

    override fun injectMembers() {
        DaggerActivityComponent.builder()
                .baseComponent((application as ClockApp).appComponent)
                .activityModule(ActivityModule(this))
                .build().inject(this)
    }

    private fun initializeTutorial(): Int {
        // replace removes any fragment already in the container before adding the new one.
        // onCreate does not use the returned commit identifier.
        return fragmentManager.beginTransaction().replace(R.id.container, CustomTutorialSupportFragment()).commit()
    }

    fun getLoginActivityIntent(): Intent{
        return Intent(this, LoginActivity::class.java)
    }
}
