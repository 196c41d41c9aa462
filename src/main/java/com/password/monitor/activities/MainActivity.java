/*
 * The launcher activity places the scan fragment in the window's content area the first time it is
 * created.
 */
package com.password.monitor.activities;

import android.app.Activity;
import android.os.Bundle;

import unnamed.ScanFragment;

/** The launcher activity: shows the scan screen. */
public class MainActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation the fragment manager restores the fragment itself, so adding it again
        // would stack a duplicate.
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction().add(android.R.id.content, new ScanFragment()).commitNow();
        }
    }
}
