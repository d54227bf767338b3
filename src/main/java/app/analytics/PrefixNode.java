package app.analytics;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import storage.PreferenceStore;

/**
 * Node in a chain of analytics prefixes. This constructor always sets parent to null, so the chain
 * it builds has one node.
 */
public final class PrefixNode {
    public final String name;
    public final PrefixNode parent;
    public final PropagationListener listener;

    /**
     * Meant for a worker thread. For name "a-b" the key is the prefix followed by "/a". A name
     * without '-' uses the whole name.
     */
    public @WorkerThread
    boolean isEnabled() {
        // The flag is stored under the analytics prefix plus the first segment of the name.
        String key = Analytics.getInstance().m() + "/" + name.split("-")[0];
        // A missing key defaults to true, so a prefix counts as enabled until it is stored as
        // false.
        return PreferenceStore.preferences.getBoolean(key, true);
    }

    public PrefixNode(@NonNull final String name) {
        this.name = name;
        parent = null;
        listener = new PropagationListener(this);
    }
}
