// Stand-in for com.google.android.material.appbar.CollapsingToolbarLayout (library served only as an AAR that Debian's aapt can't compile): a plain FrameLayout.
package com.google.android.material.appbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CollapsingToolbarLayout extends FrameLayout {
    public CollapsingToolbarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
