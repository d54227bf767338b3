/*
 * Keeps a history of app sessions, keyed by start time in milliseconds, in a sorted map that is
 * saved to shared preferences. getInstance builds one instance on first call. Its constructor
 * loads the stored entries and then records the current launch through addSession, which trims the
 * map to ten entries and rewrites the whole stored set. findSession maps a time to the latest
 * session that began at or before it. addSession and findSession run under the instance lock; the
 * constructor fills the map before any lock is taken.
 */
package app.ads;

import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import settings.AppPrefs;

import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;

public final class SessionManager {
    public static SessionManager instance;
    public final long startTime = System.currentTimeMillis();
    public final TreeMap<Long, Session> sessions = new TreeMap<>();

    @WorkerThread
    public SessionManager() {
        Set<String> stored = AppPrefs.prefs.getStringSet("sessions", null);
        if (stored != null) {
            for (String entry : stored) {
                // Stored entries have the form timestamp/uuid/lastActive. The -1 limit keeps empty
                // parts, so "5//9" splits into "5", "" and "9", and the empty middle part becomes
                // a null UUID.
                String[] parts = entry.split("/", -1);
                // A missing slash, a non-numeric time or a bad UUID throws a RuntimeException,
                // which drops only that entry; an entry with the same timestamp as an earlier one
                // replaces it.
                try {
                    long timestamp = Long.parseLong(parts[0]);
                    String uuidText = parts[1];
                    UUID uuid = uuidText.isEmpty() ? null : UUID.fromString(uuidText);
                    // An entry with only two parts uses its own timestamp as lastActive.
                    long lastActive = parts.length > 2 ? Long.parseLong(parts[2]) : timestamp;
                    sessions.put(timestamp, new Session(timestamp, uuid, lastActive));
                } catch (RuntimeException e) {
                    // malformed entries are skipped
                }
            }
        }
        Objects.toString(sessions);
        // Every construction records a new session with no UUID and saves it, so building the
        // instance always writes preferences.
        addSession(null);
    }

    public final synchronized void addSession(UUID id) {
        long now = System.currentTimeMillis();
        // Two calls in the same millisecond share a key, so the later call replaces the earlier
        // session. lastActive is set to the manager's creation time, not to now.
        sessions.put(now, new Session(now, id, startTime));
        // Each call removes only the single lowest key, which is the oldest session.
        if (sessions.size() > 10) {
            sessions.pollFirstEntry();
        }
        Set<String> values = new LinkedHashSet<>();
        for (Session session : sessions.values()) {
            values.add(session.toString());
        }
        // The full map, not just the new entry, replaces the stored set. apply updates memory at
        // once and writes to disk asynchronously.
        SharedPreferences.Editor editor = AppPrefs.prefs.edit();
        editor.putStringSet("sessions", values);
        editor.apply();
    }

    @WorkerThread
    public static synchronized SessionManager getInstance() {
        if (instance == null) {
            instance = new SessionManager();
        }
        return instance;
    }

    /**
     * floorEntry picks the greatest start time not after the argument. With keys 100 and 200, an
     * argument of 150 gives the session from 100, and 50 gives null.
     */
    public final synchronized Session findSession(long timestamp) {
        Map.Entry<Long, Session> entry = sessions.floorEntry(timestamp);
        if (entry != null) {
            return entry.getValue();
        }
        return null;
    }

    public static final class Session {
        public final long timestamp;
        public final UUID uuid;
        public final long lastActive;

        @Override
        @NonNull
        public final String toString() {
            String prefix = timestamp + "/";
            UUID id = this.uuid;
            return androidx.browser.browseractions.b_2.e(id != null ? prefix + id : prefix, "/").append(lastActive).toString();
        }

        public Session(long timestamp, UUID uuid, long lastActive) {
            this.timestamp = timestamp;
            this.uuid = uuid;
            this.lastActive = lastActive;
        }
    }
}
