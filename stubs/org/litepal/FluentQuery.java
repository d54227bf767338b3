// Stand-in for LitePal's FluentQuery: the rows of a model's table that match a WHERE clause.
package org.litepal;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class FluentQuery {
    private final String selection;
    private final String[] selectionArgs;

    FluentQuery(String[] conditions) {
        selection = conditions.length > 0 ? conditions[0] : null;
        selectionArgs = conditions.length > 1 ? Arrays.copyOfRange(conditions, 1, conditions.length) : null;
    }

    public <T> List<T> find(Class<T> modelClass) {
        List<T> models = new ArrayList<>();
        synchronized (LitePal.class) {
            // Rows always come back sorted by id here; LitePal's own query orders them only when
            // order() was called.
            try (Cursor cursor = LitePal.getDatabase().query("\"" + LitePal.table(modelClass) + "\"", null,
                    selection, selectionArgs, null, null, "id")) {
                while (cursor.moveToNext()) {
                    models.add(LitePal.read(cursor, modelClass));
                }
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Cannot build " + modelClass.getName(), e);
            }
        }
        return models;
    }
}
