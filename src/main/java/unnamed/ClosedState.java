package unnamed;

/** The cause a channel was closed with. */
public final class ClosedState {
    public final Throwable cause;

    public ClosedState(Throwable cause) {
        this.cause = cause;
    }
}
