/*
 * Opens the PictureSelector camera or gallery for images and hands the picked images to subclass
 * hooks, holding them back while the activity is not visible. Gallery picks return through
 * onActivityResult under request code 188, and code 909 is handled the same way as a camera
 * result. The camera call returns through MeOnResultCallbackListener instead. When isVisibleToUser
 * is true, the matching notify hook runs at once. Otherwise the list waits in tempMedia with a
 * pending flag set, and onResume clears the flag and delivers it. Subclasses override
 * notifyCameraIMGChanged and notifyGalleryIMGChanged, which do nothing by default.
 */
package com.velnovan.nf.x.base

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import com.blankj.utilcode.util.LogUtils
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectorConfig
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.interfaces.OnSelectLimitTipsListener
import com.luck.picture.lib.style.PictureSelectorStyle
import com.luck.picture.lib.utils.ToastUtils
import com.velnovan.nf.datautil.util.FileUtil
import com.velnovan.nf.datautil.util.GlideEngine
import com.velnovan.nf.datautil.util.ImageCompressEngine
import com.velnovan.nf.datautil.util.ImageCropEngine
import com.velnovan.nf.datautil.util.MeSandboxFileEngine
import com.velnovan.nf.x.R
import java.io.File

abstract class BasePhotoActivity: BaseActivity() {

    /**
     * The last list read in onActivityResult or held back from the camera callback. onResume
     * hands this same list to the subclass.
     */
    private var tempMedia: ArrayList<LocalMedia>? = null
    /**
     * Pending flag for a gallery result that arrived while the activity was hidden; only the 188
     * branch sets it and only onResume clears it.
     */
    private var isNeedGalleryIMG = false
    /**
     * Pending flag for a camera result, written by both the 909 branch and
     * MeOnResultCallbackListener and cleared by onResume.
     */
    var isNeedPostCameraIMG = false
    private val compressQuality = 35

    /**
     * Each read builds a path named picDir/<current millis> and creates that directory if it is
     * missing, so reads at different milliseconds give different directories.
     */
    private val customPath: File
        get() {
            val file = File(FileUtil.picDir.absolutePath + "/" + System.currentTimeMillis())
            if (!file.exists()) {
                file.mkdirs()
            }
            return file
        }

    /**
     * Opens the camera for images only, compresses the shot with ImageCompressEngine, hands it to
     * MeSandboxFileEngine and passes selectList in as the data already selected.
     */
    protected fun choseIMGCamera(
        selectList: List<LocalMedia>?,
        selectionMode: Int,
        maxSelectNum: Int
    ) {
        // The camera result comes back through MeOnResultCallbackListener, not onActivityResult,
        // which stores it in tempMedia only when delivery is held back.
        PictureSelector.create(this)
            .openCamera(SelectMimeType.ofImage())
            .setCompressEngine(ImageCompressEngine())
            .setSandboxFileEngine(MeSandboxFileEngine())
            .isOriginalControl(false)
            .setSelectedData(selectList)
            .forResult(MeOnResultCallbackListener(this))
    }

