package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;

public final class ComponentToggler {
    private ComponentToggler() {
    }

    /** Enables or disables one of the app's components in the package manager. */
    public static void setEnabled(Context context, Class<?> component, boolean enabled) {
        // DONT_KILL_APP keeps the process running. The setting stays in force across restarts
        // until it is changed again.
        context.getPackageManager().setComponentEnabledSetting(new ComponentName(context, component),
                enabled ? PackageManager.COMPONENT_ENABLED_STATE_ENABLED : PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                PackageManager.DONT_KILL_APP);
    }
}
