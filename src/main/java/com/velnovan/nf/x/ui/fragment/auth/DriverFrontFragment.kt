/*
 * Lets the user supply a photo of the front of a driving licence, reads its dates with the Baidu
 * OCR driving-licence recogniser, and uploads the image. A tap on the sample or the re-upload tip
 * sends the tag "chose_driver_front_img". The chosen file path comes back as the
 * "driver_front_img_path" event and goes to recDrivingLicense. That method parses the OCR JSON,
 * may store the dates through saveDriverData, and then hands the path to disIMG, which previews
 * the photo and uploads it under key "54". UploadVM's success and failure LiveData then swap the
 * waiting button for the next-step button or reset the photo, so initVM must run before any photo
 * path arrives.
 */
package com.velnovan.nf.x.ui.fragment.auth

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.fastjson.JSON
import com.baidu.ocr.sdk.OCR
import com.baidu.ocr.sdk.OnResultListener
import com.baidu.ocr.sdk.exception.OCRError
import com.baidu.ocr.sdk.model.OcrRequestParams
import com.baidu.ocr.sdk.model.OcrResponseResult
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPStaticUtils
import com.bumptech.glide.Glide
import com.drake.channel.receiveEvent
import com.drake.channel.sendEvent
import com.drake.channel.sendTag
import com.jakewharton.rxbinding3.view.clicks
import com.velnovan.nf.datautil.util.FormatUtil
import com.velnovan.nf.datautil.util.StringUtils
import com.velnovan.nf.x.app.RunningConstant
import com.velnovan.nf.x.app.UploadFiles
import com.velnovan.nf.x.base.BaseFragment
import com.velnovan.nf.x.bridge.req.UploadVM
import com.velnovan.nf.x.databinding.FragmentDriverFrontBinding
import com.velnovan.nf.x.event.E_Top
import com.velnovan.nf.x.http.response.bean.R_AuditResult
import com.velnovan.nf.x.utils.unit.UserUtil
import java.io.File
import java.util.Date
import java.util.HashMap
import java.util.concurrent.TimeUnit

@Route(path = "/auth/driverFrontFragment", extras = 1)
class DriverFrontFragment : BaseFragment() {
    /**
     * Assigned in initVM and used by disIMG, so it must be set before the first photo event is
     * handled.
     */
    private lateinit var uploadVM: UploadVM
    private lateinit var binding: FragmentDriverFrontBinding //Fragment的布局
    /**
     * Server audit state loaded in initView; stays null when UserUtil has none, which makes
     * disUploadedImg hide the re-upload tip.
     */
    private var data: R_AuditResult? = null
    private var isIDCard = true
    /**
     * Millisecond timestamps kept as fields, so a value set by an earlier scan stays until a later
     * scan overwrites it.
     */
    private var startTimeStamp = 0L
    private var endTimeStamp = 0L // 时间戳

    /** 选择驾驶证正面照片 */
    private val getPhotoClick = View.OnClickListener { sendTag("chose_driver_front_img") }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentDriverFrontBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(v: View, savedInstanceState: Bundle?) {
        super.onViewCreated(v, savedInstanceState)
        initVM()
        initView()
    }

    override fun onStart() {
        super.onStart()
    }

    private fun initVM() {
        uploadVM = getFragmentViewModelProvider(this).get(UploadVM::class.java) //获取vm
        lifecycle.addObserver(uploadVM) //监听生命周期
        initErrorHandler(uploadVM)
        // Observers are bound to viewLifecycleOwner, so they stop when the view is destroyed; if
        // the LiveData is null, no observer is added.
        uploadVM.successKeysLiveData?.observe(this.viewLifecycleOwner) {
            uploadSuccess()
        }
        uploadVM.failedKeysLiveData?.observe(this.viewLifecycleOwner) {
            toErrorIMG( "照片上传失败,请重试") //错误照片
        }
    }

