/*
 * Robolectric tests of the single-password scan screen in MainActivity, with the app pointed at
 * the RangeApiStandIn. They cover found and not-found results, copy, share and Markdown export of
 * the share text, the info link, and the offline sheet. start gives each test a new activity with
 * the network online and the base URL set. check waits for the progress indicator to leave
 * VISIBLE, which ScanFragment.check does in its finally block.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.password.monitor.R;
import com.password.monitor.activities.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class ScanScreenTest {
    private Activity activity;
    private ScanFragment fragment;

    @Before
    public void start() throws Exception {
        AppHarness.serve(AppHarness.standIn().baseUrl(), true);
        activity = Robolectric.setupActivity(MainActivity.class);
        // The scan fragment sits in the activity's content container.
        fragment = (ScanFragment) activity.getFragmentManager().findFragmentById(android.R.id.content);
    }

    private void check(String password) throws InterruptedException {
        fragment.binding.passwordText.setText(password);
        fragment.binding.checkBtn.performClick();
        // The finally block in check hides the indicator after a count, an IOException or the
        // offline sheet, so this wait ends on each of those paths.
        AppHarness.waitFor(() -> fragment.binding.progressIndicator.getVisibility() != View.VISIBLE);
    }

    @Test
    public void listedPasswordShowsFoundWithGroupedCount() throws Exception {
        assertTrue(fragment.binding.root.isShown());
        check("password123");
        assertEquals(activity.getString(R.string.found), fragment.binding.foundInBreachSubtitle.getText().toString());
        // The count is shown with grouping separators: 1234 appears as "1,234".
        assertEquals("1,234", fragment.binding.timesFoundSubtitle.getText().toString());
        assertEquals(activity.getString(R.string.found_suggestion), fragment.binding.suggestionSubtitle.getText().toString());
    }

    @Test
    public void unlistedPasswordsAreNotFound() throws Exception {
        // Only the line with the exact hash suffix counts, so a password close to a listed one is
        // not found.
        check("password124");
        assertEquals(activity.getString(R.string.not_found), fragment.binding.foundInBreachSubtitle.getText().toString());
        // A second check after a not-found result leaves all three subtitles on their not-found
        // texts.
        check("pw1772131");
        assertEquals(activity.getString(R.string.not_found), fragment.binding.foundInBreachSubtitle.getText().toString());
        assertEquals(activity.getString(R.string.no_times_found), fragment.binding.timesFoundSubtitle.getText().toString());
        assertEquals(activity.getString(R.string.no_suggestion), fragment.binding.suggestionSubtitle.getText().toString());
        // When nothing is found, the share text has no times-found section.
        assertTrue(!fragment.buildShareText().contains(activity.getString(R.string.times_found)));
    }

    @Test
    public void copyShareAndExportCarryTheResult() throws Exception {
        check("password123");
        String text = fragment.buildShareText();
        // The share text is Markdown, with a times-found heading followed by the grouped count on
        // its own line.
        assertTrue(text.contains("## " + activity.getString(R.string.times_found) + "\n1,234\n"));

        fragment.binding.copyChip.performClick();
        ClipData clip = activity.getSystemService(ClipboardManager.class).getPrimaryClip();
        assertEquals(text, clip.getItemAt(0).getText().toString());
        // The clip carries the IS_SENSITIVE extra, so the system can hide its content in clipboard
        // previews.
        assertTrue(clip.getDescription().getExtras().getBoolean("android.content.extra.IS_SENSITIVE"));

        ShadowActivity shadow = shadowOf(activity);
        fragment.binding.shareChip.performClick();
        Intent chooser = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The text travels in the inner intent's EXTRA_TEXT, wrapped in the chooser.
        assertEquals(text, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));

        // Export goes through ResultLauncher, so it shows up as an activity started for a result,
        // not a plain start.
        fragment.binding.exportChip.performClick();
        Intent create = shadow.getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, create.getAction());
        Uri picked = Uri.parse("content://documents/result.md");
        ByteArrayOutputStream file = new ByteArrayOutputStream();
        // Registering the stream sends writes for this Uri into memory, where the test can read
        // them.
        shadowOf(activity.getContentResolver()).registerOutputStream(picked, file);
        // Delivering RESULT_OK with the picked Uri must end with the share text written into that
        // document as UTF-8.
        shadow.receiveResult(create, Activity.RESULT_OK, new Intent().setData(picked));
        assertEquals(text, file.toString(StandardCharsets.UTF_8));
    }

    @Test
    public void tapHereOpensTheExplanation() {
        fragment.binding.tapHereBtn.performClick();
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // The link comes from the info_url string resource.
        assertEquals(activity.getString(R.string.info_url), view.getDataString());
    }

    @Test
    public void offlineShowsTheSheetAndSendsNothing() throws Exception {
        // The network is switched off after setup, so the activity starts online and only the
        // check sees it down.
        AppHarness.setOnline(false);
        int before = AppHarness.standIn().requests.get();
        check("password123");
        AlertDialog sheet = AppHarness.nextDialog(null);
        assertEquals(activity.getString(R.string.no_network), shadowOf(sheet).getTitle().toString());
        // No request reaches the RangeApiStandIn while offline.
        assertEquals(before, AppHarness.standIn().requests.get());
        // The sheet offers a retry button.
        assertNotNull(sheet.getButton(AlertDialog.BUTTON_POSITIVE));
    }
}
