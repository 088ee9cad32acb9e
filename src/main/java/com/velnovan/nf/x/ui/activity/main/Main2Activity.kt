/*
 * Hosts the main screen: a tab strip over a non-swipeable ViewPager, a search overlay, a bottom
 * sheet that previews a chosen point, and the app-upgrade flow. MainVM delivers tab data as
 * LiveData, and setTabContent turns it into two parallel lists: tabList for the strip and
 * mFragments for the pager, with tabContentPair mapping strip positions to pages. EventBus
 * subscribers drive the bottom sheet, the search overlay, city refresh and the message dot.
 * Lifecycle callbacks start and stop LocService and replay tab updates that arrived while the
 * screen was not visible. Upgrade answers lead through UpdateDialog either to a stored APK or to a
 * download by UpgradeUtil, then to installation, which needs an install-permission detour from
 * Android O on.
 */
package com.velnovan.nf.x.ui.activity.main

import android.Manifest
import android.app.Dialog
import android.content.Intent
import android.graphics.Point
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.util.SparseIntArray
import android.view.View
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.ViewPager

import cn.jpush.android.api.JPushInterface

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.baidu.location.BDLocation
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.SPStaticUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ThreadUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.velnovan.nf.datautil.http.RequestUtil
import com.velnovan.nf.datautil.util.AppUtil
import com.velnovan.nf.datautil.util.FileUtil
import com.velnovan.nf.datautil.util.StringUtils
import com.velnovan.nf.x.R
import com.velnovan.nf.x.app.MainApplication
import com.velnovan.nf.x.app.RunningConstant
import com.velnovan.nf.x.app.UploadFiles
import com.velnovan.nf.x.base.BaseActivity
import com.velnovan.nf.x.base.BaseFragment
import com.velnovan.nf.x.bridge.req.MainVM
import com.velnovan.nf.x.bridge.req.ParamVM
import com.velnovan.nf.x.bridge.req.TourVM
import com.velnovan.nf.x.bridge.req.UpgradeVM
import com.velnovan.nf.x.databinding.ActivityMain2Binding
import com.velnovan.nf.x.event.DismissSearchFragment
import com.velnovan.nf.x.event.E_BS
import com.velnovan.nf.x.event.E_CBS
import com.velnovan.nf.x.event.E_CleanAllAct
import com.velnovan.nf.x.event.E_CleanMainAct
import com.velnovan.nf.x.event.E_NetChanged
import com.velnovan.nf.x.event.E_RefreshCity
import com.velnovan.nf.x.event.E_SearchBtnDis
import com.velnovan.nf.x.event.E_UnChosePoint2V
import com.velnovan.nf.x.event.PreviewPoint
import com.velnovan.nf.x.http.response.bean.R_IllegalTips
import com.velnovan.nf.x.http.response.bean.R_MainTab
import com.velnovan.nf.x.http.response.bean.R_Msg
import com.velnovan.nf.x.http.response.bean.R_PointInfo
import com.velnovan.nf.x.service.LocService
import com.velnovan.nf.x.service.UpgradeUtil
import com.velnovan.nf.x.ui.adapter.MainFragmentAdapter
import com.velnovan.nf.x.ui.fragment.PreviewPointFragment
import com.velnovan.nf.x.ui.view.dialog.CommonDialog
import com.velnovan.nf.x.ui.view.dialog.CommonOneDialog
import com.velnovan.nf.x.ui.view.dialog.IllegalTipsDialog
import com.velnovan.nf.x.ui.view.dialog.UpdateDialog
import com.velnovan.nf.x.ui.view.dialog.UpdateProgressDialog
import com.velnovan.nf.x.utils.LocationUtils
import com.velnovan.nf.x.utils.WebUtil
import com.velnovan.nf.x.utils.unit.DataUtil
import com.velnovan.nf.x.utils.unit.OrderUtil
import com.zhengsr.tablib.view.adapter.TabFlowAdapter

import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer

import java.io.File
import java.util.concurrent.TimeUnit

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.xutils.x

import zhy.com.highlight.HighLight
import zhy.com.highlight.position.TopPosCallback
import zhy.com.highlight.shape.RectLightShape

/**
 * ARouter path under which other screens open this activity.
 */
