package unnamed;

import android.database.sqlite.SQLiteDatabase;

import androidx.work.impl.WorkDatabase;

import kotlin.ResultKt;

/** Checks of the values that a resumption delivers, and the database's transaction runner. */
public final class Results {
    private Results() {
    }

    /** Throws the failure that a resumption delivered; a plain value passes. */
    public static void throwOnFailure(Object result) {
        // A plain value passes unchanged; only a Result failure throws.
        ResultKt.throwOnFailure(result);
    }

    /** The failure object that stands for a resumption with this exception. */
    public static Object failure(Throwable exception) {
        return ResultKt.createFailure(exception);
    }

    /** Runs the transaction, in one database transaction when inTransaction is set. */
    public static void runInTransaction(WorkDatabase database, boolean readOnly, boolean inTransaction, Runnable transaction) {
        // The database is opened even when no transaction is used.
        SQLiteDatabase db = readOnly ? database.getReadableDatabase() : database.getWritableDatabase();
        if (!inTransaction) {
            transaction.run();
            return;
        }
        // setTransactionSuccessful is reached only if the transaction returns, so a throw ends it
        // without committing.
        db.beginTransaction();
        try {
            transaction.run();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }
}
