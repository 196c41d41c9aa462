package unnamed;

/** An item in a transition: its insets types and how far it has run. */
public final class TransitionItem {
    public final State state;

    public TransitionItem(int typeMask) {
        // The mask is fixed here; only progress changes later.
        this.state = new State(typeMask);
    }

    public static final class State {
        private final int typeMask;
        public float progress;

        State(int typeMask) {
            this.typeMask = typeMask;
        }

        public int typeMask() {
            return typeMask;
        }

        /**
         * Returns the progress as it was last set.
         */
        public float fraction() {
            return progress;
        }
    }
}
