// Stand-in for com.google.android.material.appbar.AppBarLayout (library served only as an AAR that Debian's aapt can't compile): a plain LinearLayout.
package com.google.android.material.appbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class AppBarLayout extends LinearLayout {
    public AppBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
