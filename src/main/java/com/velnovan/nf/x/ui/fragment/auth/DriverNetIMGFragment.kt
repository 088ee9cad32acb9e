/*
 * Runs one step of identity verification, in which the driver supplies an electronic certificate
 * photo. It shows sample images and any photo already on the server, both taken from
 * UserUtil.getAuditResult(). A new photo path arrives through the "id_handle_img_path" channel
 * event and is uploaded by UploadVM under key "56". UploadVM's success and failure LiveData then
 * switch the page between the wait button and the next button. Photo picking, navigation and
 * previews are only requested here, through channel tags and events such as
 * "chose_driver_electronic_img" and "show_preview_img".
 */
package com.velnovan.nf.x.ui.fragment.auth

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.SPStaticUtils
import com.bumptech.glide.Glide
import com.drake.channel.receiveEvent
import com.drake.channel.sendEvent
import com.drake.channel.sendTag
import com.jakewharton.rxbinding3.view.clicks
import com.velnovan.nf.x.app.UploadFiles
import com.velnovan.nf.x.base.BaseFragment
import com.velnovan.nf.x.bridge.req.UploadVM
import com.velnovan.nf.x.databinding.FragmentDriverNetImgBinding
import com.velnovan.nf.x.event.E_Top
import com.velnovan.nf.x.http.response.bean.R_AuditBean
import com.velnovan.nf.x.http.response.bean.R_AuditResult
import com.velnovan.nf.x.utils.WebUtil
import com.velnovan.nf.x.utils.unit.UserUtil
import java.io.File
import java.util.concurrent.TimeUnit
import androidx.lifecycle.Lifecycle

@Route( extras = 1, path = "/auth/driverNetIMGFragment" )
class DriverNetIMGFragment : BaseFragment() {

    private lateinit var binding: FragmentDriverNetImgBinding
    private lateinit var uploadVM: UploadVM

    /**
     * Latest audit snapshot, reloaded in initView and on every refreshData; it may be null, so
     * click handlers read it through safe calls.
     */
    private var data: R_AuditResult? = null

    private var isIDCard: Boolean = true
    private var startTimeStamp: Long = 0
    private var endTimeStamp: Long = 0

    override fun onCreateView( inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle? ): View {
        binding = FragmentDriverNetImgBinding.inflate( layoutInflater, container, false )
        return binding.root
    }

    /**
     * Must run before initView, because the "id_handle_img_path" handler registered there calls
     * uploadVM. Observers are bound to viewLifecycleOwner, so they stop when the view is
     * destroyed. If either LiveData is null, the ?. attaches no observer for it.
     */
    private fun initVM() {
        uploadVM = getFragmentViewModelProvider( this )[UploadVM::class.java]
        lifecycle.addObserver( uploadVM )
        initErrorHandler( uploadVM )
        uploadVM.successKeysLiveData?.observe( viewLifecycleOwner, { uploadSuccess() } )
        uploadVM.failedKeysLiveData?.observe( viewLifecycleOwner, {
            toErrorIMG( "照片上传失败,请重试" )
        } )
    }

    override fun onStart() {
        super.onStart()
        // Runs on every onStart, after onViewCreated has set the binding, so the sample thumbnails
        // follow the latest UserUtil.getAuditResult() each time the page shows again.
        refreshData()
    }

    override fun onViewCreated( view: View, savedInstanceState: Bundle? ) {
        super.onViewCreated( view, savedInstanceState )
        initVM()
        initView()
    }

    /**
     * Shared by the sample image and the re-upload tip, so both request a new photo the same way;
     * the chosen path comes back through "id_handle_img_path".
     */
    private val getPhotoClick: View.OnClickListener = View.OnClickListener {
        sendTag( "chose_driver_electronic_img" )
    }

    private fun initView() {
        data = UserUtil.getAuditResult()

        // A stored value of 2, or no value (default 2), gives true. Otherwise the audit data
        // decides: stored 1 with data.isIDCard 2 gives true, and stored 1 with null data gives
        // false.
        val idType: Int = SPStaticUtils.getInt( "isIDCard", 2 )
        isIDCard = if( idType == 2 ) {
            true
        } else {
            data?.isIDCard == 2
        }

        binding.ivSample.setOnClickListener( getPhotoClick )
        binding.tvTipsReUploadPhoto.setOnClickListener( getPhotoClick )

        binding.tvDisDriverChannel.setOnClickListener { sendTag( "to_driver_channel" ) }

        binding.civDisCertImg.setOnClickListener {
            // 直接显示刚刚上传的
            var url: String = ""
            // Prefers a photo recorded this session under key "56". toErrorIMG removes that key,
            // so after a failed upload a click falls back to the server copy, and nothing is sent
            // if neither exists.
            if( UploadFiles.getInstance().fileUrls.get( "56" ) != null ) {
                url = UploadFiles.getInstance().fileUrls.get( "56" )?.fileURL ?: ""
                sendEvent( url, "show_preview_img" )
            } else {
                // 从服务器拿
                val file: R_AuditBean? = data?.driverElectronic
                if( file != null && file.hasImgUrl ) {
                    url = data?.driverElectronic?.fileURL ?: ""
                    sendEvent( url, "show_preview_img" )
                }
            }
        }

        binding.ivSample1.setOnClickListener {
            // A null or empty example URL falls through to the no-sample tip; the return skips
            // that tip only after a preview was sent.
            data?.driverElectronicExample1?.let {
                if( it.isNotEmpty() ) {
                    sendEvent( it, "show_preview_img" )
                    return@setOnClickListener
                }
            }
            showMessageTips( "没有示例图", false )
        }

        binding.ivSample2.setOnClickListener {
            data?.driverElectronicExample2?.let {
                if( it.isNotEmpty() ) {
                    sendEvent( it, "show_preview_img" )
                    return@setOnClickListener
                }
            }
            showMessageTips( "没有示例图", false )
        }

        binding.btnNextStepWait.setOnClickListener {}
        binding.tvTipsDriverUrl.setOnClickListener { WebUtil.openWebDefault( data?.driverAccessUrl ) }
        binding.ivBook.setOnClickListener { WebUtil.openWebDefault( data?.driverAccessUrl ) }

        // throttleFirst passes the first tap and drops further taps for 2 seconds, and the
        // subscription is disposed at ON_DESTROY.
        binding.btnNextStep.clicks()
            .throttleFirst( 2L, TimeUnit.SECONDS )
            .`as`( bindLifecycle( Lifecycle.Event.ON_DESTROY ) )
            .subscribe {
                // Writes 2 back, so the next initView takes the true branch for isIDCard whatever
                // the audit data says.
                SPStaticUtils.put( "isIDCard", 2 )
                sendTag( "driver_electronic_to_next" )
            }

        // Tied to viewLifecycleOwner, so paths sent while no view exists are not delivered to
        // disIMG.
        viewLifecycleOwner.receiveEvent<String>( "id_handle_img_path" ) {
            disIMG( it )
        }

        // Runs after data was loaded above, because it reads data to decide whether to show the
        // server photo.
        disUploadedImg()
        sendEvent( E_Top( "身份认证", 2 ) )
    }

