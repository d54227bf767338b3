/*
 * Log channel listener that ignores every entry it receives.
 */
package app.analytics;

import androidx.annotation.NonNull;

import channel.LogChannelListener;
import logs.LogEntry;

public final class NoopAnalyticsListener extends LogChannelListener {
    @Override
    public final void onLog(@NonNull final LogEntry log) {
    }
}
