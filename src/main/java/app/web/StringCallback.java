/*
 * Receives a string from a WebView callback and picks its branch from the kind fixed at
 * construction.
 */
package app.web;

import android.webkit.ValueCallback;

import app.panel.WhatsWebView;

public final class StringCallback implements ValueCallback<String> {
    public final int kind;

    public StringCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onReceiveValue(String value) {
        // Kind 0 reads the current thread's name; any other kind, negatives included, reads
        // WhatsWebView.Companion.
        switch (this.kind) {
            case 0: {
                String it = (String) value;
                Thread.currentThread().getName();
                return;
            }
            default: {
                String it = (String) value;
                WhatsWebView.Companion companion = WhatsWebView.Companion;
                return;
            }
        }
    }
}
