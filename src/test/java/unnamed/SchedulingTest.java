/*
 * Checks three behaviours: MultiCallable in mode 0 hands out job ids from a counter kept in a
 * database, in mode 1 loads an animation composition for a Lottie view, and RescheduleCoroutine
 * either writes a flag into a Store or enables and disables the reschedule receiver. Each id case
 * builds its own database in nextIds, so no counter state carries between cases.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.work.impl.WorkDatabase;
import androidx.work.impl.background.systemalarm.RescheduleReceiver;

import com.airbnb.lottie.LottieAnimationView;
import com.password.monitor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SchedulingTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private static int[] nextIds(Long stored, int limit) throws Exception {
        // A null name makes SQLiteOpenHelper open an in-memory database, so each call starts from
        // an empty Preference table.
        DatabaseHolder holder = new DatabaseHolder(new WorkDatabase(RuntimeEnvironment.getApplication(), null));
        // A null stored value leaves the counter row absent, which tests the very first
        // allocation.
        if (stored != null) {
            holder.database.preferenceDao().insertPreference(new Preference("next_job_scheduler_id", stored));
        }
        int[] ids = new int[3];
        for (int i = 0; i < ids.length; i++) {
            ids[i] = (Integer) new MultiCallable(holder, limit, 0).call();
        }
        return ids;
    }

    @Test
    public void jobIdsCountUpAndWrapWithinTheLimit() throws Exception {
        assertEquals("[0, 1, 2]", java.util.Arrays.toString(nextIds(null, 100)));
        // A stored 101, past the limit of 100, is expected to restart the sequence at 0 rather
        // than be handed out.
        assertEquals("[0, 1, 2]", java.util.Arrays.toString(nextIds(101L, 100)));
        // At limit Integer.MAX_VALUE the stored value is still handed out once, then the next id
        // wraps to 0 instead of overflowing to a negative int.
        assertEquals("[2147483647, 0, 1]", java.util.Arrays.toString(nextIds((long) Integer.MAX_VALUE, Integer.MAX_VALUE)));
    }

    @Test
    public void compositionsAreSharedOnlyWithCaching() throws Exception {
        LottieAnimationView view = new LottieAnimationView(context, null);
        Object first = new MultiCallable(view, R.raw.scan_animation, 1).call();
        assertSame(first, new MultiCallable(view, R.raw.scan_animation, 1).call());
        // With caching off, every load is expected to build a new object.
        view.cacheComposition = false;
        assertNotSame(new MultiCallable(view, R.raw.scan_animation, 1).call(), new MultiCallable(view, R.raw.scan_animation, 1).call());
        // The test expects the result to be a JSONObject read from the raw resource, with 60 in
        // its op field.
        assertEquals(60, ((org.json.JSONObject) first).getInt("op"));
    }

    @Test
    public void rescheduleStoresTheFlagAndTogglesTheReceiver() {
        Store store = new Store();
        RescheduleCoroutine storing = new RescheduleCoroutine(true, null);
        storing.invoke(store, null);
        // Changing the flag after invoke must leave the stored true in place, so the value is
        // taken when invoke runs.
        storing.flag = false;
        assertEquals(true, store.values.get(Keys.FLAG).get());

        PackageManager packages = context.getPackageManager();
        ComponentName receiver = new ComponentName(context, RescheduleReceiver.class);
        // Built with a Context instead, invoke's boolean argument decides whether the receiver
        // component is enabled or disabled.
        new RescheduleCoroutine(context, null).invoke(true, null);
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, packages.getComponentEnabledSetting(receiver));
        new RescheduleCoroutine(context, null).invoke(false, null);
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, packages.getComponentEnabledSetting(receiver));
    }
}
