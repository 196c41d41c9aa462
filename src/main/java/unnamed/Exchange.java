package unnamed;

/** One request and response on a connection; state 3 means the request body is written. */
public final class Exchange {
    public final Connection connection;
    /**
     * This starts at 0 and becomes 3 once the request body is written.
     */
    public int state;

    public Exchange(Connection connection) {
        this.connection = connection;
    }
}
