// Stand-in for the Play Billing client's internal log base info (obfuscated name zzfm): the client
// version every log record carries.
package com.google.android.gms.internal.play_billing;

public final class zzfm {
    public final String version = "stand-in";
}
