/*
 * Hosts the login flow, stacking login fragments in one container and choosing where the back
 * action leads. onCreate reads route extras, resumes push if needed, takes the shared
 * LoginCodeUtil, clears RunningConstant.flagK and adds the first login fragment. Event-bus
 * handlers then change the screen: E_ToLogin2 adds a Login2Fragment with the phone number on top
 * of the first one, E_ToLogin1 removes it again, and E_Back2Home leaves the screen. The shared
 * loginFragment field tells onBackPressed whether the second fragment is showing.
 */
package com.velnovan.nf.x.ui.activity.user

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.drake.channel.receiveEvent
import com.velnovan.nf.x.R
import com.velnovan.nf.x.app.RunningConstant
import com.velnovan.nf.x.base.BaseActivity
import com.velnovan.nf.x.event.E_Back2Home
import com.velnovan.nf.x.event.E_ToLogin1
import com.velnovan.nf.x.event.E_ToLogin2
import com.velnovan.nf.x.service.IPushService
import com.velnovan.nf.x.ui.fragment.auth.Login2Fragment
import com.velnovan.nf.x.utils.LoginCodeUtil
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(path = "/main/login")
class Login2Activity : BaseActivity() {

    /**
     * Filled from the "isBackToHome" route extra during injection in onCreate, and keeps true when
     * the extra is absent.
     */
    @Autowired
    @JvmField
    var isBackToHome = true

    private var codeUtil: LoginCodeUtil? = null

    /**
     * Holds the first fragment after initViews and the Login2Fragment after onToLogin2, and
     * becomes null once that second fragment is removed.
     */
    private var loginFragment: Fragment? = null

    /**
     * Only when this and isBackToHome are both true does a back press call backToHome.
     */
    private var isShow = false

    private fun initViews() {
        loginFragment = ARouter.getInstance().build("/fragment/login_1").navigation(this, app.navCallback) as Fragment
        supportFragmentManager.beginTransaction().add(
            R.id.login_fragment_container,
            loginFragment!!
        ).commitAllowingStateLoss()

        // Whether the skip action is shown decides if back returns to home
        receiveEvent<Boolean>("is_show_skip") {
            isShow = it
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login2)
        // Injection runs before initViews, so isBackToHome already holds the route value when the
        // back-press and event handlers read it.
        ARouter.getInstance().inject(this)
        IPushService.getInstance().resumePushIfNeeded()
        codeUtil = LoginCodeUtil.getInstance()
        RunningConstant.flagK = false
        initViews()
    }

    override fun onDestroy() {
        super.onDestroy()
        fixInputLeak()
        codeUtil?.let {
            it.cancelCountDown()
            codeUtil = null
        }
    }

    override fun onBackPressed() {
        // The order of checks matters: an open loading dialog takes the back press before any
        // fragment is removed or the screen is left.
        if (isShownLoading) {
            dismissLoading()
        } else if (loginFragment != null && loginFragment is Login2Fragment) {
            // Removing the second fragment shows the first again and nulls loginFragment, so the
            // next back press reaches the later branches.
            onToLogin1(null)
        } else if (isBackToHome && isShow) {
            backToHome(true)
        } else {
            super.onBackPressed()
        }
    }

    //region event

    @Subscribe(threadMode = ThreadMode.POSTING)
    fun onBackToHome(back2Home: E_Back2Home) {
        // Only a visible instance reacts, so a login screen hidden under another one does not also
        // navigate.
        if (!isVisibleToUser) {
            return
        }

        if (isBackToHome) {
            backToHome(back2Home.isRefresh)
        } else {
            finish()
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    fun onToLogin1(toLogin1: E_ToLogin1?) {
        val fragment = loginFragment
        // Only a Login2Fragment is removed; the first fragment stays in the container.
        if (fragment != null && fragment is Login2Fragment) {
            val ft = supportFragmentManager.beginTransaction()
            ft.remove(fragment).commitAllowingStateLoss()
            loginFragment = null
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    fun onToLogin2(toLogin2: E_ToLogin2) {
        if (!isVisibleToUser) {
            return
        }

        // Added on top of the first fragment rather than replacing it, which is why removing it is
        // enough to go back.
        val fragment = ARouter.getInstance().build("/fragment/login_2").navigation(this, app.navCallback) as Login2Fragment
        loginFragment = fragment
        fragment.setPhone(toLogin2.phone)
        supportFragmentManager.beginTransaction().add(
            R.id.login_fragment_container,
            fragment
        ).commitAllowingStateLoss()
    }
}
