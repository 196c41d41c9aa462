package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Deferred;

/** kotlinx's builders with an explicit continuation, as the state machines call them. */
public final class CoroutineBuilders {
    private CoroutineBuilders() {
    }

    @SuppressWarnings("unchecked")
    public static Object withContext(CoroutineContext context, Function2 block, Continuation continuation) {
        // This returns COROUTINE_SUSPENDED when it suspends, and the result then arrives later
        // through continuation.
        return BuildersKt.withContext(context, block, continuation);
    }

    /** A defaults mask with bit 1 set leaves the context out, as Kotlin's default arguments do. */
    @SuppressWarnings("unchecked")
    public static Deferred<?> async(CoroutineScope scope, CoroutineContext context, Function2 block, int defaults) {
        // When bit 1 is set, no context was passed and the caller's value is ignored.
        if ((defaults & 1) != 0) {
            context = EmptyCoroutineContext.INSTANCE;
        }
        // The task starts at once. A failure shows up in await and also cancels the scope's job,
        // unless the scope is supervised.
        return BuildersKt.async(scope, context, CoroutineStart.DEFAULT, block);
    }
}