@Route(path = "/main/main")
class Main2Activity : BaseActivity(), ViewPager.OnPageChangeListener {
    private lateinit var binding: ActivityMain2Binding
    /**
     * isToShowHL keeps showPreviewHL from building a second guide layer; isToAddHL makes
     * onLayouted add the highlight targets only once per layer.
     */
    private var isToShowHL = false
    private var isToAddHL = false
    private lateinit var mAdapter: MainFragmentAdapter
    private lateinit var mainVM: MainVM
    private lateinit var paramVM: ParamVM
    private lateinit var tourVM: TourVM
    private lateinit var upgradeVM: UpgradeVM
    private val TIME_RENT = "分时用车"
    /**
     * Emitter captured by the Observable.create in initMagicIndicator; strip clicks on tabs of
     * type "01" are pushed through it so they pass the three-second throttle. It is null until
     * that subscription runs.
     */
    private var itemClickObserver: ObservableEmitter<R_MainTab>? = null
    private var manager: FragmentManager? = null
    private var hasNewMessage = false
    private val mFragments = ArrayList<BaseFragment>()
    private val tabList = ArrayList<R_MainTab>()
    /**
     * Both callbacks post the same E_NetChanged, so subscribers learn only that connectivity
     * changed and must read the current state themselves.
     */
    private val onNetworkStatusChangedListener = object : NetworkUtils.OnNetworkStatusChangedListener {
        override fun onConnected(networkType: NetworkUtils.NetworkType) {
            eventBus?.post(E_NetChanged())
        }

        override fun onDisconnected() {
            eventBus?.post(E_NetChanged())
        }
    }
    private var screenW = 0
    private var updateProgress: UpdateProgressDialog? = null
    private var bottomFragment: Fragment? = null
    private var searchFragment: Fragment? = null
    private var illegalDialog: IllegalTipsDialog? = null
    private var tabFlowAdapter: TabFlowAdapter<R_MainTab>? = null
    private var behavior: BottomSheetBehavior<*>? = null
    private var mHighLight: HighLight? = null
    /**
     * Holds the last list handed to setTabContent; when that list arrived while the screen was not
     * visible, waitRefreshTab is set and onResume replays it.
     */
    private var tempTabs: List<R_MainTab>? = null
    private var waitRefreshTab = false
    /**
     * Zero means no pending exit; onBackPressed drops it to -1 for 1.5 s, and a back press while
     * it is negative leaves the app.
     */
    private var quitTime = 0L
    /**
     * Maps a strip position to a ViewPager page index. A position with no entry reads as 0 through
     * SparseIntArray.get, so it lands on the first page.
     */
    private val tabContentPair = SparseIntArray()
    /**
     * Set from the previewed point's content height; while false, a collapse of the bottom sheet
     * is turned into hiding it.
     */
    private var hasCarItems = true
    /**
     * Stays true until the first location arrives while DataUtil.currentCity is a real city; until
     * then onStart skips showAD and onLocChange calls it instead.
     */
    private var isFirstLoc = true
    /**
     * Handed to each new PreviewPointFragment. A point with at least one car schedules the guide
     * layer 200 ms later, unless main_tips_2 is already stored, which happens when the layer is
     * removed.
     */
    private val previewState = object : PreviewPointFragment.PreviewState {
        override fun update(pointInfo: R_PointInfo?) {
            // A null pointInfo or a null cars list makes the comparison false, so only a non-empty
            // list counts.
            val hasCars = pointInfo?.cars?.isEmpty() == false
            if (hasCars && !SPStaticUtils.getBoolean("main_tips_2")) {
                x.task().postDelayed({ showPreviewHL() }, 200)
            }
        }
    }

    /**
     * Wires the top-bar buttons and the bottom sheet; it needs binding, so it runs after inflation
     * in onCreate.
     */
    private fun initViews() {
        //注册点击事件
        binding.ivSearch.setOnClickListener { showSearchPointFragment() }
        binding.ivMessage.setOnClickListener { jumpToActivity("/main/messages") }
        binding.ivUser.setOnClickListener { jumpToActivity("/main/user") }
        binding.llCity.setOnClickListener {
            // City switching is refused while OrderUtil reports an order id; otherwise
            // E_UnChosePoint2V is posted before the city list opens.
            if (!OrderUtil.hasOrderId()) {
                eventBus?.post(E_UnChosePoint2V())
                jumpToActivity("/main/cityList")
            } else {
                showMessageTips("您有预约订单,请不要切换城市", false)
            }
        }

        // from() requires bottomSheet to be a CoordinatorLayout child carrying a
        // BottomSheetBehavior and throws otherwise.
        behavior = BottomSheetBehavior.from(binding.bottomSheet)
        behavior?.setSkipCollapsed(false)
        behavior?.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
            }

