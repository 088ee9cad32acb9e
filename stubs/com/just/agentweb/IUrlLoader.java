// Stand-in for AgentWeb (not served): loads a URL in the web view.
package com.just.agentweb;

public interface IUrlLoader {
    void loadUrl(String url);
}
