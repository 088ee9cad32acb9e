/*
 * Shows the after-trip feedback screen for the order whose id is held in
 * getApp().evaluationOrderId. Each onStart asks FeedBackVM for the feedback labels and OrderVM for
 * the order detail. The LiveData observers registered once in initVM then fill the rating buttons,
 * the ad image and the price and savings views. A good rating is submitted straight to FeedBackVM,
 * and its result clears OrderUtil and returns home; a bad rating opens the full evaluate page.
 * When the order allows sharing, the first detail load requests share data, which leads through a
 * coupon dialog to a platform-picker dialog.
 */
package com.velnovan.nf.x.ui.activity.order

import android.app.Dialog
import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.BarUtils
import com.bumptech.glide.Glide
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.velnovan.nf.datautil.util.StringUtils
import com.velnovan.nf.datautil.util.TVUtils
import com.velnovan.nf.x.R
import com.velnovan.nf.x.app.RunningConstant
import com.velnovan.nf.x.app.UploadFiles
import com.velnovan.nf.x.base.BaseActivity
import com.velnovan.nf.x.bridge.req.FeedBackVM
import com.velnovan.nf.x.bridge.req.OrderVM
import com.velnovan.nf.x.bridge.req.ParamVM
import com.velnovan.nf.x.bridge.req.ShareDataVM
import com.velnovan.nf.x.databinding.ActivityEvaluateBinding
import com.velnovan.nf.x.http.request.bean.S_EvaluateData
import com.velnovan.nf.x.http.request.bean.S_OrderIdData
import com.velnovan.nf.x.http.response.bean.R_EvaluateData
import com.velnovan.nf.x.http.response.bean.R_EvaluateLevel
import com.velnovan.nf.x.http.response.bean.R_OrderDetail
import com.velnovan.nf.x.http.response.bean.R_ShareData
import com.velnovan.nf.x.ui.view.dialog.ShareCouponDialog
import com.velnovan.nf.x.ui.view.dialog.ShareDialog
import com.velnovan.nf.x.ui.view.dialog.ShareSaveMnyDialog
import com.velnovan.nf.x.utils.WebUtil
import com.velnovan.nf.x.utils.unit.OrderUtil
import com.velnovan.nf.x.utils.unit.ShareUtil
import com.velnovan.nf.x.utils.unit.UserUtil

@Route(path = "/order/preEvaluate", extras = 1)
class PreEvaluateActivity : BaseActivity(), View.OnClickListener {

    private lateinit var binding: ActivityEvaluateBinding

    /**
     * Filled by ARouter's inject call in onCreate from the "isBackToHome" extra; when true, both
     * the return button and a back press go home instead of just finishing.
     */
    @Autowired
    @JvmField
    var isBackToHome = true

    /**
     * Set from the order detail's switchOrderShare; only the exact value "1" turns it on.
     */
    private var isShowShareOrder = false

    private var data: R_EvaluateData? = null
    /**
     * The level that postGood submits; postGood refuses to submit while it is null.
     */
    private var curLevel: R_EvaluateLevel? = null
    /**
     * Filled from the evaluate labels: sort 1 becomes goodLevel and sort 2 becomes badLevel, other
     * sort values are ignored, and with duplicates the last one wins.
     */
    private var goodLevel: R_EvaluateLevel? = null
    private var badLevel: R_EvaluateLevel? = null
    private lateinit var orderVM: OrderVM

    /**
     * Assigned only once sharing is enabled for the order, just before share data is first
     * requested, so showShare has it by the time it runs.
     */
    lateinit var shareUtils: ShareUtil

    private lateinit var feedBackVM: FeedBackVM
    private lateinit var paramVM: ParamVM
    private lateinit var shareDataVM: ShareDataVM
    private var saveMnyDialog: ShareSaveMnyDialog? = null
    private var shareCouponDialog: ShareCouponDialog? = null
    private var bottomDialog: ShareDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so the base class sees it during setup; the status bar is made
        // transparent further down instead.
        isChangeStatusBarColor = false
        super.onCreate(savedInstanceState)

        binding = ActivityEvaluateBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Injects isBackToHome from the intent before any click handler can read it.
        ARouter.getInstance().inject(this)

        BarUtils.transparentStatusBar(this)
        setMIUIStatusBarDarkIcon(false)
        setMeizuStatusBarDarkIcon(false)
        // The status bar is transparent and content draws under it, so the header background is
        // pushed down by the bar's height.
        BarUtils.addMarginTopEqualStatusBarHeight(binding.vHeadBg)

