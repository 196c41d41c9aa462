/*
 * Runs UI helpers inside a MainActivity that Robolectric has created and made visible. One case
 * edits the password field and reads the box's minimum height, counter and placeholder. One
 * attaches a spinner and an auto-complete editor and clicks items in their popups. One feeds
 * bounds and appear or disappear events to BoundsChangeTransition and watches its edge map and a
 * shared ItemCounter.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;

import com.google.android.material.textfield.TextInputLayout;
import com.password.monitor.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class WidgetsTest {
    private final Activity activity = Robolectric.setupActivity(MainActivity.class);
    private final ArrayAdapter<String> adapter = new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, new String[]{"zero", "one", "two"});

    @Test
    public void passwordBoxRestoresMinimumHeightWhenLinesGo() {
        ScanFragment fragment = (ScanFragment) activity.getFragmentManager().findFragmentById(android.R.id.content);
        TextInputLayout box = fragment.binding.passwordBox;
        EditText text = fragment.binding.passwordText;
        box.counterEnabled = true;
        box.placeholderEnabled = true;
        text.setText("a\nb");
        // Raising the minimum height before a third line is added checks that adding lines leaves
        // a custom height alone.
        text.setMinimumHeight(box.originalEditTextMinimumHeight + 300);
        text.append("\nc");
        assertEquals(box.originalEditTextMinimumHeight + 300, text.getMinimumHeight());
        // The text is now a, newline, b, newline, c, which is 5 characters.
        assertEquals("5", box.counter.getText().toString());
        assertEquals(View.GONE, box.placeholder.getVisibility());
        // Emptying the text is expected to restore the height recorded when the edit text joined
        // the box, and to show the placeholder again.
        text.setText("");
        assertEquals(box.originalEditTextMinimumHeight, text.getMinimumHeight());
        assertEquals(View.VISIBLE, box.placeholder.getVisibility());
    }

    @Test
    public void popupClicksSelectAndDismiss() {
        Spinner spinner = new Spinner(activity);
        spinner.setAdapter(adapter);
        activity.addContentView(spinner, new android.view.ViewGroup.LayoutParams(300, 100));
        // Idling the main looper lets the added view be laid out and attached before a popup is
        // shown over it.
        shadowOf(Looper.getMainLooper()).idle();
        SpinnerPopup spinnerPopup = new SpinnerPopup(spinner, adapter);
        spinnerPopup.show();
        spinnerPopup.performItemClick(2);
        assertEquals(2, spinner.getSelectedItemPosition());
        assertFalse(spinnerPopup.isShowing());

        AutoCompleteEditor editor = new AutoCompleteEditor(activity, null);
        activity.addContentView(editor, new android.view.ViewGroup.LayoutParams(300, 100));
        shadowOf(Looper.getMainLooper()).idle();
        editor.setAdapter(adapter);
        AdapterView<?>[] clickedIn = new AdapterView<?>[1];
        editor.setOnItemClickListener((parent, view, position, id) -> clickedIn[0] = parent);
        editor.showDropDown();
        assertTrue(editor.delegate.window.isShowing());
        // Clicking row 1 is expected to write that row's text into the editor, report the list
        // itself as the parent, and close the window.
        editor.delegate.list.performItemClick(adapter.getView(1, null, editor.delegate.list), 1, 1);
        assertEquals("one", editor.getText().toString());
        assertSame(editor.delegate.list, clickedIn[0]);
        assertFalse(editor.delegate.window.isShowing());
    }

    @Test
    public void boundsTransitionTracksChangedEdgesAndCounters() {
        TransitionHost host = new TransitionHost();
        ItemCounter counter = new ItemCounter();
        host.counters.add(counter);
        BoundsChangeTransition transition = new BoundsChangeTransition(host);
        TransitionItem item = new TransitionItem(1);
        // Between the two bounds only top (0 to 5) and bottom (10 to 20) move; the test expects 10
        // stored for the item.
        transition.recordValues(item, new ValuesPair(new Bounds(0, 0, 10, 10), new Bounds(0, 5, 10, 20)));
        assertEquals(Integer.valueOf(10), transition.changedEdges.get(item));
        WindowInsets insets = new WindowInsets().set(1, new Bounds(0, 24, 0, 0));
        assertSame(insets, transition.applyChanges(insets, Collections.singletonList(item)));

        // An item with no recorded change leaves the counter untouched.
        transition.onAppear(new TransitionItem(8));
        assertEquals(0, counter.count);
        transition.onAppear(item);
        assertEquals(1, counter.count);
        // Disappearing undoes the count and drops the item from the edge map.
        transition.onDisappear(item);
        assertEquals(0, counter.count);
        assertFalse(transition.changedEdges.containsKey(item));

        transition.onAppear(item);
        // Once the counter lists an item, onDisappear is expected to throw IllegalStateException
        // with the count at 0.
        counter.items.add("tracked");
        try {
            transition.onDisappear(item);
            // AssertionError is not an IllegalStateException, so it escapes the catch below and
            // fails the test when nothing was thrown.
            throw new AssertionError("nothing thrown");
        } catch (IllegalStateException expected) {
            assertEquals(0, counter.count);
        }
    }
}
