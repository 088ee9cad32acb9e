/*
 * Gives screen fragments shared plumbing for view models, dialogs, navigation and analytics.
 * onAttach keeps the host activity, onCreate gets the application, an application-scoped ShareVM
 * and the default EventBus, and onViewCreated makes a fragment-scoped UpOptVM whose results are
 * only logged. Loading, tips and confirm dialogs are shown through the host activity, and the
 * confirm dialogs are kept in private fields so onStop and the error observer can check or close
 * them. Helpers that use mActivity, app or upOptVM only work after onAttach, onCreate or
 * onViewCreated has run.
 */
package com.velnovan.nf.x.base

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.PhoneUtils
import com.blankj.utilcode.util.SPStaticUtils
import com.blankj.utilcode.util.ToastUtils
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.style.PictureSelectorStyle
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.AutoDisposeConverter
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import com.velnovan.nf.datautil.util.GlideEngine
import com.velnovan.nf.datautil.util.StringUtils
import com.velnovan.nf.x.R
import com.velnovan.nf.x.app.MainApplication
import com.velnovan.nf.x.bridge.event.ShareVM
import com.velnovan.nf.x.bridge.req.BaseReqVM
import com.velnovan.nf.x.bridge.req.UpOptVM
import com.velnovan.nf.x.http.response.bean.R_ServiceCenter
import com.velnovan.nf.x.ui.view.NativeDialog
import com.velnovan.nf.x.ui.view.dialog.CommonDialog
import com.velnovan.nf.x.ui.view.dialog.CommonOneDialog
import com.velnovan.nf.x.ui.view.dialog.TipsDialog
import com.velnovan.nf.x.ui.view.dialog.XProgressDialog
import com.velnovan.nf.x.utils.ErrorMsgUtil
import com.velnovan.nf.x.utils.Location_
import com.velnovan.nf.x.utils.WebUtil
import com.velnovan.nf.x.utils.unit.DataUtil

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.observers.DisposableObserver

import org.greenrobot.eventbus.EventBus
import org.xutils.x

/**
 * Extends DialogFragment, so a subclass can be shown as a dialog as well as added as a normal
 * fragment.
 */
abstract class BaseFragment : DialogFragment() {
    /**
     * Set in onCreate, so reading it earlier throws UninitializedPropertyAccessException.
     */
    protected lateinit var app: MainApplication

    protected lateinit var eventBus: EventBus
    /**
     * Assigned only in onViewCreated, so using it before the view exists throws.
     */
    protected lateinit var upOptVM: UpOptVM
    /**
     * Stays null if appViewModelProvider returned null during onCreate.
     */
    protected var shareVM: ShareVM? = null
    protected var mActivity : AppCompatActivity? = null
    /**
     * The latest progress dialog from showLoading, so that dismissLoading can close it.
     */
    private var xprogressDialog: XProgressDialog? = null
    /**
     * Only the latest dialog from showMsgTips is held, so onStop closes that one only.
     */
    private var msgTips: CommonDialog? = null
    private var msgOneBtnTips: CommonOneDialog? = null

    // Function forms of the members above, as the fragments call them.
    @JvmName("getAppNow") protected fun getApp(): MainApplication = app
    @JvmName("getEventBusNow") protected fun getEventBus(): EventBus = eventBus
    @JvmName("getUpOptVMNow") protected fun getUpOptVM(): UpOptVM = upOptVM

    /**
     * 上报打点数据失败
     * -->uploadReportFailed : "+msg
     * @param msg
     */
    private fun uploadReportFailed(msg:String){
        LogUtils.v("-->uploadReportFailed : "+msg)
    }

    /**
     * 上报打点数据成功
     * -->uploadReportSuccess()
     */
    private fun uploadReportSuccess(){
        LogUtils.v( "-->uploadReportSuccess()")
    }

    /**
     * Returns null before onAttach, and the cast throws if the application object is not a
     * MainApplication.
     */
    protected open fun appViewModelProvider() : ViewModelProvider?{
        return mActivity?.let {
            (it.applicationContext as MainApplication).getAppViewModelProvider(it)
        }
    }

    /**
     * With no event given, AutoDispose disposes at the event that matches the one subscribed in,
     * e.g. subscribing in onStart disposes at onStop. It uses the fragment lifecycle, not the view
     * lifecycle.
     */
    protected open fun <T> bindLifecycle(): AutoDisposeConverter<T> {
        return AutoDispose.autoDisposable(
            AndroidLifecycleScopeProvider.from(this)
        )
    }

