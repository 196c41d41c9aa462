package unnamed;

import android.content.DialogInterface;

import com.password.monitor.activities.MultiPwdActivity;

/** The sheet buttons of the scan of many: 0 and 2 run the scan again, 1 and 3 close the screen. */
public final class MultiPwdSheetAction implements DialogInterface.OnClickListener {
    public final MultiPwdActivity activity;
    public final int caseId;

    public MultiPwdSheetAction(MultiPwdActivity activity, int caseId) {
        this.activity = activity;
        this.caseId = caseId;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Every caseId other than 0 and 2 closes the screen, not only 1 and 3.
        if (caseId == 0 || caseId == 2) {
            activity.startScan();
        } else {
            activity.finish();
        }
    }
}
