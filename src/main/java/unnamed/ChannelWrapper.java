/*
 * Wraps a Channel so that it can be cancelled with a recorded cause, after which reads fail.
 * cancel stores a ClosedState holding an IOException. getCloseCause turns that stored cause into
 * the exception that getChannel and receive rethrow before they touch the delegate. The volatile
 * closed field lets a cancel made on one thread be seen by readers on another.
 */
package unnamed;

import java.io.IOException;
import java.util.concurrent.CancellationException;

import kotlinx.coroutines.ExceptionsKt;

public final class ChannelWrapper implements Completion {

    public final Channel delegate;
    private volatile ClosedState closed;

    public ChannelWrapper(Channel channel) {
        delegate = channel;
    }

    @Override // unnamed.Completion
    public final void cancel(Throwable th) {
        String message;
        // Once a ClosedState is set, later calls return without replacing the stored cause.
        if (this.closed != null) {
            return;
        }
        // Falls back to a fixed message when the throwable or its message is null, but still keeps
        // the throwable as the IOException's cause.
        if (th == null || (message = th.getMessage()) == null) {
            message = "Channel was cancelled";
        }
        this.closed = new ClosedState(new IOException(message, th));
    }

    @Override // unnamed.Completion
    public final boolean isEmpty() {
        return this.delegate.isEmpty();
    }

    @Override // unnamed.Completion
    public final Channel getChannel() {
        Throwable closeCause = getCloseCause();
        if (closeCause != null) {
            throw sneakyThrow(closeCause);
        }
        return this.delegate;
    }

    @Override // unnamed.Completion
    public final Throwable getCloseCause() {
        Throwable th;
        ClosedState closedState = this.closed;
        if (closedState != null && (th = closedState.cause) != null) {
            // A cause that carries its own close cause supplies it directly. Cancellations are
            // rebuilt with the same message, and anything else is wrapped in ClosedException.
            if (th instanceof CloseCause) {
                return ((CloseCause) th).getCloseCause();
            }
            if (th instanceof CancellationException) {
                return ExceptionsKt.CancellationException(((CancellationException) th).getMessage(), closedState.cause);
            }
            return new ClosedException(th);
        }
        return null;
    }

    @Override // unnamed.Completion
    public final Object receive(int i, ContinuationBase continuationBase) {
        // Throws the close cause unchecked instead of reading from a cancelled channel. The
        // continuation argument is not used.
        Throwable closeCause = getCloseCause();
        if (closeCause != null) {
            throw sneakyThrow(closeCause);
        }
        return this.delegate.receive(i);
    }

    // Rethrows any throwable, checked ones included, without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