        initVM()
        initView()
    }

    private fun showADList() {

    }

    private fun initView() {

        // The ad click reads data at tap time, so it opens whatever ad the latest evaluate data
        // holds; the image stays hidden until refreshViews finds an ad.
        binding.rivDisImg.setOnClickListener {
            data?.let {
                WebUtil.openWebWithTitle(it.adRequestUrl, it.adTitle)
            }
        }
        binding.rivDisImg.visibility = View.GONE
        binding.ivReturn.setOnClickListener(this)
        binding.btnGood.setOnClickListener(this)
        binding.btnBad.setOnClickListener(this)
    }

    private fun initVM() {

        // Each view model is scoped to this activity, observes its lifecycle and routes its errors
        // through initErrorHandler.
        orderVM = getActivityViewModelProvider(this)[OrderVM::class.java]
        lifecycle.addObserver(orderVM)
        initErrorHandler(orderVM)

        feedBackVM = getActivityViewModelProvider(this)[FeedBackVM::class.java]
        lifecycle.addObserver(feedBackVM)
        initErrorHandler(feedBackVM)

        shareDataVM = getActivityViewModelProvider(this)[ShareDataVM::class.java]
        lifecycle.addObserver(shareDataVM)
        initErrorHandler(shareDataVM)

        paramVM = getActivityViewModelProvider(this)[ParamVM::class.java]
        lifecycle.addObserver(paramVM)
        initErrorHandler(paramVM)

        // The emitted value is not used; the observer reads the cached detail from OrderUtil
        // instead, and shows an error tip when none is present.
        orderVM.getOrderDetail()?.observe(this) {
            if (OrderUtil.hasOrderDetail()) {
                // run on the nullable string yields true only for "1"; null or empty give false.
                isShowShareOrder = OrderUtil.orderDetail?.switchOrderShare.run {
                    (this != null && !StringUtils.isEmptyString(this) && "1" == this)
                }
                if (isShowShareOrder) {
                    // showTipsShare fetches share data only while the shared RunningConstant flag
                    // is still set, so later detail loads just redraw the views.
                    shareUtils = ShareUtil.getInstance()
                    showTipsShare()
                }
                showData(OrderUtil.orderDetail)
            } else
                showMessageTips("获取订单详情失败,请稍候重试", false)
        }

        // Reached after postGood submits. It hides that loading, clears the cached order state in
        // OrderUtil, then passes backToHome to the thank-you tip as its callback.
        feedBackVM.getFeedbackResult()?.observe(this) {
            dismissLoading()
            OrderUtil.clearAll()
            showMessageTips("感谢您的反馈!", true) {
                backToHome(true)
            }
        }

        feedBackVM.getEvaluateData()?.observe(this) {

            // Kept so refreshViews and the ad click can read the ad fields.
            data = it

            // The !! is reached only when labels is non-empty, so it is non-null there. The levels
            // are not cleared first, so a label missing from a later response keeps its earlier
            // value.
            if (!it?.labels.isNullOrEmpty())
                for (l in it!!.labels) {
                    when (l.sort) {
                        1 -> goodLevel = l
                        2 -> badLevel = l
                    }
                }

            refreshViews()

        }

        // Answers the request made in getShareData; a null payload shows nothing, because
        // showTipsCouponsDialog ignores it.
        shareDataVM.shareData.observe(this) {

            dismissLoading()

            showTipsCouponsDialog(it)
        }

        paramVM.sysParam2?.observe(this) {
            if (it.hasValue()) {
                WebUtil.openWebWithTitle(it.paramValue, "邀请好友")
            } else {
                showMessageTips("没有找到邀请好友页面", false)
            }
        }

    }

    /**
     * Both dismiss helpers check isShowing, so a null or already closed dialog is left alone.
     */
    private fun dismissCouponDialog() {
        if (shareCouponDialog?.isShowing == true) {
            shareCouponDialog?.dismiss()
        }
    }

    private fun dismissSaveMnyDialog() {
        if (saveMnyDialog?.isShowing == true) {
            saveMnyDialog?.dismiss()
        }
    }

    private fun refreshViews() {

        // A missing level gives empty button text rather than leaving the layout's text in place.
        binding.btnGood.text = goodLevel?.title ?: ""
        binding.btnBad.text = badLevel?.title ?: ""

        // The ad image is shown only when evaluate data exists and hasAD says so; Glide fits the
        // picture into the view.
        if (data == null || !data!!.hasAD()) {
            binding.rivDisImg.visibility = View.GONE
        } else {
            binding.rivDisImg.visibility = View.VISIBLE
            Glide.with(binding.rivDisImg).load(data?.adPicUrl)
                .fitCenter().into(binding.rivDisImg)
        }
    }

    override fun onStart() {

        super.onStart()
        // Runs on every start, so coming back from the evaluate page or a web page reloads both
        // the labels and the order detail.
        feedBackVM.loadEvaluateData(S_OrderIdData(getApp().evaluationOrderId))

        // Unchecks both buttons so a tap made before leaving does not stay highlighted.
        binding.btnGood.isChecked = false
        binding.btnBad.isChecked = false
        reqOrderDetail()
    }

    /**
     * Closes the coupon and share dialogs when the screen leaves the foreground; the savings
     * dialog is closed only in onDestroy.
     */
    override fun onStop() {
        super.onStop()
        if (shareCouponDialog?.isShowing == true) {
            shareCouponDialog?.dismiss()
        }
        if (bottomDialog?.isShowing == true) {
            bottomDialog?.dismiss()
        }
    }

    private fun reqOrderDetail() {

        // An id of zero or less is treated as no order and loads nothing, so the price views keep
        // whatever they showed.
        if (getApp().evaluationOrderId > 0) {
            orderVM.loadOrderDetail(getApp().evaluationOrderId)
        }
    }

    private fun showTipsShare() {
        // one-shot flag: only request the share data the first time
        if (RunningConstant.showShareTips) {
            RunningConstant.showShareTips = false
            getShareData()
        }
    }

    private fun getShareData() {

        if (OrderUtil.hasOrderDetail()) {
            shareDataVM.loadShareData(S_OrderIdData(getApp().evaluationOrderId))
        }
    }

    private fun showData(data: R_OrderDetail?) {

        // Shows OrderUtil's currentPosition when a detail exists and that value is zero or more,
        // otherwise orderMny. For example, currentPosition -1 with orderMny 1250 formats 1250. A
        // null detail gives null here and leaves the text unchanged.
        val dPrice =
            if (data != null && (OrderUtil.getInstance()?.currentPosition ?: -1) > -1)
                OrderUtil.getInstance()?.currentPosition
            else
                data?.orderMny

        if (dPrice != null) {
            binding.tvDisUseCarMoney.text =
                TVUtils.formatHundredths(dPrice)
        }

        // Savings are hidden when there is no detail, the discount is zero or negative, or the
        // user info does not ask for them; a null user counts as no.
        if (data == null || data.netCarDiscountMny <= 0
            || UserUtil.getUserInfo()?.needShowSaveMny() != true
        ) {
            //隐藏节省
            binding.tvDisSaveMoney.visibility = View.GONE
            binding.tvTipsSaveMoneyPer.visibility = View.GONE
            binding.tvDisSaveMoneyAll.visibility = View.GONE
            binding.tvTipsSaveMoneyAll.visibility = View.GONE
            binding.tvDisSaveMoneyAllUnit.visibility = View.GONE
            binding.tvDisSaveMoneyUnit.visibility = View.GONE
            binding.ivTipsMore.visibility = View.GONE
        } else {
            //显示节省
            binding.tvDisSaveMoney.visibility = View.VISIBLE
            binding.tvTipsSaveMoneyPer.visibility = View.VISIBLE
            // tvDisUseCarMoneyUnit is made visible only here; the hide branch leaves it as it was.
            binding.tvDisUseCarMoneyUnit.visibility = View.VISIBLE
            binding.tvDisSaveMoneyAll.visibility = View.VISIBLE
            binding.tvTipsSaveMoneyAll.visibility = View.VISIBLE
            binding.tvDisSaveMoneyAllUnit.visibility = View.VISIBLE
            binding.tvDisSaveMoneyUnit.visibility = View.VISIBLE

            // The info icon appears only when netCarDetailUrl is an http URL, and tapping it
            // reopens the savings dialog rather than that URL.
            if (WebUtil.isHttpUrl(data.netCarDetailUrl)) {
                binding.ivTipsMore.visibility = View.VISIBLE
                binding.ivTipsMore.setOnClickListener {
                    showSaveMnyDialog(data)
                }
            } else {
                binding.ivTipsMore.visibility = View.GONE
            }

            binding.tvDisSaveMoney.text = TVUtils.formatHundredths(data.netCarDiscountMny)

            binding.tvDisSaveMoneyAll.text = TVUtils.formatHundredths(data.netCarTotalDiscountMny)

            // With netCarSwitch "1", the savings dialog pops up on every detail load, which means
            // on every onStart.
            if (data.netCarSwitch == "1") {
                showSaveMnyDialog(data)
            }
        }

    }

    private fun showSaveMnyDialog(data: R_OrderDetail) {

        // Closing both dialogs first keeps at most one of the savings and coupon dialogs on
        // screen.
        dismissSaveMnyDialog()
        dismissCouponDialog()

        // Built on the top activity, which may not be this one when another screen is in front.
        val topActivity = ActivityUtils.getTopActivity()
        saveMnyDialog = ShareSaveMnyDialog(topActivity, object : ShareSaveMnyDialog.OnCloseListener {
            override fun onClick(dialog: Dialog, confirm: Boolean) {
                dialog.dismiss()
                // Confirm opens netCarMoreSaveUrl only when it is an http URL; cancel just closes
                // the dialog.
                if (confirm) {
                    if (WebUtil.isHttpUrl(data.netCarMoreSaveUrl)) {
                        WebUtil.openWebDefault(data.netCarMoreSaveUrl)
                    }
                }
            }
        })
        saveMnyDialog?.saveMny = TVUtils.formatHundredths(data.netCarDiscountMny)

        saveMnyDialog?.saveMnyTotal = TVUtils.formatHundredths(data.netCarTotalDiscountMny)

        saveMnyDialog?.contentUrl = data.netCarImage

        saveMnyDialog?.positiveName = data.netCarMoreSaveTitle

        saveMnyDialog?.show()

    }

    private fun showTipsCouponsDialog(shareData: R_ShareData?) {
        if (shareData != null) {

            dismissSaveMnyDialog()
            dismissCouponDialog()

            // The coupon dialog closes itself; confirm moves on to the platform picker with the
            // same share data.
            shareCouponDialog =
                ShareCouponDialog(
                this, object : ShareCouponDialog.OnCloseListener {
                    override fun onClick(dialog: Dialog, confirm: Boolean) {
                        dialog.dismiss()
                        if (confirm) {
                            showShare(shareData)
                        }
                    }
                })
            shareCouponDialog?.show()
        }
    }

    private fun showShare(shareData: R_ShareData?) {
        if (shareData != null) {
            // The chosen platform flag is written into shareData.method before ShareUtil shares
            // it, so the same object is changed in place on each pick.
            bottomDialog = ShareDialog(this, object : ShareDialog.ChoseShare {
                override fun onPlatformChosen(flag: String?) {
                    shareData.method = flag
                    shareUtils.share(shareData)
                }

            })
            bottomDialog!!.show()
        }
    }

    /**
     * Sensors Data tracking runs after every click is handled, including clicks on ids not listed
     * here.
     */
    @SensorsDataInstrumented
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.iv_return -> {
                if (isBackToHome) {
                    backToHome(true)
                } else {
                    finish() //返回
                }
            }
            R.id.btn_good -> {
                curLevel = goodLevel
                // A good tap submits at once, while a bad tap goes to the detailed evaluate page
                // instead.
                postGood()
            }
            R.id.btn_bad -> {
                toPostBad()
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    /**
     * An open coupon or share dialog absorbs the first back press; only after that does back go
     * home or finish.
     */
    override fun onBackPressed() {
        if (shareCouponDialog?.isShowing == true) {
            shareCouponDialog?.dismiss()
            return
        }
        if (bottomDialog?.isShowing == true) {
            bottomDialog?.dismiss()
            return
        }
        if (isBackToHome) {
            backToHome(false)
        } else {
            super.onBackPressed()
        }
    }

    private fun toPostBad() {  //跳转去评价

        // Clears the shared upload list so the evaluate page starts without files left from an
        // earlier evaluation.
        UploadFiles.getInstance().fileUrls.clear()

        jumpToActivity("/order/evaluate")
    }

    private fun postGood() {

        if (curLevel == null) {
            showMessageTips("请选择反馈评价", false)
            return
        }

        // Good feedback carries only the level title and the order id; the remark and label are
        // sent empty.
        val ed = S_EvaluateData()
        ed.title = curLevel?.title
        ed.feedbackRemark = ""
        ed.orderId = getApp().evaluationOrderId
        ed.feedbackLabel = ""

        // The loading shown here is hidden by the getFeedbackResult observer.
        showLoading("")
        feedBackVM.submitReturnCarFaceBack(ed)
    }

    override fun onDestroy() {
        // Dismissed before super.onDestroy so the dialog, which may be attached to another
        // activity, does not outlive this screen.
        dismissSaveMnyDialog()
        super.onDestroy()
        fixInputLeak()
    }
}
