package com.velnovan.nf.x.base

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.LinearLayout

import com.just.agentweb.AgentWeb
import com.just.agentweb.WebChromeClient
import com.just.agentweb.WebViewClient

/**
 * Activity base for a page shown in AgentWeb. The web view is built once the subclass has set its
 * content view, inside getAgentWebParent(), and loads getUrl(). The page title goes to setTitle
 * whenever a page has loaded.
 */
abstract class BaseAgentWebActivity : BaseActivity() {
    protected lateinit var agentWeb: AgentWeb

    override fun setContentView(layoutResID: Int) {
        super.setContentView(layoutResID)
        buildAgentWeb()
    }

    override fun setContentView(view: View?) {
        super.setContentView(view)
        buildAgentWeb()
    }

    private fun buildAgentWeb() {
        if (::agentWeb.isInitialized) return
        agentWeb = AgentWeb.with(this)
            .setAgentWebParent(getAgentWebParent(), LinearLayout.LayoutParams(-1, -1))
            .useDefaultIndicator(getIndicatorColor(), getIndicatorHeight())
            .setWebChromeClient(getWebChromeClient())
            .setWebViewClient(object : WebViewClient() {
                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    setTitle(view, view?.title)
                }
            })
            .createAgentWeb()
            .ready()
            .go(getUrl())
    }

    /** The layout the web view is put into. */
    protected abstract fun getAgentWebParent(): ViewGroup

    /** Colour of the progress line; -1 for the default. */
    protected open fun getIndicatorColor(): Int = -1

    /** Height of the progress line in dp. */
    protected open fun getIndicatorHeight(): Int = 2

    protected open fun getUrl(): String? = null

    protected open fun getWebChromeClient(): WebChromeClient? = null

    /** Called with the title of each page loaded. */
    protected open fun setTitle(view: WebView?, title: String?) {
    }
}
