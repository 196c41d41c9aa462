/*
 * Gives raw SQL access to the work database's Preference table, one long value per key. Writes use
 * replace, so inserting an existing key overwrites its value.
 */
package unnamed;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.work.impl.WorkDatabase;

/** Reads and writes the Preference table. */
public final class PreferenceDao {
    public final WorkDatabase database;

    public PreferenceDao(WorkDatabase database) {
        this.database = database;
    }

    /** The stored value, or null when the key has none. */
    public Long getLongValue(String key) {
        try (Cursor cursor = database.getReadableDatabase().rawQuery("SELECT long_value FROM Preference WHERE `key` = ?", new String[]{key})) {
            // A missing row and a stored NULL both come back as null.
            return cursor.moveToFirst() && !cursor.isNull(0) ? cursor.getLong(0) : null;
        }
    }

    public void insertPreference(Preference preference) {
        ContentValues values = new ContentValues();
        // The backticks quote key as a column name, matching the query.
        values.put("`key`", preference.key);
        values.put("long_value", preference.value);
        database.getWritableDatabase().insertWithOnConflict("Preference", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }
}
