/*
 * Shows the user's cards in two tabs, each a CardListFragment paged by a ViewPager. onCreate
 * inflates the binding, then initView builds the two fragments and the pager adapter, and
 * initMagicIndicator fills the tab strip from CHANNELS and ties it to the same pager. Tab labels
 * and fragments are matched by index, so CHANNELS and mFragments must keep the same order and
 * length. Tapping the title posts E_Scroll2Top on the base class event bus.
 */
package com.velnovan.nf.x.ui.activity.user

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.facade.annotation.Route
import com.velnovan.nf.x.R
import com.velnovan.nf.x.base.BaseActivity
import com.velnovan.nf.x.base.BaseFragment
import com.velnovan.nf.x.databinding.ActivityUserCardListBinding
import com.velnovan.nf.x.event.E_Scroll2Top
import com.velnovan.nf.x.ui.adapter.MainFragmentAdapter
import com.velnovan.nf.x.ui.fragment.CardListFragment
import com.zhengsr.tablib.view.adapter.TabFlowAdapter
import com.zhengsr.tablib.view.flow.TabFlowLayout

@Route(path = "/main/cardList", extras = 1)
class UserCardActivity(): BaseActivity(), ViewPager.OnPageChangeListener {
    companion object {
        /**
         * Index 0 labels the first fragment (code "01", flag true), and index 1 labels the second
         * (code "02", flag false).
         */
        private val CHANNELS = arrayOf("生效中", "已失效")
    }
    private lateinit var binding: ActivityUserCardListBinding
    private val mDataList: ArrayList<String> = ArrayList()
    private var mAdapter: MainFragmentAdapter? = null
    private val mFragments: ArrayList<BaseFragment> = ArrayList()
    private var manager: FragmentManager? = null
    private fun initMagicIndicator() {
        val len = CHANNELS.size
        for (i in 0 until len) {
            mDataList.add(i, CHANNELS[i])
        }
        //设置可见的item 的数量
        binding.tabLayout.setVisualCount(mDataList.size)
        // bindView writes each label into item_text, the same id that is passed to setTextId
        // below.
        tabFlowAdapter = object : TabFlowAdapter<String>(R.layout.item_tab_default, mDataList) {
            override fun bindView(view: View?, data: String, position: Int) {
                setText(view!!, R.id.item_text,data);
            }
            override fun onItemClick(view: View?, data: String?, position: Int):Boolean {
                // Tapping a tab switches the pager to the same index, so tab i shows
                // mFragments[i].
                binding.viewPager.currentItem = position
                return false
            }
        }
        (binding.tabLayout as TabFlowLayout<String>).setViewPager(binding.viewPager)
            .setTextId(R.id.item_text)
            .setAdapter(tabFlowAdapter)
    }
    private var tabFlowAdapter: TabFlowAdapter<String>? = null
    private fun initView() {
        binding.titleText.setText("我的卡包")
        manager = supportFragmentManager
        val activeCard = CardListFragment.newInstance("01",true)
        val invalidCard = CardListFragment.newInstance("02",false)
        mFragments.clear()
        mFragments.add(activeCard)
        mFragments.add(invalidCard)
        mAdapter = MainFragmentAdapter(manager, mFragments)
        binding.viewPager.adapter = mAdapter
        binding.viewPager.addOnPageChangeListener(this)
        binding.returnImage.setOnClickListener {
            this.onBackPressed()
        }
        binding.titleText.setOnClickListener {
            // eventBus is nullable, and when it is null the tap does nothing.
            eventBus?.post(E_Scroll2Top())
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityUserCardListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
        // Runs after initView, so binding.viewPager already has its adapter and page listener when
        // setViewPager links the tabs to it.
        initMagicIndicator()
    }
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }
    override fun onPageSelected(position: Int) {
    }
    override fun onPageScrollStateChanged(state: Int) {
    }
}
