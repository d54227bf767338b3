/*
 * Injects DOM scripts into the owner's web view according to actionType. Type 0 attaches click
 * listeners that report to parser.btnChooseFileClicked, type 1 calls the page's domChangeCall, and
 * any other value clicks a confirm button. Every branch is skipped when mAgentWeb is null.
 */
package app.panel

class JsDomTask(
    private val owner: WhatsWebView,
    private val actionType: Int
) : Runnable {
    override fun run() {
        when (actionType) {
            0 -> {
                // Either selector may find nothing, and a listener is added only where
                // querySelector returned an element. The third argument true registers each
                // listener for the capture phase.
                owner.mAgentWeb?.webCreator?.webView?.loadUrl(
                    "javascript:" + "(function() {\n" +
                            "                var element =  document.querySelector(\"._2t8DP\");\n" +
                            "                var element1 =  document.querySelector(\"._1OT67\");\n" +
                            "                if (element) {\n" +
                            "                    element.addEventListener('click', function (event) {\n" +
                            "                        parser.btnChooseFileClicked();\n" +
                            "                    }, true);\n" +
                            "                }\n" +
                            "                if (element1) {\n" +
                            "                    element1.addEventListener('click', function (event) {\n" +
                            "                        parser.btnChooseFileClicked();\n" +
                            "                    }, true);\n" +
                            "                }\n" +
                            "        }\n" +
                            "    )()"
                )
            }

            1 -> {
                owner.mAgentWeb?.webCreator?.webView?.loadUrl("javascript:domChangeCall()")
            }

            else -> {
                owner.mAgentWeb?.webCreator?.webView?.loadUrl(
                    javaScript
                )
            }
        }
    }

    /**
     * Tries three lookups in a fixed priority: the third class list first, then the data-testid
     * button, then the first class list. Only the first hit is clicked, so at most one button is
     * pressed per run. The length check on confirmButtons1 guards against an empty collection.
     */
    private val javaScript: String
        get() = "javascript:(\n" +
                "    function() {\n" +
                "        var confirmButtons1 = document.getElementsByClassName('_1M6AF _3QJHf');\n" +
                "        var confirmButtons2 = document.querySelector(\"button[data-testid='popup-controls-ok']\");\n" +
                "        var confirmButtons3 = document.getElementsByClassName('emrlamx0 aiput80m h1a80dm5 sta02ykp g0rxnol2 l7jjieqr hnx8ox4h f8jlpxt4 l1l4so3b le5p0ye3 m2gb0jvt rfxpxord gwd8mfxi mnh9o63b qmy7ya1v dcuuyf4k swfxs4et bgr8sfoe a6r886iw fx1ldmn8 orxa12fk bkifpc9x hjo1mxmu oixtjehm rpz5dbxo bn27j4ou snayiamo szmswy5k');\n" +
                "        if (confirmButtons3 != null && !(typeof confirmButtons3 === 'undefined') && confirmButtons3.length > 0) {\n" +
                "            confirmButtons3[0].click();\n" +
                "        } else if (confirmButtons2) {\n" +
                "            confirmButtons2.click();\n" +
                "        } else if (confirmButtons1.length > 0) {\n" +
                "            confirmButtons1[0].click();\n" +
                "        }\n" +
                "    }\n" +
                ")()"
}
