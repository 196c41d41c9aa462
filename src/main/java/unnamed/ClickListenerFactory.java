/*
 * One listener class serves several controls, and caseId picks the action. Each action works
 * through the fragment it was built with, so that fragment must still be attached when the click
 * arrives.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.password.monitor.R;

/** The result actions: 0 copies, 1 shares, 2 exports, 3 opens the page that explains the check. */
public final class ClickListenerFactory implements View.OnClickListener {
    public final PasswordScanFragment fragment;
    public final int caseId;

    public ClickListenerFactory(PasswordScanFragment fragment, int caseId) {
        this.fragment = fragment;
        this.caseId = caseId;
    }

    @Override
    public void onClick(View view) {
        switch (caseId) {
            case 0:
                fragment.copyToClipboard(fragment.buildShareText());
                return;
            case 1:
                Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, fragment.buildShareText());
                // A null title leaves the chooser's heading to the system.
                fragment.startActivity(Intent.createChooser(send, null));
                return;
            case 2:
                fragment.activityLauncher.launch(fragment.getString(R.string.export_file_name));
                return;
            // Any caseId other than 0, 1 or 2 lands here and opens the info page.
            default:
                fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(fragment.getString(R.string.info_url))));
        }
    }
}
