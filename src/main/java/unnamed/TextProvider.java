package unnamed;

import com.password.monitor.R;

/** The scan screen's texts: 0 no times found, 1 the found suggestion, 2 the not-found suggestion. */
public final class TextProvider {
    public final PasswordScanFragment fragment;
    public final int index;

    public TextProvider(PasswordScanFragment fragment, int index) {
        this.fragment = fragment;
        this.index = index;
    }

    public String get() {
        // Any index other than 0 or 1 gives no_suggestion.
        int res = index == 0 ? R.string.no_times_found : index == 1 ? R.string.found_suggestion : R.string.no_suggestion;
        // requireContext throws if the fragment is not attached.
        return fragment.requireContext().getString(res);
    }
}
