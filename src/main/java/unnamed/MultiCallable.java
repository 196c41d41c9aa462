/*
 * Runs one of two jobs chosen by id when called. Id 0 hands out the next job-scheduler id kept in
 * a WorkDatabase preference, with argument as the upper bound. Any other id loads a Lottie
 * composition from the raw resource named by argument for a LottieAnimationView. target is cast to
 * the type its case expects.
 */
package unnamed;

import android.content.Context;

import androidx.work.impl.WorkDatabase;

import com.airbnb.lottie.LottieAnimationView;

import java.util.concurrent.Callable;

public final class MultiCallable implements Callable {
    public final int id;
    public final Object target;
    public final int argument;

    public MultiCallable(Object obj, int i, int i2) {
        this.id = i2;
        this.target = obj;
        this.argument = i;
    }

    @Override
    public final Object call() {
        switch (this.id) {
            case 0:
                DatabaseHolder databaseHolder = (DatabaseHolder) this.target;
                int i = this.argument;
                WorkDatabase workDatabase = databaseHolder.database;
                Long longValue = workDatabase.preferenceDao().getLongValue("next_job_scheduler_id");
                // A missing preference counts as 0. The stored counter wraps from
                // Integer.MAX_VALUE to 0 instead of overflowing.
                int intValue = longValue != null ? (int) longValue.longValue() : 0;
                int i2 = intValue == Integer.MAX_VALUE ? 0 : intValue + 1;
                PreferenceDao preferenceDao = workDatabase.preferenceDao();
                Preference preference = new Preference("next_job_scheduler_id", (long) i2);
                Results.runInTransaction(preferenceDao.database, false, true, new Transaction(8, preferenceDao, preference));
                // An id outside 0..argument is replaced by 0 and the counter reset to 1. With
                // argument 100 and a stored 101, the code first writes 102, then writes 1, and
                // returns 0.
                if (intValue < 0 || intValue > i) {
                    PreferenceDao preferenceDao2 = workDatabase.preferenceDao();
                    Preference preference2 = new Preference("next_job_scheduler_id", 1L);
                    Results.runInTransaction(preferenceDao2.database, false, true, new Transaction(8, preferenceDao2, preference2));
                    intValue = 0;
                }
                return Integer.valueOf(intValue);
            default:
                LottieAnimationView lottieAnimationView = (LottieAnimationView) this.target;
                int i3 = this.argument;
                Context context = lottieAnimationView.getContext();
                // With caching on, the composition is loaded under a key derived from the context
                // and resource id; otherwise a null key is passed.
                return lottieAnimationView.cacheComposition ? LottieCompositions.fromRawRes(context, i3, LottieCompositions.rawResCacheKey(context, i3)) : LottieCompositions.fromRawRes(context, i3, null);
        }
    }
}
