/*
 * Shows the service points near the user's tour in a pull-to-refresh list, with a placeholder view
 * when there are none. Each onStart refreshes the list, which leads to onRefresh and
 * reqNearByPoints. The result is fetched on an IO thread and delivered on the main thread, where
 * it goes into the adapter, and loadComplete then stops the list's refresh indicator. Load-more is
 * switched off, so pull-to-refresh is the only way new data arrives.
 */
package com.velnovan.nf.x.ui.activity.main

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.jcodecraeer.xrecyclerview.XRecyclerView
import com.velnovan.nf.x.base.BaseActivity
import com.velnovan.nf.x.databinding.ActivityNearbyPointsBinding
import com.velnovan.nf.x.http.response.bean.R_ServicePoint
import com.velnovan.nf.x.ui.adapter.NearbyPointsAdapter
import com.velnovan.nf.x.utils.ErrorMsgUtil
import com.velnovan.nf.x.utils.unit.DataUtil
import com.velnovan.nf.x.utils.unit.UserUtil
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DefaultObserver
import io.reactivex.schedulers.Schedulers

@Route(path = "/main/nearbyPoints")
class NearbyPointsActivity : BaseActivity(), XRecyclerView.LoadingListener {
    private lateinit var binding: ActivityNearbyPointsBinding
    /**
     * Created in initRecyclerView and read with a safe call in the observer.
     */
    private var adapter: NearbyPointsAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNearbyPointsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initViewAndData()
    }

    override fun onRefresh() {
        reqNearByPoints()
    }

    /**
     * Left empty because initRecyclerView disables loading more and marks the list as having no
     * more items.
     */
    override fun onLoadMore() {
    }

    /**
     * Must run before any refresh, because it installs the adapter that onNext fills and registers
     * this activity as the listener that receives onRefresh.
     */
    private fun initRecyclerView() {
        adapter = NearbyPointsAdapter(this )
        val linearLayout = LinearLayoutManager(this)
        binding.rvPointsContent.layoutManager = linearLayout
        binding.rvPointsContent.setRefreshProgressStyle(2)
        binding.rvPointsContent.setPullRefreshEnabled(true)
        binding.rvPointsContent.setNoMore(true)
        binding.rvPointsContent.setLoadingMoreEnabled(false)
        binding.rvPointsContent.adapter = adapter
        binding.rvPointsContent.setLoadingListener(this)
    }

    private fun initViewAndData() {
        initRecyclerView()
        binding.ivReturn.setOnClickListener {
            onBackPressed()
        }
        // Tapping the title scrolls the list back to its first item.
        binding.tvDisTitle.setOnClickListener {
            binding.rvPointsContent.smoothScrollToPosition(0)
        }
    }

    private fun reqNearByPoints() {
        // The UserUtil.hasOrganization flag is passed to the query. The subscription is bound
        // through bindLifecycle at ON_STOP, which pairs each request made from onStart with the
        // next stop.
        DataUtil.getInstance().observePointsNearTour(UserUtil.hasOrganization())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .`as`(bindLifecycle(Lifecycle.Event.ON_STOP))
                .subscribe(object : DefaultObserver<List<R_ServicePoint>>(){
                    override fun onNext(points: List<R_ServicePoint>) {
                        // loadComplete runs on both success and failure, so the refresh indicator
                        // stops either way.
                        adapter?.setData(points)
                        // 完成刷新 加载
                        loadComplete()

                        // An empty list hides the list and shows the clDisNone placeholder. A
                        // non-empty list does the reverse.
                        if (points.isNotEmpty()) {
                            binding.rvPointsContent.visibility = View.VISIBLE
                            binding.clDisNone.visibility = View.GONE
                        }else {
                            binding.rvPointsContent.visibility = View.GONE
                            binding.clDisNone.visibility = View.VISIBLE
                        }
                    }

                    override fun onError(e: Throwable) {
                        ErrorMsgUtil.getErrorMessage(e)
                        // 完成刷新 加载
                        loadComplete()
                        // A failed request shows the same placeholder as an empty result.
                        binding.rvPointsContent.visibility = View.GONE
                        binding.clDisNone.visibility = View.VISIBLE
                    }

                    override fun onComplete() {
                    }
                })
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so coming back to the screen queries the points again instead of
        // keeping the old list.
        binding.rvPointsContent.refresh()
    }

    /**
     * Ends both the load-more state and the pull-refresh state of the list.
     */
    fun loadComplete() {
        // 完成更多加载
        binding.rvPointsContent.loadMoreComplete()
        // 完成下拉刷新
        binding.rvPointsContent.refreshComplete()
    }

    override fun onBackPressed() {
        // If the loading dialog is visible, the first back press only dismisses it, and a second
        // press leaves the screen.
        if (isShownLoading()) {
            dismissLoading()
        } else {
            super.onBackPressed()
        }
    }

}
