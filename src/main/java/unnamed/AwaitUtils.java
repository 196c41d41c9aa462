/*
 * Calls kotlinx awaitAll with an explicit continuation, so Java state machines can wait on a
 * collection of Deferred tasks.
 */
package unnamed;

import java.util.Collection;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.AwaitKt;

public final class AwaitUtils {
    private AwaitUtils() {
    }

    @SuppressWarnings("unchecked")
    public static Object awaitAll(Collection tasks, Continuation continuation) {
        return AwaitKt.awaitAll(tasks, continuation);
    }
}
