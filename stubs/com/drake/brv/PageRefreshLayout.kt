// Stand-in for BRV (not served): a SmartRefreshLayout for paged lists. Its content is wrapped in a
// StateLayout; onRefresh { } loads page [index] for pull-to-refresh, load-more and showLoading(),
// and addData() puts each page into the list's BindingAdapter.
package com.drake.brv

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.utils.bindingAdapter
import com.drake.statelayout.StateLayout
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshComponent
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

open class PageRefreshLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : SmartRefreshLayout(context, attrs) {

    /** Page to load next: startIndex on refresh, increased by each addData. */
    var index = startIndex

    /** A refresh is started and not yet answered (no other starts meanwhile): its answer is a first page, which replaces the rows. */
    private var refreshing = false

    /** A load-more is in flight: its answer is appended, and a refresh asked for meanwhile starts after it. */
    private var loadingMore = false
    private var refreshAfterMore = false

    private var refreshBlock: (PageRefreshLayout.() -> Unit)? = null
    private var stateLayout: StateLayout? = null

    init {
        setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                refresh()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // An answer can't tell its page, so no load-more starts while another load is in flight.
                if (refreshing || loadingMore) {
                    finishLoadMore(0, true, false)
                    return
                }
                loadingMore = true
                refreshBlock?.invoke(this@PageRefreshLayout)
            }
        })
    }

    override fun onFinishInflate() {
        // The content child (not a header or footer) is moved into a StateLayout that takes its place.
        val content = (0 until childCount).map { getChildAt(it) }.firstOrNull { it !is RefreshComponent }
        if (content != null) {
            val at = indexOfChild(content)
            val params = content.layoutParams
            removeViewAt(at)
            val state = StateLayout(context)
            state.addView(content, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            addView(state, at, params)
            attachState(state)
        }
        super.onFinishInflate()
    }

    private fun state(): StateLayout = stateLayout ?: StateLayout(context).also {
        setRefreshContent(it)
        attachState(it)
    }

    private fun attachState(state: StateLayout) {
        stateLayout = state
        state.onRefresh { refresh() }
    }

    /** The app's requests end with their screen's stop, unanswered, so nothing is in flight after it. */
    private val onStop = LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_STOP) {
            refreshing = false
            loadingMore = false
            refreshAfterMore = false
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        findViewTreeLifecycleOwner()?.lifecycle?.addObserver(onStop) // once per owner, however often attached
    }

    private fun refresh() {
        if (loadingMore) {
            refreshAfterMore = true
            return
        }
        if (refreshing) return // a second would read index after the first's answer moved it on
        index = startIndex
        refreshing = true
        refreshBlock?.invoke(this@PageRefreshLayout)
    }

    fun onRefresh(block: PageRefreshLayout.() -> Unit): PageRefreshLayout {
        refreshBlock = block
        return this
    }

    fun onEmpty(block: View.(tag: Any?) -> Unit): PageRefreshLayout {
        state().onEmpty(block)
        return this
    }

    /** Shows the loading layout and, with [refresh], loads the first page. */
    fun showLoading(tag: Any? = null, refresh: Boolean = true) {
        state().showLoading(tag, refresh)
    }

    fun showEmpty(tag: Any? = null) {
        refreshing = false
        loadingMore = false
        state().showEmpty(tag)
        finishRefresh()
    }

    fun showError(tag: Any? = null) {
        refreshing = false
        loadingMore = false
        state().showError(tag)
        finishRefresh(false)
        finishLoadMore(false)
    }

    /**
     * Puts one loaded page into the list: the answer of a refresh (the first page) replaces the
     * models (and shows the empty layout if [isEmpty]), later pages are appended. [hasMore] decides
     * whether load-more stays on.
     */
    fun addData(
        data: List<Any?>?,
        isEmpty: () -> Boolean = { data.isNullOrEmpty() },
        hasMore: BindingAdapter.(List<Any?>?) -> Boolean = { true }
    ) {
        val adapter = findList(this)?.bindingAdapter
            ?: throw IllegalStateException("PageRefreshLayout has no RecyclerView")
        val more = adapter.hasMore(data)
        if (!loadingMore) {
            refreshing = false
            index = startIndex
            adapter.models = data
            if (isEmpty()) {
                showEmpty()
                return
            }
            state().showContent()
            finishRefresh(0, true, !more)
        } else {
            loadingMore = false
            adapter.addModels(data)
            finishLoadMore(0, true, !more)
        }
        index++
        if (refreshAfterMore) {
            refreshAfterMore = false
            refresh()
        }
    }

    /** Ends the load in flight without new rows: the list stays, [hasMore] decides whether load-more stays on. */
    fun finish(success: Boolean = true, hasMore: Boolean = true) {
        if (loadingMore) {
            loadingMore = false
            finishLoadMore(0, success, !hasMore)
        } else {
            refreshing = false
            finishRefresh(0, success, !hasMore)
        }
        if (refreshAfterMore) {
            refreshAfterMore = false
            refresh()
        }
    }

    private fun findList(view: View): RecyclerView? {
        if (view is RecyclerView) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) findList(view.getChildAt(i))?.let { return it }
        return null
    }

    companion object {
        /** First page number. */
        var startIndex = 1
    }
}
