package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineDispatcher

object ErrorHelper {
    @JvmStatic
    fun throwIllegalState(message: String): Nothing = throw IllegalStateException(message)
}

/**
 * A continuation whose body is invokeSuspend: a resumption runs it on the context's own dispatcher,
 * and a body that finishes, or fails, resumes the completion.
 */
abstract class ContinuationBase(@JvmField val completion: Continuation<Any?>?) : Continuation<Any?> {
    override val context: CoroutineContext
        get() = completion?.context ?: EmptyCoroutineContext

    abstract fun invokeSuspend(result: Any?): Any?

    override fun resumeWith(result: Result<Any?>) {
        val dispatcher = context[ContinuationInterceptor] as? CoroutineDispatcher
        // The body resumes inline when no dispatch is needed. Otherwise it is posted to the
        // dispatcher.
        if (dispatcher != null && dispatcher.isDispatchNeeded(context)) {
            dispatcher.dispatch(context, Runnable { resume(result) })
        } else {
            resume(result)
        }
    }

    private fun resume(result: Result<Any?>) {
        val outcome = try {
            // A failed result is handed to the body as a Results.failure value, not thrown here.
            invokeSuspend(result.getOrElse { Results.failure(it) })
        } catch (e: Throwable) {
            completion?.resumeWith(Result.failure(e))
            return
        }
        // COROUTINE_SUSPENDED means the body will resume this continuation later, so completion
        // must not run yet.
        if (outcome !== COROUTINE_SUSPENDED) {
            completion?.resumeWith(Result.success(outcome))
        }
    }
}

/** A suspend lambda: create makes the instance that runs one call of the body. */
abstract class SuspendLambda(val arity: Int, completion: Continuation<Any?>?) : ContinuationBase(completion) {
    abstract fun create(completion: Continuation<Any?>?, value: Any?): Continuation<Any?>
}

object CollectionUtils {
    /**
     * Only a Collection knows its size without iterating. Any other Iterable gets the caller's
     * default.
     */
    fun sizeOrDefault(iterable: Iterable<*>, default: Int): Int =
        if (iterable is Collection<*>) iterable.size else default
}
