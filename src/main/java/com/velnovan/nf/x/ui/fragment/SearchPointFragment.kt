/*
 * Shows a place search panel in which typed text passes through a debounced stream: non-empty text
 * starts a paged keyword search in a city, and empty text lists places saved from earlier picks.
 * Pull-to-refresh asks for page 0 and load-more asks for the next page, and the shared index holds
 * the last page number returned or requested. Search results come back through a listener that
 * replaces the list for page 0 and appends to it for later pages. Picking a place that has a
 * location stores it, and every pick posts a dismiss event carrying the place. The search client
 * is created in initView and destroyed in onDestroyView.
 */
package com.velnovan.nf.x.ui.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.baidu.mapapi.search.core.PoiInfo
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener
import com.baidu.mapapi.search.poi.PoiCitySearchOption
import com.baidu.mapapi.search.poi.PoiDetailResult
import com.baidu.mapapi.search.poi.PoiDetailSearchResult
import com.baidu.mapapi.search.poi.PoiIndoorResult
import com.baidu.mapapi.search.poi.PoiResult
import com.baidu.mapapi.search.poi.PoiSearch
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.LogUtils
import com.jcodecraeer.xrecyclerview.XRecyclerView
import com.velnovan.nf.datautil.util.StringUtils
import com.velnovan.nf.x.R
import com.velnovan.nf.x.base.BaseFragment
import com.velnovan.nf.x.databinding.FragmentSearchPointBinding
import com.velnovan.nf.x.db.DataDB
import com.velnovan.nf.x.db.bean.PoiData
import com.velnovan.nf.x.event.DismissSearchFragment
import com.velnovan.nf.x.http.response.bean.R_PointInfo
import com.velnovan.nf.x.ui.adapter.ReturnPoiAdapter
import com.velnovan.nf.x.utils.ScreenUtils
import com.velnovan.nf.x.utils.unit.DataUtil
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit
import kotlin.jvm.JvmField

@Route(path = "/fragment/searchPoint")
class SearchPointFragment : BaseFragment(), XRecyclerView.LoadingListener {

	private lateinit var binding: FragmentSearchPointBinding
	
	/**
	 * Filled from the fragment argument "pointInfo" when onCreate calls ARouter's inject, so it
	 * stays null before that call.
	 */
	@Autowired
	@JvmField
	var pointInfo: R_PointInfo? = null

