package app.statusbar.web

import android.content.Context
import android.webkit.WebView

/** The web view of the app information dialog (see app.util2.ShareHelper.openPolicy). */
class WebViewRef(context: Context) : WebView(context)
