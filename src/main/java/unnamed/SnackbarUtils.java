package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.textview.MaterialTextView;
import com.password.monitor.R;

public final class SnackbarUtils {
    private SnackbarUtils() {
    }

    /** Shows a short message over the screen. */
    public static void showSnackbar(CoordinatorLayout layout, String message, View anchor) {
        // The message shows as a Toast using the layout's context.
        Toast.makeText(layout.getContext(), message, Toast.LENGTH_SHORT).show();
    }

    /** Writes whether the password was found in a breach. */
    public static void setFoundState(MaterialTextView view, Context context, boolean found, int flags) {
        // Only found picks the text; flags is not read.
        view.setText(context.getString(found ? R.string.found : R.string.not_found));
    }
}
