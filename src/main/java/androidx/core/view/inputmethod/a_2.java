// A shared lambda class (a_2): kind 5 reads the event store's metadata rows, kind 11 hands
// MainActivity's launcher result on as its request 1, kind 8 makes the media player's extractor.
package androidx.core.view.inputmethod;

import android.database.Cursor;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.google.android.exoplayer2.analytics.PlayerId;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.source.BundledExtractorsAdapter;
import com.google.android.exoplayer2.source.ProgressiveMediaExtractor;
import com.ixletra.whatsappweb.MainActivity;

import app.events.EventStore;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * One captured target serves three interfaces; each entry point accepts only its own kind (5 for
 * apply, 11 for the activity result, 8 for the extractor) and throws otherwise, so an instance
 * works only through the interface that matches its kind.
 */
public final class a_2 implements EventStore.DbFunction, ActivityResultCallback<ActivityResult>,
        ProgressiveMediaExtractor.Factory {
    private final Object target;
    private final int kind;

    public a_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    /**
     * query is a Cursor over metadata rows; apply fills the captured map as a side effect and
     * always returns null.
     */
    @Override
    public Object apply(Object query) {
        switch (kind) {
            case 5: {
                // Reads (event_id, name, value) rows into the map of metadata by event id.
                Map<Long, Set<EventStore.Entry>> metadataById = (Map<Long, Set<EventStore.Entry>>) target;
                Cursor cursor = (Cursor) query;
                // Columns are read as 0 event id, 1 name, 2 value; the cursor moves forward from
                // wherever it stands and is not closed here, which stays with the caller.
                while (cursor.moveToNext()) {
                    long eventId = cursor.getLong(0);
                    Set<EventStore.Entry> entries = metadataById.get(eventId);
                    // The first row of an event creates its set; rows (7,a,1), (7,b,2), (9,a,1)
                    // leave event 7 with two entries and event 9 with one.
                    if (entries == null) {
                        entries = new HashSet<>();
                        metadataById.put(eventId, entries);
                    }
                    entries.add(new EventStore.Entry(cursor.getString(1), cursor.getString(2)));
                }
                return null;
            }
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }

    /** Kind 11: the result of MainActivity's launcher, handled as its request 1 (the rating prompt). */
    @Override
    public void onActivityResult(ActivityResult result) {
        // The result code and the data Intent are forwarded unchanged; the Intent may be null if
        // the launched activity set no data.
        if (kind != 11) throw new IllegalStateException("kind " + kind);
        ((MainActivity) target).onActivityResult(1, result.getResultCode(), result.getData());
    }

    /** Kind 8: the media player's extractor for a progressive source, from the captured factory. */
    @Override
    public ProgressiveMediaExtractor createProgressiveMediaExtractor(PlayerId playerId) {
        if (kind != 8) throw new IllegalStateException("kind " + kind);
        // A new adapter is made on each call, all built on the one captured factory.
        return new BundledExtractorsAdapter((ExtractorsFactory) target);
    }
}
