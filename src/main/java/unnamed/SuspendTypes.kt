package unnamed

import kotlin.coroutines.Continuation

// The callers' suspend functions, each taking its continuation explicitly: each returns its result,
// or COROUTINE_SUSPENDED and resumes the continuation later

/** The caller's suspend block. */
fun interface SuspendBlock {
    /**
     * Returns the value or COROUTINE_SUSPENDED.
     */
    fun invoke(continuation: Continuation<Any?>): Any?
}

/** The caller's runner of a suspend lambda under a flag. */
fun interface SuspendRunner {
    /**
     * The runner gets the flag, the lambda to run and the caller's continuation.
     */
    fun runWithFlag(enabled: Boolean, lambda: Function2<Any?, Any?, Any?>, continuation: Continuation<Any?>): Any?
}

/** Takes each value of a flow. */
fun interface ValueCollector {
    fun emit(value: Any?, continuation: Continuation<Any?>?): Any?
}

/** The action run on each value before it goes downstream. */
fun interface SuspendAction {
    /**
     * Runs before the value is passed on.
     */
    fun invoke(value: Any?, continuation: Continuation<Any?>?): Any?
}
