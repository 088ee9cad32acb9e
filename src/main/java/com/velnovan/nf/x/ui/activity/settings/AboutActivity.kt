/*
 * Runs the About settings screen, which shows version and cache size and offers cache clearing,
 * upgrade checks, app-market rating, a photo-compatibility toggle and a jump to personalization.
 * An upgrade click calls UpgradeVM.checkVersion, and its upAppLiveData result leads to
 * showUpdateView. From there the flow either reinstalls a cached APK or goes through a storage
 * check to startUpdate, which downloads through UpgradeUtil and then calls toInstall. Across these
 * callbacks, state is carried by MainApplication.apkUrl, AppUtil.pendingInstallFile and the
 * updateProgress dialog field. Rating retries walk a cached market list, using errorCount as the
 * index of the last package tried.
 */
package com.velnovan.nf.x.ui.activity.settings

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.Html
import android.text.TextUtils
import android.view.View

import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.SPStaticUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.ToastUtils
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.utils.PictureFileUtils
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.velnovan.nf.datautil.util.AppUtil
import com.velnovan.nf.datautil.util.FileUtil
import com.velnovan.nf.datautil.util.StringUtils
import com.velnovan.nf.datautil.util.TestUtil
import com.velnovan.nf.x.app.MainApplication
import com.velnovan.nf.x.app.RunningConstant
import com.velnovan.nf.x.base.BaseActivity
import com.velnovan.nf.x.bridge.req.UpgradeVM
import com.velnovan.nf.x.databinding.ActivityAboutBinding
import com.velnovan.nf.x.db.DataDB
import com.velnovan.nf.x.db.bean.PoiData
import com.velnovan.nf.x.event.E_CleanMainAct
import com.velnovan.nf.x.service.UpgradeUtil
import com.velnovan.nf.x.ui.i.ClickProxy
import com.velnovan.nf.x.ui.view.dialog.CommonDialog
import com.velnovan.nf.x.ui.view.dialog.CommonOneDialog
import com.velnovan.nf.x.ui.view.dialog.UpdateDialog
import com.velnovan.nf.x.ui.view.dialog.UpdateProgressDialog
import com.velnovan.nf.x.utils.CacheUtil

import java.io.File

import org.xutils.x

@Route(path = "/main/about", extras = 0)
class AboutActivity : BaseActivity() {

    private lateinit var binding: ActivityAboutBinding
    private lateinit var cacheUtil: CacheUtil

    /**
     * Index of the last entry of marketPkgs that was tried; -1 means none has been tried yet.
     */
    private var errorCount: Int = -1
    /**
     * Filled lazily on the first failed rating attempt and kept for later taps.
     */
    private var marketPkgs: ArrayList<String>? = null

    private lateinit var upgradeVM: UpgradeVM

    private var updateProgress: UpdateProgressDialog? = null

    companion object {

        private fun newDialogBuilder(context: Context?): AlertDialog.Builder {
            return AlertDialog.Builder(context)
        }

        fun buildConfirmDialog(
            context: Context?,
            message: String?,
            onClickListener: DialogInterface.OnClickListener?
        ): AlertDialog.Builder {
            // Html.fromHtml lets the message carry markup; the negative button has no listener, so
            // it only closes the dialog.
            val builder = newDialogBuilder(context)
            builder.setMessage(
                Html.fromHtml(message)
            )
            builder.setPositiveButton("确定", onClickListener)
            builder.setNegativeButton("取消", null)
            return builder
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAboutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The view model is added as a lifecycle observer, and initView must run after this
        // because it subscribes to the view model's LiveData.
        upgradeVM = getActivityViewModelProvider(this)[UpgradeVM::class.java]
        lifecycle.addObserver(upgradeVM)
        cacheUtil = CacheUtil()
        initView()
    }

    override fun onStart() {
        super.onStart()
        // The stored value is applied before the listener is attached, so setting it is not
        // written straight back as a user change.
        binding.takePicCompatibleSwitch.isChecked = SPStaticUtils.getBoolean(RunningConstant.takePicKey)
        binding.takePicCompatibleSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            SPStaticUtils.put(RunningConstant.takePicKey, isChecked)
        }
    }

