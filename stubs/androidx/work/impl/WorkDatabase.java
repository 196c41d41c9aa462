// Stand-in for androidx.work.impl.WorkDatabase (WorkManager's Room database, served only as an AAR):
// an SQLite database holding just the Preference table, whose DAO preferenceDao() gives.
package androidx.work.impl;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import unnamed.PreferenceDao;

public class WorkDatabase extends SQLiteOpenHelper {
    public WorkDatabase(Context context, String name) {
        super(context, name, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE Preference (`key` TEXT NOT NULL PRIMARY KEY, long_value INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public PreferenceDao preferenceDao() {
        return new PreferenceDao(this);
    }
}
