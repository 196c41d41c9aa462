/*
 * Checks every stored password. onCreate inflates the layout, binds its views and launches the
 * scan coroutine on a main-thread scope. Once the scan ends, onScanComplete reads each
 * PasswordStore entry and replaces the progress views with one line per password. The scope is
 * cancelled in onDestroy, so a scan that is still running does not outlive the screen.
 */
package com.password.monitor.activities;

import android.app.Activity;
import android.app.FragmentManager;
import android.os.Bundle;
import android.view.View;

import com.password.monitor.R;

import java.text.NumberFormat;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.SupervisorKt;
import unnamed.PasswordScanCoroutine;
import unnamed.PasswordStore;
import unnamed.ScopeAccess;

/** The scan of many passwords: progress while PasswordScanCoroutine runs, then each password's result. */
public class MultiPwdActivity extends Activity {
    public ActivityMultiPwdBinding activityBinding;
    /**
     * MainScope pairs a SupervisorJob with the main dispatcher, so the scan's view updates run on
     * the main thread.
     */
    private final CoroutineScope scope = CoroutineScopeKt.MainScope();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_multi_pwd);
        activityBinding = new ActivityMultiPwdBinding(this);
        // The binding has to exist before the scan starts, because onScanComplete writes through
        // it.
        startScan();
    }

    /** Runs the scan in a supervisor scope, so that a failed lookup reaches the scan's own error sheet. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void startScan() {
        Function2 scan = new PasswordScanCoroutine(this, null);
        Function2 supervised = (receiver, continuation) -> SupervisorKt.supervisorScope(scan, (Continuation) continuation);
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, supervised);
    }

    public FragmentManager getSupportFragmentManager() {
        return getFragmentManager();
    }

    /** Shows each password's result in place of the progress. */
    public static void onScanComplete(MultiPwdActivity activity) {
        // Uses whatever NumberFormat the scope gives. With the default instance in an English
        // locale, a count of 12345 reads 12,345.
        NumberFormat format = (NumberFormat) ScopeAccess.scopeOf(activity).get(Reflection.getOrCreateKotlinClass(NumberFormat.class));
        StringBuilder results = new StringBuilder();
        for (PasswordStore.Entry entry : PasswordStore.getPasswords()) {
            // Only a count above zero means found. Both 0 and the unscanned -1 take the not-found
            // text.
            results.append(entry.count > 0
                    ? activity.getString(R.string.found_times, entry.password, format.format(entry.count))
                    : activity.getString(R.string.not_found_result, entry.password)).append('\n');
        }
        activity.activityBinding.progressIndicator.setVisibility(View.GONE);
        activity.activityBinding.scanningText.setVisibility(View.GONE);
        // trim drops the newline the loop added after the last line.
        activity.activityBinding.resultsText.setText(results.toString().trim());
    }

    @Override
    protected void onDestroy() {
        // Cancelling the scope stops the launched scan together with its pending lookups.
        CoroutineScopeKt.cancel(scope, null);
        super.onDestroy();
    }
}