    private fun initView() {
        data = UserUtil.getAuditResult()
        // True when the stored preference is 2 or absent (the default is 2), or when the audit
        // result's isIDCard is 2.
        isIDCard = SPStaticUtils.getInt("isIDCard", 2) == 2 || data?.isIDCard == 2
        binding.ivSample.setOnClickListener(getPhotoClick)
        binding.tvTipsReUploadPhoto.setOnClickListener(getPhotoClick)
        binding.slContentNoneId.setOnClickListener { sendTag("to_driver_electronic_channel") }
        binding.civDisCertImg.setOnClickListener {
            val u: String
            // A URL uploaded in this session under key "54" wins over the server's driverFront
            // URL; with neither, the tap does nothing.
            if (UploadFiles.getInstance().fileUrls["54"] != null) {
                u = UploadFiles.getInstance().fileUrls["54"]?.fileURL.orEmpty()
                sendEvent(u, "show_preview_img")
            } else if (data?.driverFront?.hasImgUrl == true) {
                u = data?.driverFront?.fileURL.orEmpty()
                sendEvent(u, "show_preview_img")
            }
        }
        // The waiting button gets a listener that does nothing, so tapping it has no effect.
        binding.btnNextStepWait.setOnClickListener {}
        binding.slContentWantUseCar.setOnClickListener { sendTag("call_service") }
        // throttleFirst lets only the first tap in each 2-second window through, and the
        // subscription is disposed at ON_DESTROY.
        binding.btnNextStep.clicks().throttleFirst(2, TimeUnit.SECONDS)
            .`as`(bindLifecycle(Lifecycle.Event.ON_DESTROY))
            .subscribe {
                //下一步
                SPStaticUtils.put("isIDCard", 2)
                sendTag("driver_front_to_next")
            }
        // Bound to the view lifecycle, so photo paths arriving after the view is destroyed are not
        // handled.
        viewLifecycleOwner.receiveEvent<String>("driver_front_img_path") { path: String ->
            //拍照成功
            recDrivingLicense(path)
        }
        disUploadedImg()
        sendEvent(E_Top("身份认证", 2))
    }

