/*
 * Checks the suspend wrappers against a fake SuspendRunner that logs the flag it receives and then
 * runs the lambda with the caller's continuation. Each block either returns a value at once or
 * saves its continuation and returns the COROUTINE_SUSPENDED marker. That lets the test resume it
 * later and read the order of events from the shared log.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public class SuspendPartsTest {
    private final Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
    private final List<Object> log = new ArrayList<>();
    /**
     * Acts as the outer caller: a suspended call reaches it only through resumeWith, which logs
     * the final result.
     */
    private final Continuation<Object> caller = new Continuation<Object>() {
        public CoroutineContext getContext() {
            return EmptyCoroutineContext.INSTANCE;
        }

        public void resumeWith(Object result) {
            log.add("completed " + result);
        }
    };
    private Continuation<Object> saved;

    private final SuspendRunner runner = (enabled, lambda, continuation) -> {
        log.add("flag " + enabled);
        return lambda.invoke(null, continuation);
    };

    @Test
    public void wrappersRunTheBlockWithTheirFlag() {
        // A block that returns at once passes its value straight back through the wrapper, after
        // the runner logs flag true.
        assertEquals(42, new SuspendFlagWrapper(null, continuation -> 42, runner, true).invoke(null, caller));

        SuspendBlock suspending = continuation -> {
            saved = continuation;
            return suspended;
        };
        // When the block suspends, the wrapper returns the marker itself; resuming the saved
        // continuation with 7 then completes the caller with 7.
        assertSame(suspended, new SuspendCallWrapper(null, suspending, runner, false, false).invoke(null, caller));
        saved.resumeWith(7);
        assertEquals(Arrays.asList("flag true", "flag false", "completed 7"), log);

        int[] runs = {0};
        SuspendBlock failsOnce = continuation -> {
            if (runs[0]++ == 0) {
                throw new IllegalStateException("first run");
            }
            return 5;
        };
        // With both flags true the test expects 5, so the block runs again after its first
        // IllegalStateException instead of that exception reaching the caller.
        assertEquals(5, new SuspendCallWrapper(null, failsOnce, runner, true, true).invoke(null, caller));
    }

    @Test
    public void collectorEmitsAfterTheActionAndCompletesOnce() {
        ValueCollector downstream = (value, continuation) -> log.add("down " + value);
        SuspendAction action = (value, continuation) -> {
            log.add("action " + value);
            saved = continuation;
            return suspended;
        };
        // Mode 0 runs the action before the downstream collector; the action suspends, so emit
        // returns the marker and downstream has not yet seen x.
        assertSame(suspended, new SuspendLambdaWrapper(0, downstream, action).emit("x", caller));
        assertEquals(Arrays.asList("action x"), log);
        saved.resumeWith(Unit.INSTANCE);
        assertEquals(Arrays.asList("action x", "down x", "completed kotlin.Unit"), log);

        ValueSink sink = (target, value) -> log.add(target + " got " + value);
        SinkTarget target = new SinkTarget() {
            public String toString() {
                return "target";
            }
        };
        SinkValue value = new SinkValue() {
            public String toString() {
                return "value";
            }
        };
        // Mode 1 instead hands the wrapped target and the emitted value to the sink; the log
        // already holds three entries, so this output is the fourth.
        new SuspendLambdaWrapper(1, sink, target).emit(value, caller);
        assertEquals("target got value", log.get(3));
    }
}
