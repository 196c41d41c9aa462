// Stand-in for com.google.android.material.textfield.TextInputLayout (library served only as an AAR
// that Debian's aapt can't compile): a LinearLayout around its edit text, with a placeholder and a
// character counter below it, and the members that LineCountWatcher calls.
package com.google.android.material.textfield;

import android.content.Context;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.LineCountWatcher;

public class TextInputLayout extends LinearLayout {
    /** Label collapsed above the text rather than shown as the hint. */
    public boolean labelCollapsed;
    public boolean restoringSavedState;
    public boolean counterEnabled;
    public boolean placeholderEnabled;
    /** The edit text's minimum height when it was added. */
    public int originalEditTextMinimumHeight;
    public EditText editText;
    public final TextView counter;
    public final TextView placeholder;

    public TextInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        counter = new TextView(context);
        placeholder = new TextView(context);
        counter.setVisibility(GONE);
        placeholder.setVisibility(GONE);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        if (editText == null && child instanceof EditText) {
            editText = (EditText) child;
            originalEditTextMinimumHeight = editText.getMinimumHeight();
            placeholder.setText(editText.getHint());
            addView(placeholder);
            addView(counter);
            editText.addTextChangedListener(new LineCountWatcher(this, editText));
        }
    }

    /** Refreshes the label state: collapsed while the box has text or focus. */
    public void updateLabelState(boolean animate, boolean force) {
        labelCollapsed = editText.length() > 0 || editText.hasFocus();
    }

    /** Updates the character counter. */
    public void updateCounter(Editable text) {
        counter.setVisibility(VISIBLE);
        counter.setText(String.valueOf(text == null ? 0 : text.length()));
    }

    /** Shows the placeholder only while the text is empty. */
    public void updatePlaceholderText(Editable text) {
        placeholder.setVisibility(text == null || text.length() == 0 ? VISIBLE : GONE);
    }
}
