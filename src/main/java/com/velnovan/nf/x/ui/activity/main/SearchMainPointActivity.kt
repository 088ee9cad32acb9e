/*
 * Lets the user pick a service point from two tabbed lists and then closes with a result code.
 * onCreate reads the isReturn extra, sets up the view model, builds two list pages inside the
 * pager and links the tab strip to them. onStart asks the view model to load cities. Each cityData
 * emission rebuilds both adapters: page one shows the points from cityData, and page two shows
 * points read from the local database. Both lists are parsed into SearchResult on an io thread.
 * Typed text filters only the page at index. Clicking a result that matches a loaded point stores
 * that point and finishes with code 99.
 */
package com.velnovan.nf.x.ui.activity.main

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.view.View
import android.view.WindowManager
import android.widget.ListView
import androidx.lifecycle.Lifecycle
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.LogUtils
import com.velnovan.nf.datautil.util.StringUtils
import com.velnovan.nf.datautil.view.XEditText
import com.velnovan.nf.x.R
import com.velnovan.nf.x.base.BaseActivity
import com.velnovan.nf.x.bridge.req.SearchPointVM
import com.velnovan.nf.x.databinding.ActivitySearchPointBinding
import com.velnovan.nf.x.db.DataDB
import com.velnovan.nf.x.disbean.SearchResult
import com.velnovan.nf.x.disbean.SearchTabBean
import com.velnovan.nf.x.http.response.FuncParserSearchPoint
import com.velnovan.nf.x.http.response.bean.R_CityData
import com.velnovan.nf.x.http.response.bean.R_ServicePoint
import com.velnovan.nf.x.ui.adapter.SearchAdapter
import com.velnovan.nf.x.ui.adapter.ViewPager2ListAdapter
import com.velnovan.nf.x.ui.i.ISearchResultClick
import com.velnovan.nf.x.utils.unit.DataUtil
import com.velnovan.nf.x.utils.unit.OrderUtil
import com.zhengsr.tablib.view.adapter.TabFlowAdapter
import com.zhengsr.tablib.view.flow.TabFlowLayout
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlin.jvm.JvmField

@Route(path = "/main/searchMain")
class SearchMainPointActivity : BaseActivity(), ISearchResultClick {
    private lateinit var binding: ActivitySearchPointBinding
    private var tabFlowAdapter: TabFlowAdapter<SearchTabBean>? = null
    private var view1: View? = null
    private var view2: View? = null
    private var adapter1: SearchAdapter? = null
    private var adapter2: SearchAdapter? = null
    private val viewList = ArrayList<View>()
    private val mDataList = ArrayList<SearchTabBean>()
    /**
     * Points from the latest cityData emission. onSearchResultClick looks results up only here, so
     * a page-two result whose id is not in this list does nothing.
     */
    private var SERVICE_POINTS: List<R_ServicePoint>? = null
    private var searchPointVM: SearchPointVM? = null
    /**
     * Page that refreshDatas filters: 0 is the city list and 1 is the database list. Any other
     * value filters nothing. Only onPagerChanged changes it from 0.
     */
    private var index = 0
    /**
     * Last typed text, kept so that a page change can apply it again.
     */
    private var filterStr: String? = null

