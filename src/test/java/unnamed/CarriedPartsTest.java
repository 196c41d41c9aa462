/*
 * Unit tests for three parts. They check the chunked sink's framing and close rules, the channel
 * wrapper's behavior before and after cancel, and the value semantics of TextContent.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class CarriedPartsTest {
    @Test
    public void chunkedSinkWritesChunksThenTheLastChunkOnce() {
        Buffer out = new Buffer();
        // This sink copies every byte it receives into out, so the test sees exactly what reached
        // the end of the chain.
        Sink caller = new Sink() {
            public Timeout timeout() {
                return new Timeout();
            }

            public void flush() {
            }

            public void close() {
            }

            public void write(long byteCount, Buffer source) {
                out.bytes.writeBytes(source.readByteArray(byteCount));
            }
        };
        // ChunkedSink writes through Exchange, Connection and Http1Sink into the recording sink.
        Exchange exchange = new Exchange(new Connection(new Http1Sink(caller)));
        ChunkedSink sink = new ChunkedSink(exchange);
        sink.write(5, new Buffer().writeUtf8("hello"));
        // A zero-length write adds no frame; only close adds the terminating zero chunk.
        sink.write(0, new Buffer());
        sink.close();
        // The second close does nothing, so the final chunk appears once.
        sink.close();
        assertTrue(thrownBy(() -> sink.write(1, new Buffer().writeUtf8("x"))) instanceof IllegalStateException);
        // Each frame is the length in hex, CRLF, the data and CRLF; "0", CRLF, CRLF ends the body.
        assertEquals("5\r\nhello\r\n0\r\n\r\n", out.bytes.toString(StandardCharsets.UTF_8));
        assertEquals(3, exchange.state);
        // After close, the sink's timeout delegate is Timeout.NONE.
        assertSame(Timeout.NONE, sink.timeout.delegate);
    }

    /**
     * Returns the exception that the runnable throws, and fails when nothing is thrown; Errors are
     * not caught here.
     */
    private static Throwable thrownBy(Runnable read) {
        try {
            read.run();
        } catch (Exception e) {
            return e;
        }
        throw new AssertionError("nothing thrown");
    }

    @Test
    public void cancelledChannelThrowsTheFirstCause() {
        Channel channel = new Channel() {
            public boolean isEmpty() {
                return false;
            }

            public Object receive(int i) {
                return "value " + i;
            }
        };
        ChannelWrapper open = new ChannelWrapper(channel);
        assertEquals("value 1", open.receive(1, null));
        assertSame(channel, open.getChannel());

        ChannelWrapper cancelled = new ChannelWrapper(channel);
        cancelled.cancel(new IllegalStateException("first"));
        // Only the first cause is kept; the second cancel does not replace it.
        cancelled.cancel(new IllegalStateException("second"));
        Throwable thrown = thrownBy(() -> cancelled.receive(1, null));
        assertTrue(thrown instanceof ClosedException);
        assertEquals("first", thrown.getCause().getMessage());
        // The ClosedException wraps a cause that itself wraps the first exception, so the message
        // shows up two levels down.
        assertEquals("first", thrown.getCause().getCause().getMessage());
        assertTrue(thrownBy(cancelled::getChannel) instanceof ClosedException);

        ChannelWrapper noCause = new ChannelWrapper(channel);
        // cancel(null) still closes the channel, with a default cause whose message is "Channel
        // was cancelled".
        noCause.cancel(null);
        assertEquals("Channel was cancelled", noCause.getCloseCause().getCause().getMessage());
    }

    @Test
    public void textContentComparesByItsString() {
        TextContent text = new TextContent("a");
        assertEquals(new TextContent("a"), text);
        assertEquals("a".hashCode(), text.hashCode());
        assertNotEquals(new TextContent("b"), text);
        assertEquals("Text(string=a)", text.toString());
        try {
            // hashCode uses the string's hash, so a null string throws NullPointerException.
            new TextContent(null).hashCode();
            fail();
        } catch (NullPointerException expected) {
        }
    }
}
