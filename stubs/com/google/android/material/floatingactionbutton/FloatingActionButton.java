// Stand-in for com.google.android.material.floatingactionbutton.FloatingActionButton (library served only as an AAR that Debian's aapt can't compile): a Button with a word on it, as no icon art ships.
package com.google.android.material.floatingactionbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

public class FloatingActionButton extends Button {
    public FloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
