/*
 * Single-method callback that takes a true or false ad outcome.
 */
package app.ads2;

public interface BooleanCallback {
    void onResult(boolean hasAd);
}
