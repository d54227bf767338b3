// Stand-in for the Play Billing client's ready-made results (obfuscated name f_2), as the code uses
// them: b acknowledge not supported, c billing unavailable, d already connecting, g invalid token,
// i connection valid, j not connected.
package com.android.billingclient.api;

public final class f_2 {
    public static final c_2 b = new c_2(-2, "Acknowledge is not supported.");
    public static final c_2 c = new c_2(3, "Billing service unavailable on device.");
    public static final c_2 d = new c_2(5, "Client is already in the process of connecting to billing service.");
    public static final c_2 g = new c_2(5, "Invalid purchase token.");
    public static final c_2 i = new c_2(0, "");
    public static final c_2 j = new c_2(-1, "Service connection is disconnected.");

    private f_2() {
    }
}
