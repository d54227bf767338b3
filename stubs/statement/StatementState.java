// Stand-in for a media library's queue state under the name statement.StatementState: the player
// (handle) and a Tracker of its queue, the first and selected entries, the current one and the
// player's latest snapshot.
package statement;

import app.webchat.OptionSelector;
import collection.ItemList;
import query.DatabaseHandle;

public class StatementState {
    public DatabaseHandle handle;
    public Tracker tracker;

    public static final class Tracker {
        public ItemList<OptionSelector.Option> items;
        public OptionSelector.Option first;
        public OptionSelector.Option selected;
        public OptionSelector.Option current;
        public Object source;
        public Object snapshot;

        /** The entry of items the player is at: first while items holds it, else none. */
        public static OptionSelector.Option resolve(DatabaseHandle handle, ItemList<OptionSelector.Option> items,
                                                    OptionSelector.Option first, Object source) {
            return items.contains(first) ? first : null;
        }

        public void update(Object snapshot) {
            this.snapshot = snapshot;
        }
    }
}
