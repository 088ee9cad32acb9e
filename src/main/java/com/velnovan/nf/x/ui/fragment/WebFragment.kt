/*
 * Loads one web page into an AgentWeb view that it builds inside a bare FrameLayout once the
 * fragment's view exists. It hands the fragment's resume, pause and view-destroy callbacks on to
 * the web view's lifecycle in the same order.
 */
package com.velnovan.nf.x.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout

import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ColorUtils
import com.just.agentweb.AgentWeb
import com.velnovan.nf.x.R
import com.velnovan.nf.x.base.BaseFragment
import com.velnovan.nf.x.utils.WebUtil

/**
 * A home tab that shows a web page: the tab's "web_url", with the user's session and city added.
 * Back goes back in the page's history first.
 */
@Route(path = "/fragment/web")
class WebFragment : BaseFragment() {
    private var agentWeb: AgentWeb? = null

    /**
     * The root is an empty FrameLayout because AgentWeb adds its own views to it in onViewCreated,
     * so no layout file is used.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return FrameLayout(inflater.context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val url = arguments?.getString("web_url")
        // The -1, -1 layout params are MATCH_PARENT for both width and height, and the progress
        // bar is yellow and 3 high. A missing or empty URL is loaded as it stands, without going
        // through WebUtil.buildWebUrl.
        agentWeb = AgentWeb.with(requireActivity())
            .setAgentWebParent(view as ViewGroup, LinearLayout.LayoutParams(-1, -1))
            .useDefaultIndicator(ColorUtils.getColor(R.color.yellow), 3)
            .createAgentWeb()
            .ready()
            .go(if (url.isNullOrEmpty()) "" else WebUtil.buildWebUrl(url))
    }

    override fun onResume() {
        super.onResume()
        agentWeb?.webLifeCycle?.onResume()
    }

    override fun onPause() {
        super.onPause()
        agentWeb?.webLifeCycle?.onPause()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        agentWeb?.webLifeCycle?.onDestroy()
        // Once the field is cleared, later pause, resume and back calls do nothing through the
        // null checks until the view is created again.
        agentWeb = null
    }

    override fun onBackPressed(): Boolean {
        // True only when AgentWeb moved back in its history. It is false when there is no history
        // or no web view, which leaves the back press to the caller.
        return agentWeb?.back() == true
    }
}
