package unnamed;

/** The two recorded states of an item. */
public final class ValuesPair {
    public final Object upper;
    public final Object lower;

    /**
     * Either value may be null; neither is checked.
     */
    public ValuesPair(Object upper, Object lower) {
        this.upper = upper;
        this.lower = lower;
    }
}
