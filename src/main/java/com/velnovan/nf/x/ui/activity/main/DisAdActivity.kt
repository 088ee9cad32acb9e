/*
 * Full-window popup that rotates ads stored locally under position code "01" in an
 * ADCycleViewPager fragment. On each onStart, refreshAds reloads the ads from DataDB. For n ads it
 * builds n+2 image views: a copy of the last ad, all ads in order, then a copy of the first. A tap
 * on an ad with a URL is tracked as "ClickPopup". It then opens the URL as a titled web page, or
 * opens the login route when the ad needs an id and no user is logged in. The throttled close
 * button finishes with a fade.
 */
package com.velnovan.nf.x.ui.activity.main

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.LogUtils
import com.bumptech.glide.request.RequestOptions
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.velnovan.nf.datautil.util.StringUtils
import com.velnovan.nf.x.R
import com.velnovan.nf.x.db.DataDB
import com.velnovan.nf.x.http.response.bean.R_ADData
import com.velnovan.nf.x.http.response.bean.R_URL
import com.velnovan.nf.x.ui.view.RxView
import com.velnovan.nf.x.ui.view.view.ADCycleViewPager
import com.velnovan.nf.x.ui.view.view.ViewFactory
import com.velnovan.nf.x.utils.WebUtil
import com.velnovan.nf.x.utils.unit.DataUtil
import com.velnovan.nf.x.utils.unit.UserUtil
import org.json.JSONObject

@Route(extras = 0, path = "/activity/disADS")
class DisAdActivity : FragmentActivity() {
  /**
   * Rebuilt on every refreshAds. It holds n+2 views for n ads, or three placeholders when there
   * are none.
   */
  private val views: MutableList<View> = ArrayList()
  private val disImgs: MutableList<R_URL> = ArrayList()
  private lateinit var cycleViewPager: ADCycleViewPager/*广告模块*/
  private var datas: List<R_ADData>? = null
  private var cropOptions: RequestOptions? = null
  /**
   * Stops a second openUrl while one is in progress. openUrl clears it at its end.
   */
  private var isJumping = false

  private fun clickADTrack(name: String, url: String) {
    val `object` = JSONObject()
    `object`.put("popup_name", name)
    `object`.put("jump_address", url)
    SensorsDataAPI.sharedInstance().track("ClickPopup", `object`)
  }

  /**
   * Built on the first call, then reused for every ad image.
   */
  private fun configImageLoader(): RequestOptions?{
    if(cropOptions == null){
      cropOptions = RequestOptions()
        .centerCrop()
        .placeholder(R.mipmap.icon_ad_hold)
        .error(R.mipmap.icon_ad_hold)
    }
    return cropOptions
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_dis_ads)
    window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    BarUtils.transparentStatusBar(this)
    initAdStub()
  }

  override fun onStart() {
    super.onStart()
    refreshAds()
  }

  private val action1: RxView.Action1<View> = object : RxView.Action1<View> {
    override fun call(aVoid: View) {
      finish()
      overridePendingTransition(R.anim.fadein, R.anim.fadeout)
    }
  }

  /**
   * 初始化广告模块
   */
  private fun initAdStub() {
    cycleViewPager = supportFragmentManager.findFragmentById(R.id.fragment_img) as ADCycleViewPager
    cycleViewPager.setBackgroundColor(ColorUtils.getColor(R.color.black_3_shadow))
    cycleViewPager.setTime(5000)
    cycleViewPager.setIndicatorCenter(0, ConvertUtils.dp2px(6f))
    // Repeated taps on the close view are throttled before action1 finishes the activity.
    RxView.throttleClicks(action1, 2000, findViewById(R.id.iv_close))
  }

  private val mAdCycleViewListener = ADCycleViewPager.CycleViewListener { _: R_URL?, position: Int, _: View? ->
    val dataList = datas
    // Pages are offset by one because views starts with a copy of the last ad. For ads A, B, C the
    // views are [C, A, B, C, A], so position 1 gives index 0, which is A.
    val index = position - 1
    if (!(dataList.isNullOrEmpty()) && dataList.size > index) {
      // Ads with no operationUrl are neither tracked nor opened.
      if (StringUtils.isNotEmpty(dataList[index].operationUrl)) {
        val adName = dataList[index].adName
        val url = dataList[index].operationUrl
        clickADTrack(adName, url)
        // Tracking runs on every qualifying tap, but opening happens only when no jump is in
        // progress.
        if (!isJumping) {
          isJumping = true
          this@DisAdActivity.openUrl(url,adName, DataUtil.isSwitchOn(dataList[index].needId))
        }
      }
    }
  }

  private fun openUrl(url: String, title: String, isNeedId: Boolean) {
    // In the login branch the activity stays open, so coming back triggers onStart and reloads the
    // ads. The web branch closes the popup.
    if (isNeedId && !UserUtil.isLoggedIn()) {
      LogUtils.d("-->toLogin()")
      ARouter.getInstance().build("/main/login").navigation()
    } else {
      WebUtil.openWebWithTitle(url, title)
      finish()
    }
    // Cleared after both branches so later taps can open links again.
    isJumping = false
  }

  private fun refreshAds() {
    datas = DataDB.getInstance().findAdByPosition("01")
    disImgs.clear()
    cycleViewPager.setCycle(true)
    // Wheel mode is turned on only when more than one ad exists.
    cycleViewPager.setWheel(if ((datas?.size ?: 0) > 1) true else false)
    cycleViewPager.setIndicator(R.drawable.circle_bg_alpha_white, R.drawable.circle_bg_white)
    val dataList = datas
    if (!(dataList.isNullOrEmpty())) {
      for (i in dataList.indices) {
        disImgs.add(R_URL(dataList[i].adImage))
      }
      views.clear()
      // Adds a leading copy of the last ad. For ads A, B this gives views [B, A, B, A].
      val d = ViewFactory.getImageView(this, disImgs[disImgs.size - 1].url, configImageLoader())
      views.add(d)
      var i = 0
      val j = dataList.size
      while (i < j) {
        val d0 =
          ViewFactory.getImageView(this, disImgs[i].url,  configImageLoader())
        views.add(d0)
        i++
      }
      val d1 =
        ViewFactory.getImageView(this, disImgs[0].url, configImageLoader())
      views.add(d1)
    } else {
      // With no stored ads, disImgs stays empty and three placeholder images fill the pager.
      views.clear()
      val d0 =
        ViewFactory.getResImageView(this, R.mipmap.icon_load_img)
      views.add(d0)
      val d1 =
        ViewFactory.getResImageView(this, R.mipmap.icon_load_img)
      views.add(d1)
      val d2 = ViewFactory.getResImageView(this, R.mipmap.icon_load_img)
      views.add(d2)
    }
    cycleViewPager.setData(views, disImgs, mAdCycleViewListener)
  }
}
