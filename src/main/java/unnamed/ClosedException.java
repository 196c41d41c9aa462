package unnamed;

import java.io.IOException;

/** Thrown by a read of a closed channel, carrying the cause it was closed with. */
public final class ClosedException extends IOException {
    public ClosedException(Throwable cause) {
        // If the cause has a null message, this exception has none either, but the cause is still
        // kept.
        super(cause.getMessage(), cause);
    }
}
