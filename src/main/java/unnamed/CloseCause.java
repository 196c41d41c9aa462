package unnamed;

/** An exception that names the cause to report when its channel is read after closing. */
public interface CloseCause {
    Throwable getCloseCause();
}
