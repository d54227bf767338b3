/*
 * Injects one fixed JavaScript action into the owner's web view, chosen by actionType at
 * construction. Type 0 evaluates a login probe and sends its result to onLoginStateChanged. Type 2
 * calls a page function. Type 1 and the default inject scripts that report what they find through
 * the page's parser object. Every branch does nothing when mAgentWeb is null.
 */
package app.panel

class JsActionRunnable(
    private val owner: WhatsWebView,
    private val actionType: Int
) : Runnable {
    override fun run() {
        when (actionType) {
            0 -> {
                owner.mAgentWeb?.let {
                    // evaluateJavascript is used instead of loadUrl because the probe's return
                    // value is needed. The callback receives IS_LOGIN_VIEW as a JSON-quoted string
                    // when either element exists, and otherwise receives the text null.
                    it.webCreator.webView.evaluateJavascript(loginJavaScript
                    ) { value: String? ->
                        owner.onLoginStateChanged(
                            value
                        )
                    }
                }
            }

            1 -> {
                owner.mAgentWeb?.webCreator?.webView?.loadUrl(statusDetailJavaScript)
            }

            2 -> {
                owner.mAgentWeb?.webCreator?.webView?.loadUrl("javascript:setKeyboardAble(true)")
            }

            else -> {
                owner.mAgentWeb?.webCreator
                    ?.webView?.loadUrl(javaScript)
            }
        }
    }

    private val loginJavaScript: String
        get() = "javascript:(\n" +
                "    function getElement() {\n" +
                "       var isLoginView = null;\n" +
                "       var e = document.getElementsByClassName('_2WuPw')[0];\n" +
                "       var e1 = document.getElementsByClassName('_2I5ox')[0];\n" +
                "       if(e != null || e1 != null) {\n" +
                "            parser.qrCodeShowed();\n" +
                "            isLoginView = \"IS_LOGIN_VIEW\";\n" +
                "       }\n" +
                "       return isLoginView;\n" +
                "    }\n" +
                ")()"

    /**
     * Reports 0 and hooks the element's click to report 2 when a match exists, and reports 1 when
     * none does.
     */
    private val statusDetailJavaScript: String
        get() = "javascript:( function() {\n" +
                "    var elements = document.getElementsByClassName('_2nY6U vq6sj _1q2v5');\n" +
                "    if (elements.length > 0) {\n" +
                "        parser.statusDetailsClicked(0);\n" +
                "        elements[0].onclick = function(element) {\n" +
                "            parser.statusDetailsClicked(2);\n" +
                "        }\n" +
                "    } else {\n" +
                "        parser.statusDetailsClicked(1);\n" +
                "    }\n" +
                "})()"

    /**
     * Clicks the last matching element, not the first, then notifies parser.logoutClicked.
     */
    private val javaScript: String
        get() = "javascript:(\n" +
                "    function() {\n" +
                "        var elements = document.getElementsByClassName('iWqod _1MZM5');\n" +
                "        if (elements.length > 0) {\n" +
                "            var e = elements[elements.length - 1];\n" +
                "            e.click();\n" +
                "            parser.logoutClicked();\n" +
                "        }\n" +
                "    })()"
}
