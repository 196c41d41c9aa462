/*
 * Abstract base for the password scan screen: it inflates the layout, collects its views into a
 * FragmentScanBinding, wires four click listeners, and offers helpers that copy text, show the
 * breach count and build a Markdown-style share text. Subclasses supply the snackbar anchor, the
 * anchor view and setupViews, which onViewCreated calls after the clipboard manager is fetched and
 * before the listeners are attached. binding exists only between onCreateView and onDestroyView,
 * so every helper that reads it must run inside that window. Three lazily built texts supply the
 * fallback strings for a zero count, and buildShareText compares against one of them to decide
 * which sections to include.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.os.Build;
import android.os.PersistableBundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import java.text.NumberFormat;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public abstract class PasswordScanFragment extends Hilt_PasswordScanFragment {
    /**
     * Set in onViewCreated; copyToClipboard throws an uninitialized-property exception if it is
     * still null.
     */
    public ClipboardManager clipboardManager;
    /**
     * Built from TextProvider index 1; shown as the suggestion when the count is positive.
     */
    public final LazyText foundSuggestionText;
    /**
     * Non-null only from onCreateView until onDestroyView; the getClass calls on it throw
     * NullPointerException outside that window.
     */
    public FragmentScanBinding binding;
    /**
     * Built from TextProvider index 2; shown as the suggestion when the count is zero or negative.
     */
    public final LazyText noSuggestionText;
    public final ResultLauncher activityLauncher;
    /**
     * Built from TextProvider index 0; shown when the count is zero or negative, and also used by
     * buildShareText to recognise that case.
     */
    public final LazyText noTimesFoundText;

    public PasswordScanFragment() {
        TextProvider textProvider1 = new TextProvider(this, 0);
        this.noTimesFoundText = new LazyText(textProvider1);
        TextProvider textProvider2 = new TextProvider(this, 1);
        this.foundSuggestionText = new LazyText(textProvider2);
        TextProvider textProvider3 = new TextProvider(this, 2);
        this.noSuggestionText = new LazyText(textProvider3);
        ResultContract resultContract = new ResultContract(0);
        this.activityLauncher = registerForResult(new ResultCallback(0, this), resultContract);
    }

    public abstract CoordinatorLayout snackbarAnchor();

    public abstract View anchorView();

    public abstract void setupViews();

    @Override
    public final void onViewCreated(View view) {
        // getClass on a null reference throws NullPointerException, so this line works as a null
        // check on the argument.
        view.getClass();
        Object systemService = requireContext().getSystemService("clipboard");
        systemService.getClass();
        this.clipboardManager = (ClipboardManager) systemService;
        // Runs before the listeners below are attached, while binding is already expected to be
        // set by onCreateView.
        setupViews();
        this.binding.getClass();
        // Factory indices 0 to 3 go to the copy, share, export and tap-here views, in that order.
        this.binding.copyChip.setOnClickListener(new ClickListenerFactory(this, 0));
        this.binding.getClass();
        this.binding.shareChip.setOnClickListener(new ClickListenerFactory(this, 1));
        this.binding.getClass();
        this.binding.exportChip.setOnClickListener(new ClickListenerFactory(this, 2));
        this.binding.getClass();
        this.binding.tapHereBtn.setOnClickListener(new ClickListenerFactory(this, 3));
    }

    public final void copyToClipboard(String str) {
        // The empty label means only the text itself carries information in the clip.
        ClipData clipData = ClipData.newPlainText("", str);
        clipData.getClass();
        ClipDescription description = clipData.getDescription();
        PersistableBundle persistableBundle = new PersistableBundle();
        // Both branches put the same extra, so the clip is flagged sensitive on every SDK level.
        if (Build.VERSION.SDK_INT >= 33) {
            persistableBundle.putBoolean("android.content.extra.IS_SENSITIVE", true);
        } else {
            persistableBundle.putBoolean("android.content.extra.IS_SENSITIVE", true);
        }
        description.setExtras(persistableBundle);
        ClipboardManager clipboardManager = this.clipboardManager;
        // Kotlin-style lateinit check: calling this before onViewCreated has set the manager
        // throws instead of failing later.
        if (clipboardManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("clipboardManager");
            throw null;
        }
        clipboardManager.setPrimaryClip(clipData);
        // The confirmation snackbar appears only up to API 32; from API 33 Android shows its own
        // clipboard confirmation, so showing a snackbar there would duplicate it.
        if (Build.VERSION.SDK_INT <= 32) {
            CoordinatorLayout snackbarAnchor = snackbarAnchor();
            String string = requireContext().getString(com.password.monitor.R.string.copied_to_clipboard);
            string.getClass();
            SnackbarUtils.showSnackbar(snackbarAnchor, string, anchorView());
        }
    }

    /**
     * A positive count marks the breach subtitle as found and shows the count through a
     * NumberFormat, which adds locale grouping (1234 becomes "1,234" in an English locale); zero
     * or a negative count marks it as not found and shows the two fallback texts.
     */
    public void updateFoundCount(int i) {
        FragmentScanBinding binding = this.binding;
        if (i > 0) {
            binding.getClass();
            SnackbarUtils.setFoundState(binding.foundInBreachSubtitle, requireContext(), true, 4);
            // The NumberFormat instance is looked up in this fragment's scope by its Kotlin class
            // rather than created here.
            binding.timesFoundSubtitle.setText(((NumberFormat) ScopeAccess.scopeOf(this).get(Reflection.getOrCreateKotlinClass(NumberFormat.class))).format(i));
            binding.suggestionSubtitle.setText((String) this.foundSuggestionText.getValue());
            return;
        }
        binding.getClass();
        SnackbarUtils.setFoundState(binding.foundInBreachSubtitle, requireContext(), false, 4);
        binding.timesFoundSubtitle.setText((String) this.noTimesFoundText.getValue());
        binding.suggestionSubtitle.setText((String) this.noSuggestionText.getValue());
    }

    /**
     * Builds a Markdown-like text: a level-one heading with the password label, the entered
     * password, then level-two sections for found in breach, times found (only when a count is
     * shown) and suggestion, each followed by a blank line.
     */
    public final String buildShareText() {
        StringBuilder sb2 = new StringBuilder();
        sb2.append("# " + requireContext().getString(com.password.monitor.R.string.password) + "\n");
        this.binding.getClass();
        sb2.append(((Object) this.binding.passwordText.getText()) + "\n\n");
        sb2.append("## " + requireContext().getString(com.password.monitor.R.string.found_in_breach) + "\n");
        this.binding.getClass();
        sb2.append(((Object) this.binding.foundInBreachSubtitle.getText()) + "\n\n");
        this.binding.getClass();
        CharSequence text = this.binding.timesFoundSubtitle.getText();
        CharSequence charSequence = null;
        // The times-found subtitle equals the no-times-found text only after updateFoundCount ran
        // with a count of zero or less; in that case charSequence stays null and the section is
        // left out.
        if (!text.equals((String) this.noTimesFoundText.getValue())) {
            charSequence = text;
        }
        if (charSequence != null) {
            StringBuilder sb3 = new StringBuilder();
            sb3.append("## " + requireContext().getString(com.password.monitor.R.string.times_found) + "\n");
            sb3.append(((Object) charSequence) + "\n\n");
            sb2.append(sb3.toString());
        }
        sb2.append("## " + requireContext().getString(com.password.monitor.R.string.suggestion) + "\n");
        this.binding.getClass();
        sb2.append(((Object) this.binding.suggestionSubtitle.getText()) + "\n\n");
        return sb2.toString();
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        layoutInflater.getClass();
        View inflate = layoutInflater.inflate(com.password.monitor.R.layout.fragment_scan, viewGroup, false);
        int i = com.password.monitor.R.id.appBar;
        AppBarLayout appBarLayout = (AppBarLayout) ViewLookup.findChild(inflate, com.password.monitor.R.id.appBar);
        if (appBarLayout != null) {
            i = com.password.monitor.R.id.checkBtn;
            MaterialButton materialButton = (MaterialButton) ViewLookup.findChild(inflate, com.password.monitor.R.id.checkBtn);
            if (materialButton != null) {
                i = com.password.monitor.R.id.collapsingToolbar;
                CollapsingToolbarLayout collapsingToolbarLayout = (CollapsingToolbarLayout) ViewLookup.findChild(inflate,
                        com.password.monitor.R.id.collapsingToolbar);
                if (collapsingToolbarLayout != null) {
                    i = com.password.monitor.R.id.copyChip;
                    Chip chip = (Chip) ViewLookup.findChild(inflate, com.password.monitor.R.id.copyChip);
                    if (chip != null) {
                        i = com.password.monitor.R.id.copyChipGroup;
                        ChipGroup chipGroup = (ChipGroup) ViewLookup.findChild(inflate, com.password.monitor.R.id.copyChipGroup);
                        if (chipGroup != null) {
                            i = com.password.monitor.R.id.detailsCard;
                            ConstraintLayout constraintLayout = (ConstraintLayout) ViewLookup.findChild(inflate,
                                    com.password.monitor.R.id.detailsCard);
                            if (constraintLayout != null) {
                                i = com.password.monitor.R.id.exportChip;
                                Chip chip2 = (Chip) ViewLookup.findChild(inflate, com.password.monitor.R.id.exportChip);
                                if (chip2 != null) {
                                    i = com.password.monitor.R.id.foundInBreachSubtitle;
                                    MaterialTextView materialTextView = (MaterialTextView) ViewLookup.findChild(inflate,
                                            com.password.monitor.R.id.foundInBreachSubtitle);
                                    if (materialTextView != null) {
                                        i = com.password.monitor.R.id.foundInBreachTitle;
                                        // The title views and info text are only checked for
                                        // presence; they are not passed into the binding.
                                        if ((MaterialTextView) ViewLookup.findChild(inflate, com.password.monitor.R.id.foundInBreachTitle)
                                                != null) {
                                            i = com.password.monitor.R.id.infoText;
                                            if ((MaterialTextView) ViewLookup.findChild(inflate, com.password.monitor.R.id.infoText)
                                                    != null) {
                                                i = com.password.monitor.R.id.passwordBox;
                                                TextInputLayout textInputLayout = (TextInputLayout) ViewLookup.findChild(inflate,
                                                        com.password.monitor.R.id.passwordBox);
                                                if (textInputLayout != null) {
                                                    i = com.password.monitor.R.id.passwordText;
                                                    TextInputEditText textInputEditText = (TextInputEditText) ViewLookup.findChild(inflate,
                                                            com.password.monitor.R.id.passwordText);
                                                    if (textInputEditText != null) {
                                                        i = com.password.monitor.R.id.progressIndicator;
                                                        LinearProgressIndicator linearProgressIndicator = (LinearProgressIndicator) ViewLookup.findChild(inflate,
                                                                com.password.monitor.R.id.progressIndicator);
                                                        if (linearProgressIndicator != null) {
                                                            i = com.password.monitor.R.id.scanMultipleFab;
                                                            FloatingActionButton floatingActionButton = (FloatingActionButton) ViewLookup.findChild(inflate,
                                                                    com.password.monitor.R.id.scanMultipleFab);
                                                            if (floatingActionButton != null) {
                                                                i = com.password.monitor.R.id.scrollView;
                                                                NestedScrollView nestedScrollView = (NestedScrollView) ViewLookup.findChild(inflate,
                                                                        com.password.monitor.R.id.scrollView);
                                                                if (nestedScrollView != null) {
                                                                    i = com.password.monitor.R.id.shareChip;
                                                                    Chip chip3 = (Chip) ViewLookup.findChild(inflate,
                                                                            com.password.monitor.R.id.shareChip);
                                                                    if (chip3 != null) {
                                                                        i = com.password.monitor.R.id.suggestionSubtitle;
                                                                        MaterialTextView materialTextView2 = (MaterialTextView) ViewLookup.findChild(inflate,
                                                                                com.password.monitor.R.id.suggestionSubtitle);
                                                                        if (materialTextView2 != null) {
                                                                            i = com.password.monitor.R.id.suggestionTitle;
                                                                            if ((MaterialTextView) ViewLookup.findChild(inflate,
                                                                                    com.password.monitor.R.id.suggestionTitle)
                                                                                    != null) {
                                                                                i = com.password.monitor.R.id.tapHereBtn;
                                                                                MaterialTextView materialTextView3 = (MaterialTextView) ViewLookup.findChild(inflate,
                                                                                        com.password.monitor.R.id.tapHereBtn);
                                                                                if (materialTextView3 != null) {
                                                                                    i = com.password.monitor.R.id.timesFoundSubtitle;
                                                                                    MaterialTextView materialTextView4 = (MaterialTextView) ViewLookup.findChild(inflate,
                                                                                            com.password.monitor.R.id.timesFoundSubtitle);
                                                                                    if (materialTextView4 != null) {
                                                                                        i = com.password.monitor.R.id.timesFoundTitle;
                                                                                        if ((MaterialTextView) ViewLookup.findChild(inflate,
                                                                                                com.password.monitor.R.id.timesFoundTitle)
                                                                                                != null) {
                                                                                            CoordinatorLayout coordinatorLayout;
                                                                                            // The root view is cast to CoordinatorLayout and
                                                                                            // becomes both the binding root and the return
                                                                                            // value; the argument order must match the
                                                                                            // FragmentScanBinding constructor.
                                                                                            this.binding = new FragmentScanBinding(coordinatorLayout = (CoordinatorLayout) inflate,
                                                                                                    appBarLayout, materialButton, collapsingToolbarLayout, chip, chipGroup,
                                                                                                    constraintLayout, chip2, materialTextView, textInputLayout, textInputEditText,
                                                                                                    linearProgressIndicator, floatingActionButton, nestedScrollView, chip3, materialTextView2,
                                                                                                    materialTextView3, materialTextView4);
                                                                                            coordinatorLayout.getClass();
                                                                                            return coordinatorLayout;
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. Example: without passwordBox in the layout, i
        // still holds its ID and the message ends with that ID's resource name.
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding means the destroyed view tree is no longer referenced; after this,
        // calls such as buildShareText throw NullPointerException until onCreateView runs again.
        this.binding = null;
    }
}
