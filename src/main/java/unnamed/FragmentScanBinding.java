/*
 * Holds the scan screen's views as final fields, filled once through the constructor, so fragment
 * code reads each view directly without looking it up. The caller must pass the views in the
 * declared order. Several parameters share a type: four are MaterialTextView and three are Chip. A
 * swap between two of the same type would still compile and only show up as wrong views at run
 * time.
 */
package unnamed;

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

/** The views of layout fragment_scan. */
public final class FragmentScanBinding {
    public final CoordinatorLayout root;
    public final AppBarLayout appBar;
    public final MaterialButton checkBtn;
    public final CollapsingToolbarLayout collapsingToolbar;
    public final Chip copyChip;
    public final ChipGroup copyChipGroup;
    public final ConstraintLayout detailsCard;
    public final Chip exportChip;
    public final MaterialTextView foundInBreachSubtitle;
    public final TextInputLayout passwordBox;
    public final TextInputEditText passwordText;
    public final LinearProgressIndicator progressIndicator;
    public final FloatingActionButton scanMultipleFab;
    public final NestedScrollView scrollView;
    public final Chip shareChip;
    public final MaterialTextView suggestionSubtitle;
    public final MaterialTextView tapHereBtn;
    public final MaterialTextView timesFoundSubtitle;

    /**
     * Each argument is stored as given, with no null check. A missing view therefore appears later
     * as a null field, not here.
     */
    public FragmentScanBinding(CoordinatorLayout root, AppBarLayout appBar, MaterialButton checkBtn,
            CollapsingToolbarLayout collapsingToolbar, Chip copyChip, ChipGroup copyChipGroup, ConstraintLayout detailsCard,
            Chip exportChip, MaterialTextView foundInBreachSubtitle, TextInputLayout passwordBox, TextInputEditText passwordText,
            LinearProgressIndicator progressIndicator, FloatingActionButton scanMultipleFab, NestedScrollView scrollView,
            Chip shareChip, MaterialTextView suggestionSubtitle, MaterialTextView tapHereBtn, MaterialTextView timesFoundSubtitle) {
        // The assignments follow the parameter order one for one, which keeps each field matched
        // to its argument.
        this.root = root;
        this.appBar = appBar;
        this.checkBtn = checkBtn;
        this.collapsingToolbar = collapsingToolbar;
        this.copyChip = copyChip;
        this.copyChipGroup = copyChipGroup;
        this.detailsCard = detailsCard;
        this.exportChip = exportChip;
        this.foundInBreachSubtitle = foundInBreachSubtitle;
        this.passwordBox = passwordBox;
        this.passwordText = passwordText;
        this.progressIndicator = progressIndicator;
        this.scanMultipleFab = scanMultipleFab;
        this.scrollView = scrollView;
        this.shareChip = shareChip;
        this.suggestionSubtitle = suggestionSubtitle;
        this.tapHereBtn = tapHereBtn;
        this.timesFoundSubtitle = timesFoundSubtitle;
    }
}
