// Stand-in for com.google.android.material.chip.Chip (library served only as an AAR that Debian's aapt can't compile): a plain Button with its label.
package com.google.android.material.chip;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

public class Chip extends Button {
    public Chip(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
