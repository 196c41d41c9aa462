// Stand-in for com.google.android.material.button.MaterialButton (library served only as an AAR that Debian's aapt can't compile): a plain Button.
package com.google.android.material.button;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

public class MaterialButton extends Button {
    public MaterialButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
