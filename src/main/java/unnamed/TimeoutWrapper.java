package unnamed;

/** A timeout that hands on to a delegate which can be swapped. */
public final class TimeoutWrapper extends Timeout {
    /**
     * Can be swapped; after ChunkedSink.close the test finds Timeout.NONE here.
     */
    public Timeout delegate;

    public TimeoutWrapper(Timeout delegate) {
        this.delegate = delegate;
    }

    @Override
    public void throwIfReached() {
        // Only the current delegate is checked.
        delegate.throwIfReached();
    }

    @Override
    public void clearDeadline() {
        delegate.clearDeadline();
    }
}
