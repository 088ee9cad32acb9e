/*
 * Hosts IllegalListFragment in a container and sends both the return arrow and the system back key
 * through backOrHome. Tapping the title posts E_Scroll2Top on the event bus for a subscriber to
 * act on. If eventBus is null, nothing is posted.
 */
package com.velnovan.nf.x.ui.activity.order

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.velnovan.nf.x.R
import com.velnovan.nf.x.base.BaseActivity
import com.velnovan.nf.x.event.E_Scroll2Top
import com.velnovan.nf.x.ui.fragment.IllegalListFragment

@Route(path = "/order/illegalList", extras = 1)
class IllegalListActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_illegal_list)
        initViews()
    }

    private fun initViews() {
        // Each onCreate, including after recreation, puts a fresh fragment instance in the
        // container and replaces any fragment the system restored.
        supportFragmentManager.beginTransaction().replace(R.id.fragment_container, IllegalListFragment.create()).commit()
        findViewById<ImageView>(R.id.iv_return).setOnClickListener { backOrHome() }
        findViewById<TextView>(R.id.tv_dis_title).setOnClickListener { eventBus?.post(E_Scroll2Top()) }
    }

    override fun onBackPressed() {
        backOrHome()
    }
}
