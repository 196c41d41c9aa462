// Stand-in for WorkManager's androidx.work.impl.background.systemalarm.RescheduleReceiver (served only
// as an AAR): a receiver that the manifest declares disabled and RescheduleCoroutine toggles; there is
// no work to reschedule here, so it does nothing when it receives.
package androidx.work.impl.background.systemalarm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class RescheduleReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
