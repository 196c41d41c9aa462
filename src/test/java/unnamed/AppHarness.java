/*
 * Helpers shared by the Robolectric tests. serve writes the base URL into the preferences that
 * RangeLookup reads and sets the network state. setOnline replaces the active network's
 * capabilities. waitFor pumps the paused main looper one task at a time while the lookups run on
 * other threads. standIn creates one RangeApiStandIn on first use and keeps it in a static field,
 * so later tests reuse it and its request count.
 */
package unnamed;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import standin.RangeApiStandIn;

/** Points the app at a range stand-in, sets the network and runs the main looper until a condition holds. */
public final class AppHarness {
    private static RangeApiStandIn standIn;

    public static RangeApiStandIn standIn() throws IOException {
        if (standIn == null) {
            standIn = new RangeApiStandIn();
        }
        return standIn;
    }

    public static void serve(String baseUrl, boolean online) {
        Context context = RuntimeEnvironment.getApplication();
        // commit rather than apply, so the URL is stored before the activity under test reads it.
        context.getSharedPreferences(RangeLookup.SETTINGS, Context.MODE_PRIVATE).edit().putString(RangeLookup.BASE_URL, baseUrl).commit();
        setOnline(online);
    }

    public static void setOnline(boolean online) {
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        // Offline means the active network has an empty capability set, not that there is no
        // network.
        if (online) {
            for (int capability : new int[]{NetworkCapabilities.NET_CAPABILITY_INTERNET, NetworkCapabilities.NET_CAPABILITY_VALIDATED,
                    NetworkCapabilities.NET_CAPABILITY_NOT_SUSPENDED}) {
                shadowOf(capabilities).addCapability(capability);
            }
        }
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);
    }

    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        // 20 seconds of wall-clock time; a condition that never holds fails the test instead of
        // hanging it.
        long end = System.currentTimeMillis() + 20_000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            // An idle looper means the pending work is on other threads, so the loop sleeps
            // briefly and polls again. Otherwise it runs one posted task, which lets coroutine
            // resumptions on Main happen.
            if (main.isIdle()) {
                Thread.sleep(5);
            } else {
                main.runOneTask();
            }
        }
    }

    /** Waits for a dialog other than the one given to show. */
    public static AlertDialog nextDialog(AlertDialog previous) throws InterruptedException {
        // Comparing against previous lets a test wait for a second dialog while the first one is
        // still the latest. With null, any dialog that is showing counts, and the null check
        // short-circuits before isShowing.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != previous && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        return ShadowAlertDialog.getLatestAlertDialog();
    }
}
