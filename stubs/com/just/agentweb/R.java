// Stand-in for AgentWeb's R class: the two of its resource ids the app reads, which in a merged
// build carry the app's values.
package com.just.agentweb;

public final class R {
    public static final class attr {
        public static final int title = com.ixletra.whatsappweb.R.attr.title;
    }

    public static final class color {
        public static final int white = com.ixletra.whatsappweb.R.color.white;
    }
}