    /** 识别驾驶证，解析有效期和初次领证日期 */
    private fun recDrivingLicense(path: String) {
        val param = OcrRequestParams()
        val file = File(path)
        // A missing path or a directory returns silently, with no loading dialog and no message.
        if (file.exists() && file.isFile) {
            param.setImageFile(file)
            showLoading("")
            OCR.getInstance(ActivityUtils.getTopActivity()).recognizeDrivingLicense(param, object : OnResultListener<OcrResponseResult> {
                override fun onResult(result: OcrResponseResult?) {
                    dismissLoading()
                    if (result != null) {
                        var endDate: Date? = null
                        var startDate: Date? = null
                        var yearStr: String
                        var year = 0
                        // The OCR result arrives as a raw JSON string in jsonRes and is read here
                        // with fastjson.
                        val jnResult = JSON.parseObject(result.jsonRes)
                        if (jnResult.containsKey("words_result")) {
                            val jWordsResult = jnResult.getJSONObject("words_result")
                            //1、取 “至”: {     "words": "20210216" }
                            if (jWordsResult.containsKey("至")) {
                                // The first eight characters are read as yyyyMMdd, so "20210216"
                                // becomes Date(121, 1, 16), which is 16 Feb 2021 under
                                // java.util.Date's year-minus-1900 and zero-based-month rules.
                                val at = jWordsResult.getJSONObject("至")
                                val words = at.getString("words")
                                if (!StringUtils.isEmptyString(words)) {
                                    if (words.length > 7 && StringUtils.isDigitsOnly(words.substring(0, 8))) {
                                        val y = words.substring(0, 4).toInt()
                                        val m = words.substring(4, 6).toInt()
                                        val d = words.substring(6, 8).toInt()
                                        endDate = Date(y - 1900, m - 1, d)
                                        LogUtils.e("date", FormatUtil.formatDate(endDate))
                                    } else {
                                        // The literal values 长期 and 6年 both map to 31 Dec 2999;
                                        // any other non-date text leaves endDate null.
                                        if ("长期" == words) {
                                            endDate = Date(2999 - 1900, 12 - 1, 31)
                                        } else if ("6年" == words) {
                                            endDate = Date(2999 - 1900, 12 - 1, 31)
                                        }
                                    }
                                }
                            }
                            //2、取 “有效期限”: {     "words": "6年" }
                            if (jWordsResult.containsKey("有效期限")) {
                                // This field holds either an eight-digit date, used as the start
                                // date, or a count of years parsed into year.
                                val vd = jWordsResult.getJSONObject("有效期限")
                                val words = vd.getString("words")
                                if (!StringUtils.isEmptyString(words) && words.length > 7 && StringUtils.isDigitsOnly(words.substring(0, 8))) {
                                    //2.1、有效期限存在，则直接使用
                                    val y = words.substring(0, 4).toInt()
                                    val m = words.substring(4, 6).toInt()
                                    val d = words.substring(6, 8).toInt()
                                    startDate = Date(y - 1900, m - 1, d) //有效期限
                                    LogUtils.e("dateStart", FormatUtil.formatDate(startDate))
                                } else {
                                    //2.2其他情况，根据年份去计算
                                    //2.2.1年份取值不止两位：  eg:12年
                                    yearStr = words
                                    // Text longer than two characters keeps its first two, so
                                    // "10年" gives "10". Text of exactly two keeps its first one,
                                    // so "6年" gives "6". Any 年 that is left is then removed.
                                    if (yearStr.length > 2) {
                                        yearStr = yearStr.substring(0, 2)
                                    } else if (yearStr.length == 2) {
                                        yearStr = yearStr.substring(0, 1)
                                    }
                                    if (!StringUtils.isDigitsOnly(yearStr)) {
                                        yearStr = yearStr.replace("年", "")
                                    }
                                    // Text that is still not all digits leaves year at 0.
                                    if (StringUtils.isDigitsOnly(yearStr)) {
                                        year = yearStr.toInt()
                                    }
                                }
                            }
                            //3、取   “有效起始日期”: {    "words": "20160129"  }  有效期限里没有日期时使用
                            if (startDate == null && jWordsResult.containsKey("有效起始日期")) {
                                val at = jWordsResult.getJSONObject("有效起始日期")
                                val words = at.getString("words")
                                if (!StringUtils.isEmptyString(words) && words.length > 7 && StringUtils.isDigitsOnly(words.substring(0, 8))) {
                                    val y = words.substring(0, 4).toInt()
                                    val m = words.substring(4, 6).toInt()
                                    val d = words.substring(6, 8).toInt()
                                    startDate = Date(y - 1900, m - 1, d) //有效期限
                                    LogUtils.e("dateStart", FormatUtil.formatDate(startDate))
                                }
                            }
                            //4、根据3 和 2 ，计算有效期的结束日期
                            var yearObtained = false
                            // The end date is worked out only when the start date is in the past.
                            // The result counts as valid if a year count was found or if the "至"
                            // date lies in the future.
                            if (startDate != null && startDate.time < System.currentTimeMillis()) {
                                yearObtained = year > 0 || (endDate != null && endDate.time > System.currentTimeMillis())
                                if (yearObtained && year > 0) {
                                    // Adds the years to the 1900-based year and subtracts one day.
                                    // Start 2016-01-29 with year 6 gives Date(122, 0, 28), which
                                    // is 28 Jan 2022; a start on the 1st gives day 0, which the
                                    // lenient Date rolls back to the previous month's last day.
                                    endDate = Date(startDate.year + year, startDate.month, startDate.date - 1)
                                }
                            }
                            //取 “初次领证日期”: {    "words": "20160129"  } 存入本地，不参与逻辑判断。
                            if (jWordsResult.containsKey("初次领证日期")) {
                                val at = jWordsResult.getJSONObject("初次领证日期")
                                val words = at.getString("words")
                                if (words!=null && words.length > 7 && StringUtils.isDigitsOnly(words.substring(0, 8))) {
                                    val y = words.substring(0, 4).toInt()
                                    val m = words.substring(4, 6).toInt()
                                    val d = words.substring(6, 8).toInt()
                                    val startD = Date(y - 1900, m - 1, d) //首次领证
                                    LogUtils.e("start date", FormatUtil.formatDate(startD))
                                    // Only dates after the epoch and before now are kept; anything
                                    // else leaves startTimeStamp unchanged.
                                    if (startD.time>0&&startD.time < System.currentTimeMillis()) {
                                        startTimeStamp = startD.time
                                    }
                                }
                            }
                            // Only this branch shows the success tip and stores the timestamps,
                            // but every branch reached with a non-null result still previews and
                            // uploads the photo.
                            if (yearObtained) {
                                if (endDate != null) {
                                    endTimeStamp = endDate.time
                                }
                                showMessageTips("证件识别成功", true)
                                saveDriverData(startTimeStamp, endTimeStamp)
                                disIMG(path)
                            } else {
                                disIMG(path)
                            }
                        } else {
                            disIMG(path)
                        }
                        LogUtils.d("result:" + result.jsonRes)
                    } else {
                        // A null result neither previews nor uploads, so the user must pick the
                        // photo again.
                        showMessageTips("照片获取失败,请重新拍摄或选择照片", false)
                    }
                }

                // An OCR failure still previews and uploads the photo; only the dates are skipped.
                override fun onError(error: OCRError) {
                    dismissLoading()
                    LogUtils.w(error)
                    disIMG(path)
                }
            })
        }
    }

