package unnamed;

import android.widget.ListAdapter;
import android.widget.ListPopupWindow;
import android.widget.Spinner;

/** The drop-down list of a spinner; a click on an item selects it. */
public final class SpinnerPopup extends ListPopupWindow {
    public final Spinner spinner;
    public final ListAdapter adapter;

    public SpinnerPopup(Spinner spinner, ListAdapter adapter) {
        // The popup takes its context from the spinner it drops from.
        super(spinner.getContext());
        this.spinner = spinner;
        this.adapter = adapter;
        setAdapter(adapter);
        setAnchorView(spinner);
        // Modal, so the popup takes focus while shown and an outside tap dismisses it.
        setModal(true);
        setOnItemClickListener(new PopupItemClickListener(0, this));
    }
}