	/**
	 * Set once the debounced stream in init is subscribed; the text watcher pushes each edit into
	 * it.
	 */
	private var mDataChangeObserver: ObservableEmitter<String>? = null
	private var mPoiSearch: PoiSearch? = null
	private lateinit var adapter: ReturnPoiAdapter
	/**
	 * Zero-based page number of the current search results; loadMore bumps it before asking, and
	 * each result resets it to the page that arrived.
	 */
	var index: Int = 0
	var params = RelativeLayout.LayoutParams(0, 0)

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// Must run before pointInfo is read, since injection is what assigns it.
		ARouter.getInstance().inject(this)
	}
	
	override fun onCreateView(
		inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
	): View {
		binding = FragmentSearchPointBinding.inflate(layoutInflater, container, false)
		return binding.root
	}

	override fun onLoadMore() {
		// Blank or whitespace-only input has nothing to page through, so the spinner is just
		// stopped.
		if (StringUtils.isEmptyString(binding.etInputSearch.getTextTrimmed())) {
			loadComplete()
		} else {
			loadMore(binding.etInputSearch.getTextTrimmed()!!)
		}
	}
	
	override fun onRefresh() {
		if (StringUtils.isEmptyString(binding.etInputSearch.getTextTrimmed())) {
			loadComplete()
		} else {
			loadRefresh(binding.etInputSearch.getTextTrimmed()!!)
		}
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		init()
		initView()
	}

	/**
	 * Runs before initView so the emitter exists before the text watcher that feeds it is
	 * attached.
	 */
	private fun init() {
		// Debounce typed text before searching
		val observable = Observable.create { emitter: ObservableEmitter<String> ->
			mDataChangeObserver = emitter
		}
		// Only text that stays unchanged for 500 ms gets through, delivered on the main thread;
		// the subscription ends at ON_DESTROY.
		observable.debounce(500, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
			.`as`(this.bindLifecycle(Lifecycle.Event.ON_DESTROY)).subscribe { onDataChanged(it!!) }
	}

	private fun initView() {

		binding.tvCancel.setOnClickListener {
			eventBus.post(DismissSearchFragment())
		}
		params.leftMargin = 0
		params.rightMargin = 0
		params.addRule(RelativeLayout.BELOW, R.id.sl_head_content)
		params.topMargin = ConvertUtils.dp2px(-5f)
		params.width = ScreenUtils.getScreenWidth()
		mPoiSearch = PoiSearch.newInstance()
		mPoiSearch?.setOnGetPoiSearchResultListener(listener)

		binding.etInputSearch.addTextChangedListener(mTextWatcher)
		initRecyclerView()
		// Starts with empty text so the panel first shows the saved places.
		onDataChanged("")
	}

	private fun initRecyclerView() {
		
		adapter = ReturnPoiAdapter(ActivityUtils.getTopActivity())
		binding.rvSearchPoints.layoutManager =
			LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
		binding.rvSearchPoints.setRefreshProgressStyle(2)
		binding.rvSearchPoints.setPullRefreshEnabled(true)
		binding.rvSearchPoints.setNoMore(true)
		binding.rvSearchPoints.setLoadingMoreEnabled(true)
		binding.rvSearchPoints.setLoadingListener(this)
		binding.rvSearchPoints.adapter = adapter
		adapter.setItemClickListener { bean ->
			if (bean.location != null) {
				val poiData = PoiData().apply {
					poiInfo = bean
				}
				DataDB.getInstance().saveOrUpdate(poiData)
				eventBus.post(DismissSearchFragment(bean))
			} else {
				eventBus.post(DismissSearchFragment(bean))
			}
		}
	}
	
	private val listener: OnGetPoiSearchResultListener = object : OnGetPoiSearchResultListener {
		override fun onGetPoiResult(poiResult: PoiResult?) {
			// For example, currentPageNum 1 with totalPageNum 3 sets index to 1, keeps load-more
			// on and appends; page 0 replaces the list.
			index = poiResult?.currentPageNum ?: 0
			hasMore((poiResult?.currentPageNum ?: 0) < (poiResult?.totalPageNum ?: -1))
			if ((poiResult?.currentPageNum ?: 0) > 0) {
				poiResult?.let { addPointsList(it.allPoi) }
			} else {
				poiResult?.let { refreshPointsList(it.allPoi) }
			}
		}
		
		override fun onGetPoiDetailResult(poiDetailResult: PoiDetailResult) {}
		override fun onGetPoiIndoorResult(poiIndoorResult: PoiIndoorResult) {}
		override fun onGetPoiDetailResult(poiDetailSearchResult: PoiDetailSearchResult) {}
	}

	/**
	 * Non-empty text calls refresh() on the list, which leads to onRefresh and a page-0 search;
	 * empty text shows saved places instead.
	 */
	private fun onDataChanged(words: String) {
		if (!StringUtils.isEmptyString(words)) {
			binding.rvSearchPoints.refresh()
		} else {
			refreshPointsList(getSavedPoi())
		}
	}

	private fun refreshPointsList(poiList: MutableList<PoiInfo>) {
		adapter.setData(poiList)
		loadComplete()
	}

	private fun addPointsList(poiList: MutableList<PoiInfo>) {
		adapter.addData(poiList)
		loadComplete()
	}

	/**
	 * Turns load-more off and shows the no-more footer when hasMore is false.
	 */
	fun hasMore(hasMore: Boolean) {
		if (binding.rvSearchPoints != null) {
			binding.rvSearchPoints.setNoMore(!hasMore)
			binding.rvSearchPoints.setLoadingMoreEnabled(hasMore)
		}
	}

	private fun loadComplete() {
		if (binding.rvSearchPoints != null) {
			binding.rvSearchPoints.loadMoreComplete()
			binding.rvSearchPoints.refreshComplete()
		}
	}

	/**
	 * Asks for the page after the last one, e.g. index 1 requests page 2.
	 */
	fun loadMore(words: String) {
		getPoiPionts(words, ++index)
	}

	/**
	 * Resets the page counter so a new search starts from the first page.
	 */
	fun loadRefresh(words: String) {
		index = 0
		getPoiPionts(words, 0)
	}

	private fun getPoiPionts(info: String, index: Int) {
		LogUtils.d("--> to get Poi words:$info index:$index")
		// The return city's display name is used if it is real, otherwise the current city's name,
		// otherwise the default city's name.
		val cityName: String? =
			if (DataUtil.returnCity.isRealCity()) DataUtil.returnCity.returnTeamShowName
			else {
				if (DataUtil.currentCity.isRealCity()) DataUtil.currentCity.cityName
				else DataUtil.defaultCity.cityName
			}
		// A null city name falls back to a fixed name; cityLimit(false) lets results lie outside
		// that city, and each page holds up to 23 places.
		mPoiSearch!!.searchInCity(
			PoiCitySearchOption().city(cityName ?: "\u73e0\u6d77").keyword(info).cityLimit(false)
				.pageCapacity(23).pageNum(index)
		)
	}

	private val mTextWatcher: TextWatcher = object : TextWatcher {
		override fun afterTextChanged(s: Editable) {
			LogUtils.e("afterTextChanged:$s")
			// Skips emitting when the stream has been disposed, such as after ON_DESTROY.
			if (mDataChangeObserver != null && !mDataChangeObserver!!.isDisposed) {
				mDataChangeObserver?.onNext(s.toString())
			}
		}
		
		override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
		override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
	}

	private fun getSavedPoi(): MutableList<PoiInfo> {
		// Null or empty storage yields an empty list; a stored row without poiInfo throws at the
		// !! below.
		val poiData = DataDB.getInstance().findAll2(PoiData::class.java)
		val dataList: MutableList<PoiInfo> = mutableListOf()
		if (poiData != null && poiData.size > 0) {
			for (data in poiData) {
				dataList.add(data.poiInfo!!)
			}
		}
		return dataList
	}

	override fun onDestroyView() {
		// Releases the search client before the view goes away, so searches must not run after
		// this.
		mPoiSearch?.destroy()
		super.onDestroyView()
	}

}
