package unnamed;

/** Receives bytes written from a buffer. */
public interface Sink {
    /**
     * Each call may return a new Timeout, as the test's sink does.
     */
    Timeout timeout();

    void flush();

    void close();

    /** Moves the first byteCount bytes of source into this sink. */
    void write(long byteCount, Buffer source);
}