    @JvmField
    @Autowired
    var isReturn = false
    override fun onBackPressed() {
        // Back gives result code 9, the same as the cancel button.
        back(9)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySearchPointBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ARouter.getInstance().inject(this)
        initVM()
        initView()
        initMagicIndicator()
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) //隐藏软键盘
    }

    override fun onDestroy() {
        super.onDestroy()
        fixInputLeak()
    }

    private fun back(flag: Int) {
        val mIntent = Intent()
        // The intent is empty, so the caller gets only the code. The chosen point is stored
        // through DataUtil in onSearchResultClick.
        setResult(flag, mIntent);
        finish();
    }

    private fun initVM() {
        searchPointVM = getActivityViewModelProvider(this).get(SearchPointVM::class.java)
        lifecycle.addObserver(searchPointVM!!)
        initErrorHandler(searchPointVM)
        // Each emission replaces SERVICE_POINTS and builds new adapters, which start without the
        // current filter.
        searchPointVM!!.cityData.observe(this) { r_cityData: R_CityData ->
            SERVICE_POINTS = r_cityData.branchData
            initRecyclerView(SERVICE_POINTS)
        }
    }

    override fun showLoading(msg: String) {
    }

    override fun dismissLoading() {
    }

    private fun initView() {
        binding.tvCancel.setOnClickListener {
            back(9)
        }
        // Both pages inflate the same layout, so each one has its own ListView and progress view,
        // found by id.
        view1 = layoutInflater.inflate(R.layout.item_list_view_layout, null)
        view2 = layoutInflater.inflate(R.layout.item_list_view_layout, null)
        viewList.add(view1!!)
        viewList.add(view2!!)
        binding.viewPager.adapter = ViewPager2ListAdapter(viewList, binding.viewPager)
        // The spinners stay visible until initRecyclerView fills or skips each page.
        view1?.findViewById<View>(R.id.av_dis_progress)?.visibility = View.VISIBLE
        view2?.findViewById<View>(R.id.av_dis_progress)?.visibility = View.VISIBLE
        binding.etInputSearch.setOnXTextChangeListener(object : XEditText.OnXTextChangeListener {
            override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Only the page chosen by index is filtered. The other page keeps whatever filter it
            // had before.
            override fun afterTextChanged(s: Editable?) {
                LogUtils.e("afterTextChanged:$s")
                filterStr = s.toString()
                refreshDatas(filterStr)
            }
        })

    }

    private fun initMagicIndicator() {
        mDataList.clear()
        mDataList.add(SearchTabBean(R.mipmap.icon_default_point, "附近网点"))
        mDataList.add(SearchTabBean(R.mipmap.icon_favorite_point, "常用网点"))
        binding.tflTab.visualCount = mDataList.size
        tabFlowAdapter =
            object : TabFlowAdapter<SearchTabBean>(R.layout.item_tab_search, mDataList) {
                override fun bindView(view: View?, data: SearchTabBean, position: Int) {
                    setText(view!!, R.id.tv_dis_title, data.title)
                }

                override fun onItemClick(view: View?, data: SearchTabBean?, position: Int): Boolean {
                    // Tapping a tab moves the pager to the same position.
                    binding.viewPager.currentItem = position
                    return false
                }
            }
        (binding.tflTab as TabFlowLayout<SearchTabBean>)
                .setViewPager(binding.viewPager)
                .setTextId(R.id.tv_dis_title)
                .setAdapter(tabFlowAdapter)
    }

    /**
     * Runs on every cityData emission. Each run replaces both adapters and reads the database
     * again for page two.
     */
    private fun initRecyclerView(datas: List<R_ServicePoint>?) {
        adapter1 = SearchAdapter(this)
        view1!!.findViewById<ListView>(R.id.lv_search_result).adapter = adapter1
        adapter2 = SearchAdapter(this)
        view2!!.findViewById<ListView>(R.id.lv_search_result).adapter = adapter2
        adapter1!!.setiSearchResultClick(this)
        adapter2!!.setiSearchResultClick(this)

        // 第二页显示本地数据库中保存的网点
        val datas2 = DataDB.getInstance().findAll2(R_ServicePoint::class.java)
        if (datas != null) {
            // Parsing runs on an io thread, and the results reach the adapter on the main thread.
            // The chain is bound to ON_STOP through bindLifecycle.
            Observable.just(datas)
                .map(FuncParserSearchPoint())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .`as`(bindLifecycle<List<SearchResult>?>(Lifecycle.Event.ON_STOP))
                .subscribe { searchResults: List<SearchResult>? ->
                    LogUtils.e("subscribe -->SEARCH_POINTS")
                    view1!!.findViewById<View>(R.id.av_dis_progress).visibility = View.GONE
                    adapter1!!.setMainData(searchResults)
                }
        } else {
            // No branch data, so the spinner is hidden and page one stays empty.
            view1!!.findViewById<View>(R.id.av_dis_progress).visibility = View.GONE
        }
        if (datas2 != null) {
            Observable.just(datas2)
                .map(FuncParserSearchPoint())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .`as`(bindLifecycle<List<SearchResult>?>(Lifecycle.Event.ON_STOP))
                .subscribe { searchResults: List<SearchResult>? ->
                    view2!!.findViewById<View>(R.id.av_dis_progress).visibility = View.GONE
                    adapter2!!.setMainData(searchResults)
                }
        } else {
            view2!!.findViewById<View>(R.id.av_dis_progress).visibility = View.GONE
        }
    }

    private fun onConfirmSelectedItem() {
        back(99) //回传数据callback
    }

    /**
     * Applies the last typed text to the new page, because typing filtered only the page that was
     * current at that time.
     */
    fun onPagerChanged(index: Int) {
        // 更新当前选中的索引
        this.index = index
        if (!StringUtils.isEmptyString(filterStr)) {
            refreshDatas(filterStr)
        }
    }

    private fun refreshDatas(str: String?) {
        LogUtils.e("refreshDatas:$str")
        when (index) {
            0 -> {
                adapter1?.filter?.filter(str)
            }
            1 -> {
                adapter2?.filter?.filter(str)
            }
            else -> {

            }
        }
    }

    override fun onSearchResultClick(result: SearchResult) {
        LogUtils.e(" SearchResult:$result")
        // Nothing happens until cityData has delivered a non-empty list.
        if (SERVICE_POINTS == null || SERVICE_POINTS!!.isEmpty()) return
        // Matches by branchId, and the first match wins. If nothing matches, no point is stored
        // and the screen stays open.
        SERVICE_POINTS!!.firstOrNull { it.branchId == result.resultId }?.let {
            // If an order id exists, the point is not stored, but the screen still finishes with
            // code 99.
            if (!OrderUtil.hasOrderId()) {
                if (isReturn) {
                    DataUtil.setSelectedReturnPoint(it)
                } else {
                    DataUtil.setSelectedServicePoint(it)
                }
            }
            onConfirmSelectedItem()
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so coming back to the screen reloads and rebuilds both lists.
        searchPointVM!!.loadCities()
    }
}
