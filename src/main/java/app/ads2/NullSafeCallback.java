/*
 * Wraps a callback that may be null, forwarding each result when one is set and dropping it
 * otherwise.
 */
package app.ads2;

public final class NullSafeCallback implements BooleanCallback {
    public final BooleanCallback callback;

    public NullSafeCallback(BooleanCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onResult(boolean hasAd) {
        BooleanCallback callback = this.callback;
        if (callback != null) {
            callback.onResult(hasAd);
        }
    }
}
