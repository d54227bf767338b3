// Stand-in for AgentWeb's WebViewClient: a plain android.webkit.WebViewClient the app extends.
package com.just.agentweb;

public class WebViewClient extends WebViewClientDelegate {
}
