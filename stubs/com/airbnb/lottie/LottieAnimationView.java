// Stand-in for com.airbnb.lottie.LottieAnimationView (library served only as an AAR that Debian's
// aapt can't compile): a plain ImageView that renders nothing; field cacheComposition turns composition caching on.
package com.airbnb.lottie;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class LottieAnimationView extends ImageView {
    /** Cache compositions, on by default. */
    public boolean cacheComposition = true;

    public LottieAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
