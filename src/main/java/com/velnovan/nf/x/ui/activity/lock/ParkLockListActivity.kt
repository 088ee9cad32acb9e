/*
 * Lists the locks of the lock point held in RunningConstant and lowers a chosen lock over
 * Bluetooth. Tapping an item asks for the Bluetooth permission. The screen then connects at once,
 * or first tries to switch the radio on and falls back to a dialog that opens system settings. One
 * BLEPortal is reused across taps and retargeted when the MAC differs. isOpenedBluetooth records
 * that this screen switched the radio on, so it is switched off again after the lock is down or on
 * destroy.
 */
package com.velnovan.nf.x.ui.activity.lock

import android.Manifest
import android.app.Dialog
import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.lanvatec.locksdk.BLEConst
import com.lanvatec.locksdk.BLEPortal
import com.lanvatec.locksdk.IBLEOperate
import com.velnovan.nf.datautil.util.StringUtils
import com.velnovan.nf.datautil.view.dialog.OpenBlueDialog
import com.velnovan.nf.x.app.RunningConstant
import com.velnovan.nf.x.base.BaseActivity
import com.velnovan.nf.x.databinding.ActivityParkLockListBinding
import com.velnovan.nf.x.databinding.DefaultHeadLayout2Binding
import com.velnovan.nf.x.http.response.bean.R_Lock
import com.velnovan.nf.x.ui.adapter.LocksAdapter
import com.velnovan.nf.x.ui.view.dialog.TipsDialog
import com.velnovan.nf.x.ui.view.dialog.XProgressDialog
import io.reactivex.schedulers.Schedulers
import org.xutils.x

/**
 * The route path lets other screens open this activity through the router.
 */
@Route(extras = 1, path = "/charge/parkLocks")
class ParkLockListActivity : BaseActivity(), LocksAdapter.ItemView {
    private lateinit var binding: ActivityParkLockListBinding;  private lateinit var bindingTitle: DefaultHeadLayout2Binding
    private var xprogressDialog: XProgressDialog? = null; private var openBlueDialog: OpenBlueDialog? = null
    /**
     * Filled from BluetoothAdapter.getDefaultAdapter() by checkBluetooth and openBluetooth; it is
     * null on devices without Bluetooth.
     */
    private var locksAdapter: LocksAdapter? = null; private var adapter: BluetoothAdapter? = null //当前蓝牙适配器
    /**
     * isOpenedBluetooth becomes true only when openBluetooth switched the radio on, and it gates
     * every later disable(), so a radio the user already had on is left on. portal is created on
     * the first unlock and dropped in onDestroy.
     */
    private var isOpenedBluetooth: Boolean = false; private var portal: BLEPortal? = null   // 蓝牙管理
    /**
     * Last state reported by the lock, either from a connect result or from a command callback.
     */
    private var lockState: BLEPortal.LockState? = null

    private fun initView() {
        // Without a lock point there is nothing to list, so the screen closes; onStart repeats
        // this check.
        if (RunningConstant.lockPoint != null) bindingTitle.titleText.setText("解开地锁")
        else finish()
        bindingTitle.backIcon.setOnClickListener { finish() }
        binding.lockPointsLayout.setOnClickListener { jumpToActivity("/lock/lockParks") } // 切换地锁点
    }

    //region 事件监听
    override fun onUnlockBtnClick(lock: R_Lock) {
        // Bound to ON_STOP, so a result that arrives after the screen stops is dropped. Granted
        // with the radio on connects now, granted with it off goes through openBlue, and denied
        // shows a tip.
        getRxPermission().request(Manifest.permission.BLUETOOTH).`as`(bindLifecycle(Lifecycle.Event.ON_STOP))
            .subscribe { aBoolean -> if (aBoolean) { if (checkBluetooth()) { connectUnlock(lock.lockBluetooth, lock.lockKey) } else openBlue(lock) } else TipsDialog.showTipsDialog(this, "已经拒绝蓝牙权限,打不开地锁了~~~", false, true, null) }
    }