    /** 保存驾龄信息  */
    private fun saveDriverData(startTime: Long, endTime: Long) {
        // Writes both millisecond values to RunningConstant; startTime is 0 when this fragment
        // instance has not recognised a valid first-issue date.
        RunningConstant.driverStartTime = startTime
        RunningConstant.driverEndTime = endTime
    }

    /** 显示并上传驾驶证照片  */
    private fun disIMG(path: String) {
        val file = File(path)
        // An empty file counts as a failed capture and is neither shown nor uploaded.
        if (file.exists() && file.length() > 0) {
            binding.civDisCertImg.visibility = View.VISIBLE
            //加载
            Glide.with(binding.civDisCertImg).load(file).into(binding.civDisCertImg)
            val files = HashMap<String, File>()
            // Key "54" is the same key the preview tap reads and toErrorIMG removes.
            files["54"] = File(path)
            // zlPhoto stays visible while the upload runs, until uploadSuccess or toErrorIMG hides
            // it.
            binding.zlPhoto.visibility = View.VISIBLE
            uploadVM.uploadFiles(files, "cardImg", false, false) //启动上传
        } else {
            showMessageTips("照片获取失败,请重新拍摄或选择照片", false)
        }
    }

    /** 显示已上传的照片  */
    private fun disUploadedImg() {
        // Shows the server's stored photo and the re-upload tip only when the audit result has an
        // image URL.
        if (data != null) {
            val driverFront = data?.driverFront
            if (driverFront?.hasImgUrl == true) {
                binding.civDisCertImg.visibility = View.VISIBLE
                Glide.with(binding.civDisCertImg).load(driverFront.fileURL)
                    .into(binding.civDisCertImg) //加载
                binding.tvTipsReUploadPhoto.visibility = View.VISIBLE
            } else {
                binding.civDisCertImg.visibility = View.GONE
                binding.tvTipsReUploadPhoto.visibility = View.GONE
            }
            //刷新顶部审核提示
            sendEvent(driverFront?.auditResultMsg ?: "", "refresh_top_tips")
        } else {
            binding.tvTipsReUploadPhoto.visibility = View.GONE
        }
    }

    /** 单独处理不能上传   */
    private fun toErrorIMG(errMsg: String) {
        // Removing key "54" makes the preview tap fall back to the server URL, if there is one.
        UploadFiles.getInstance().fileUrls.remove("54")
        binding.civDisCertImg.visibility = View.GONE
        binding.zlPhoto.visibility = View.GONE
        binding.btnNextStepWait.visibility = View.VISIBLE
        // INVISIBLE rather than GONE keeps the next-step button's layout space while the waiting
        // button shows.
        binding.btnNextStep.visibility = View.INVISIBLE
        binding.tvTipsReUploadPhoto.visibility = View.GONE
        showMessageTips(errMsg, false)
    }

    /** 上传成功  */
    private fun uploadSuccess() {
        // Reverses the waiting state set by toErrorIMG and shows the re-upload tip so another
        // photo can replace this one.
        binding.zlPhoto.visibility = View.GONE
        binding.btnNextStepWait.visibility = View.GONE
        binding.btnNextStep.visibility = View.VISIBLE
        binding.tvTipsReUploadPhoto.visibility = View.VISIBLE
    }
}
