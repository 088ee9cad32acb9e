/*
 * Route target that shows a loading refresh layout while handing off to UserUtil's
 * jumpToAuthentication.
 */
package com.velnovan.nf.x.ui.activity.user

import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.drake.brv.PageRefreshLayout
import com.velnovan.nf.x.R
import com.velnovan.nf.x.base.BaseActivity
import com.velnovan.nf.x.utils.unit.UserUtil

@Route(path = "/main/authenticationBridge", extras = 1)
class UserAuthenticationActivity_: BaseActivity() {
    private lateinit var rv: RecyclerView
    private lateinit var page: PageRefreshLayout
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.layout_refresh)
        // This runs before the views are found, and the safe call skips it when
        // getOrCreateInstance returns null.
        UserUtil.getOrCreateInstance()?.jumpToAuthentication()
        rv = findViewById<RecyclerView>(R.id.rv)
        page = findViewById<PageRefreshLayout>(R.id.page)
        // Puts the page in its loading state, and nothing in this class ends that state.
        page.showLoading()
    }
}
