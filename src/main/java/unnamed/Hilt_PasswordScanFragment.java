/*
 * Narrows the framework's view callbacks to abstract forms that drop the saved state. It also
 * keeps its own result registry: registerForResult hands out numbered launchers. onActivityResult
 * then sends a successful result to the matching launcher's callback, after that launcher's
 * contract parses the intent.
 */
package unnamed;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

/** Base of the scan fragment on the framework's Fragment, with activity results delivered to callbacks. */
public abstract class Hilt_PasswordScanFragment extends Fragment {
    private final ArrayList<ResultLauncher> launchers = new ArrayList<>();

    public final Context requireContext() {
        Context context = getContext();
        if (context == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to a context.");
        }
        return context;
    }

    public final ResultLauncher registerForResult(ResultCallback callback, ResultContract contract) {
        // Request codes start at 1 and follow registration order. The first launcher gets code 1
        // and is found at list index 0.
        ResultLauncher launcher = new ResultLauncher(this, launchers.size() + 1, callback, contract);
        launchers.add(launcher);
        return launcher;
    }

    public abstract View onCreateView(LayoutInflater inflater, ViewGroup container);

    public abstract void onViewCreated(View view);

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return onCreateView(inflater, container);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        onViewCreated(view);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled results, missing data and codes outside 1 to size are dropped without calling
        // any callback.
        if (requestCode >= 1 && requestCode <= launchers.size() && resultCode == Activity.RESULT_OK && data != null) {
            ResultLauncher launcher = launchers.get(requestCode - 1);
            launcher.callback.onResult(launcher.contract.parseResult(data));
        }
    }
}
