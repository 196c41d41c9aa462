// Stand-in for com.google.android.material.chip.ChipGroup (library served only as an AAR that Debian's aapt can't compile): a horizontal LinearLayout.
package com.google.android.material.chip;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class ChipGroup extends LinearLayout {
    public ChipGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
