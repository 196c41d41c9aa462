package unnamed;

import java.util.concurrent.CancellationException;

public final class Exceptions {
    private Exceptions() {
    }

    /** A CancellationException with the given message and cause. */
    public static CancellationException create(String message, Throwable cause) {
        CancellationException exception = new CancellationException(message);
        exception.initCause(cause);
        return exception;
    }
}
