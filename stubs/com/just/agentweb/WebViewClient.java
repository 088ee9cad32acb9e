// Stand-in for AgentWeb (not served): the web view client apps extend.
package com.just.agentweb;

public class WebViewClient extends android.webkit.WebViewClient {
}
