/*
 * Builds one MoneyDetailFragment for each entry of MONEY_TYPES and binds the ViewPager to a tab
 * strip labelled by CHANNELS, so tab i and page i show the same list. The two arrays are read by
 * index against each other, so they must keep the same length and order. A tap on a tab moves the
 * pager to the page at that position.
 */
package com.velnovan.nf.x.ui.activity.user

import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.velnovan.nf.x.R
import com.velnovan.nf.x.base.BaseActivity
import com.velnovan.nf.x.base.BaseFragment
import com.velnovan.nf.x.databinding.ActivityUserMoneyDetailsBinding
import com.velnovan.nf.x.ui.adapter.MainFragmentAdapter
import com.velnovan.nf.x.ui.fragment.MoneyDetailFragment
import com.zhengsr.tablib.view.adapter.TabFlowAdapter

/**
 * 余额明细：全部、收入、支出，每页一个 MoneyDetailFragment
 */
@Route(path = "/user/userMoneyDetails", extras = 1)
class UserMoneyDetailsActivity : BaseActivity() {
    private lateinit var binding: ActivityUserMoneyDetailsBinding
    private val mFragments: ArrayList<BaseFragment> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityUserMoneyDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.ivReturn.setOnClickListener {
            onBackPressed()
        }
        // Tab i shows the money items of MONEY_TYPES[i]; null lists them all.
        for (type in MONEY_TYPES) {
            mFragments.add(MoneyDetailFragment.newInstance(type))
        }
        // MainFragmentAdapter gets the activity's fragment manager and the fragments in
        // MONEY_TYPES order.
        binding.viewPage.adapter = MainFragmentAdapter(supportFragmentManager, mFragments)
        // The visual count comes from CHANNELS, so all three labels fit on screen at once.
        binding.tflTab.setVisualCount(CHANNELS.size)
        binding.tflTab.setViewPager(binding.viewPage)
            .setTextId(R.id.item_text)
            .setAdapter(object : TabFlowAdapter<String>(R.layout.item_tab_default, CHANNELS.toList()) {
                override fun bindView(view: View?, data: String, position: Int) {
                    setText(view!!, R.id.item_text, data)
                }

                override fun onItemClick(view: View?, data: String?, position: Int): Boolean {
                    binding.viewPage.currentItem = position
                    return false
                }
            })
    }

    companion object {
        private val CHANNELS = arrayOf("全部", "收入", "支出")
        /**
         * This array runs parallel to CHANNELS. The first tab, 全部, passes null. The 收入 tab passes
         * "01" and the 支出 tab passes "02" to MoneyDetailFragment.newInstance.
         */
        private val MONEY_TYPES = arrayOf(null, "01", "02")
    }
}
