// Stand-in for LitePal's LitePalSupport: the base of a model class, one row of its table.
package org.litepal.crud;

import android.content.ContentValues;

import org.litepal.LitePal;

public class LitePalSupport {
    private transient long savedId;

    public boolean isSaved() {
        return savedId > 0;
    }

    /** Inserts the row, or updates it when this model was saved or found before. */
    public boolean save() {
        synchronized (LitePal.class) {
            String table = LitePal.table(getClass());
            ContentValues values = LitePal.values(this);
            if (isSaved()) {
                // Exceptions thrown by this update reach the caller, whereas LitePal's save()
                // catches them and returns false.
                return LitePal.getDatabase().update("\"" + table + "\"", values, "id = ?", new String[]{String.valueOf(savedId)}) > 0;
            }
            long id = LitePal.getDatabase().insert("\"" + table + "\"", null, values);
            if (id == -1) {
                return false;
            }
            markSaved(id);
            LitePal.setId(this, id);
            return true;
        }
    }

    /** Writes this model's values into the row with the given id; returns the rows changed. */
    public int update(long id) {
        synchronized (LitePal.class) {
            String table = LitePal.table(getClass());
            return LitePal.getDatabase().update("\"" + table + "\"", LitePal.values(this), "id = ?", new String[]{String.valueOf(id)});
        }
    }

    /** Deletes this model's row, if it was saved; returns the rows removed. */
    public int delete() {
        if (!isSaved()) {
            return 0;
        }
        int rows = LitePal.delete(getClass(), savedId);
        savedId = 0;
        return rows;
    }

    public void markSaved(long id) {
        savedId = id;
    }
}
