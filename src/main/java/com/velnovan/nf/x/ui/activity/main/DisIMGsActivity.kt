/*
 * Shows a full-screen, closable image carousel whose contents arrive through ARouter: R_URL
 * pictures loaded by URL or a list of drawable ids, with ratio as the pager's aspect ratio.
 * onCreate injects those fields before initParam reads ratio. onStart rebuilds the pages each time
 * the screen becomes visible. pictures wins when it has items, and resPics is used only when
 * pictures is null or empty.
 */
package com.velnovan.nf.x.ui.activity.main

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.StringUtils
import com.velnovan.nf.x.R
import com.velnovan.nf.x.http.response.bean.R_URL
import com.velnovan.nf.x.ui.view.view.CycleViewPager
import com.velnovan.nf.x.ui.view.view.ViewFactory
import kotlin.jvm.JvmField
import org.xutils.image.ImageOptions

@Route(path = "/activity/disIMGS")
class DisIMGsActivity : FragmentActivity() {

    @JvmField @Autowired
    var pictures: List<R_URL>? = null
    @JvmField @Autowired
    var resPics: List<Int>? = null
    @JvmField @Autowired
    var ratio: String? = null
    private lateinit var cycleViewPager: CycleViewPager
    private val views = mutableListOf<View>()
    /**
     * One shared LayoutParams instance; initParam fills it in and applies it to the pager
     * fragment's view.
     */
    private val params = ConstraintLayout.LayoutParams(0, 0)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_dis_imgs)
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        // Must run before initParam, which reads the injected ratio.
        ARouter.getInstance().inject(this)
        BarUtils.transparentStatusBar(this)
        initADStub()
        initParam()
    }

    override fun onStart() {
        super.onStart()
        refreshAD()
    }

    private fun initADStub() {
        cycleViewPager = supportFragmentManager.findFragmentById(R.id.fragment_img) as CycleViewPager
        cycleViewPager.setBackgroundColor(ColorUtils.getColor(R.color.white))
        cycleViewPager.setTime(10000)
        cycleViewPager.setIndicatorCenter()
    }

    private fun initParam() {
        // A null or empty ratio falls back to "4:3", so later reads of ratio see a non-empty
        // string.
        ratio  = if (StringUtils.isEmpty(ratio)) "4:3" else ratio
        // dimensionRatio is width:height, so "16:9" makes the pager 16 units wide per 9 high
        // inside the 20 dp margins and parent constraints.
        params.dimensionRatio = ratio
        params.setMargins(ConvertUtils.dp2px(20F), ConvertUtils.dp2px(20F), ConvertUtils.dp2px(20F), ConvertUtils.dp2px(20F))
        params.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
        params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
        params.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID
        params.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID
        // With ?. the params are applied only when the fragment already has a view.
        cycleViewPager.view?.layoutParams = params
        findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            finish()
            overridePendingTransition(R.anim.fadein, R.anim.fadeout)
        }
    }

    /**
     * 是否是普通 4:3 图片
     */
    private fun isNormalRatio() : Boolean {
        LogUtils.e("isNormalRatio: $ratio")
        // Only an exact "4:3" counts; "16:9" or "4:3 " return false.
        return if (StringUtils.isEmpty(ratio)) false
                else "4:3" == ratio
    }

    /**
     * 图片加载配置
     */
    private fun configImageLoader(): ImageOptions {   //图片加载配置
        LogUtils.e("configImageLoader --> isNormalRatio: ${isNormalRatio()}")
        // A fresh options object is built for every image view. 4:3 images are cropped to fill,
        // while any other ratio is fitted inside. icon_load_img shows while loading and on
        // failure.
        val options = ImageOptions.Builder()
            .setLoadingDrawableId(R.mipmap.icon_load_img)
            .setFailureDrawableId(R.mipmap.icon_load_img)
            .setImageScaleType(if(isNormalRatio()) ImageView.ScaleType.CENTER_CROP else ImageView.ScaleType.CENTER_INSIDE)
            .setAutoRotate(true).setPlaceholderScaleType(ImageView.ScaleType.CENTER_INSIDE).setIgnoreGif(false).setUseMemCache(true).build()
        return options
    }

    private fun refreshAD() {        //填充数据
        cycleViewPager.setCycle(true)
        cycleViewPager.setWheel(false)
        //设置指示器样式
        cycleViewPager.setIndicator(R.mipmap.icon_point_yellow, R.mipmap.icon_point_yellow_p)
        // The last item goes first and the first item goes last so the pager can wrap around
        pictures?.apply {
            // return@apply leaves only the lambda, so an empty pictures list falls through to
            // resPics.
            if (this.isEmpty()) return@apply
            views.clear()
            // For pictures A, B, C the views become C, A, B, C, A: five views for three items.
            views.add(ViewFactory.getImageView(this@DisIMGsActivity, this[this.size - 1].url, configImageLoader()))
            for (i in indices) {
                views.add(ViewFactory.getImageView(this@DisIMGsActivity, this[i].url, configImageLoader()))
            }
            views.add(ViewFactory.getImageView(this@DisIMGsActivity, this[0].url, configImageLoader()))
            cycleViewPager.setData(views, this, mAdCycleViewListener)
            // A bare return leaves refreshAD itself, so resPics is ignored once pictures has been
            // used.
            return
        }

        resPics?.apply {
            if (this.isEmpty()) return@apply
            views.clear()
            views.add(ViewFactory.getResImageView(this@DisIMGsActivity, this[this.size - 1]))
            for (item in this) {
                views.add(ViewFactory.getResImageView(this@DisIMGsActivity, item))
            }
            views.add(ViewFactory.getResImageView(this@DisIMGsActivity, this[0]))
            cycleViewPager.setDataRes(views, mAdCycleViewListener)
            return
        }

        // When neither list has items, views is refilled with three icon_load_img placeholders.
        views.clear()
        views.add(ViewFactory.getResImageView(this@DisIMGsActivity, R.mipmap.icon_load_img))
        views.add(ViewFactory.getResImageView(this@DisIMGsActivity, R.mipmap.icon_load_img))
        views.add(ViewFactory.getResImageView(this@DisIMGsActivity, R.mipmap.icon_load_img))
    }

    /**
     * Initialized during construction, so it already exists when onStart first calls refreshAD. It
     * is passed to both setData and setDataRes.
     */
    private val mAdCycleViewListener = CycleViewPager.CycleViewListener { info, position, view ->

    }

}
