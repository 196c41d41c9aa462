/*
 * Keeps a TextInputLayout in step with its EditText after each edit. It refreshes the label, and
 * the counter and placeholder when they are enabled, then tracks the line count. When the text
 * loses lines, the EditText's minimum height is reset to the layout's original value so the field
 * can shrink back.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

public final class LineCountWatcher implements TextWatcher {

    public final EditText editText;
    public final TextInputLayout layout;
    public int lastLineCount;

    public LineCountWatcher(TextInputLayout textInputLayout, EditText editText) {
        this.layout = textInputLayout;
        this.editText = editText;
        // Seeded from the current text so that the first edit compares against the real line count
        // rather than zero.
        this.lastLineCount = editText.getLineCount();
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        TextInputLayout textInputLayout = this.layout;
        textInputLayout.updateLabelState(!textInputLayout.restoringSavedState, false);
        if (textInputLayout.counterEnabled) {
            textInputLayout.updateCounter(editable);
        }
        if (textInputLayout.placeholderEnabled) {
            textInputLayout.updatePlaceholderText(editable);
        }
        int lineCount = this.editText.getLineCount();
        int i = this.lastLineCount;
        if (lineCount != i) {
            // Growth only updates the stored count. Going from 4 lines to 2 resets the minimum
            // height; going from 2 to 4 does not.
            if (lineCount < i) {
                int minimumHeight = this.editText.getMinimumHeight();
                int i2 = this.layout.originalEditTextMinimumHeight;
                if (minimumHeight != i2) {
                    this.editText.setMinimumHeight(i2);
                }
            }
            this.lastLineCount = lineCount;
        }
    }
}
