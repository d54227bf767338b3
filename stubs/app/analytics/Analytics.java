// Stand-in for App Center's analytics service as the app's build named its members: its context
// (e), its log channel (a) and the prefix of its preference keys (m()), which is the served
// App Center analytics service's own.
package app.analytics;

import android.content.Context;

import channel.LogChannel;

public final class Analytics {
    private static Analytics instance;

    public Context e;
    public LogChannel a;

    public static synchronized Analytics getInstance() {
        if (instance == null) {
            instance = new Analytics();
        }
        return instance;
    }

    /** The enabled-state key of the served analytics service, as "enabled_Analytics". */
    public String m() {
        return "enabled_" + com.microsoft.appcenter.analytics.Analytics.getInstance().getServiceName();
    }
}