    /**
     * True only when an adapter exists and is enabled; the adapter is also kept for the later
     * disable() calls.
     */
    private fun checkBluetooth(): Boolean {
        adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter != null) { if (adapter!!.isEnabled()) return true }; return false
    }
    //endregion

    //region [ 连接蓝牙 ]
    private fun connectUnlock(mac: String, key: String) {
        showLoading("")
        if (portal == null) {
            portal = BLEPortal(this).also { it.setMacAndKey(mac, key) }
        } else {
            // A lock is recognised by MAC only. A non-empty stored MAC equal to the new one keeps
            // the link and key. Otherwise the old link is dropped and the portal retargeted:
            // tapping lock B while linked to lock A gives disconnect(), setMacAndKey(B, key) and
            // then a fresh connect.
            val mIsMacSame = !StringUtils.isEmptyString(portal?.mac) && portal?.mac == mac
            if (!mIsMacSame) { portal!!.disconnect(); portal!!.setMacAndKey(mac, key) }
        }
        // If already linked, the unlock command goes out at once. Otherwise the state reported on
        // connect decides what to do.
        if (portal!!.isConnected) { showMsg("已连接");portal!!.unlock(commonCB) } else { showMsg("开始连接"); LogUtils.e("connect:${portal!!.mac}");
            portal!!.connect { succ, error, t ->
            LogUtils.e("connect Result: ${succ} error:${error}")
            if (succ) {
                // State Lock means raised, so unlock is sent and commonCB reports the result.
                // State Unlock means already down, so only the battery is shown and the radio is
                // switched off if this screen switched it on.
                lockState = t as BLEPortal.LockState?
                if (lockState!!.state == BLEConst.DeviceState.Lock.code) portal!!.unlock(commonCB)
                else if (lockState!!.state == BLEConst.DeviceState.Unlock.code) {
                    dismissLoading()
                    showMsg("地锁已降下,电量:" + lockState!!.power.toInt())
                    if (isOpenedBluetooth && adapter != null && adapter!!.isEnabled) adapter!!.disable()
                }
            } else {
                dismissLoading()
                // Any other error just closes the progress dialog without a message.
                when (error) {
                    BLEConst.BLEError.Identify_Check_Failed -> showMsg("离线码错误")
                    BLEConst.BLEError.NoSignal -> showMessageTips("未检测到设备,请靠近地锁重试", false)
                    BLEConst.BLEError.Connect_TimeOut -> showMessageTips("连接超时,请靠近地锁重试", false)
                    else -> {}
                }
            }
        }
        }
    }

    /**
     * 命令操作的回调
     */
    private val commonCB: IBLEOperate = IBLEOperate { succ: Boolean, error: BLEConst.BLEError, t: Any? ->
        dismissLoading()
        // Handles unlock results from both the already-connected path and the connect callback.
        // Lock reports a raised lock with its battery. Unlock reports success and switches off a
        // radio this screen switched on. A failure shows the error.
        if (succ) { lockState = t as BLEPortal.LockState
            if (lockState!!.state == BLEConst.DeviceState.Lock.code) { showMsg("地锁升起成功,电量:" + lockState!!.power.toInt()) }
            else if (lockState!!.state == BLEConst.DeviceState.Unlock.code) { showMessageTips("开锁成功", true)
                if (isOpenedBluetooth && adapter != null && adapter!!.isEnabled) adapter!!.disable()
            }
        } else showMsg("操作失败 $error")
    }
    //endregion

    fun showMsg(msg: String?) { ToastUtils.showLong(msg)}

    //region [ 打开蓝牙（操作）]
    private fun openBlue(lock: R_Lock) {
        // BLUETOOTH_ADMIN is what enable() needs. The result is observed on the io scheduler
        // because openBluetooth sleeps, and UI work is posted back with x.task().post.
        getRxPermission().request(Manifest.permission.BLUETOOTH_ADMIN)
            .observeOn(Schedulers.io()).`as`(bindLifecycle(Lifecycle.Event.ON_STOP))
            .subscribe { aBoolean ->
                if (aBoolean) {
                    // Connecting is posted only after the radio is confirmed on. A failed
                    // switch-on and a refused permission both end in the settings dialog.
                    if (openBluetooth()) { isOpenedBluetooth = true; x.task().post { connectUnlock(lock.lockBluetooth, lock.lockKey) } }
                    else x.task().post { showOpenBlueDialog() }
                } else x.task().post { showOpenBlueDialog() }
            }
    }

    /**
     * Up to three rounds, each returning true if the radio is on and otherwise calling enable()
     * and waiting 500 ms, then one last check. If the radio turns on during the second wait, the
     * third round returns true. If it is still off after about 1.5 s, the result is false.
     */
    private fun openBluetooth(): Boolean {
        var isOpenSuccess = false
        adapter = BluetoothAdapter.getDefaultAdapter()
        for (i in 0..2) {
            if (adapter != null && adapter!!.isEnabled) return true
            if (adapter != null && !adapter!!.isEnabled) { adapter!!.enable(); try { Thread.sleep(500) } catch (e: Exception) { e.printStackTrace() } }
        }
        if (adapter != null && adapter!!.isEnabled) isOpenSuccess = true
        return isOpenSuccess
    }

    /**
     * Confirm tries Bluetooth settings first, then the general settings screen if nothing resolves
     * it, and finally a tip to enable Bluetooth by hand. Cancel does nothing.
     */
    private fun showOpenBlueDialog() {
        openBlueDialog = OpenBlueDialog(this,object : OpenBlueDialog.OnCloseListener {
            override fun onClick(dialog: Dialog, confirm: Boolean) {
                if (confirm) {
                    val intent = getBluetoothSettingIntent()
                    if (intent.resolveActivity(packageManager) != null) startActivity(intent)
                    else {
                        val intent2 = getBluetoothSettingIntent2()
                        if (intent2.resolveActivity(packageManager) != null) startActivity(intent2)
                        else showMessageTips("请手动打开系统设置,开启蓝牙功能", false)
                    }
                }
            }
        })
        openBlueDialog!!.show()
    }

    private fun getBluetoothSettingIntent(): Intent {
        val intent = Intent()
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.action = Settings.ACTION_BLUETOOTH_SETTINGS
        return intent
    }

    private fun getBluetoothSettingIntent2(): Intent { val intent = Intent(); intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK); intent.action = Settings.ACTION_SETTINGS; return intent; }
    /**
     * Shown only while the screen is visible. A dialog that is already showing is kept, so
     * repeated calls do not stack dialogs.
     */
    override fun showLoading(msg: String) {
        if (this.isVisibleToUser) {
            if (xprogressDialog != null && xprogressDialog!!.isShowing()) return
            x.task().autoPost { xprogressDialog = XProgressDialog.showProgress(this, "加载中...", true, null) }
        }
    }

    /**
     * Cancels the last dialog created and does nothing if none was ever made, so the callbacks may
     * call it more than once.
     */
    override fun dismissLoading() {
        LogUtils.w("-> dismissLoading()")
        if (xprogressDialog != null) { x.task().autoPost { xprogressDialog!!.cancel() } }
    }
    //endregion

    override fun onCreate(savedInstanceState: Bundle?) { super.onCreate(savedInstanceState); binding = ActivityParkLockListBinding.inflate(layoutInflater); bindingTitle = binding.layoutHead; setContentView(binding.root); initView(); initRecyclerView() }

    /**
     * The list only shows the locks it is given, so pull refresh and load more are turned off.
     */
    private fun initRecyclerView() {
        val manager: LinearLayoutManager = LinearLayoutManager(this)
        binding.parkSiteList.setLayoutManager(manager)
        binding.parkSiteList.setNoMore(true)
        binding.parkSiteList.setPullRefreshEnabled(false)
        binding.parkSiteList.setLoadingMoreEnabled(false)
    }

    /**
     * Switches the radio off only if this screen switched it on, closes any open link and drops
     * the portal.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (isOpenedBluetooth && adapter != null && adapter!!.isEnabled) adapter!!.disable()
        if (portal != null && portal!!.isConnected) portal!!.disconnect()
        portal = null
    }

    /**
     * Rebuilt on every start, so a lock point picked on the lock-points screen shows up on return.
     */
    override fun onStart() {
        super.onStart()
        if (RunningConstant.lockPoint != null) {
            val mLockList = RunningConstant.lockList
            // With an empty or null list a new adapter is still set, but it is given no data.
            locksAdapter = LocksAdapter(this, this); binding.parkSiteList.setAdapter(locksAdapter)
            if (mLockList != null && mLockList.size > 0) { locksAdapter!!.setData(RunningConstant.lockList) } // 设置Model，刷新视图
            binding.disLockPointText.setText(RunningConstant.lockPoint.branchName)  // lock point name
        } else finish()
    }

    /**
     * Dismissing here ensures neither dialog stays up once the screen is no longer visible.
     */
    override fun onStop() {
        super.onStop()
        dismissLoading()
        if (openBlueDialog != null && openBlueDialog!!.isShowing()) openBlueDialog!!.dismiss()
    }
}
