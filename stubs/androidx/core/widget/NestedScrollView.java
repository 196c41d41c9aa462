// Stand-in for androidx.core.widget.NestedScrollView (library served only as an AAR that Debian's aapt can't compile): a plain ScrollView.
package androidx.core.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class NestedScrollView extends ScrollView {
    public NestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
