package unnamed;

import java.util.List;

/**
 * A transition that its caller drives: it records each item's two states, then is told as items
 * appear and disappear and when the changes are applied.
 */
public abstract class Visibility {
    public final int mode;

    /**
     * The mode is fixed for the transition's life.
     */
    public Visibility(int mode) {
        this.mode = mode;
    }

    public abstract void onAppear(TransitionItem item);

    public abstract void onDisappear(TransitionItem item);

    public abstract ValuesPair recordValues(TransitionItem item, ValuesPair values);

    /**
     * The list is untyped; implementations must check its elements.
     */
    public abstract WindowInsets applyChanges(WindowInsets insets, List list);
}
