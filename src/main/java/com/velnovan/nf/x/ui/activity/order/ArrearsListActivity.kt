/*
 * Hosts ArrearsListFragment in fragment_container and wires the title bar: back leaves through
 * backOrHome, tapping the title posts E_Scroll2Top on the event bus, and the service button opens
 * the call-support prompt.
 */
package com.velnovan.nf.x.ui.activity.order

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.velnovan.nf.x.R
import com.velnovan.nf.x.base.BaseActivity
import com.velnovan.nf.x.event.E_Scroll2Top
import com.velnovan.nf.x.ui.fragment.ArrearsListFragment

@Route(path = "/order/arrearsList", extras = 1)
class ArrearsListActivity : BaseActivity() {
	private fun initViews() {
		// Uses replace, so any fragment already restored into the container is swapped for a fresh
		// instance.
		supportFragmentManager.beginTransaction().replace(R.id.fragment_container, ArrearsListFragment.newInstance()).commit()

		findViewById<ImageView>(R.id.iv_return).setOnClickListener {
			onBackPressed()
		}
		findViewById<TextView>(R.id.tv_dis_title).setOnClickListener {
			// If eventBus is null, the tap does nothing.
			eventBus?.post(E_Scroll2Top())
		}
		findViewById<TextView>(R.id.btn_call_service).setOnClickListener {
			showCallService(true)
		}
	}

	override fun onBackPressed() {
		backOrHome()
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setContentView(R.layout.activity_arrears_list)
		initViews()
	}
}
