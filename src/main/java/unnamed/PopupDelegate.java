/*
 * Pairs a ListView with the non-focusable PopupWindow that shows it, both sized to their content.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;

/** A popup window showing a list. */
public final class PopupDelegate {
    public final ListView list;
    public final PopupWindow window;

    public PopupDelegate(Context context) {
        list = new ListView(context);
        window = new PopupWindow(list, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
    }

    /**
     * Hides the window; the list and its adapter stay for the next show.
     */
    public void dismiss() {
        window.dismiss();
    }
}