    /**
     * 调用客服电话
     * @param phone
     */
    fun callService(phone:String){
        // Opens the dialer with the number filled in; the user still has to place the call.
        PhoneUtils.dial(phone)
    }

    open fun dismissLoading(){
        LogUtils.d("-> dismissLoading()")
        if(isShownLoading()){
            xprogressDialog?.dismiss()
        }
    }

    /**
     * Scoped to the activity, so every fragment asking through the same activity gets the same
     * instance.
     */
    protected open fun getActivityViewModelProvider(activity: AppCompatActivity): ViewModelProvider? {
        return ViewModelProvider(
            activity,
            activity.defaultViewModelProviderFactory
        )
    }

    /**
     * Scoped to this fragment, so the instance lasts while the fragment lives, across view
     * re-creation.
     */
    protected open fun getFragmentViewModelProvider(fragment: Fragment): ViewModelProvider {
        return ViewModelProvider(
            fragment,
            fragment.defaultViewModelProviderFactory
        )
    }

    /**
     * Hex of the identity hash, e.g. 305419896 gives "12345678"; distinct objects usually, but not
     * surely, get different tags.
     */
    fun getItemTag(): String {
        return Integer.toHexString(System.identityHashCode(this))
    }

    open fun getReqUrl(controlUrl:String):String {
        // Plain concatenation with no separator, e.g. a stored "base/" plus "user/info" gives
        // "base/user/info", so the stored value must carry the trailing slash.
        return SPStaticUtils.getString("KEY_BASE_URL")+controlUrl
    }

    /**
     * Observes with viewLifecycleOwner, so call it only while the view exists. A null vm does
     * nothing.
     */
    protected fun initErrorHandler(vm: BaseReqVM?) {
        vm?.getErrorMessage()?.observe(viewLifecycleOwner, Observer {
            dismissLoading()
            // Any error closes the loading dialog. A tip is shown only if it is not empty and no
            // two-button dialog is open, so two dialogs don't stack.
            if (!(msgTips != null && msgTips!!.isShowing)) {
                if (it.isNotEmpty()) {
                    showMessageTips(it, false)
                }
            }

        })
    }

    /**
     * 弹窗是否显示
     * @return
     */
    fun isMsgOneTipsShown(): Boolean{
        return msgOneBtnTips != null && msgOneBtnTips!!.isShowing()
    }

    /**
     * 弹窗是否显示
     * @return
     */
    fun isMsgTipsShown(): Boolean{
        return msgTips != null && msgTips!!.isShowing()
    }

    /**
     * 网络是否可用
     * @return
     */
    fun isNetWorkConnected():Boolean {
        return NetworkUtils.isConnected()
    }

    fun isShownLoading(): Boolean{
        if(xprogressDialog != null){
            return xprogressDialog!!.isShowing()
        }
        return false
    }

    /**
     * Clears the wait-finish flag on a top BaseActivity. Returning true only means ARouter threw
     * nothing; the navigation result goes to app.navCallback. On an exception it shows a tip and
     * returns false.
     */
    fun jumpToActivity(path: String?):Boolean {
        val activity: Activity? = ActivityUtils.getTopActivity()
        if(activity != null && activity is BaseActivity){
            activity.setWaitFinish(false)
        }
        return try {
            ARouter.getInstance().build(path).navigation(activity, app.navCallback)
            true
        }catch (e:Exception){
            e.printStackTrace()
            showMessageTips("页面路径错误", false)
            false
        }
    }

    /**
     * A top BaseActivity is given the wait-finish flag and navigates itself. Any other top
     * activity goes through jumpToActivity and is finished here only if that returned true.
     */
    fun jumpToActivityAndFinish(path: String):Boolean {
        val activity: Activity? = ActivityUtils.getTopActivity()
        if(activity != null && activity is BaseActivity){
            activity.setWaitFinish(true)
            return try {
                ARouter.getInstance().build(path).navigation(activity, app.navCallback)
                true
            }catch (e:Exception){
                e.printStackTrace()
                showMessageTips("页面路径错误", false)
                false
            }
        }else{
            if(jumpToActivity(path)){
                activity?.finish()
                return true
            }
        }
        return false
    }

