/*
 * Runs the single-password check and the jump to the multi-password scan from the scan screen.
 * check reads the field, then inside the fragment's MainScope runs the online test and
 * RangeLookup.count on the IO dispatcher. It then shows the count or an error sheet, and its
 * finally block hides the progress indicator. The FAB hands this fragment, as a TaskActivity, to
 * MultiTaskContinuation case 2, and prepare puts each non-empty line of the field into
 * PasswordStore.
 */
package unnamed

import android.app.Activity
import android.content.DialogInterface
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

// The app's scan screen: checks the typed password, and opens the scan of many with its lines
class ScanFragment : PasswordScanFragment(), TaskActivity {
    /**
     * The main-thread scope for every check; it is cancelled in onDestroy, so a lookup still
     * pending does not reach the view after the fragment is gone.
     */
    private val scope = MainScope()

    override fun snackbarAnchor(): CoordinatorLayout = binding.root

    override fun anchorView(): View = binding.scanMultipleFab

    override fun setupViews() {
        binding.checkBtn.setOnClickListener { check() }
        binding.scanMultipleFab.setOnClickListener { MultiTaskContinuation(this, null, 2).invoke(scope, null) }
    }

    /** Hashes the password off the main thread, checks the network, then looks the range up. */
    fun check() {
        val password = binding.passwordText.text.toString()
        val context = requireContext()
        // Retry runs the whole check again, so it re-reads whatever the field holds at that
        // moment.
        val retry = DialogInterface.OnClickListener { _, _ -> check() }
        binding.progressIndicator.visibility = View.VISIBLE
        scope.launch {
            try {
                val online = withContext(Dispatchers.IO) {
                    // Case 1 yields a Boolean that decides whether a lookup is sent at all; when
                    // it is false, no request goes out and the no-network sheet is shown.
                    MultiTaskContinuation(context, null, 1).invoke(this, null) as Boolean
                }
                if (online) {
                    updateFoundCount(withContext(Dispatchers.IO) { RangeLookup.count(context, password) })
                } else {
                    ErrorBottomSheet(retry, null)
                        .show(fragmentManager, "NoNetworkBottomSheet")
                }
            } catch (e: IOException) {
                // An IOException from either step shows this sheet, with the same retry.
                ErrorBottomSheet(e, retry, null)
                    .show(fragmentManager, "ExceptionErrorBottomSheet")
            } finally {
                // binding is read through ?. because the view may already be gone when the work
                // ends.
                binding?.progressIndicator?.visibility = View.INVISIBLE
            }
        }
    }

    override fun prepare() {
        // "a\n\nb\n" gives the lines a, "", b and "", and the filter keeps only a and b.
        PasswordStore.setPasswords(binding.passwordText.text.toString().lines().filter { it.isNotEmpty() })
    }

    override fun getHostActivity(): Activity = activity

    override fun onDestroy() {
        // The scope is cancelled before super.onDestroy, so no coroutine resumes into a fragment
        // that is being torn down.
        scope.cancel()
        super.onDestroy()
    }
}
