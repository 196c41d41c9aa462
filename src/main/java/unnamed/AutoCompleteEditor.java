/*
 * Shows suggestions in a separate PopupDelegate instead of the built-in dropdown. setAdapter feeds
 * the same adapter to the built-in filter and to the delegate's list. showDropDown opens the
 * delegate's window anchored below the field.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AutoCompleteTextView;
import android.widget.ListAdapter;
import android.widget.Filterable;

/** An autocomplete field that shows its suggestions in its own popup list. */
public final class AutoCompleteEditor extends AutoCompleteTextView {
    public final PopupDelegate delegate;

    public AutoCompleteEditor(Context context, AttributeSet attrs) {
        super(context, attrs);
        delegate = new PopupDelegate(context);
        delegate.list.setOnItemClickListener(new PopupItemClickListener(1, this));
    }

    /**
     * Exposes the protected convertSelectionToString to code outside this subclass.
     */
    public static CharSequence convertSelection(AutoCompleteEditor editor, Object item) {
        return editor.convertSelectionToString(item);
    }

    @Override
    public <T extends ListAdapter & Filterable> void setAdapter(T adapter) {
        super.setAdapter(adapter);
        delegate.list.setAdapter(adapter);
    }

    @Override
    public void showDropDown() {
        delegate.window.showAsDropDown(this);
    }
}
