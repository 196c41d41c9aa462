package unnamed;

import androidx.work.impl.WorkDatabase;

/** Holds the work database whose preferences hand out job-scheduler ids. */
public final class DatabaseHolder {
    public final WorkDatabase database;

    public DatabaseHolder(WorkDatabase database) {
        this.database = database;
    }
}
