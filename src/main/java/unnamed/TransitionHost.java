package unnamed;

import java.util.ArrayList;

/** Owns the counters that a transition raises and lowers. */
public final class TransitionHost {
    /**
     * ArrayList is not synchronized; share it on one thread.
     */
    public final ArrayList<ItemCounter> counters = new ArrayList<>();
}
