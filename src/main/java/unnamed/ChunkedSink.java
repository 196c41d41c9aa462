/*
 * Writes an HTTP/1.1 chunked body through the exchange's connection sink. Each write emits the
 * length in hex, CRLF, the bytes and CRLF, and close emits the zero-length terminating chunk. The
 * timeout wrapper lets close detach the underlying timeout by swapping in Timeout.NONE before
 * checking and clearing it.
 */
package unnamed;

public final class ChunkedSink implements Sink {
    public boolean closed;
    public final Exchange exchange;
    public final TimeoutWrapper timeout;

    public ChunkedSink(Exchange exchange) {
        this.exchange = exchange;
        this.timeout = new TimeoutWrapper(((Http1Sink) exchange.connection.sink).sink.timeout());
    }

    @Override // unnamed.Sink
    public final Timeout timeout() {
        return this.timeout;
    }

    @Override 
    public final synchronized void flush() {
        if (this.closed) {
            return;
        }
        ((Http1Sink) this.exchange.connection.sink).flush();
    }

    @Override // unnamed.Sink
    public final synchronized void close() {
        if (this.closed) {
            return;
        }
        // Set before the terminator is written, so a repeated close returns early and a later
        // write throws instead of emitting data after the end.
        this.closed = true;
        ((Http1Sink) this.exchange.connection.sink).writeUtf8("0\r\n\r\n");
        Exchange exchange = this.exchange;
        TimeoutWrapper timeoutWrapper = this.timeout;
        Timeout timeout = timeoutWrapper.delegate;
        Timeout newTimeout = Timeout.NONE;
        timeoutWrapper.delegate = newTimeout;
        timeout.throwIfReached();
        timeout.clearDeadline();
        // Reached only after the terminator is written and the timeout is checked. If
        // throwIfReached throws, the state stays unchanged.
        exchange.state = 3;
    }

    @Override // unnamed.Sink
    public final void write(long j, Buffer buffer) {
        if (!this.closed) {
            // A zero-length write is skipped because a zero-length chunk would end the body. For
            // example, 26 bytes go out as the hex length of 26, CRLF, the 26 bytes, CRLF.
            if (j == 0) {
                return;
            }
            Http1Sink http1Sink = (Http1Sink) this.exchange.connection.sink;
            if (!http1Sink.closed) {
                http1Sink.buffer.writeHex(j);
                http1Sink.emit();
                http1Sink.writeUtf8("\r\n");
                http1Sink.write(j, buffer);
                http1Sink.writeUtf8("\r\n");
                return;
            }
            throw new IllegalStateException("closed");
        }
        throw new IllegalStateException("closed");
    }
}