    /**
     * Opens an image-only gallery in portrait, three columns per row, with a camera button shown.
     * It allows between 1 and maxSelectNum picks and returns them to onActivityResult under 188,
     * which leads to notifyGalleryIMGChanged.
     */
    protected fun choseIMGGallery(
        selectList: List<LocalMedia>?,
        selectionMode: Int,
        maxSelectNum: Int
    ) {
                PictureSelector.create(this)
                    .openGallery(SelectMimeType.ofImage())
                    .setSelectorUIStyle(PictureSelectorStyle())
                    .setImageEngine(GlideEngine.createGlideEngine())
                    .setCompressEngine(ImageCompressEngine())
                    .setSandboxFileEngine(MeSandboxFileEngine())
                    .setSelectLimitTipsListener(MeOnSelectLimitTipsListener())
                    .setMaxSelectNum(maxSelectNum) // 最大图片选择数量
                    .setMinSelectNum(1) // 最小选择数量
                    .setImageSpanCount(3) // 每行显示个数
                    .isPreviewVideo(false) // 是否可预览视频
                    .isDirectReturnSingle(false)
                    .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) // 设置相册Activity方向
                    .setSelectionMode(selectionMode) // 多选 or 单选
                    .isPreviewImage(true) // 是否可预览图片
                    .isDisplayCamera(true) // 是否显示拍照按钮
                    .isPreviewZoomEffect(true) // 预览图片缩放动画效果
                    .isGif(false)
                    .isOpenClickSound(false) // 拍照是否开启声音
                    .setSelectedData(selectList) // 已选数据
                    .isSyncCover(true)
                    .forResult(188)
    }

    /**
     * Single-pick gallery that runs the pick through ImageCropEngine; no maximum is set here. It
     * shares request code 188, so a cropped image takes the same gallery path in onActivityResult.
     */
    protected fun choseIMGGalleryWithCrop(selectList: List<LocalMedia?>?) {
        PictureSelector.create(this)
            .openGallery(SelectMimeType.ofImage())
            .setSelectorUIStyle(PictureSelectorStyle())
            .setImageEngine(GlideEngine.createGlideEngine())
            .setCompressEngine(ImageCompressEngine())
            .setCropEngine(ImageCropEngine())
            .setSandboxFileEngine(MeSandboxFileEngine())
            .setSelectLimitTipsListener(MeOnSelectLimitTipsListener())
            .setMinSelectNum(1) // 最小选择数量
            .setImageSpanCount(3) // 每行显示个数
            .isPreviewVideo(false) // 是否可预览视频
            .isDirectReturnSingle(false)
            .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) // 设置相册Activity方向
            .setSelectionMode(SelectModeConfig.SINGLE) // 多选 or 单选
            .isPreviewImage(true) // 是否可预览图片
            .isDisplayCamera(true) // 是否显示拍照按钮
            .isPreviewZoomEffect(true) // 预览图片缩放动画效果
            .isGif(false)
            .isOpenClickSound(false) // 拍照是否开启声音
            .setSelectedData(selectList) // 已选数据
            .isSyncCover(true)
            .forResult(188)
    }

    /**
     * For limitType 6 it shows its own toast built from config.maxVideoSelectNum and returns true
     * to mark the tip as handled; every other limit type returns false and is left to the library.
     */
    private class MeOnSelectLimitTipsListener : OnSelectLimitTipsListener {
        override fun onSelectLimitTips(
            context: Context,
            media: LocalMedia?,
            config: SelectorConfig,
            limitType: Int
        ): Boolean {
            // 超出视频最大选择数量
            if (limitType == 6) {
                ToastUtils.showToast(
                    context,
                    context.getString(R.string.ps_message_video_max_num, config.maxVideoSelectNum.toString())
                )
                return true
            }
            return false
        }
    }

    /**
     * Keeps a reference to the activity so the camera result can reach its hooks or its pending
     * state.
     */
    private class MeOnResultCallbackListener(act: BasePhotoActivity) : OnResultCallbackListener<LocalMedia> {
        private val activity: BasePhotoActivity = act

        override fun onResult(result: ArrayList<LocalMedia>) {
            var isNeedPostTemp = true
            for (media in result) {
                LogUtils.d("CameraIMG 图片-----》", media.path)
            }

            // Delivered now when visible. When hidden, the list is kept in tempMedia for onResume
            // and isNeedPostTemp turns false.
            if (activity.isVisibleToUser) {
                activity.notifyCameraIMGChanged(result)
            } else {
                activity.tempMedia = result
                isNeedPostTemp = false
            }

            // The flag is the inverse of isNeedPostTemp. Visible: isNeedPostTemp is true, the flag
            // becomes false and nothing waits. Hidden: isNeedPostTemp is false, the flag becomes
            // true and onResume delivers tempMedia.
            activity.isNeedPostCameraIMG = !isNeedPostTemp
        }

        /**
         * Cancel only logs; tempMedia and both flags keep whatever they held.
         */
        override fun onCancel() {
            LogUtils.d("PictureSelector Cancel")
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results other than RESULT_OK are ignored, and so are request codes other than 909 and
        // 188.
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                // Treated as a camera result, so it uses notifyCameraIMGChanged and
                // isNeedPostCameraIMG.
                909 -> {
                    val selectList = PictureSelector.obtainSelectorList(data)
                    // tempMedia is assigned before the null check, so a null list still replaces
                    // any list held back earlier.
                    tempMedia = selectList
                    if (null == selectList) {
                        return
                    }
                    var isNeedPostTemp = true
                    for (media in tempMedia!!) {
                        LogUtils.d(
                            "CameraIMG 图片-----》", media.path
                        )
                    }

                    if (isVisibleToUser) {
                        notifyCameraIMGChanged(tempMedia)
                    } else {
                        isNeedPostTemp = false
                    }

                    isNeedPostCameraIMG = !isNeedPostTemp
                }
                // Results from both choseIMGGallery and choseIMGGalleryWithCrop land here.
                188 -> {
                    // 图片选择结果回调
                    val selectList = PictureSelector.obtainSelectorList(data)
                    tempMedia = selectList
                    if (null == selectList) {
                        return
                    }
                    var isNeedPostTemp = true
                    for (media in tempMedia!!) {
                        LogUtils.d("GalleryIMG 图片-----》", media.path)
                    }
                    if (isVisibleToUser) {
                        notifyGalleryIMGChanged(tempMedia)
                    } else {
                        isNeedPostTemp = false
                    }
                    // Same inverse rule as the camera path: a hidden activity leaves
                    // isNeedGalleryIMG true for onResume.
                    isNeedGalleryIMG = !isNeedPostTemp
                }
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }

    /**
     * The gallery flag is checked first. If both flags are set, only the gallery list goes out on
     * this resume and the camera flag waits for the next one. Each flag is cleared before its hook
     * runs, so a pending list is handed over once.
     */
    override fun onResume() {
        super.onResume()
        if (isNeedGalleryIMG) {
            isNeedGalleryIMG = false
            notifyGalleryIMGChanged(tempMedia)
        } else if (isNeedPostCameraIMG) {
            isNeedPostCameraIMG = false
            notifyCameraIMGChanged(tempMedia)
        }
    }

    /**
     * Both hooks may receive null and do nothing unless a subclass overrides them.
     */
    protected open fun notifyCameraIMGChanged(localMedia: ArrayList<LocalMedia>?) {}
    protected open fun notifyGalleryIMGChanged(galleryMedia: ArrayList<LocalMedia>?) {}
}
