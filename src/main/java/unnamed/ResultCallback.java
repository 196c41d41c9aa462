/*
 * Writes the scan result into the document the user picked. onResult takes the Uri that
 * ResultContract.parseResult gives back and writes the fragment's share text into it as UTF-8
 * bytes.
 */
package unnamed;

import android.net.Uri;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/** Case 0 writes the fragment's share text into the document picked. */
public final class ResultCallback {
    public final int caseId;
    public final PasswordScanFragment fragment;

    public ResultCallback(int caseId, PasswordScanFragment fragment) {
        this.caseId = caseId;
        this.fragment = fragment;
    }

    public void onResult(Uri uri) {
        // A null Uri writes nothing.
        if (uri == null) {
            return;
        }
        try (OutputStream out = fragment.requireContext().getContentResolver().openOutputStream(uri)) {
            out.write(fragment.buildShareText().getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            // A failure to open or write is logged, not thrown.
            Logger.error("Export failed: " + e.getMessage());
        }
    }
}
