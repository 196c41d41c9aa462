/*
 * Looks up the three views of the multi-password screen once, by id, so callers reach them as
 * fields instead of repeated findViewById calls.
 */
package com.password.monitor.activities;

import android.app.Activity;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textview.MaterialTextView;
import com.password.monitor.R;

/** The views of layout activity_multi_pwd. */
public final class ActivityMultiPwdBinding {
    public final LinearProgressIndicator progressIndicator;
    public final MaterialTextView scanningText;
    public final MaterialTextView resultsText;

    /**
     * Must run after setContentView, or every lookup finds nothing and each field stays null.
     */
    public ActivityMultiPwdBinding(Activity activity) {
        progressIndicator = activity.findViewById(R.id.progressIndicator);
        scanningText = activity.findViewById(R.id.scanningText);
        resultsText = activity.findViewById(R.id.resultsText);
    }
}
