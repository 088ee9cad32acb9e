// Stand-in for AgentWeb (not served): gives the web view it created.
package com.just.agentweb;

public interface WebCreator {
    android.webkit.WebView getWebView();
}
