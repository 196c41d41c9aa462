package unnamed;

/** Four edges, as insets or bounds. */
public final class Bounds {
    /**
     * This shared all-zero value leaves any non-negative Bounds unchanged under combine.
     */
    public static final Bounds NONE = new Bounds(0, 0, 0, 0);

    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    public Bounds(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    /** The larger of the two on each edge. */
    public static Bounds combine(Bounds a, Bounds b) {
        return new Bounds(Math.max(a.left, b.left), Math.max(a.top, b.top), Math.max(a.right, b.right), Math.max(a.bottom, b.bottom));
    }
}
