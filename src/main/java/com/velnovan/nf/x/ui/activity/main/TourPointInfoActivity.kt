/*
 * Shows one tour point: an image carousel, text details, a star rating, nearby recommendations and
 * an audio guide, with buttons for navigation and photo check-in. onCreate inflates the binding,
 * lets ARouter fill pointInfo and backAct, then initView wires listeners and LiveData observers
 * once. onStart reruns refreshIMGS and refreshViewData, so the screen is rebuilt from pointInfo
 * each time it becomes visible, and onStop pauses and stops active playback. Player state reaches
 * the screen through PlayerManager's LiveData, with needRefreshMax telling the music observer when
 * to reload the total time and bar maximum.
 */
package com.velnovan.nf.x.ui.activity.main

import android.Manifest
import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.SeekBar

import androidx.lifecycle.Lifecycle

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.LogUtils
import com.kunminx.player.bean.DefaultAlbum
import com.velnovan.nf.datautil.bean.XPoint
import com.velnovan.nf.datautil.util.DistanceUtils
import com.velnovan.nf.datautil.util.StringUtils
import com.velnovan.nf.x.R
import com.velnovan.nf.x.app.MainApplication
import com.velnovan.nf.x.app.RunningConstant
import com.velnovan.nf.x.base.BaseActivity
import com.velnovan.nf.x.databinding.ActivityTourPointInfoBinding
import com.velnovan.nf.x.http.response.bean.R_TourPointInfo
import com.velnovan.nf.x.http.response.bean.R_URL
import com.velnovan.nf.x.player.PlayerManager
import com.velnovan.nf.x.service.LocService
import com.velnovan.nf.x.ui.adapter.NearbyTourPointAdapter
import com.velnovan.nf.x.ui.view.dialog.CommonOneDialog
import com.velnovan.nf.x.ui.view.view.CycleViewPager
import com.velnovan.nf.x.ui.view.view.ViewFactory
import com.velnovan.nf.x.utils.CommonUtil
import com.velnovan.nf.x.utils.Location_
import com.velnovan.nf.x.utils.WebUtil
import com.velnovan.nf.x.utils.unit.DataUtil

import kotlin.jvm.JvmField

import org.xutils.image.ImageOptions

@Route(path = "/main/tourPointInfo", extras = 1)
class TourPointInfoActivity : BaseActivity() {
    private lateinit var binding: ActivityTourPointInfoBinding
    private var cycleViewPager: CycleViewPager? = null
    /**
     * Reused on every refreshIMGS call, which clears it before refilling.
     */
    private val views: MutableList<View> = ArrayList()
    /**
     * Keeps its previous list when pointInfo is null at refresh time.
     */
    private var pictures: List<R_URL>? = null
    /**
     * Every carousel click goes to onAdCycleClick, which has an empty body.
     */
    private val mAdCycleViewListener = CycleViewPager.CycleViewListener { imageURL, postion, imageView ->
        onAdCycleClick(
            imageURL,
            postion,
            imageView
        )
    }

    /**
     * Set by the injector from the "pointInfo" extra; it stays null without a
     * SerializationService, and the check-in and navigation handlers then only show "请选择景点".
     */
    @Autowired
    @JvmField
    var pointInfo: R_TourPointInfo? = null

    /**
     * A route path; when non-empty, onBackPressed jumps there and finishes instead of the normal
     * back action.
     */
    @Autowired
    @JvmField
    var backAct: String? = null

    private var playerManager: PlayerManager? = null
    private var pointAdapter: NearbyTourPointAdapter? = null

    // 配置图片加载及显示方式
    private fun configImageLoader(): ImageOptions? {
        // Loading and failure share one placeholder; a new ImageOptions is built per call, so
        // refreshIMGS builds one per carousel image.
        return ImageOptions.Builder().setLoadingDrawableId(R.mipmap.icon_load_img)
            .setFailureDrawableId(R.mipmap.icon_load_img)
            .setImageScaleType(ImageView.ScaleType.CENTER_CROP)
            .setPlaceholderScaleType(ImageView.ScaleType.CENTER_INSIDE).setIgnoreGif(false)
            .setUseMemCache(true).build()
    }

