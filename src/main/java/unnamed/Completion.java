package unnamed;

/** A channel that can be cancelled with a cause. */
public interface Completion {
    void cancel(Throwable th);

    boolean isEmpty();

    Channel getChannel();

    Throwable getCloseCause();

    Object receive(int i, ContinuationBase continuationBase);
}
