/*
 * Runnable that adds a prefix node's propagation listener to the analytics instance's log channel,
 * so that node starts receiving log entries.
 */
package app.analytics;

import channel.DefaultLogChannel;
import channel.LogChannel;

public final class AnalyticsEnableTask implements Runnable {
    public final Analytics analytics;
    public final PrefixNode listener;

    public AnalyticsEnableTask(Analytics analytics, PrefixNode listener) {
        this.analytics = analytics;
        this.listener = listener;
    }

    @Override
    public final void run() {
        Analytics analytics = this.analytics;
        // The channel is cast to DefaultLogChannel, so run throws if the analytics channel is
        // another type.
        LogChannel channel = analytics.a;
        // Registers the node's listener on the analytics channel.
        ((DefaultLogChannel) channel).listeners.add(listener.listener);
    }
}
