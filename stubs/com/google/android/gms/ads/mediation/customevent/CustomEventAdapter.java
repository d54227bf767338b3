// Stand-in for Google Mobile Ads' custom event adapter (mediation): passed along as the source of
// forwarded events; a is the banner view its custom event loaded.
package com.google.android.gms.ads.mediation.customevent;

import android.view.View;

public class CustomEventAdapter {
    public View a;
}