    /**
     * 初始化轮转图片
     */
    private fun initADStub() {
        // The cast throws if no fragment with id fragment_img is in the layout.
        cycleViewPager =
            supportFragmentManager.findFragmentById(R.id.fragment_img) as CycleViewPager
        cycleViewPager!!.setTime(10000)
        cycleViewPager!!.setIndicatorCenter(8, 0)
        cycleViewPager!!.setIndicatorSize(8f, 8f)
        cycleViewPager!!.setOverlayBg(R.drawable.corners_gradient_bottom_bg)
    }

    private fun initView() {
        playerManager = PlayerManager.getInstance()
        binding.returnIcon.setOnClickListener { view: View? ->
            onBackPressed()
        }
        // Clears the stored tour point and raises RunningConstant.backFromTourPoint before
        // backToHome(false) leaves this screen.
        binding.useCarLayout.setOnClickListener { view: View? ->
            DataUtil.clearTourPoint()
            RunningConstant.backFromTourPoint = true
            backToHome(false)
        }
        binding.nearPointLayout.setOnClickListener { view: View? ->
            jumpToActivity(
                "/main/nearbyPoints"
            )
        }
        binding.navPointLayout.setOnClickListener { view: View? -> onNavClick() }
        // Check-in branches: no pointInfo shows a tip, an already signed point shows a one-button
        // dialog, a point within its fence radius asks for the camera, and anything farther shows
        // the out-of-range tip.
        binding.signClockText.setOnClickListener { view: View? ->
            if (null != pointInfo) {
                if (pointInfo!!.isSigned) {
                    showOneBtnMsgTips("打卡提示", "该网点已打卡,请勿重复打卡",
                        object : CommonOneDialog.OnCloseListener {
                            override fun onClick(dialog: Dialog, confirm: Boolean) {
                                dialog.dismiss()
                            }
                        })
                } else {
                    // 判断距离并拍照打卡
                    if (pointInfo!!.fenceRadius >= DistanceUtils.getDistance(
                            XPoint(pointInfo!!.gps),
                            LocService.currentPoint
                        )
                    ) {

                        // The permission result subscription is tied to the ON_STOP event through
                        // bindLifecycle.
                        rxPermission.request(Manifest.permission.CAMERA)
                            .`as`(bindLifecycle(Lifecycle.Event.ON_STOP))
                            .subscribe { aBoolean ->
                                if (aBoolean) {
                                    // A granted permission with no usable camera gets the same tip
                                    // as a refusal.
                                    if (CommonUtil.isCameraAvailable()) {
                                        jumpToActivity(
                                            "/main/signCamera"
                                        )
                                    } else {
                                        showCameraTips()
                                    }
                                } else {
                                    // 用户拒绝了该权限
                                    showCameraTips()
                                }
                            }
                    } else {
                        showMessageTips("超过打卡范围，请进入打卡范围重试", false)
                    }
                }
            } else {
                showMessageTips("请选择景点", false)
            }
        }
        binding.nearbyPointGrid.setExpanded(true)
        pointAdapter = NearbyTourPointAdapter(this)
        binding.nearbyPointGrid.setAdapter(pointAdapter)
        initADStub()

        // Each emission calls refreshPlayView with hasAudio true and isPlaying set to the negated
        // emitted value, which also raises needRefreshMax.
        playerManager?.getPlayingState()
            ?.observe(this) { bool -> refreshPlayView(true, !bool) }
        // Total time and bar maximum are loaded only on the first emission after refreshPlayView,
        // while the current time and position update on every emission; a duration of 180000 sets
        // the max once, then progress follows playerPosition.
        playerManager?.getPlayingMusic()?.observe(this) { playingMusic ->
            if (needRefreshMax) {
                binding.disTimeAllText.text = playingMusic.allTime
                binding.progressBar.max = playingMusic.duration
                needRefreshMax = false
                LogUtils.d("AllTime:" + playingMusic.allTime + "  Duration:" + playingMusic.duration)
            }
            binding.disTimeProgressText.text = playingMusic.nowTime
            binding.progressBar.progress = playingMusic.playerPosition
            LogUtils.d("NowTime:" + playingMusic.nowTime + "  playerPosition:" + playingMusic.playerPosition)
        }
        // refreshPlayView sets isChecked from code, and a CompoundButton reports such changes to
        // this listener too, so those calls can also play or pause.
        binding.playButton.setOnCheckedChangeListener { compoundButton, b ->
            if (b) {
                playerManager?.play()
            } else {
                playerManager?.pause()
            }
        }
        binding.progressBar
            .setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(
                    seekBar: SeekBar,
                    progress: Int,
                    fromUser: Boolean
                ) {
                }

                override fun onStartTrackingTouch(seekBar: SeekBar) {}

                // Seeking happens only when the finger lifts; onProgressChanged is empty, so
                // progress set by the music observer never seeks.
                override fun onStopTrackingTouch(seekBar: SeekBar) {
                    playerManager?.seekTo(seekBar.progress)
                }
            })
    }

    /**
     * The route starts at LocService.currentPoint with MainApplication.localAddressStr and ends at
     * the point's gps with its branchAddress.
     */
    private fun onNavClick() {
        if (null != pointInfo) {
            val currentPoint = LocService.currentPoint
            val start = Location_(currentPoint.latitudeDouble, currentPoint.longitudeDouble)
            start.address = MainApplication.localAddressStr
            val end = Location_(XPoint(pointInfo!!.gps))
            end.address = pointInfo!!.branchAddress
            startNav(start, end)
        } else {
            showMessageTips("请选择景点", false)
        }
    }

    /**
     * Raised by every refreshPlayView call and cleared by the music observer once it has loaded
     * the total time.
     */
    private var needRefreshMax = false

    /**
     * For a non-empty list the last image is put first and the first image last around the real
     * ones: pictures [A, B, C] give views [C, A, B, C, A]. For a null or empty list three
     * placeholder views are added to views, but setData is not called.
     */
    private fun refreshIMGS() {
        if (null != pointInfo) pictures = pointInfo!!.pictures
        cycleViewPager?.setCycle(true)
        cycleViewPager?.setWheel(false)
        cycleViewPager?.setIndicator(
            R.drawable.white_shadow_circle_bg,
            R.drawable.white_circle_bg
        )
        if (!(pictures == null || pictures!!.isEmpty())) {
            views.clear()
            views.add(
                ViewFactory.getRoundImageView(
                    this,
                    pictures!![pictures!!.size - 1].url, configImageLoader()!!
                )
            )
            for (i in pictures!!.indices) views.add(
                ViewFactory.getRoundImageView(
                    this,
                    pictures!![i].url, configImageLoader()!!
                )
            )
            views.add(ViewFactory.getRoundImageView(this, pictures!![0].url, configImageLoader()!!))
            cycleViewPager!!.setData(views, pictures!!, mAdCycleViewListener)
        } else {
            views.clear()
            views.add(ViewFactory.getRoundImageView(this, R.mipmap.icon_load_img))
            views.add(ViewFactory.getRoundImageView(this, R.mipmap.icon_load_img))
            views.add(ViewFactory.getRoundImageView(this, R.mipmap.icon_load_img))
        }
    }

    /**
     * With audio, playing shows the time texts and seek bar and not playing hides them; without
     * audio the play button is hidden as well.
     */
    private fun refreshPlayView(hasAudio: Boolean, isPlaying: Boolean) {
        if (hasAudio) {
            if (isPlaying) {
                binding.playButton.isChecked = true
                binding.disTimeProgressText.visibility = View.VISIBLE
                binding.disTimeAllText.visibility = View.VISIBLE
                binding.progressBar.visibility = View.VISIBLE
            } else {
                binding.playButton.isChecked = false
                binding.disTimeProgressText.visibility = View.GONE
                binding.disTimeAllText.visibility = View.GONE
                binding.progressBar.visibility = View.GONE
            }
        } else {
            binding.playButton.visibility = View.GONE
            binding.disTimeProgressText.visibility = View.GONE
            binding.disTimeAllText.visibility = View.GONE
            binding.progressBar.visibility = View.GONE
        }
        // Set in every branch, so the next music emission reloads total time and max.
        needRefreshMax = true
    }

    /**
     * Does nothing when pointInfo is null, so the views keep their previous content.
     */
    private fun refreshViewData() {
        if (null != pointInfo) {
            binding.tourPointNameText.text = pointInfo!!.branchName
            binding.disTitleText.text = pointInfo!!.branchName
            binding.tourPointAddressText.text = pointInfo!!.branchAddress
            // INVISIBLE rather than GONE keeps the reward row's space in the layout.
            if (StringUtils.isEmptyString(pointInfo!!.rewardTxt)) {
                binding.disRewardLayout.visibility = View.INVISIBLE
            } else {
                binding.disRewardLayout.visibility = View.VISIBLE
                binding.disRewardText.text = pointInfo!!.rewardTxt
            }
            binding.tourPointOpenTimeText.text = "开放时间:" + pointInfo!!.openTime
            binding.disDetailText.text = pointInfo!!.describeDetail
            if (pointInfo!!.isSigned) {
                binding.signClockText.text = "已打卡"
            } else {
                binding.signClockText.text = "立即\n打卡"
            }
            // Five display-only stars in whole steps; a level of 3 fills three stars.
            binding.pointLevelBar.max = 5
            binding.pointLevelBar.numStars = 5
            binding.pointLevelBar.isClickable = false
            binding.pointLevelBar.isFocusable = false
            binding.pointLevelBar.rating = pointInfo!!.level.toFloat()
            binding.pointLevelBar.stepSize = 1f
            binding.pointLevelBar.setIsIndicator(true)
            // A null or empty recommendation list hides the whole nearby section.
            if (null == pointInfo!!.recommendPonits || pointInfo!!.recommendPonits.size == 0) {
                binding.nearbyPointsLayout.visibility = View.GONE
            } else {
                binding.nearbyPointsLayout.visibility = View.VISIBLE
                pointAdapter?.setPointList(pointInfo!!.recommendPonits)
            }
            // A prepared player is stopped before a new album is set, so a track loaded earlier
            // does not keep playing.
            if (playerManager?.isPrepared() == true) {
                playerManager?.stop()
            }
            // Only an http describeAudio gets a one-track album, with branchName used as album id,
            // music id and title.
            if (WebUtil.isHttpUrl(pointInfo!!.describeAudio)) {
                val defaultAlbum = DefaultAlbum()
                defaultAlbum.setAlbumId(pointInfo!!.branchName)
                defaultAlbum.setTitle(pointInfo!!.branchName)
                val playingList: MutableList<DefaultAlbum.DefaultMusic> = ArrayList()
                val baseMusicItem = DefaultAlbum.DefaultMusic()
                baseMusicItem.setUrl(pointInfo!!.describeAudio)
                baseMusicItem.setMusicId(pointInfo!!.branchName)
                baseMusicItem.setTitle(pointInfo!!.branchName)
                playingList.add(baseMusicItem)
                defaultAlbum.setMusics(playingList)
                playerManager?.setAlbum(defaultAlbum)
                refreshPlayView(true, playerManager?.isPlayerActive() == true)
            } else {
                refreshPlayView(false, playerManager?.isPlayerActive() == true)
            }
        }
    }

    // 轮播图点击无操作
    private fun onAdCycleClick(imageURL: R_URL?, postion: Int, imageView: View?) {}
    /**
     * An open loading dialog is dismissed first; only when none is shown does backAct or the
     * default back action apply.
     */
    override fun onBackPressed() {
        if (isShownLoading) {
            dismissLoading()
        } else if (!StringUtils.isEmptyString(backAct)) {
            jumpToActivityAndFinish(backAct!!)
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTourPointInfoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Injection runs before initView and before onStart's refreshes, which read pointInfo and
        // backAct.
        ARouter.getInstance().inject(this)
        initView()
    }

    /**
     * Runs on every return to this screen, rebuilding the carousel and details from the current
     * pointInfo.
     */
    override fun onStart() {
        super.onStart()
        refreshIMGS()
        refreshViewData()
    }

    override fun onStop() {
        super.onStop()
        dismissLoading()
        // Playback is paused and stopped only while the player is active; refreshViewData stops a
        // prepared player again on the next start.
        if (playerManager?.isPlayerActive() == true) {
            playerManager?.pause()
            playerManager?.stop()
        }
    }
}
