/*
 * Writes error messages to the Android log under one fixed tag.
 */
package unnamed;

import android.util.Log;

public final class Logger {
    private Logger() {
    }

    public static void error(String message) {
        Log.e("PasswordMonitor", message);
    }
}