            override fun onStateChanged(bottomSheet: View, newState: Int) {
                LogUtils.e("newState:", "$newState")
                // With no car items, the collapsed state is not kept: the sheet goes on to hidden.
                if (newState == BottomSheetBehavior.STATE_COLLAPSED && !hasCarItems) {
                    changeBottomSheet(BottomSheetBehavior.STATE_HIDDEN)
                }
                // State changes are broadcast as E_BS only while isVisibleToUser holds.
                if (isVisibleToUser) {
                    eventBus?.post(E_BS(newState))
                }
            }
        })
    }

    /**
     * Takes the four view models from the activity-scoped provider and adds each as a lifecycle
     * observer. UpgradeVM is the one not passed to initErrorHandler; its errorMessage is observed
     * directly below. LiveData delivers to these observers only once the activity is started, by
     * which time initMagicIndicator has set mAdapter for setTabContent.
     */
    private fun initVM() {
        tourVM = getActivityViewModelProvider(this).get(TourVM::class.java)
        lifecycle.addObserver(tourVM)
        initErrorHandler(tourVM)

        upgradeVM = getActivityViewModelProvider(this).get(UpgradeVM::class.java)
        lifecycle.addObserver(upgradeVM)

        paramVM = getActivityViewModelProvider(this).get(ParamVM::class.java)
        lifecycle.addObserver(paramVM)
        initErrorHandler(paramVM)

        mainVM = getActivityViewModelProvider(this).get(MainVM::class.java)
        lifecycle.addObserver(mainVM)
        initErrorHandler(mainVM)

        // Null entries are dropped before the list reaches setTabContent.
        mainVM.getMainTabs()?.observe(this, androidx.lifecycle.Observer {
            setTabContent(it?.filterNotNull())
        })

        tourVM.cityTourData.observe(this, androidx.lifecycle.Observer {
            tourData()
        })

        // A newer version: the shared check text, MainApplication.apkUrl (read later by
        // showSpaceTips) and the update dialog all come from this one answer.
        upgradeVM.upAppLiveData?.observe(this, androidx.lifecycle.Observer {
            shareVM!!.versionCheckResult.set("发现新版本${it.versionName}")
            MainApplication.apkUrl = it.fileDownloadUrl
            showUpdateView(it.isForce, it.versionName, it.fileDownloadUrl, it.bugList)
        })

        upgradeVM.illegalTipsLiveData?.observe(this, androidx.lifecycle.Observer {
            showIllegalTips(it)
        })

        // An upgrade-check error sets the text to already latest. Only on this path, with the ad
        // dialog still pending and no other tips showing, is the ad list loaded 500 ms later; the
        // ad list observer below finishes that chain.
        upgradeVM.errorMessage.observe(this, androidx.lifecycle.Observer {
            shareVM!!.versionCheckResult.set("已是最新版本")
            LogUtils.w("--> NeedShowAD:${MainApplication.isNeedShowAdDialog}  hasOtrTips:${RunningConstant.hasOtrTips}")
            if (MainApplication.isNeedShowAdDialog && !RunningConstant.hasOtrTips) {
                x.task().postDelayed({ mainVM.loadAdList() }, 500)
            }
        })

        // Answer to the loadSysParam call in checkPush; the dialog text is the parameter value.
        // Confirm opens the notification settings through JPush, and cancel clears pushCheckKey so
        // onStart stops asking.
        paramVM.sysParam2?.observe(this, androidx.lifecycle.Observer {
            if (isVisibleToUser) {
                showMsgTips("温馨提示", it.paramValue, "取消", "去打开", object : CommonDialog.OnCloseListener {
                    override fun onClick(dialog: Dialog, confirm: Boolean) {
                        dialog.dismiss()
                        if (confirm) {
                            JPushInterface.goToAppNotificationSettings(x.app())
                        } else {
                            SPStaticUtils.put(RunningConstant.pushCheckKey, false)
                        }
                    }
                })
            }
        })

        // isNeedShowAdDialog is cleared before the jump, so the ad activity opens at most once
        // each time the flag is set.
        mainVM.getAdListData()?.observe(this, androidx.lifecycle.Observer {
            if (MainApplication.isNeedShowAdDialog) {
                MainApplication.isNeedShowAdDialog = false
                jumpToActivity("/activity/disADS")
            }
        })
    }

    /**
     * Registers only when not yet registered; onDestroy undoes it behind the same check.
     */
    private fun initConnReg() {
        if (!NetworkUtils.isRegisteredNetworkStatusChangedListener(onNetworkStatusChangedListener)) {
            NetworkUtils.registerNetworkStatusChangedListener(onNetworkStatusChangedListener)
        }
    }

    /**
     * Builds the pager, the throttled click path for link tabs and the strip adapter, then fills
     * them with the default tab through setTabContent(null). It must run before any tab list is
     * delivered, since setTabContent uses mAdapter.
     */
    private fun initMagicIndicator() {
        manager = supportFragmentManager
        mAdapter = MainFragmentAdapter(manager!!, mFragments)
        binding.viewPager.setOffscreenPageLimit(0)
        binding.viewPager.setAdapter(mAdapter)
        // With dragging off, pages change only through setCurrentItem from a strip click.
        binding.viewPager.setEnabledDragPage(false)
        binding.viewPager.addOnPageChangeListener(this)
        //初始化tab点击事件中转，防抖
        Observable.create<R_MainTab> { emitter -> itemClickObserver = emitter }
                .throttleFirst(3, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .`as`(bindLifecycle())
                .subscribe(Consumer { tab: R_MainTab ->
                    if (WebUtil.isHttpUrl(tab.url)) {
                        // An http url opens in the web helper, any other non-empty url is used as
                        // an ARouter path, and an empty url does nothing. throttleFirst lets only
                        // the first click in each three-second window through.
                        WebUtil.openWebDefault(tab.url)
                    } else if (!StringUtils.isEmptyString(tab.url)) {
                        jumpToActivity(tab.url)
                    }
                })

        //Indicator tab
        tabFlowAdapter = object : TabFlowAdapter<R_MainTab>(R.layout.item_tab_main, tabList) {
            // Bolds the label of the selected item and sets every other label back to normal
            // weight.
            override fun onItemSelectState(view: View?, isSelected: Boolean) {
                super.onItemSelectState(view, isSelected)
                if (isSelected) {
                    view!!.findViewById<TextView>(R.id.item_text).typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                } else {
                    view!!.findViewById<TextView>(R.id.item_text).typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                }
            }

            override fun bindView(view: View?, data: R_MainTab, position: Int) {
                setText(view!!, R.id.item_text, data.text)
            }

            // Type "01" forwards the tab to the throttled emitter and returns true; "00" and "02"
            // switch the pager page and return false; any other type, or null data, returns true.
            override fun onItemClick(view: View?, data: R_MainTab?, position: Int): Boolean {
                when (data?.type) {
                    "01" -> {
                        itemClickObserver?.onNext(data)
                        return true
                    }
                    "00", "02" -> {
                        // Leaving the first position also closes the point preview.
                        if (position > 0) {
                            dismissBottomFragment()
                        }
                        // Example: incoming tabs [A web, B, C web] give pairs 0→0, 1→1, 3→2;
                        // clicking B at position 2 finds no pair and shows page 0.
                        binding.viewPager.setCurrentItem(tabContentPair[position])
                        return false
                    }
                    else -> return true
                }
            }
        }

        binding.tabFlow.setTextId(R.id.item_text).setAdapter(tabFlowAdapter)
        // Shows the default first tab until MainVM delivers the real list.
        setTabContent(null)
    }

    /**
     * Returns a dp height: 0 for a null point or an empty car list, twoItemHeight (330) for two or
     * more cars, oneItemHeight (240) for one car. A point whose cars list is null counts as size
     * 0, fails the isEmpty() == true test, and so also gets 240.
     */
    private fun getDisBottomContentHeight(pointInfo: R_PointInfo?): Int {
        return if (pointInfo == null) 0
        else {
            if ((pointInfo.cars?.size ?: 0) >= 2) {
                twoItemHeight
            } else {
                if (pointInfo.cars?.isEmpty() == true) 0
                else oneItemHeight
            }
        }
    }

    /**
     * Sets the state only when it differs from the current one; any state is accepted despite the
     * parameter name. With a null behavior nothing happens.
     */
    private fun changeBottomSheet(stateCollapsed: Int) {
        LogUtils.e("--->changeBottomSheet")
        if (behavior == null || behavior?.state != stateCollapsed) {
            behavior?.setState(stateCollapsed)
        }
    }

    @Suppress("DEPRECATION")
    private fun checkGPS(): Boolean {
        LogUtils.w("->checkGPS Permission()")
        if (PermissionUtils.isGranted(
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION)) {
            LogUtils.w("->checkGPS OK")
            x.task().postDelayed({
                if (!LocationUtils.isLocationEnabled()) {
                    // autoLocate is set only on the location-off path, not on the GPS-off one.
                    LocService.autoLocate = true
                    LocService.getInstance().stopLocation()
                    showMsgTips("温馨提示", "我们需要您的位置来提供服务,请在设置中开启位置服务", "残忍拒绝", "去开启", object : CommonDialog.OnCloseListener {
                        override fun onClick(dialog: Dialog, confirm: Boolean) {
                            dialog.dismiss()
                            if (confirm) LocationUtils.openLocationSettings()
                        }
                    })
                } else if (!LocationUtils.isGpsEnabled()) {
                    LocService.getInstance().stopLocation()
                    showMsgTips("温馨提示", "定位精度不足,请打开GPS高精度定位", "残忍拒绝", "去开启", object : CommonDialog.OnCloseListener {
                        override fun onClick(dialog: Dialog, confirm: Boolean) {
                            dialog.dismiss()
                            if (confirm) LocationUtils.openLocationSettings()
                        }
                    })
                } else {
                    LocService.getInstance().startLocation()
                }
            }, 300)
            return true
        } else {
            LogUtils.w("->checkGPS req Permission")
            x.task().postDelayed({
                PermissionUtils.permission(
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION)
                        .callback(object : PermissionUtils.SimpleCallback {
                            override fun onGranted() {
                                LogUtils.w("->checkGPS onGranted")
                                LocService.getInstance().startLocation()
                            }

                            override fun onDenied() {
                                LogUtils.w("->checkGPS onDenied")
                                // The settings prompt follows after 100 ms when the screen is
                                // visible, after 1000 ms otherwise.
                                var delayed = 1000L
                                if (isVisibleToUser) delayed = 100

                                ThreadUtils.runOnUiThreadDelayed({ showGpsTips() }, delayed)
                            }
                        })
                        .request()
            }, 2000)
            return false
        }
    }

    /**
     * Rebuilds the strip and pager contents from tabs. Position 0 carries over between calls: the
     * existing first tab and its fragment are reused, or on the first call a default tab routed to
     * /fragment/mainMap is created. Each incoming tab is then appended to the strip, and each with
     * isInWeb also gets a /fragment/web page keyed to position i + 1.
     */
    private fun setTabContent(tabs: List<R_MainTab>?) {
        tempTabs = tabs
        // Updates that arrive while not visible are only stored; onResume replays tempTabs.
        if (!isVisibleToUser) {
            waitRefreshTab = true
            return
        }

        tabContentPair.clear()
        var fragV: BaseFragment? = null
        if (mFragments.size > 0) {
            fragV = mFragments[0]
            mFragments.clear()
        }
        var nowTab: R_MainTab? = null
        if (tabList.size > 0) {
            nowTab = tabList[0]
            tabList.clear()
        }
        if (nowTab == null) {
            nowTab = R_MainTab().apply {
                text = TIME_RENT
                type = "00"
                url = "/fragment/mainMap"
                orderBy = 0
            }
        }
        tabList.add(nowTab)
        // The map was just cleared, so this appends key 0 with value 0.
        tabContentPair.append(0, tabContentPair.size())
        if (fragV == null) {
            fragV = ARouter.getInstance().build(nowTab.url).navigation() as BaseFragment
            mFragments.add(fragV)
        } else {
            mFragments.add(fragV)
        }

        if (!tabs.isNullOrEmpty()) {
            for (i in 0 until tabs.size) {
                val tab = tabs[i]
                if (tab != null && tab.isInWeb) {
                    // The value is the pair count so far, which equals the mFragments index the
                    // web fragment added next will take.
                    tabContentPair.append(i + 1, tabContentPair.size() + 0)
                    val webF = ARouter.getInstance().build("/fragment/web").withString("web_url", tab.url).navigation() as BaseFragment
                    mFragments.add(webF)
                }

                val mainTab = tabs[i]
                if (mainTab != null) {
                    tabList.add(mainTab)
                }
            }
        }
        LogUtils.w("setTabContent tabList:${tabList.size}  mFragments:${mFragments.size}")
        tabFlowAdapter?.setData(tabList)
        mAdapter.setFragments(mFragments)
        // After 200 ms the strip is clicked at position 0 from code, so the first tab is selected
        // after every rebuild.
        x.task().postDelayed({ binding.tabFlow.setItemClickByOutSet(0) }, 200)
    }

    /**
     * Only a real city with needRefreshCity set updates the label and reloads the tabs; the flag
     * is cleared first, so later onStart calls do not reload. The message dot is refreshed on
     * every call.
     */
    private fun refreshCityName() {
        val city = DataUtil.currentCity
        LogUtils.d("-->refreshCityName:${city.isRealCity}")
        if (city.isRealCity) {
            if (RunningConstant.needRefreshCity) {
                RunningConstant.needRefreshCity = false
                binding.tvCityName.setText(city.cityName)
                mainVM.loadMainTabs()
            }
        }
        showMessagePushed(null)
    }

    private fun tourData() {

    }

    /**
     * A null value shows nothing. The close button shows only when showClose is 1, and the url
     * opens only on confirm when the tips carry one.
     */
    private fun showIllegalTips(tips: R_IllegalTips?) {
        if (tips != null) {
            illegalDialog = IllegalTipsDialog(this@Main2Activity, R.style.dialog, object : IllegalTipsDialog.OnCloseListener {
                override fun onClick(dialog: Dialog, confirm: Boolean) {
                    dialog.dismiss()
                    if (confirm && tips.hasUrl()) WebUtil.openWebWithTitle(tips.url, "违章处理办法")
                }
            })
            illegalDialog?.tipsStr = tips.tipsText
            illegalDialog?.isShowCancel = tips.showClose == 1
            illegalDialog?.show()
        }
    }

    /**
     * Only schedules a silent version check 1 s later, and only once main_tips_1 is stored true;
     * ads follow from the upgrade error path in initVM.
     */
    private fun showAD() {
        LogUtils.w("-->showAD()")
        if (SPStaticUtils.getBoolean("main_tips_1")) {
            x.task().postDelayed({ upgradeVM.checkVersion(false) }, 1000)
        }
    }

    /**
     * Confirm opens this app's system details page.
     */
    private fun showGpsTips() {
        LogUtils.w("showGpsTips")
        showMsgTips("授权定位，获取周边车辆信息", RunningConstant.gpsPermissionTip, "取消", "去设置", object : CommonDialog.OnCloseListener {
            override fun onClick(dialog: Dialog, confirm: Boolean) {
                dialog.dismiss()
                if (confirm) AppUtils.launchAppDetailsSettings()
            }
        })
    }

    /**
     * Each call routes a new search fragment and replaces whatever sits in
     * search_fragment_container; commitAllowingStateLoss lets the change run after state is saved,
     * though then it is not kept in that saved state.
     */
    private fun showSearchPointFragment() {
        binding.searchContainer.visibility = View.VISIBLE
        searchFragment = ARouter.getInstance().build("/fragment/searchPoint").navigation(this, getApp().navCallback) as Fragment
        supportFragmentManager.beginTransaction()
                .replace(R.id.search_fragment_container, searchFragment!!)
                .commitAllowingStateLoss()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun dismissSearchPointFragment(@Suppress("UNUSED_PARAMETER") event: DismissSearchFragment?) {
        if (searchFragment != null) {
            supportFragmentManager.beginTransaction()
                    .remove(searchFragment!!)
                    .commitAllowingStateLoss()
        }
        searchFragment = null
        binding.searchContainer.visibility = View.GONE
    }

    /**
     * Removes the preview fragment and hides the sheet both through the behavior and by setting it
     * GONE. Tab clicks, back presses and PreviewPoint events without a point to show all end here.
     */
    fun dismissBottomFragment() {
        if (bottomFragment != null) {
            supportFragmentManager.beginTransaction()
                    .remove(bottomFragment!!)
                    .commitAllowingStateLoss()
        }
        bottomFragment = null
        changeBottomSheet(BottomSheetBehavior.STATE_HIDDEN)
        binding.bottomSheet.visibility = View.GONE
    }

    /**
     * A value below 1 from isNotificationEnabled loads the prompt text parameter, whose arrival
     * shows the dialog set up in initVM; any other value clears pushCheckKey so the check stops.
     */
    private fun checkPush() {
        val notify = JPushInterface.isNotificationEnabled(x.app())
        if (notify < 1) {
            paramVM.loadSysParam("velnovan.notification.authorization.text")
        } else {
            SPStaticUtils.put(RunningConstant.pushCheckKey, false)
        }
    }

    /**
     * Opens a settings screen by action string; showSpaceTips uses it with the storage settings
     * actions.
     */
    private fun jumpToSetting(action: String) {
        startActivity(Intent(action))
    }

    /**
     * The buttons are reversed: "继续升级" is the cancel side (confirm false) and continues the
     * download with MainApplication.apkUrl, the url of the upgrade answer. A positive sdSize opens
     * memory card settings.
     */
    private fun showSpaceTips(sdSize: Long, version: String) {
        showMsgTips("温馨提示", "您的手机可用存储空间已不足50MB,可能导致应用升级失败,建议您清理手机存储空间后再升级", "继续升级", "去清理", object : CommonDialog.OnCloseListener {
            override fun onClick(dialog: Dialog, confirm: Boolean) {
                dialog.dismiss()
                if (confirm) {
                    if (sdSize > 0) {
                        jumpToSetting(Settings.ACTION_MEMORY_CARD_SETTINGS)
                    } else {
                        jumpToSetting(Settings.ACTION_INTERNAL_STORAGE_SETTINGS)
                    }
                } else startUpdate(MainApplication.apkUrl!!, version)
            }
        })
    }

    /**
     * Confirm calls AppUtil.requestInstallPermission; the result comes back through
     * onActivityResult, which installs AppUtil.pendingInstallFile.
     */
    private fun showInstallRequestDialog() {
        showOneBtnMsgTips("应用升级", "需要开启未知应用安装权限", "去开启", false, object : CommonOneDialog.OnCloseListener {
            override fun onClick(dialog: Dialog, confirm: Boolean) {
                dialog.dismiss()
                if (confirm) {
                    AppUtil.requestInstallPermission(this@Main2Activity)
                }
            }
        })
    }

    /**
     * Only makes the message button visible; onStart calls it every time.
     */
    private fun showADBtn() {
        binding.ivMessage.visibility = View.VISIBLE
    }

    /**
     * Not cancelable, so the back key cannot close it during the download; dismissUpdateProgress
     * closes it.
     */
    private fun showUpdateProgress() {
        updateProgress = UpdateProgressDialog(this, object : UpdateProgressDialog.OnCloseListener {
            override fun onClick(dialog: Dialog, confirm: Boolean) {
                dialog.dismiss()
            }
        })
        updateProgress!!.setCancelable(false)
        updateProgress?.show()
    }

    /**
     * The bug-list flag passed on is true only for a non-null, non-empty list. On confirm, a
     * stored APK that matches this app and version is installed; otherwise any stored path is
     * deleted and its key removed, and a download starts unless both storages are short.
     */
    private fun showUpdateView(isForce: Boolean, versionName: String, url: String, bugList: List<String>?) {
        showUpdateTips(versionName, isForce, bugList != null && !bugList.isEmpty(), bugList, object : UpdateDialog.OnCloseListener {
            override fun onClick(dialog: Dialog, confirm: Boolean) {
                dialog.dismiss()
                if (confirm) {
                    val inSize = FileUtil.getInternalAvailableSize()
                    val exSize = FileUtil.getExternalAvailableSize()
                    val oldApkPath = SPStaticUtils.getString("app_upgrade_path")
                    var hasOldApk = false
                    if (oldApkPath.isNotEmpty()) {
                        val info = AppUtils.getApkInfo(oldApkPath)
                        // Only a stored package with this app's package name, a version code above 1936 and
                        // the offered version is installed directly. Any other stored path goes to the
                        // else branch, and a download follows.
                        if (info != null && packageName == info.getPackageName() && info.getVersionCode() > 1936 && info.getVersionName() == versionName) {
                            hasOldApk = true
                            toInstall(File(oldApkPath))
                        } else {
                            FileUtils.delete(oldApkPath)
                            SPStaticUtils.remove("app_upgrade_path")
                        }
                    }
                    if (!hasOldApk) {
                        // 52428800 is 50 × 1024 × 1024 bytes. Example: 30 MB internal and 0
                        // external both fall short, so showSpaceTips gets 0 and its confirm opens
                        // internal storage settings; 60 MB free on either side starts the download
                        // at once.
                        if (inSize < 52428800L && exSize < 52428800L) {
                            showSpaceTips(exSize, versionName)
                        } else {
                            startUpdate(url, versionName)
                        }
                    }
                }
            }
        })
    }

    /**
     * internal makes it callable within the module. The progress dialog is shown before the
     * listener is set on the UpgradeUtil singleton and downloadApk starts, so progress from this
     * download reaches the dialog.
     */
    internal fun startUpdate(url: String, versionNo: String) {
        showUpdateProgress()
        UpgradeUtil.getInstance().setProgressListener(object : UpgradeUtil.OnProgressListener {
            override fun onProgress(progress: Int) {
                updateProgress(progress)
            }

            // The dialog closes whatever the result; a failure shows a toast, a success goes to
            // toInstall.
            override fun onDownloadResult(isSuccess: Boolean, file: File): Boolean {
                dismissUpdateProgress()
                if (!isSuccess) {
                    showToastTips("下载失败,请重新下载")
                } else {
                    toInstall(file)
                }
                return false
            }
        }).downloadApk(url, versionNo)
    }

    /**
     * From Android O, installing needs canRequestPackageInstalls(). Without it the file is parked
     * in AppUtil.pendingInstallFile until onActivityResult returns.
     */
    private fun toInstall(file: File) {
        // The install is posted to the UI thread 1 s later in every branch.
        ThreadUtils.runOnUiThreadDelayed({
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                if (packageManager.canRequestPackageInstalls()) {
                    AppUtils.installApp(file)
                } else
                //开启安装权限界面
                {
                    AppUtil.pendingInstallFile = file
                    showInstallRequestDialog()

                }
            } else {
                AppUtils.installApp(file)
            }
        }, 1000)
    }

    /**
     * Ignored unless the dialog exists and is showing; the change goes through x.task().autoPost,
     * which runs it on the UI thread.
     */
    private fun updateProgress(progress: Int) {
        if (updateProgress != null && updateProgress!!.isShowing) {
            x.task().autoPost { updateProgress?.setProgress(progress) }
        }
    }

    /**
     * updateProgress is nulled inside the posted block; after that, progress updates are ignored.
     */
    private fun dismissUpdateProgress() {
        if (updateProgress != null && updateProgress!!.isShowing) {
            x.task().autoPost {
                updateProgress?.dismiss()
                updateProgress = null
            }
        }
    }

    /**
     * Installs only when the result is OK for installPermissionRequestCode and the parked file
     * still exists as a regular file.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK && requestCode == AppUtil.installPermissionRequestCode) {
            val apkFile = AppUtil.pendingInstallFile
            if (apkFile != null && apkFile.isFile) {
                AppUtils.installApp(apkFile)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun showMessagePushed(@Suppress("UNUSED_PARAMETER") msg: R_Msg?) {
        hasNewMessage = SPStaticUtils.getBoolean("isHasNewMessage${RequestUtil.requestFlag}")
        if (hasNewMessage) {
            binding.messageDot.visibility = View.VISIBLE
        } else {
            binding.messageDot.visibility = View.GONE
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun showSearchBtn(searchBtnDis: E_SearchBtnDis) {
        // The event's visible field is used directly as a View visibility constant.
        binding.ivSearch.visibility = searchBtnDis.visible
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Suppress("UNUSED_PARAMETER")
    fun onClearMainAct(cleanMainAct: E_CleanMainAct?) {
        // isExitApp is cleared before finishing, so onDestroy does not terminate the whole app.
        RunningConstant.isExitApp = false
        finish()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Suppress("UNUSED_PARAMETER")
    fun refreshCity(refreshCity: E_RefreshCity?) {
        // Forcing needRefreshCity makes the refreshCityName call below update the label and reload
        // the tabs.
        RunningConstant.needRefreshCity = true
        refreshCityName()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun showPreviewPointFragment(previewPoint: PreviewPoint) {
        if (previewPoint.isToShow && previewPoint.pointInfo != null) {
            binding.bottomSheet.visibility = View.VISIBLE
            LogUtils.e("--->showPreviewPointFragment")

            if (bottomFragment !is PreviewPointFragment) {
                bottomFragment = ARouter.getInstance().build("/fragment/previewPoint")
                        .withObject("pointInfo", previewPoint.pointInfo)
                        .navigation(this) as Fragment
                (bottomFragment as PreviewPointFragment).previewState = previewState
                supportFragmentManager.beginTransaction()
                        .replace(R.id.bottom_fragment_container, bottomFragment!!)
                        .commitAllowingStateLoss()
            } else {
                (bottomFragment as PreviewPointFragment).refreshData(previewPoint.pointInfo)
                // dismissLoading runs only on the refresh path.
                dismissLoading()
            }
            //高度
            val disHeight = getDisBottomContentHeight(previewPoint.pointInfo)
            hasCarItems = disHeight > 0

            if (hasCarItems) {
                behavior?.skipCollapsed = false
                // Example: two cars give 330 dp, converted to pixels for peekHeight.
                behavior?.peekHeight = SizeUtils.dp2px(disHeight.toFloat())
                changeBottomSheet(BottomSheetBehavior.STATE_COLLAPSED)
            } else {
                // With no cars the sheet opens fully; if it later collapses, the callback in
                // initViews hides it.
                behavior?.skipCollapsed = true
                changeBottomSheet(BottomSheetBehavior.STATE_EXPANDED)
            }
        } else {
            dismissBottomFragment()
        }
    }

    /**
     * Builds a guide layer anchored on cl_main_layout. The three targets are added in onLayouted,
     * and only when the nav bar, the point info view and the fragment's adapterView all exist;
     * otherwise nothing is shown. Each click steps to the next target, and removal stores
     * main_tips_2 so previewState stops scheduling it.
     */
    private fun showPreviewHL() {
        if (mHighLight != null) {
            // isToShowHL is not cleared anywhere in this class, so once mHighLight exists, later
            // calls return here.
            if (mHighLight!!.isShowing || isToShowHL) return
        }
        isToShowHL = true
        isToAddHL = false
        mHighLight = HighLight(this@Main2Activity)
                .anchor(findViewById(R.id.cl_main_layout) as View?)
                .autoRemove(false)//点击高亮view时不自动移除引导层
                .intercept(true)//拦截触摸事件
                .isClickNextBtn(true)
                .enableNext()
                .setOnLayoutCallback(object : HighLight.OnLayoutCallback {
                    override fun onLayouted() {
                        if (!isToAddHL) {
                            isToAddHL = true
                            val nav = findViewById<View>(R.id.cl_m_nav)
                            val pointInfo = findViewById<View>(R.id.rl_point_info)
                            val fragment = bottomFragment as PreviewPointFragment
                            val listView = fragment.adapterView
                            if (nav != null && pointInfo != null && listView != null) {
                                mHighLight!!.addHighLight(nav, R.layout.layout_know_tips_main_nav_point, TopPosCallback(0f, 5, SizeUtils.dp2px(20f).toFloat(), 0f),
                                        RectLightShape(SizeUtils.dp2px(-7f).toFloat(), SizeUtils.dp2px(10f).toFloat(), 0f, SizeUtils.dp2px(6f).toFloat(), SizeUtils.dp2px(6f).toFloat()))
                                        .addHighLight(pointInfo, R.layout.layout_know_tips_main_point_img, TopPosCallback(0f, 5, SizeUtils.dp2px(20f).toFloat(), 0f),
                                                RectLightShape(SizeUtils.dp2px(-6f).toFloat(), SizeUtils.dp2px(10f).toFloat(), 0f, SizeUtils.dp2px(6f).toFloat(), SizeUtils.dp2px(6f).toFloat()))
                                        .addHighLight(listView, R.layout.layout_know_tips_main_car_item, TopPosCallback(0f, 1, SizeUtils.dp2px(20f).toFloat(), 0f),
                                                RectLightShape(SizeUtils.dp2px(0f).toFloat(), SizeUtils.dp2px(0f).toFloat(), 0f, SizeUtils.dp2px(5f).toFloat(), SizeUtils.dp2px(5f).toFloat()))
                                mHighLight!!.show()
                            }
                        }
                    }
                })
                .setClickCallback { mHighLight!!.next() }
                .setOnRemoveCallback { SPStaticUtils.put("main_tips_2", true) }
                .setOnShowCallback { }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    fun toChangeBottomState(cbs: E_CBS) {
        LogUtils.d("toChangeBottomState:${cbs.isToOpen}")
        changeBottomSheet(if (cbs.isToOpen) BottomSheetBehavior.STATE_EXPANDED else BottomSheetBehavior.STATE_COLLAPSED)
    }

    override fun onMainPushTips() {
        super.onMainPushTips()
        // Adds a silent version check to the base handling.
        upgradeVM.checkVersion(false)
    }


    /**
     * Handles back in priority order: a showing guide layer swallows it, then the loading
     * indicator, the search overlay, the bottom sheet, and the current page's own onBackPressed
     * (true consumes it); last comes the two-press exit.
     */
    override fun onBackPressed() {
        if (mHighLight != null) {
            if (mHighLight!!.isShowing) return
        }

        when {
            isShownLoading -> dismissLoading()
            binding.searchContainer.isShown -> dismissSearchPointFragment(null)
            binding.bottomSheet.isShown -> dismissBottomFragment()
            mAdapter.getItem(binding.viewPager.currentItem).onBackPressed() -> {
            }
            // Example: the first press drops quitTime from 0 to -1 and shows the toast; a second
            // press within 1.5 s hits this branch, posts E_CleanAllAct, marks isExitApp and
            // finishes. Without a second press, the timer sets it back to 0.
            quitTime < 0 -> {
                eventBus?.post(E_CleanAllAct())
                RunningConstant.isExitApp = true
                super.onBackPressed()
            }
            else -> {
                quitTime--
                showToastTips("再按一次退出程序")
                x.task().postDelayed({ quitTime = 0 }, 1500)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        LogUtils.e(" -->onPause()")
        // Unregisters the network listener behind the same check initConnReg uses.
        if (NetworkUtils.isRegisteredNetworkStatusChangedListener(onNetworkStatusChangedListener)) {
            NetworkUtils.unregisterNetworkStatusChangedListener(onNetworkStatusChangedListener)
        }
        fixInputLeak()
        // onTerminate and exitApp run only after the back-press exit set isExitApp; onClearMainAct
        // clears the flag first.
        if (RunningConstant.isExitApp) {
            getApp().onTerminate()
            AppUtils.exitApp()
        }
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

    }

    override fun onPageSelected(position: Int) {
        LogUtils.d("onPageSelected : $position")
    }

    override fun onPageScrollStateChanged(state: Int) {

    }

    /**
     * Each start refreshes the city label and message dot, drops the tourSign upload entry, may
     * schedule checkPush after 1 s, shows the message button and checks location. showAD waits
     * until onLocChange has seen a real city.
     */
    override fun onStart() {
        super.onStart()
        // A city picked on the city list: the label, the tabs and the map (MainFragment) follow it
        // as they do a located city change.
        if (RunningConstant.cityChanged) {
            RunningConstant.cityChanged = false
            eventBus?.post(E_RefreshCity())
        }
        refreshCityName()

        UploadFiles.getInstance().returnFiles.remove("tourSign")
        if (SPStaticUtils.getBoolean(RunningConstant.pushCheckKey)) {
            x.task().postDelayed({ checkPush() }, 1000)
        }

        showADBtn()
        checkGPS()
        if (!isFirstLoc) {
            showAD()
        }
    }

    override fun onPause() {
        super.onPause()
        LogUtils.e("-->onPause()")
        // Location stops whenever the screen pauses; onResume starts it again.
        LocService.getInstance().stopLocation()
    }

    override fun onResume() {
        super.onResume()
        LogUtils.e("-->onResume()")

        LocService.getInstance().startLocation()
        // Replays a tab list that arrived while the screen was not visible; the flag is cleared
        // before the call.
        if (waitRefreshTab) {
            waitRefreshTab = false
            setTabContent(tempTabs)
        }
    }

    override fun onStop() {
        super.onStop()
        LogUtils.d("Main ->onStop()")
        // A loading indicator still up when the screen stops is dismissed.
        if (isShownLoading) dismissLoading()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLocChange(location: BDLocation?) {
        if (location == null) return

        LogUtils.d("onLocationChanged :$location")
        if (isFirstLoc) {
            if (DataUtil.currentCity.isRealCity) {
                isFirstLoc = false
                showAD()
                x.task().autoPost { refreshCityName() }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        LogUtils.w("Main ->onCreate()")
        super.onCreate(savedInstanceState)
        binding = ActivityMain2Binding.inflate(layoutInflater)
        setContentView(binding.root)

        // needRefreshCity starts true so the first refreshCityName with a real city reloads the
        // tabs. initVM comes before initMagicIndicator, which works because its observers get data
        // only once the activity is started.
        MainApplication.isRefreshLocation = true
        RunningConstant.needRefreshCity = true
        initVM()
        val size = Point()
        windowManager.defaultDisplay.getSize(size)
        screenW = size.x

        MainApplication.isOrderIngLoaded = false
        initViews()
        initConnReg()
        initMagicIndicator()
        KeyboardUtils.fixAndroidBug5497(this)
    }

    companion object {
        /**
         * Peek heights for two-or-more cars and one car, passed through SizeUtils.dp2px before use.
         */
        private const val twoItemHeight = 330
        private const val oneItemHeight = 240
    }
}
