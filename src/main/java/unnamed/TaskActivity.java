package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/** What opens the scan of many passwords. */
public interface TaskActivity {
    /** Hands the passwords to scan to PasswordStore. */
    void prepare();

    /**
     * Returns the fragment's activity, which is null once detached.
     */
    Activity getHostActivity();

    void startActivity(Intent intent, Bundle options);
}
