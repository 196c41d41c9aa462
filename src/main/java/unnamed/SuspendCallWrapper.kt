/*
 * Wraps one call to SuspendRunner.runWithFlag as a two-state coroutine. State 0 builds a
 * SuspendCallInner from the same scope, runner and both flags, and hands it to the runner together
 * with `enabled`. If the runner suspends, state 1 receives its result and returns it unchanged.
 * invoke always runs a fresh copy made by create, so the constructor values carry over but the
 * label does not.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

// Runs the suspend function with the `enabled` flag and an inner lambda built from the same values
class SuspendCallWrapper(
    completion: Continuation<Any?>?,
    val scope: SuspendBlock,
    val suspendFunction: SuspendRunner,
    val enabled: Boolean,
    val retryOnFail: Boolean
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    /**
     * 0 before the hand-off and 1 after it; any other value throws on resume.
     */
    var label: Int = 0

    override operator fun invoke(value: Any?, completion: Any?): Any? {
        val scopeRef = value as CoroutineScope?
        return (create(completion as Continuation<Any?>?, scopeRef) as SuspendCallWrapper)
            .invokeSuspend(Unit)
    }

    override fun create(completion: Continuation<Any?>?, value: Any?): Continuation<Any?> {
        return SuspendCallWrapper(completion, scope, suspendFunction, enabled, retryOnFail)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val label = this.label
        if (label != 0) {
            if (label == 1) {
                Results.throwOnFailure(result)
                return result
            }
            ErrorHelper.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
            return null
        }
        Results.throwOnFailure(result)
        // The inner block takes retryOnFail before enabled, the reverse of this class's
        // constructor order.
        val inner = SuspendCallInner(null, scope, suspendFunction, retryOnFail, enabled)
        this.label = 1
        // Label is set first so a later resume lands in state 1; the runner's value, a result or
        // COROUTINE_SUSPENDED, is returned directly.
        return suspendFunction.runWithFlag(enabled, inner, this)
    }
}
