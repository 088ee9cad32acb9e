/*
 * Shows a two-tab coupon screen where each tab is a CouponsListFragment created with code "01" or
 * "02". A tab flow layout is linked to the ViewPager, so clicks and swipes move together. The
 * header text opens the coupon-exchange route. The scroll-top view posts E_Scroll2Top on the event
 * bus for listening fragments. initView must run before initMagicIndicator so the pager already
 * has its adapter when the tabs attach.
 */
package com.velnovan.nf.x.ui.activity.user

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ColorUtils
import com.velnovan.nf.x.R
import com.velnovan.nf.x.base.BaseActivity
import com.velnovan.nf.x.base.BaseFragment
import com.velnovan.nf.x.databinding.ActivityUserCouponsBinding
import com.velnovan.nf.x.event.E_Scroll2Top
import com.velnovan.nf.x.ui.adapter.MainFragmentAdapter
import com.velnovan.nf.x.ui.fragment.CouponsListFragment
import com.zhengsr.tablib.view.adapter.TabFlowAdapter
import com.zhengsr.tablib.view.flow.TabFlowLayout

/**
 * 优惠券
 */
@Route(path = "/user/userCoupons", extras = 1)
class UserCouponsActivity : BaseActivity() {

    private lateinit var binding: ActivityUserCouponsBinding
    /**
     * Index order matches CHANNELS, so index 0 is the "available" list.
     */
    private val mFragments = ArrayList<BaseFragment>()
    private var manager: FragmentManager? = null

    private var mAdapter: MainFragmentAdapter? = null

    private val mDataList = ArrayList<String>()

    private var tabFlowAdapter: TabFlowAdapter<String>? = null

    companion object {
        /**
         * These labels set the tab count, currently 2.
         */
        private val CHANNELS = arrayOf("可用优惠券","无效优惠券")
    }

    private fun initMagicIndicator() {
        // Adds labels in order; running this twice would duplicate tabs because mDataList is never
        // cleared.
        for(i in CHANNELS.indices) {
            mDataList.add(i, CHANNELS[i])
        }
        // Visual count equals the label count, so both tabs share the width.
        binding.tabFlowLayout.setVisualCount(mDataList.size)
        tabFlowAdapter = object: TabFlowAdapter<String>(R.layout.item_tab_default, mDataList) {
            override fun bindView(view: View?, data: String, position: Int) {
                setText(view!!, R.id.item_text, data)
            }

            // Tapping a tab selects the matching page by index.
            override fun onItemClick(obj: View?, name: String?, index: Int): Boolean {
                binding.viewPager.currentItem = index
                return false
            }
        }
        (binding.tabFlowLayout as TabFlowLayout<String>).setViewPager(binding.viewPager)
            .setTextId(R.id.item_text)
            .setAdapter(tabFlowAdapter)
    }

    private fun initView() {
        manager = supportFragmentManager
        val tabLayout0 = CouponsListFragment.newInstance("01", true)
        val tabLayout1 = CouponsListFragment.newInstance("02", false)
        // Clearing first keeps exactly two fragments in the list.
        mFragments.clear()
        mFragments.add(tabLayout0)
        mFragments.add(tabLayout1)
        mAdapter = MainFragmentAdapter(manager, mFragments)
        binding.viewPager.adapter = mAdapter
        binding.exchangeText.text = "兑换优惠券"
        binding.exchangeText.visibility = View.VISIBLE
        binding.exchangeText.setTextColor(ColorUtils.getColor(R.color.black_1))
        binding.exchangeText.textSize = 15f
        binding.backButton.setOnClickListener {
            onBackPressed()
        }
        binding.scrollTopView.setOnClickListener {
            val eventBus = eventBus
            // When eventBus is null, nothing is posted.
            eventBus?.post(E_Scroll2Top())
        }
        binding.exchangeText.setOnClickListener {
            jumpToActivity("/main/getCoupons")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityUserCouponsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
        initMagicIndicator()
    }
}
