/*
 * Shows a welcome carousel of full-screen pages, then hands off to Main2Activity when the finish
 * button is tapped. onCreate fills hellos with one blank R_URL per helloContent entry and sets up
 * the CycleViewPager fragment. onStart then rebuilds one page per hellos entry, reading its title
 * image, content image and background color by the same index.
 */
package com.velnovan.nf.x.ui.activity.main

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.SPStaticUtils
import com.velnovan.nf.x.R
import com.velnovan.nf.x.base.BaseActivity
import com.velnovan.nf.x.http.response.bean.R_URL
import com.velnovan.nf.x.ui.view.view.CycleViewPager
import com.velnovan.nf.x.utils.ActionBarProxy

@Route(path = "/main/disHello")
class DisHelloActivity : BaseActivity(), View.OnClickListener {
    /**
     * Only btn_finish triggers this, and it is visible only on the last page. The value is stored
     * under the getApp().newAppFlag key, then finish() removes this screen so Back does not return
     * to it.
     */
    override fun onClick(v: View) {
        SPStaticUtils.put(this@DisHelloActivity.getApp().newAppFlag, 1936)
        this@DisHelloActivity.startActivity(Intent(this@DisHelloActivity, Main2Activity::class.java))
        finish()
    }
    override fun showLoading(msg: String) {    }
    override fun dismissLoading() {    }

    private lateinit var cycleViewPager: CycleViewPager
    private val views = mutableListOf<View>()

    var hellos: ArrayList<R_URL>? = null
    private val helloContent = intArrayOf()
    private val helloTitle = intArrayOf()
    /**
     * Indexed by page position, so page 0 is red and page 3 is blue. hellos must not have more
     * entries than this array, helloTitle or helloContent, or the lookups in refreshAD throw
     * ArrayIndexOutOfBoundsException.
     */
    private val helloBGColor = intArrayOf(R.color.hello_bg_red, R.color.hello_bg_yellow, R.color.hello_bg_green, R.color.hello_bg_blue)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Assigned before super.onCreate so the value is already in place while the base class
        // sets up.
        isChangeStatusBarColor = false
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_dis_hello)
        BarUtils.transparentStatusBar(this)
        hellos = arrayListOf()
        // hellos only sizes the carousel and is handed to setData; each R_URL stays empty.
        for (i in helloContent.indices) { hellos!!.add(R_URL()) }
        initADStub()
    }

    override fun onStart() {
        super.onStart()
        refreshAD()
    }

    private fun initADStub() {
        cycleViewPager = supportFragmentManager.findFragmentById(R.id.fragment_img) as CycleViewPager
        cycleViewPager.setBackgroundColor(ColorUtils.getColor(R.color.white))
        cycleViewPager.setTime(10000)
        // With a smart bar, the indicator is offset by the action button height so it sits above
        // that bar.
        if (ActionBarProxy.isSmartBarAvailable()) {
            cycleViewPager.setIndicatorCenter(ActionBarProxy.getActionButtonHeight(this, actionBar), 0)
        } else {
            cycleViewPager.setIndicatorCenter()
        }
    }

    private fun refreshAD() {
        //设置指示器样式
        cycleViewPager.setIndicator(R.mipmap.icon_point_yellow, R.mipmap.icon_point_yellow_p)
        // refreshAD runs on every onStart, so old pages are dropped first; otherwise returning to
        // this screen would append a second set.
        views.clear()
        for (i in hellos!!.indices) {
            val view = LayoutInflater.from(this).inflate(R.layout.layout_hello, null)
            val ivTitle = view.findViewById<ImageView>(R.id.iv_title)
            ivTitle.setImageResource(helloTitle.get(i))
            val ivContent = view.findViewById<ImageView>(R.id.iv_content)
            ivContent.setImageResource(helloContent.get(i))
            view.setBackgroundColor(ColorUtils.getColor(helloBGColor[i]))
            // Other pages hide btn_finish with GONE, so the listener attached below can fire only
            // from the last page.
            if (i == hellos!!.size - 1) {
                view.findViewById<View>(R.id.btn_finish).visibility = View.VISIBLE
                if (ActionBarProxy.isSmartBarAvailable()) {
                    try {
                        setViewLayoutParams(view.findViewById<View>(R.id.btn_finish), ActionBarProxy.getActionButtonHeight(this, actionBar), 0)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            } else {
                view.findViewById<View>(R.id.btn_finish).visibility = View.GONE
            }
            view.findViewById<View>(R.id.btn_finish).setOnClickListener(this)
            views.add(view)
        }
        cycleViewPager.setData(views, hellos, null)
    }

    /**
     * Rebuilds the button's constraints as a 230 x 52 dp box, centered horizontally, between
     * iv_title and the parent bottom. A vertical bias of 0.92 puts 92% of the free space above it,
     * and the bottom margin (the action button height here) lifts it clear of the smart bar.
     */
    private fun setViewLayoutParams(view: View, bottom: Int, top: Int) {
        val paramsView = ConstraintLayout.LayoutParams(ConvertUtils.dp2px(230F), ConvertUtils.dp2px(52F))
        paramsView.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
        paramsView.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
        paramsView.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
        paramsView.topToBottom = R.id.iv_title
        paramsView.horizontalBias = 0.5f
        paramsView.verticalBias = 0.92f
        paramsView.setMargins(0, top, 0, bottom)
        view.layoutParams = paramsView
    }
}
