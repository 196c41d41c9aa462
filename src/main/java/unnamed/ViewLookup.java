package unnamed;

import android.view.View;

public final class ViewLookup {
    private ViewLookup() {
    }

    /** The view with this id below the root, or null. */
    public static View findChild(View root, int id) {
        // Also matches root itself; returns null when no view has the id.
        return root.findViewById(id);
    }
}