    private fun refreshData() {
        this.data = UserUtil.getAuditResult()

        if( data != null ) {
            if( data!!.driverElectronicThumbnail1.isNullOrEmpty().not() ) {
                // 显示第一个示例图
                binding.ivSample1.visibility = View.VISIBLE
                binding.tvTipsSample1.visibility = View.VISIBLE
                Glide.with( binding.ivSample1 ).load( data?.driverElectronicThumbnail1 ).into( binding.ivSample1 )
                binding.tvTipsSample1.text = data?.driverElectronicTip1
            } else {
                // 不显示
                binding.ivSample1.visibility = View.INVISIBLE
                binding.tvTipsSample1.visibility = View.GONE
            }

            if( data?.driverElectronicThumbnail2.isNullOrEmpty().not() ) {
                // 显示第二个示例图
                binding.ivSample2.visibility = View.VISIBLE
                binding.tvTipsSample2.visibility = View.VISIBLE
                Glide.with( binding.ivSample2 ).load( data?.driverElectronicThumbnail2 ).into( binding.ivSample2 )
            } else {
                // 不显示
                binding.ivSample2.visibility = View.GONE
                binding.tvTipsSample2.visibility = View.GONE
            }
        } else {
            binding.slContentNoneId.visibility = View.GONE
        }
    }

    // 展示获取到的照片
    private fun disIMG( path: String ) {
        val temp = File( path )
        // A missing or zero-length file is rejected before anything is shown or uploaded, so
        // uploadVM only receives files with content.
        if( temp.exists() == false || temp.length() <= 0 ) {
            showMessageTips( "照片获取失败,请重新拍摄或选择照片", false )
            return
        }

        binding.civDisCertImg.visibility = View.VISIBLE
        Glide.with( binding.civDisCertImg ).load( temp ).into( binding.civDisCertImg )
        val mapPath = HashMap<String, File>()
        // Key "56" is the same key the preview click looks up and toErrorIMG removes in
        // UploadFiles.fileUrls. zlPhoto stays visible until uploadSuccess or toErrorIMG hides it.
        mapPath.put( "56", File( path ) )
        binding.zlPhoto.visibility = View.VISIBLE
        uploadVM.uploadFiles( mapPath, "cardImg", false, false )
    }

    /**
     * Shows the server photo and the re-upload tip only when driverElectronic exists and hasImgUrl
     * is true; otherwise both are hidden.
     */
    private fun disUploadedImg() {
        if( data != null ) {
            val driverElectronic: R_AuditBean? = data?.driverElectronic
            if( driverElectronic != null && driverElectronic.hasImgUrl ) {
                binding.civDisCertImg.visibility = View.VISIBLE
                Glide.with( binding.civDisCertImg ).load( driverElectronic.fileURL ).into( binding.civDisCertImg )
                binding.tvTipsReUploadPhoto.visibility = View.VISIBLE
            } else {
                binding.civDisCertImg.visibility = View.GONE
                binding.tvTipsReUploadPhoto.visibility = View.GONE
            }
            // An empty string is sent when there is no driverElectronic or message, so receivers always
            // get a String.
            sendEvent( driverElectronic?.auditResultMsg ?: "", "refresh_top_tips" )
        } else {
            binding.tvTipsReUploadPhoto.visibility = View.GONE
        }
    }

    private fun toErrorIMG( errorMsg: String ) {
        // Dropping key "56" makes the preview click fall back to the server photo. The next button
        // is hidden and the wait button shown, so the step cannot advance after a failed upload.
        UploadFiles.getInstance().fileUrls.remove( "56" )
        binding.civDisCertImg.visibility = View.GONE
        binding.zlPhoto.visibility = View.GONE
        binding.btnNextStepWait.visibility = View.VISIBLE
        binding.btnNextStep.visibility = View.INVISIBLE
        binding.tvTipsReUploadPhoto.visibility = View.GONE
        showMessageTips( errorMsg, false )
    }

    /**
     * Reverses toErrorIMG's button swap, but leaves civDisCertImg showing the local photo that
     * disIMG loaded.
     */
    private fun uploadSuccess() {
        binding.zlPhoto.visibility = View.GONE
        binding.btnNextStepWait.visibility = View.GONE
        binding.btnNextStep.visibility = View.VISIBLE
        binding.tvTipsReUploadPhoto.visibility = View.VISIBLE
    }

}
