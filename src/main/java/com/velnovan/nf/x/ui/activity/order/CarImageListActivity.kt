/*
 * Hosts ImageListFragment in fragment_container once the layout is set, and wires up the header.
 * The return icon uses normal back handling, and tapping the title posts an E_Scroll2Top event to
 * eventBus for any subscriber.
 */
package com.velnovan.nf.x.ui.activity.order

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView

import com.alibaba.android.arouter.facade.annotation.Route
import com.velnovan.nf.x.R
import com.velnovan.nf.x.base.BaseActivity
import com.velnovan.nf.x.event.E_Scroll2Top
import com.velnovan.nf.x.ui.fragment.ImageListFragment

@Route(path = "/order/imageList", extras = 1)
class CarImageListActivity : BaseActivity() {
    private fun initViews() {
        supportFragmentManager.beginTransaction().replace(R.id.fragment_container, ImageListFragment.newInstance()).commit()
        findViewById<ImageView>(R.id.iv_return).setOnClickListener { onBackPressed() }
        // Nothing is posted when eventBus is null.
        findViewById<TextView>(R.id.tv_dis_title).setOnClickListener { eventBus?.post(E_Scroll2Top()) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_image_list)
        initViews()
    }
}
