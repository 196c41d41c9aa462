package unnamed;

/** Hands each value to a target. */
public interface ValueSink {
    /**
     * Called once for each value, with its target.
     */
    void accept(SinkTarget target, SinkValue value);
}
