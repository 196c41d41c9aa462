/*
 * Holds one fragment, request code, callback and contract. launch turns the input into the
 * contract's intent and starts it under requestCode, so the host's activity result comes back
 * tagged with that code.
 */
package unnamed;

import android.app.Fragment;

/** Starts the contract's activity for a result that goes to the callback. */
public final class ResultLauncher {
    public final Fragment fragment;
    public final int requestCode;
    public final ResultCallback callback;
    public final ResultContract contract;

    public ResultLauncher(Fragment fragment, int requestCode, ResultCallback callback, ResultContract contract) {
        this.fragment = fragment;
        this.requestCode = requestCode;
        this.callback = callback;
        this.contract = contract;
    }

    public void launch(String input) {
        fragment.startActivityForResult(contract.createIntent(input), requestCode);
    }
}
