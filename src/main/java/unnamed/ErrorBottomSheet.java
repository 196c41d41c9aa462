/*
 * Builds the dialog from an AlertDialog whose title and message depend on whether an exception was
 * given. The retry and close buttons run the two listeners passed in, so each caller decides what
 * they do.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;

import com.password.monitor.R;

/** Tells of a failure, or of no network when there is no exception, with retry and close buttons. */
public final class ErrorBottomSheet extends DialogFragment {
    /**
     * A null exception selects the no-network texts.
     */
    private final Exception exception;
    private final DialogInterface.OnClickListener positive;
    private final DialogInterface.OnClickListener negative;

    public ErrorBottomSheet(Exception exception, DialogInterface.OnClickListener positive, DialogInterface.OnClickListener negative) {
        this.exception = exception;
        this.positive = positive;
        this.negative = negative;
    }

    /**
     * Shorthand for the no-network case.
     */
    public ErrorBottomSheet(DialogInterface.OnClickListener positive, DialogInterface.OnClickListener negative) {
        this(null, positive, negative);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // For an exception without a message, String.valueOf shows the word null instead of
        // failing.
        return new AlertDialog.Builder(getActivity())
                .setTitle(exception == null ? R.string.no_network : R.string.error)
                .setMessage(exception == null ? getString(R.string.no_network_message) : String.valueOf(exception.getMessage()))
                .setPositiveButton(R.string.retry, positive)
                .setNegativeButton(R.string.close, negative)
                .create();
    }
}
