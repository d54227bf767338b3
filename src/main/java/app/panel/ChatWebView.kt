/*
 * Turns on JavaScript and DOM storage in the constructor, so every instance has both enabled
 * before any page loads.
 */
package app.panel

import android.annotation.SuppressLint
import android.content.Context
import android.webkit.WebView

/**
 * The WebView WhatsWebView hands to AgentWeb: the web client needs scripts and DOM storage.
 */
@SuppressLint("SetJavaScriptEnabled")
class ChatWebView(context: Context) : WebView(context) {
    init {
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
    }
}
