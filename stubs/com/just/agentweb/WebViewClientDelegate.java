// Stand-in for AgentWeb's WebViewClientDelegate: the base of its WebViewClient.
package com.just.agentweb;

public class WebViewClientDelegate extends android.webkit.WebViewClient {
}
