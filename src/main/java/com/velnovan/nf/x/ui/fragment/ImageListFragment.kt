/*
 * Shows a refreshable list of the current order's image records, and each row lays out its damage
 * image URLs in a grid. On view creation the fragment registers with the event bus and sets up the
 * list. The refresh layout then starts in its loading state, which runs the refresh callback: a
 * delayed POST with OrderUtil.orderId whose result fills the list, or shows the empty or error
 * view. Tapping an image opens a preview of that row's images. A scroll-to-top event moves the
 * list back to its first row.
 */
package com.velnovan.nf.x.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.gridlayout.widget.GridLayout
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ActivityUtils
import com.bumptech.glide.Glide
import com.drake.brv.PageRefreshLayout
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.drake.net.Post
import com.drake.net.utils.scopeLife
import com.luck.picture.lib.entity.LocalMedia
import com.velnovan.nf.datautil.bean.Result
import com.velnovan.nf.datautil.http.RequestUtil
import com.velnovan.nf.datautil.view.RoundAngleImageView
import com.velnovan.nf.x.R
import com.velnovan.nf.x.base.BaseFragment
import com.velnovan.nf.x.event.E_Scroll2Top
import com.velnovan.nf.x.http.request.bean.S_FileUrl
import com.velnovan.nf.x.http.request.bean.S_OrderIdData
import com.velnovan.nf.x.http.response.bean.R_OrderImage
import com.velnovan.nf.x.utils.WebUtil
import com.velnovan.nf.x.utils.unit.OrderUtil

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ImageListFragment : BaseFragment() {

    private lateinit var rv: RecyclerView
    private lateinit var page: PageRefreshLayout

    companion object {

        fun newInstance(): ImageListFragment {
            return ImageListFragment()
        }
    }


    /**
     * 获取订单的图片数据
     */
    private fun getImageData() {
        // The request runs in a lifecycle-bound scope, and any exception from the request or from
        // parsing ends in the error state.
        scopeLife {
            val url = getReqUrl("v223/order/velnovan_customer_order_report_list_service")
            val result = Post<Result>(url) {
                body = RequestUtil.getInstance()?.createRequestBody(S_OrderIdData(OrderUtil.orderId))
            }.await()
            if (result.isSuccess) {
                val data = result.getContentArrayResult(R_OrderImage::class.java)
                // A null or empty list shows the empty view instead of adding rows.
                if (data.isNullOrEmpty()) {
                    page.showEmpty()
                    return@scopeLife
                }
                // The block returning false marks this as the last page, so no load-more follows.
                page.addData(data) { false }
            } else {
                page.showError()
            }
        }.catch { page.showError() }
    }

    /**
     * 初始化列表相关内容
     */
    private fun initView() {
        rv = requireView().findViewById(R.id.rv)
        page = requireView().findViewById(R.id.page)
        // This sets the empty view's icon and message each time it is shown.
        page.onEmpty {
            findViewById<ImageView>(R.id.iv_tips_none_list).setImageResource(R.mipmap.icon_none_illegals)
            findViewById<TextView>(R.id.tv_tips_message).text = "还没有历史记录"
        }

        /**
         * RecyclerView初始化
         */
        rv.linear().setup {
            addType<R_OrderImage>(R.layout.layout_item_order_image)
            onBind {
                val item = getModel<R_OrderImage>()
                val gv_img = findView<GridLayout>(R.id.gv_dis_img)
                loadImg(gv_img, item.damageImgs)
            }
        }

        /**
         * RefreshLayout初始化
         */
        page.onRefresh {
            // Each refresh waits 200 ms before it sends the request.
            postDelayed({
                getImageData()
            }, 200)
        }.showLoading()
    }

    /**
     * 加载故障图片
     */
    private fun loadImg(gv_img: GridLayout, imgs: ArrayList<S_FileUrl>?) {
        // Rows are recycled, so an empty list must still clear images left by an earlier item.
        if (imgs.isNullOrEmpty()) {
            gv_img.removeAllViews()
            return
        }
        if (gv_img.childCount > 0) {
            gv_img.removeAllViews()
        }
        for (i in imgs.indices) {
            var view = LayoutInflater.from(ActivityUtils.getTopActivity()).inflate(R.layout.item_dsl_image, null)
            val image = view.findViewById<RoundAngleImageView>(R.id.iv_thump)
            // Only http URLs get a view, but i stays the index in imgs. For [non-http, http], one
            // view is added and a tap on it passes 1.
            if (WebUtil.isHttpUrl(imgs[i].fileURL)) {
                Glide.with(image).load(imgs[i].fileURL).into(image)
                image.setOnClickListener {
                    toShowPreviewImages(i, imgs)
                }
                gv_img.addView(view)
            }
        }
        // The grid is hidden when no URL passed the check.
        if (gv_img.childCount <= 0) {
            gv_img.visibility = View.GONE
        } else {
            gv_img.visibility = View.VISIBLE
        }
    }

    /**
     * 查看图片
     */
    private fun toShowPreviewImages(position: Int, imgs: ArrayList<S_FileUrl>?) {
        // The preview list is built from every entry, so position still points at the tapped image
        // even when some were skipped in the grid.
        val images = arrayListOf<LocalMedia>()
        imgs?.forEach {
            val media = LocalMedia()
            media.path = it.fileURL
            images.add(media)
        }
        if (images.isNotEmpty()) {
            showPreviewImgList(position, images)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.layout_refresh, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The check stops unregistering when this fragment is not registered.
        if(eventBus.isRegistered(this)){
            eventBus.unregister(this)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The check stops a second registration when the view is created again.
        if(!eventBus.isRegistered(this)){
            eventBus.register(this)
        }
        initView()
    }

    /**
     * This runs on the main thread, so it can scroll the RecyclerView directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun scrollToFirst(scroll2Top: E_Scroll2Top?) {
        rv.smoothScrollToPosition(0)
    }
}
