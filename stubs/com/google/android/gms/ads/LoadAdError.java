// Stand-in for Google Mobile Ads' LoadAdError (the stand-in never fails a load; the type is kept
// for the listeners that handle failures).
package com.google.android.gms.ads;

public final class LoadAdError extends AdError {
    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }
}
