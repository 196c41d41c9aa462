package unnamed;

/** The connection's buffered sink: what is written collects in buffer and is emitted to the sink below. */
public final class Http1Sink implements Sink {
    public final Buffer buffer = new Buffer();
    public boolean closed;
    /** The sink this one writes into; its timeout() is this one's. */
    public final Sink sink;

    public Http1Sink(Sink sink) {
        this.sink = sink;
    }

    @Override
    public Timeout timeout() {
        return sink.timeout();
    }

    /** Moves everything buffered into the sink below. */
    public void emit() {
        long size = buffer.bytes.size();
        if (size > 0) {
            // Every write empties the buffer into the sink below at once, so nothing stays
            // buffered between calls.
            sink.write(size, buffer);
        }
    }

    public void writeUtf8(String text) {
        buffer.writeUtf8(text);
        emit();
    }

    @Override
    public void write(long byteCount, Buffer source) {
        // This takes byteCount bytes off the front of source.
        buffer.bytes.writeBytes(source.readByteArray(byteCount));
        emit();
    }

    @Override
    public void flush() {
        emit();
        sink.flush();
    }

    @Override
    public void close() {
        // A second close does nothing. The first close flushes before closing the sink below.
        if (!closed) {
            closed = true;
            flush();
            sink.close();
        }
    }
}
