/*
 * Process-wide holder of a sign-in shared preferences file, created lazily under a static lock so
 * concurrent first calls build only one instance.
 */
package app.signin;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.internal.Preconditions;

import java.util.concurrent.locks.ReentrantLock;

public final class SignInPrefs {
    public static final ReentrantLock LOCK = new ReentrantLock();
    @Nullable
    public static SignInPrefs instance;
    public final SharedPreferences prefs;
    public final ReentrantLock lock = new ReentrantLock();
    public SignInPrefs(final Context context) {
        // Mode 0 opens the preferences file in private mode.
        prefs = context.getSharedPreferences("com.google.android.gms.signin", 0);
    }

    @NonNull
    public static SignInPrefs getInstance(@NonNull final Context context) {
        Preconditions.checkNotNull(context);
        LOCK.lock();
        try {
            if (instance == null) {
                // The application context is kept rather than the caller's, so the static instance
                // does not hold a passed activity.
                instance = new SignInPrefs(context.getApplicationContext());
            }
            return instance;
        } finally {
            LOCK.unlock();
        }
    }
}