    override fun onStop() {
        super.onStop()
        // Leaving the screen hides the download progress dialog; later progress updates are then
        // ignored because the field is null.
        dismissUpdateProgress()
    }


    private fun initView() {
        binding.returnImage.setOnClickListener {
            onBackPressed()
        }
        binding.clearCacheLayout.setOnClickListener {
            onClickCleanCache()
        }
        binding.checkUpgradeLayout.setOnClickListener {
            // The loading indicator is dismissed by whichever observer below fires, the update
            // info or the error message.
            showLoading("")
            upgradeVM.checkVersion(true)
        }
        binding.scoreLayout.setOnClickListener {
            scoreApp()
        }
        binding.disLogoImage.setOnClickListener {
            // 点击隐藏入口
            TestUtil.syncUnlockFile()
        }
        binding.takePicCompatibleLayout.setOnClickListener {
            binding.takePicCompatibleSwitch.toggle()
        }
        binding.personalizeLayout.setOnClickListener {
            jumpToActivity("/main/personalize")
        }
        binding.disUrlText.setOnClickListener(object : ClickProxy() {
            // When the unlock file exists, each repeated click shows a toast with the running
            // count.
            override fun onAgain(v: View, trueCount: Int) {
                super.onAgain(v, trueCount)
                if (TestUtil.hasUnlockFile()) {
                    ToastUtils.showShort(">_< -> $trueCount")
                }
            }

            override fun onFinish(v: View) {
                // UrlActivity opens, and super.onFinish runs, only when the unlock file exists;
                // otherwise the callback does nothing.
                if (TestUtil.hasUnlockFile()) {
                    ToastUtils.showShort("x_x")
                    ActivityUtils.startActivity(UrlActivity::class.java)
                    super.onFinish(v)
                }
            }

        })
        refreshDisViews("版本号：3.8.1.11", disCheckVersion())
        upgradeVM.upAppLiveData?.observe(this) {
            dismissLoading()
            // The download URL is kept globally, because showSpaceTips later restarts the download
            // from MainApplication.apkUrl instead of receiving it as a parameter.
            MainApplication.apkUrl = it.fileDownloadUrl
            this@AboutActivity.showUpdateView(
                it.isForce, it.versionName, it.fileDownloadUrl, it.bugList
            )
        }
        upgradeVM.errorMessage.observe(this) {
            // An error is stored as the shared "already latest version" result, and then the error
            // text is shown.
            shareVM.versionCheckResult.set("已是最新版本")
            dismissLoading()
            showMessageTips(it!!, false)
        }
    }

    private fun disCheckVersion(): String {
        val vName = shareVM.versionCheckResult.get()
        val text: String
        // A null or empty stored result falls back to the "already the latest version" label.
        text = if (vName == null || StringUtils.isEmptyString(vName)) {
            "已是最新版本"
        } else {
            vName
        }
        return text
    }

    private fun clearSaveData() {
        SPStaticUtils.remove("user_old_phone")
        SPStaticUtils.remove("user_id_name")
        SPStaticUtils.remove("user_id_card_2")
    }

    private fun onClickCleanCache() {
        // On confirm, the handler clears the cache, resets the size label to 0KB and drops the
        // PoiData table and three saved preference keys. It then deletes the picture selector's
        // image and other cache directories and posts E_CleanMainAct for other screens. Finally it
        // reports the dialog click to the analytics helper.
        val alert = buildConfirmDialog(this, "是否清空缓存?") { dialog, which ->
            cacheUtil.clearCache(this@AboutActivity)
            binding.cacheSizeText.text = "0KB"
            DataDB.getInstance().deleteTable(PoiData::class.java)
            clearSaveData()
            PictureFileUtils.deleteCacheDirFile(this, SelectMimeType.ofImage())
            PictureFileUtils.deleteAllCacheDirFile(this)
            eventBus?.post(E_CleanMainAct())
            SensorsDataAutoTrackHelper.trackDialog(dialog, which)
        }
        alert.show()
    }

    private fun jumpToSetting(action: String) {
        ActivityUtils.startActivity(Intent(action))
    }

