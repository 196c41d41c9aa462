package unnamed;

import java.io.InterruptedIOException;
import java.io.UncheckedIOException;

/** A deadline for an I/O operation; NONE has none. */
public class Timeout {
    public static final Timeout NONE = new Timeout();

    private long deadlineNanos;
    private boolean hasDeadline;

    public Timeout deadlineNanoTime(long deadlineNanos) {
        this.deadlineNanos = deadlineNanos;
        this.hasDeadline = true;
        return this;
    }

    /** Throws when the deadline has passed. */
    public void throwIfReached() {
        // The deadline is compared by difference, so nanoTime's wraparound does not matter; with a
        // deadline of 100, a time of 100 throws.
        if (hasDeadline && System.nanoTime() - deadlineNanos >= 0) {
            throw new UncheckedIOException(new InterruptedIOException("deadline reached"));
        }
    }

    public void clearDeadline() {
        // The stored deadline stays, but it is no longer checked.
        hasDeadline = false;
    }
}
