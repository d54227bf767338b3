package app.web

import org.json.JSONObject

/**
 * The scripts injected into the web client page. Each one reports back through the "parser"
 * bridge of WhatsWebView.
 */
class JsInfo {

    /** Hides the page's download and intro links around the QR code; returns IS_LOGIN_VIEW there. */
    val hideElementsScript: String
        get() = "javascript:(function() {\n" +
                "    var box = document.getElementsByClassName('_2WuPw')[0] || document.getElementsByClassName('_2I5ox')[0];\n" +
                "    if (!box) { return null; }\n" +
                "    var links = document.querySelectorAll('a[href^=\"http\"]');\n" +
                "    for (var i = 0; i < links.length; i++) { if (!box.contains(links[i])) { links[i].style.display = 'none'; } }\n" +
                "    parser.qrCodeShowed();\n" +
                "    return 'IS_LOGIN_VIEW';\n" +
                "})()"

    /** Reads the signed-in account's picture from the side header and reports its URL. */
    val avatarScript: String
        get() = "javascript:(function() {\n" +
                "    var header = document.querySelector('header');\n" +
                "    var img = header ? header.querySelector('img') : null;\n" +
                "    if (img && img.getAttribute('src')) { parser.avatarDetected(img.getAttribute('src')); }\n" +
                "})()"

    /** Clicks the last entry of the opened page menu, the log-out entry. */
    val logoutMenuScript: String
        get() = "javascript:(function() {\n" +
                "    var items = document.querySelectorAll('[role=\"application\"] li, [role=\"menu\"] [role=\"button\"]');\n" +
                "    if (items.length > 0) {\n" +
                "        items[items.length - 1].click();\n" +
                "        parser.logoutClicked();\n" +
                "    }\n" +
                "})()"

    /** Confirms the page's log-out dialog and reports the log-out. */
    val logoutConfirmScript: String
        get() = "javascript:(function() {\n" +
                "    var buttons = document.querySelectorAll('[data-animate-modal-popup] button, [role=\"dialog\"] button');\n" +
                "    if (buttons.length > 0) {\n" +
                "        buttons[buttons.length - 1].click();\n" +
                "        parser.logoutDetected();\n" +
                "    }\n" +
                "})()"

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
