package unnamed;

/** A connection and the sink that writes to it. */
public final class Connection {
    public final Sink sink;

    public Connection(Sink sink) {
        this.sink = sink;
    }
}
