package app.web

import org.json.JSONObject

/**
 * The scripts injected into the web client page. Each one reports back through the "parser"
 * bridge of WhatsWebView.
 */
class JsInfo {

    /** Fits the desktop page into the phone screen before login. */
    val viewportScript: String
        get() = "javascript:(function() {\n" +
                "    var meta = document.querySelector('meta[name=viewport]');\n" +
                "    if (!meta) { meta = document.createElement('meta'); meta.name = 'viewport'; document.head.appendChild(meta); }\n" +
                "    meta.content = 'width=1024, initial-scale=' + (screen.width / 1024) + ', user-scalable=yes';\n" +
                "})()"

    /** Reports a photo sent from the camera preview (label 3). */
    val cameraScript: String
        get() = fileSentScript(3)

    /** Reports a click on the media preview's send button with the given label. */
    fun fileSentScript(label: Int): String =
        "javascript:(function() {\n" +
                "    var send = document.querySelector(\"span[data-icon='send']\");\n" +
                "    if (send && !send.parentElement.hasAttribute('data-sent-hook')) {\n" +
                "        send.parentElement.setAttribute('data-sent-hook', '1');\n" +
                "        send.parentElement.addEventListener('click', function() { parser.btnBtnSendClicked($label); }, true);\n" +
                "    }\n" +
                "})()"

    /**
     * Types text into the open chat's input box and, when send is true, presses send; the send call
     * follows a first call that typed the text already, so it types only into an empty box.
     */
    fun sendTextScript(text: String, send: Boolean): String =
        "javascript:(function() {\n" +
                "    var input = document.querySelector('footer [contenteditable=\"true\"]');\n" +
                "    if (!input) { return; }\n" +
                "    input.focus();\n" +
                "    if (!$send || !input.textContent) {\n" +
                "        document.execCommand('insertText', false, ${JSONObject.quote(text)});\n" +
                "        input.dispatchEvent(new InputEvent('input', { bubbles: true }));\n" +
                "    }\n" +
                "    if ($send) {\n" +
                "        setTimeout(function() {\n" +
                "            var button = document.querySelector(\"footer span[data-icon='send']\");\n" +
                "            if (button) { button.parentElement.click(); }\n" +
                "        }, 100);\n" +
                "    }\n" +
                "})()"
}
