// Stand-in for StateLayout (not served): a frame around one content view that can show an
// empty, error or loading layout (from StateConfig) in its place.
package com.drake.statelayout

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

class StateLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val stateViews = HashMap<Int, View>()
    private var emptyBlock: (View.(Any?) -> Unit)? = null
    private var errorBlock: (View.(Any?) -> Unit)? = null
    private var refreshBlock: (StateLayout.(Any?) -> Unit)? = null

    fun onEmpty(block: View.(tag: Any?) -> Unit): StateLayout {
        emptyBlock = block
        return this
    }

    fun onError(block: View.(tag: Any?) -> Unit): StateLayout {
        errorBlock = block
        return this
    }

    /** Called when loading is shown with refresh = true, including after a retry click. */
    fun onRefresh(block: StateLayout.(tag: Any?) -> Unit): StateLayout {
        refreshBlock = block
        return this
    }

    fun showEmpty(tag: Any? = null) {
        show(StateConfig.emptyLayout, tag, emptyBlock, true)
    }

    fun showError(tag: Any? = null) {
        show(StateConfig.errorLayout, tag, errorBlock ?: StateConfig.errorBlock, true)
    }

    fun showLoading(tag: Any? = null, refresh: Boolean = true) {
        show(StateConfig.loadingLayout, tag, null, false)
        if (refresh) refreshBlock?.invoke(this, tag)
    }

    fun showContent() {
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            child.visibility = if (stateViews.containsValue(child)) GONE else VISIBLE
        }
    }

    private fun show(layout: Int, tag: Any?, block: (View.(Any?) -> Unit)?, retry: Boolean) {
        if (layout == View.NO_ID) {
            showContent()
            return
        }
        val view = stateViews.getOrPut(layout) {
            LayoutInflater.from(context).inflate(layout, this, false).also { inflated ->
                addView(inflated)
                if (retry) StateConfig.retryIds?.forEach { id ->
                    inflated.findViewById<View>(id)?.setOnClickListener { showLoading() }
                }
            }
        }
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            child.visibility = if (child === view) VISIBLE else GONE
        }
        block?.invoke(view, tag)
    }
}
