// Stand-in for AgentWeb (not served): the chrome client apps extend; it drives the progress indicator.
package com.just.agentweb;

import android.view.View;
import android.webkit.WebView;

public class WebChromeClient extends android.webkit.WebChromeClient {
    View indicator;

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        if (indicator != null) {
            indicator.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
            indicator.setPivotX(0);
            indicator.setScaleX(newProgress / 100f);
        }
    }
}