    private fun refreshDisViews(versionName: String?, checkVersionResult: String?) {
        binding.disVersionText.text = versionName
        binding.checkUpResultText.text = checkVersionResult
        binding.cacheSizeText.text = CacheUtil.getCacheSize(this)
    }

    private fun scoreApp() {
        // Each tap restarts the market walk from the first cached entry, while the cached list
        // itself is reused.
        errorCount = -1
        scoreApp("")
    }

    private fun scoreApp(pck: String) {
        try {
            val uri = Uri.parse("market://details?id=$packageName")
            val intent = Intent(Intent.ACTION_VIEW, uri)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            if (!StringUtils.isEmptyString(pck)) {
                intent.setPackage(pck)
            }
            startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
            if (marketPkgs == null) {
                marketPkgs = getInstallAppMarkets(this)
                errorCount = -1
            }
            if (marketPkgs != null && marketPkgs!!.size > 0) {
                if (errorCount + 1 < marketPkgs!!.size) {
                    val pkg: String = marketPkgs!![++errorCount]
                    scoreApp(pkg)
                } else {
                    showMessageTips("无法打开应用评价功能", false)
                }
            } else {
                showMessageTips("无法找到应用市场", false)
            }
        }
    }

    /**
     * Builds a list of the app-market packages found through CATEGORY_APP_MARKET, then appends any
     * of five fixed package names not already present. For example, if the query finds A and one
     * fixed name F, the result is A, F and then the other four fixed names. A null context, or a
     * query that finds nothing, returns an empty list without the fixed names.
     */
    private fun getInstallAppMarkets(context: Context?): ArrayList<String> {
        val pkgs = ArrayList<String>()
        pkgs.add("com.xiaomi.market")
        pkgs.add("com.qihoo.appstore")
        pkgs.add("com.wandoujia.phoenix2")
        pkgs.add("com.tencent.android.qqdownloader")
        pkgs.add("com.taptap")
        var pkgList = ArrayList<String>()
        if (context == null) {
            return pkgList
        }
        val intent = Intent()
        intent.action = Intent.ACTION_MAIN
        intent.addCategory(Intent.CATEGORY_APP_MARKET)
        val pm = context.packageManager
        val num = pm.queryIntentActivities(intent, 0)
        if (num.size == 0) {
            return pkgList
        }
        for (i in num.indices) {
            var pName = ""
            try {
                pName = num[i].activityInfo.packageName
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
            if (!TextUtils.isEmpty(pName)) {
                pkgList.add(pName)
            }
        }
        pkgs.removeAll(pkgList)
        pkgList.addAll(pkgs)
        return pkgList
    }

    private fun showUpdateView(
        isForce: Boolean,
        versionName: String?,
        downloadUrl: String?,
        bugList: List<String>?
    ) {
        // versionName is asserted non-null here, and the bug list is flagged as present only when
        // it is non-null and non-empty.
        showUpdateTips(versionName!!, isForce, bugList?.isNotEmpty() ?: false, bugList,
            object : UpdateDialog.OnCloseListener {
                override fun onClick(dialog: Dialog, confirm: Boolean) {
                    dialog.dismiss()
                    if (confirm) {
                        val sdSize: Long = FileUtil.getExternalAvailableSize()
                        val secondarySize: Long = FileUtil.getInternalAvailableSize()
                        var needReturn = false
                        // A previously downloaded APK is reused only if its package name matches
                        // this app, its version code (0 when the APK can't be read) is above the
                        // threshold and its version name equals the offered one. Otherwise the
                        // file and its saved path are removed, and the download proceeds.
                        val pathLocal: String = SPStaticUtils.getString("app_upgrade_path")
                        if (pathLocal.isNotEmpty()) {
                            val info = AppUtils.getApkInfo(pathLocal)
                            if (info?.getPackageName().equals(packageName) && info?.getVersionCode() ?: 0 > 1936 && info?.getVersionName() == versionName) {
                                toInstall(File(pathLocal))
                                needReturn = true
                            } else {
                                FileUtils.delete(pathLocal)
                                SPStaticUtils.remove("app_upgrade_path")
                            }
                        }
                        if (!needReturn) {
                            // The storage warning appears only when both external and internal
                            // free space are below 50 MiB (52,428,800 bytes); if either has enough
                            // room, the download starts directly.
                            if (sdSize < 50L * 1024 * 1024 && secondarySize < 50L * 1024 * 1024) {
                                showSpaceTips(sdSize, versionName)
                            } else {
                                startUpdate(downloadUrl, versionName)
                            }
                        }
                    }
                }
            })
    }

    private fun showSpaceTips(sdSize: Long, version: String?) {
        showMsgTips("温馨提示",
            "您的手机可用存储空间已不足50MB,可能导致应用升级失败,建议您清理手机存储空间后再升级",
            "继续升级", "去清理", object : CommonDialog.OnCloseListener {
                override fun onClick(dialog: Dialog, confirm: Boolean) {
                    dialog.dismiss()
                    if (confirm) {
                        // Confirming opens the memory-card settings when external storage reports
                        // free space, and otherwise the internal-storage settings. Declining
                        // continues the download anyway.
                        if (sdSize > 0) {
                            jumpToSetting(Settings.ACTION_MEMORY_CARD_SETTINGS)
                        } else {
                            jumpToSetting(Settings.ACTION_INTERNAL_STORAGE_SETTINGS)
                        }
                    } else {
                        startUpdate(MainApplication.apkUrl, version)
                    }
                }
            })
    }

    private fun showUpdateProgress() {
        updateProgress =
            UpdateProgressDialog(this, object : UpdateProgressDialog.OnCloseListener {
                override fun onClick(dialog: Dialog, confirm: Boolean) {
                    dialog.dismiss()
                }
            })
        updateProgress?.let {
            // Not cancelable, so the dialog stays up until the download result or onStop dismisses
            // it.
            it.setCancelable(false)
            it.setProgress(0)
            it.show()
        }
    }

    private fun dismissUpdateProgress() {
        if (updateProgress?.isShowing == true) {
            // autoPost runs the block on the UI thread, so download callbacks can close the dialog
            // from any thread.
            x.task().autoPost {
                updateProgress?.dismiss()
                updateProgress = null
            }
        }
    }

    private fun updateProgress(progress: Int) {
        if (updateProgress?.isShowing == true) {
            x.task().autoPost {
                updateProgress?.setProgress(progress)
            }
        }
    }

    /**
     * A new progress dialog is created for each download. The listener forwards percentages to the
     * dialog, closes it on the result, then installs the APK or shows a "download failed, please
     * retry" toast.
     */
    fun startUpdate(url: String?, versionNo: String?) {
        showUpdateProgress()
        UpgradeUtil.getInstance().setProgressListener(object : UpgradeUtil.OnProgressListener {
            override fun onProgress(progress: Int) {
                updateProgress(progress)
            }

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

    private fun toInstall(file: File) {
        // Installation runs on the UI thread after a one-second delay. On Android 8.0 and later it
        // requires the unknown-sources permission, so without it the file is parked in
        // AppUtil.pendingInstallFile while the user is asked.
        ThreadUtils.runOnUiThreadDelayed({
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                if (packageManager.canRequestPackageInstalls()) {
                    AppUtils.installApp(file)
                } else {
                    AppUtil.pendingInstallFile = file
                    showInstallRequestDialog()
                }
            } else {
                AppUtils.installApp(file)
            }
        }, 1000L)
    }

    private fun showInstallRequestDialog() {
        showOneBtnMsgTips("应用升级",
            "需要开启未知应用安装权限", "去开启", false, object : CommonOneDialog.OnCloseListener {
                override fun onClick(dialog: Dialog, confirm: Boolean) {
                    dialog.dismiss()
                    if (confirm) {
                        // The permission result comes back through onActivityResult, which
                        // installs the parked file.
                        AppUtil.requestInstallPermission(this@AboutActivity)
                    }
                }
            })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result with the install-permission request code continues; a missing
        // pending file ends the method, and a path that is no longer a regular file is skipped.
        if (resultCode == RESULT_OK && requestCode == AppUtil.installPermissionRequestCode) {
            val file: File = AppUtil.pendingInstallFile ?: return
            if (file.isFile) {
                AppUtils.installApp(AppUtil.pendingInstallFile)
            }
        }
    }

}
