/*
 * Handles a click in a popup list for one of two owners chosen by caseId, a spinner popup or an
 * auto-complete editor. For the spinner it selects the row, forwards the click to the spinner's
 * own item listener when one is set, and dismisses the popup. For the editor it fills the text
 * from the clicked or currently selected item, notifies the editor's listener, then dismisses the
 * popup.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

public final class PopupItemClickListener implements AdapterView.OnItemClickListener {
    public final int caseId;
    public final Object target;

    public PopupItemClickListener(int i, Object obj) {
        this.caseId = i;
        this.target = obj;
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public final void onItemClick(AdapterView adapterView, View view, int i, long j) {
        switch (this.caseId) {
            case 0:
                SpinnerPopup spinnerPopup = (SpinnerPopup) this.target;
                spinnerPopup.spinner.setSelection(i);
                if (spinnerPopup.spinner.getOnItemClickListener() != null) {
                    // Called only when a listener is set, and passes the adapter's id for the
                    // clicked position.
                    spinnerPopup.spinner.performItemClick(view, i, spinnerPopup.adapter.getItemId(i));
                }
                spinnerPopup.dismiss();
                return;
            default:
                AutoCompleteEditor autoCompleteEditor = (AutoCompleteEditor) this.target;
                PopupDelegate popupDelegate = autoCompleteEditor.delegate;
                // A negative position means no row was clicked, so the text comes from the popup's
                // selected item, or from null when the popup is hidden.
                autoCompleteEditor.setText(AutoCompleteEditor.convertSelection(autoCompleteEditor, i < 0 ? !popupDelegate.window.isShowing() ? null : popupDelegate.list.getSelectedItem() : autoCompleteEditor.getAdapter().getItem(i)), false);
                AdapterView.OnItemClickListener onItemClickListener = autoCompleteEditor.getOnItemClickListener();
                if (onItemClickListener != null) {
                    // A missing view or position is replaced from the popup's current selection.
                    // With the popup hidden, the listener gets null, -1 and Long.MIN_VALUE.
                    if (view == null || i < 0) {
                        view = !popupDelegate.window.isShowing() ? null : popupDelegate.list.getSelectedView();
                        i = !popupDelegate.window.isShowing() ? -1 : popupDelegate.list.getSelectedItemPosition();
                        j = !popupDelegate.window.isShowing() ? Long.MIN_VALUE : popupDelegate.list.getSelectedItemId();
                    }
                    onItemClickListener.onItemClick(popupDelegate.list, view, i, j);
                }
                popupDelegate.dismiss();
                return;
        }
    }
}
