// Stand-in for AgentWeb (not served): a WebView (JavaScript and DOM storage on) put into a parent
// layout with a thin progress line on top, and the accessors the app reaches through it.
package com.just.agentweb;

import android.app.Activity;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;

public class AgentWeb {
    private final WebView webView;

    private AgentWeb(Activity activity, ViewGroup parent, ViewGroup.LayoutParams layoutParams, int indicatorColor,
                     int indicatorHeightDp, WebChromeClient chromeClient, WebViewClient viewClient) {
        webView = new WebView(activity);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        FrameLayout frame = new FrameLayout(activity);
        frame.addView(webView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        WebChromeClient chrome = chromeClient != null ? chromeClient : new WebChromeClient();
        if (indicatorHeightDp > 0) {
            View indicator = new View(activity);
            indicator.setBackgroundColor(indicatorColor);
            int height = (int) (indicatorHeightDp * activity.getResources().getDisplayMetrics().density);
            frame.addView(indicator, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height, Gravity.TOP));
            chrome.indicator = indicator;
        }
        webView.setWebChromeClient(chrome);
        webView.setWebViewClient(viewClient != null ? viewClient : new WebViewClient());
        parent.addView(frame, layoutParams != null ? layoutParams
                : new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public static AgentBuilder with(Activity activity) {
        return new AgentBuilder(activity);
    }

    public JsAccessEntrace getJsAccessEntrace() {
        return (method, params) -> {
            StringBuilder js = new StringBuilder(method).append('(');
            for (int i = 0; params != null && i < params.length; i++) {
                if (i > 0) {
                    js.append(',');
                }
                js.append('\'').append(String.valueOf(params[i]).replace("\\", "\\\\").replace("'", "\\'")
                        .replace("\n", "\\n").replace("\r", "\\r")).append('\'');
            }
            webView.evaluateJavascript(js.append(')').toString(), null);
        };
    }

    public IUrlLoader getUrlLoader() {
        return webView::loadUrl;
    }

    public JsInterfaceHolder getJsInterfaceHolder() {
        return new JsInterfaceHolder() {
            @Override
            public JsInterfaceHolder addJavaObject(String name, Object object) {
                webView.addJavascriptInterface(object, name);
                return this;
            }
        };
    }

    public WebCreator getWebCreator() {
        return () -> webView;
    }

    public WebLifeCycle getWebLifeCycle() {
        return new WebLifeCycle() {
            @Override
            public void onResume() {
                webView.onResume();
                webView.resumeTimers();
            }

            @Override
            public void onPause() {
                webView.onPause();
                webView.pauseTimers();
            }

            @Override
            public void onDestroy() {
                webView.stopLoading();
                View frame = (View) webView.getParent();
                if (frame != null && frame.getParent() instanceof ViewGroup) {
                    ((ViewGroup) frame.getParent()).removeView(frame);
                }
                webView.destroy();
            }
        };
    }

    /** Goes back in the page history; false when there is nowhere to go back to. */
    public boolean back() {
        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    public boolean handleKeyEvent(int keyCode, KeyEvent keyEvent) {
        return keyCode == KeyEvent.KEYCODE_BACK && back();
    }

    public void clearWebCache() {
        webView.clearCache(true);
    }

    public static final class AgentBuilder {
        private final Activity activity;

        AgentBuilder(Activity activity) {
            this.activity = activity;
        }

        public IndicatorBuilder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
            return new IndicatorBuilder(this, parent, layoutParams);
        }
    }

    public static final class IndicatorBuilder {
        private final AgentBuilder agentBuilder;
        private final ViewGroup parent;
        private final ViewGroup.LayoutParams layoutParams;

        IndicatorBuilder(AgentBuilder agentBuilder, ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
            this.agentBuilder = agentBuilder;
            this.parent = parent;
            this.layoutParams = layoutParams;
        }

        /** A progress line of this colour and height (dp). */
        public CommonBuilder useDefaultIndicator(int color, int height) {
            return new CommonBuilder(this, color, height);
        }
    }

    public static final class CommonBuilder {
        private final IndicatorBuilder indicatorBuilder;
        private final int indicatorColor;
        private final int indicatorHeight;
        private WebChromeClient webChromeClient;
        private WebViewClient webViewClient;

        CommonBuilder(IndicatorBuilder indicatorBuilder, int indicatorColor, int indicatorHeight) {
            this.indicatorBuilder = indicatorBuilder;
            this.indicatorColor = indicatorColor;
            this.indicatorHeight = indicatorHeight;
        }

        public CommonBuilder setWebChromeClient(WebChromeClient webChromeClient) {
            this.webChromeClient = webChromeClient;
            return this;
        }

        public CommonBuilder setWebViewClient(WebViewClient webViewClient) {
            this.webViewClient = webViewClient;
            return this;
        }

        public PreAgentWeb createAgentWeb() {
            return new PreAgentWeb(new AgentWeb(indicatorBuilder.agentBuilder.activity, indicatorBuilder.parent,
                    indicatorBuilder.layoutParams, indicatorColor, indicatorHeight, webChromeClient, webViewClient));
        }
    }
}
