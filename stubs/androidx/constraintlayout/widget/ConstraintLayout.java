// Stand-in for androidx.constraintlayout.widget.ConstraintLayout (library served only as an AAR that Debian's aapt can't compile): a plain LinearLayout, laid out by its orientation attribute.
package androidx.constraintlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class ConstraintLayout extends LinearLayout {
    public ConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
