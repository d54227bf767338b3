/*
 * Passes each ad result unchanged to the DirectChatActivity callback given at construction, which
 * must be non-null.
 */
package app.ads2;

import com.ixletra.whatsappweb.chat.DirectChatActivity;

public final class ChatCallbackAdapter implements BooleanCallback {
    public final BooleanCallback callback;

    public ChatCallbackAdapter(DirectChatActivity.DelegatingCallback delegatingCallback) {
        this.callback = delegatingCallback;
    }

    public final void onResult(boolean hasAd) {
        this.callback.onResult(hasAd);
    }
}
