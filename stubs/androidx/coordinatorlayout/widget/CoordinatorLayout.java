// Stand-in for androidx.coordinatorlayout.widget.CoordinatorLayout (library served only as an AAR that Debian's aapt can't compile): a plain FrameLayout.
package androidx.coordinatorlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CoordinatorLayout extends FrameLayout {
    public CoordinatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
