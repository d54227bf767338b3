// Stand-in for LitePal's R class: the one resource id the app reads, which in a merged build carries
// the app's value.
package org.litepal;

public final class R {
    public static final class string {
        public static final int app_name = com.ixletra.whatsappweb.R.string.app_name;
    }
}