    fun jumpToScanQRActivity(){
    }

    /**
     * Returns false, meaning the back press was not handled; subclasses override this to consume
     * it.
     */
    open fun onBackPressed(): Boolean {
        return false
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must be an AppCompatActivity, or this cast throws ClassCastException.
        mActivity = context  as AppCompatActivity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LogUtils.i( this.javaClass.name + " onCreate()")
        app = (x.app() as MainApplication)
        // onAttach has already run, so mActivity is set here.
        shareVM = appViewModelProvider()?.get(ShareVM::class.java)
        eventBus = EventBus.getDefault()
    }

    override fun onStop() {
        super.onStop()
        // Closes the tracked confirm dialogs when the fragment stops; the progress dialog and
        // TipsDialog are not closed here.
        if (isMsgTipsShown()) {
            msgTips!!.dismiss()
        }
        if (isMsgOneTipsShown()) {
            msgOneBtnTips!!.dismiss()
        }
    }

    @SensorsDataInstrumented
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        upOptVM = getFragmentViewModelProvider(this).get(UpOptVM::class.java)
        // Adds the observer to the fragment lifecycle. When the view is made again, the provider
        // returns the same UpOptVM, and Lifecycle ignores an observer it already holds.
        lifecycle.addObserver(upOptVM)
        upOptVM.successData.observe(viewLifecycleOwner, androidx.lifecycle.Observer {
            uploadReportSuccess()
        })
        upOptVM.errorMessage.observe(viewLifecycleOwner, androidx.lifecycle.Observer {
            uploadReportFailed(it)
        })
        // Runs after super and after the observers are set, so tracking sees the created view.
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
    }

    /**
     * 获取客服中心，打开客服页面或拨打客服电话
     */
    fun showCallService(jump:Boolean){
        // When jump is false the request still runs, but every callback skips its UI work.
        if(jump)
            showLoading("")
        DataUtil.getInstance().observeServiceCenter(DataUtil.currentCity.cityCode)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(bindLifecycle<R_ServiceCenter>(Lifecycle.Event.ON_STOP))
            .subscribe(object : DisposableObserver<R_ServiceCenter>() {
                override fun onNext(center: R_ServiceCenter) {
                    if(jump){
                        dismissLoading()
                        // A service URL wins over a phone number; with neither, only a toast is
                        // shown.
                        if (center.hasUrl()) {
                            WebUtil.openWebWithHotline(center.getUrl(), "客服中心", center.getPhone())
                        } else {
                            if (center.hasPhone()) {
                                callService(center.getPhone())
                            } else {
                                showToastTips("本地区尚未开通服务电话")
                            }
                        }
                    }
                }

                override fun onError(e: Throwable) {
                    if(jump)
                        dismissLoading()
                    val errorMsg = ErrorMsgUtil.getErrorMessage(e)
                    // The error message is worked out either way, but shown only when jump is
                    // true.
                    if(jump) showMessageTips(errorMsg, false)
                }

                override fun onComplete() {
                    if(jump)
                        dismissLoading()
                }
            })
    }

    fun showLoading(msg: String){
        // Closes any earlier progress dialog first so only one is held. Nothing is shown while the
        // fragment is not visible, and an empty message becomes the default text.
        dismissLoading()
        if(isVisible) {
            var loadingMsg = msg
            if (StringUtils.isEmptyString(loadingMsg))
                loadingMsg = "加载中..."
            LogUtils.d("->showLoading:$loadingMsg")
            xprogressDialog = XProgressDialog.showProgress(mActivity!!, loadingMsg, true, null)
        }
    }

    open fun showMessageTips(msg: String, isOK: Boolean){
        showMessageTips(msg, isOK, null)
    }

    /**
     * 多选一弹出框
     * @param title
     * @param msg
     * @param listener
     */
    protected fun showMsgTips(title: String?, msg:String?, listener: CommonDialog.OnCloseListener?){
        // Uses the default cancel and confirm labels and posId 0.
        showMsgTips(title, msg, "取消", "确定", 0, listener)
    }

    /**
     * 单选
     * @param title
     * @param msg
     * @param listener
     */
    protected fun showOneBtnMsgTips(title: String?, msg:String?, listener: CommonOneDialog.OnCloseListener?){
        showOneBtnMsgTips(title, msg, "确定", false, listener)
    }

    /**
     * position is the index in disImgs to open first; it defaults to the first image.
     */
    fun showPreviewImgList(position:Int = 0, disImgs:ArrayList<LocalMedia>?){
        PictureSelector.create(this@BaseFragment)
            .openPreview()
            .setSelectorUIStyle(PictureSelectorStyle())
            .isHidePreviewDownload(false)
            .setImageEngine(GlideEngine.createGlideEngine())
            .startActivityPreview(position, false, disImgs)
    }

    fun showToastTips(msg: String){
        ToastUtils.showShort(msg)
    }

    fun startNav(locationNow: Location_?, locationEnd: Location_?){
        // Opens the navigation dialog only when both locations are present.
        if(locationNow != null && locationEnd != null){
            NativeDialog(
                ActivityUtils.getTopActivity(), locationNow, locationEnd
            ).show()
        }
    }

    /**
     * Disposes at untilEvent, e.g. Lifecycle.Event.ON_STOP as in showCallService.
     */
    protected open fun <T> bindLifecycle(untilEvent: Lifecycle.Event?): AutoDisposeConverter<T> {
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(
            this, untilEvent))
    }

    fun showMessageTips(msg: String, isOK: Boolean,
                        dismissListener: DialogInterface.OnDismissListener?){
        // Needs mActivity, so it throws if called before onAttach. TipsDialog is not kept in a
        // field, so onStop and isMsgTipsShown don't see it.
        TipsDialog.showTipsDialog(mActivity!!,msg,isOK,true, dismissListener)
    }

    /**
     * 多选一弹出框
     * @param title
     * @param msg
     * @param negaBtn
     * @param posBtn
     * @param posId
     * @param listener
     */
    protected fun showMsgTips(title: String?, msg: String?, negaBtn: String?, posBtn: String?, posId: Int, listener: CommonDialog.OnCloseListener?) {
        // Silently does nothing when the fragment is not visible; otherwise the new dialog
        // replaces the reference to any earlier one.
        if(isVisible) {
            msgTips = CommonDialog(mActivity!!, R.style.dialog, msg, listener)
            // posId is set before show so the dialog has it when it appears.
            msgTips!!.posId = posId
            msgTips?.withTitle(title)?.setNegativeButton(negaBtn)?.setPositiveButton(posBtn)?.show()
        }
    }

    /**
     * 单选
     * @param title
     * @param msg
     * @param cancelByOutsideClick
     * @param listener
     */
    protected fun showOneBtnMsgTips(title: String?, msg: String?, cancelByOutsideClick:Boolean,
                                    listener: CommonOneDialog.OnCloseListener?){
        showOneBtnMsgTips(title,msg,"确定",cancelByOutsideClick,listener)
    }

    /**
     * 单选
     * @param title
     * @param msg
     * @param posBtn
     * @param cancelByOutsideClick
     * @param listener
     */
    protected fun showOneBtnMsgTips(title: String?, msg: String?, posBtn: String?,
                                    cancelByOutsideClick:Boolean, listener: CommonOneDialog.OnCloseListener?) {
        if(isVisible) {
            msgOneBtnTips = CommonOneDialog(mActivity!!, R.style.dialog, msg, listener)
            msgOneBtnTips!!.setTitle(title)?.setPositiveButton(posBtn)?.show()
            // The same flag controls both touch-outside and back-key cancelling.
            msgOneBtnTips!!.setCanceledOnTouchOutside(cancelByOutsideClick)
            msgOneBtnTips!!.setCancelable(cancelByOutsideClick)
        }
    }

    protected fun showMsgTips(title: String?, msg: String?, negaBtn: String?, posBtn: String?,
                              listener: CommonDialog.OnCloseListener?) {
        showMsgTips(title,msg,negaBtn,posBtn,0,listener)
    }

    @SensorsDataInstrumented
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Each analytics hook runs after super, so the tracker sees the updated fragment state.
        FragmentTrackHelper.trackOnHiddenChanged(this,hidden)
    }

    @SensorsDataInstrumented
    override fun onPause() {
        super.onPause()
        FragmentTrackHelper.trackFragmentPause(this)
    }

    @SensorsDataInstrumented
    override fun onResume() {
        super.onResume()
        FragmentTrackHelper.trackFragmentResume(this)
    }

    @SensorsDataInstrumented
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this,isVisibleToUser)
    }
}
