package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

// The second names under which the Kotlin files reach the coroutine runtime
typealias SuspendLambdaBase = SuspendLambda
typealias CoroutineContinuation = Continuation<Any?>
typealias TwoArgFunction = Function2<Any?, Any?, Any?>
typealias CoroutineScopeRef = CoroutineScope
typealias ResultChecks = Results

object UnitValue {
    @JvmField
    val INSTANCE: Unit = Unit
}

object CoroutineState {
    @JvmField
    val COROUTINE_SUSPENDED: Any = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
}

object DispatcherHolder {
    @JvmField
    val background: CoroutineDispatcher = Dispatchers.IO
}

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
        if (dispatcher != null && dispatcher.isDispatchNeeded(context)) {
            dispatcher.dispatch(context, Runnable { resume(result) })
        } else {
            resume(result)
        }
    }

    private fun resume(result: Result<Any?>) {
        val outcome = try {
            invokeSuspend(result.getOrElse { Results.failure(it) })
        } catch (e: Throwable) {
            completion?.resumeWith(Result.failure(e))
            return
        }
        if (outcome !== CoroutineState.COROUTINE_SUSPENDED) {
            completion?.resumeWith(Result.success(outcome))
        }
    }
}

/** A suspend lambda: create makes the instance that runs one call of the body. */
abstract class SuspendLambda(val arity: Int, completion: Continuation<Any?>?) : ContinuationBase(completion) {
    abstract fun create(completion: Continuation<Any?>?, value: Any?): Continuation<Any?>
}

class IntCounter {
    @JvmField
    var value: Int = 0
}

/** The ints from first to last, step apart. */
open class IntSteps(val first: Int, val last: Int, val step: Int) : Iterable<Int> {
    override fun iterator(): IntStepsIterator = IntStepsIterator(first, last, step)
}

class IntSpan(first: Int, endExclusive: Int) : IntSteps(first, endExclusive - 1, 1)

typealias IntValueIterator = IntIterator

class IntStepsIterator(first: Int, private val last: Int, private val step: Int) : IntIterator() {
    var hasNextValue: Boolean = first <= last
    private var next = first

    override fun hasNext(): Boolean = hasNextValue

    override fun nextInt(): Int {
        if (!hasNextValue) throw NoSuchElementException()
        val value = next
        if (value.toLong() + step > last) hasNextValue = false else next = value + step
        return value
    }
}

object RangeUtils {
    fun until(from: Int, to: Int): IntSpan = IntSpan(from, to)

    fun step(steps: IntSteps, by: Int): IntSteps = IntSteps(steps.first, steps.last, by)
}

object CollectionUtils {
    fun sizeOrDefault(iterable: Iterable<*>, default: Int): Int =
        if (iterable is Collection<*>) iterable.size else default
}
