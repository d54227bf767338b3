/*
 * Runs one of two page scripts in the owner's web view. Type 0 checks for a status close element,
 * and any other type looks up an avatar image and reports its src. Nothing runs when mAgentWeb is
 * null.
 */
package app.panel

import app.web.StringCallback

class JsPageTask(
    private val owner: WhatsWebView,
    private val actionType: Int
) : Runnable {
    override fun run() {
        when (actionType) {
            0 -> {
                owner.mAgentWeb?.webCreator?.webView?.loadUrl(closeStatusJavaScript)
            }

            else -> {
                // Goes through jsAccessEntrace with a StringCallback built with 1, not through
                // loadUrl like the other branch.
                owner.mAgentWeb?.jsAccessEntrace?.callJs(
                    javaScript,
                    StringCallback(1)
                )
            }
        }
    }

    /**
     * Reports 0 and hooks the element's click to report 2 when found, and otherwise reports 1.
     */
    private val closeStatusJavaScript: String
        get() = "javascript:( function() {\n" +
                "    var elements = document.getElementsByClassName('XNDC5');\n" +
                "    if (elements.length > 0) {\n" +
                "        parser.closeStatus(0);\n" +
                "        elements[0].onclick = function(element) {\n" +
                "            parser.closeStatus(2);\n" +
                "        }\n" +
                "    } else {\n" +
                "        parser.closeStatus(1);\n" +
                "    }\n" +
                "})()"

    /**
     * The image is searched only inside the first header match. Nothing is reported if either
     * lookup comes back empty.
     */
    private val javaScript: String
        get() = "javascript:(\n" +
                "    function() {\n" +
                "        var header = document.getElementsByClassName('g0rxnol2 ercejckq cm280p3y p357zi0d gndfcl4n kcgo1i74 ln8gz9je e8h85j61 emrlamx0 aiput80m lyvj5e2u l9g3jx6n f6ipylw5');\n" +
                "        if (header != null && header.length > 0) {\n" +
                "            var img = header[0].getElementsByClassName('g0rxnol2 f804f6gw ln8gz9je ppled2lx gfz4du6o r7fjleex g9p5wyxn i0tg5vk9 aoogvgrq o2zu3hjb jpthtbts lyqpd7li bs7a17vp csshhazd _11JPr');\n" +
                "            if (img != null && img.length > 0) {\n" +
                "                var url = img[0].getAttribute(\"src\");\n" +
                "                parser.avatarDetected(url);\n" +
                "            }\n" +
                "        }\n" +
                "    }\n" +
                ")()"
}
