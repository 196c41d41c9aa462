// Stand-in for com.google.android.material.progressindicator.LinearProgressIndicator (library served only as an AAR that Debian's aapt can't compile): a horizontal ProgressBar; setProgress(int, boolean) is the framework's.
package com.google.android.material.progressindicator;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class LinearProgressIndicator extends ProgressBar {
    public LinearProgressIndicator(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
    }
}
