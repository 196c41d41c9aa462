/*
 * Robolectric tests of the multi-password screen with the app pointed at the RangeApiStandIn. They
 * cover the FAB path from the scan screen, the offline sheet's retry and close buttons, and the
 * error sheet when connections are refused. The passwords go through PasswordStore before the
 * activity is built, and each test waits for the results text to fill in.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import com.password.monitor.R;
import com.password.monitor.activities.MainActivity;
import com.password.monitor.activities.MultiPwdActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.TreeSet;

import standin.RangeApiStandIn;

@RunWith(RobolectricTestRunner.class)
public class MultiScanTest {
    /**
     * The passwords are set first, because the activity is built right after, from PasswordStore.
     */
    private static MultiPwdActivity open(String... passwords) {
        PasswordStore.setPasswords(Arrays.asList(passwords));
        return Robolectric.buildActivity(MultiPwdActivity.class).setup().get();
    }

    private static void awaitResults(MultiPwdActivity activity) throws InterruptedException {
        AppHarness.waitFor(() -> activity.activityBinding.resultsText.length() > 0);
    }

    @Test
    public void fabScansEveryLineWithProgressAndResults() throws Exception {
        AppHarness.serve(AppHarness.standIn().baseUrl(), true);
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        ScanFragment fragment = (ScanFragment) main.getFragmentManager().findFragmentById(android.R.id.content);
        // The blank second line is dropped, leaving 3 passwords, and unlisted-4 to unlisted-30 add
        // 27 more, so 3 + 27 = 30 are scanned.
        StringBuilder lines = new StringBuilder("password123\n\npw1201815\nletmein\n");
        for (int i = 4; i <= 30; i++) {
            lines.append("unlisted-").append(i).append('\n');
        }
        fragment.binding.passwordText.setText(lines);
        fragment.binding.scanMultipleFab.performClick();
        // Robolectric only records the started intent, so the test builds MultiPwdActivity from it
        // by hand.
        Intent started = shadowOf(main).getNextStartedActivity();
        MultiPwdActivity activity = Robolectric.buildActivity(MultiPwdActivity.class, started).setup().get();
        assertEquals(activity.getString(R.string.scanning_passwords, "30"), activity.activityBinding.scanningText.getText().toString());

        // The progress is sampled on every pass of the loop, which records the values shown along
        // the way; the set drops repeats.
        TreeSet<Integer> progress = new TreeSet<>();
        AppHarness.waitFor(() -> {
            progress.add(activity.activityBinding.progressIndicator.getProgress());
            return activity.activityBinding.resultsText.length() > 0;
        });
        // Each of 40, 80 and 100 must have been shown at some point during the scan.
        assertTrue(progress.toString(), progress.containsAll(Arrays.asList(40, 80, 100)));
        String[] results = activity.activityBinding.resultsText.getText().toString().split("\n");
        // There is one result line per scanned password, in input order. The blank line was
        // dropped, so results[1] is the third input line and results[29] is the last.
        assertEquals(30, results.length);
        assertEquals("password123: found 1,234 times", results[0]);
        assertEquals("pw1201815: found 3 times", results[1]);
        assertEquals("unlisted-30: not found", results[29]);
        // The indicator is GONE once the results are shown.
        assertEquals(View.GONE, activity.activityBinding.progressIndicator.getVisibility());
    }

    @Test
    public void offlineSheetRetriesOnceOnlineAndCloses() throws Exception {
        AppHarness.serve(AppHarness.standIn().baseUrl(), false);
        // The RangeApiStandIn is shared across tests, so its request count is taken first to show
        // that no request goes out while offline.
        int before = AppHarness.standIn().requests.get();
        MultiPwdActivity activity = open("letmein");
        AlertDialog sheet = AppHarness.nextDialog(null);
        assertEquals(activity.getString(R.string.no_network), shadowOf(sheet).getTitle().toString());
        assertEquals(before, AppHarness.standIn().requests.get());
        // Going online before the retry tap makes the retry's lookup succeed.
        AppHarness.setOnline(true);
        sheet.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        awaitResults(activity);
        assertEquals("letmein: found 56 times", activity.activityBinding.resultsText.getText().toString());

        AppHarness.setOnline(false);
        MultiPwdActivity closing = open("letmein");
        // The second activity's sheet is a new dialog, hence nextDialog(sheet). Its negative
        // button finishes the activity.
        AppHarness.nextDialog(sheet).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        AppHarness.waitFor(closing::isFinishing);
    }

    @Test
    public void stoppedServiceShowsTheErrorMessage() throws Exception {
        // A fresh RangeApiStandIn that has been stopped gives a URL that refuses connections,
        // while the network reports online, so the failure reaches the error sheet.
        RangeApiStandIn stopped = new RangeApiStandIn();
        stopped.stop();
        AppHarness.serve(stopped.baseUrl(), true);
        MultiPwdActivity activity = open("letmein");
        AlertDialog sheet = AppHarness.nextDialog(null);
        assertEquals(activity.getString(R.string.error), shadowOf(sheet).getTitle().toString());
        // The sheet's message carries the exception's text, and it is also the assertion message
        // if the check fails.
        assertTrue(shadowOf(sheet).getMessage().toString(), shadowOf(sheet).getMessage().toString().contains("refused"));
    }
}
