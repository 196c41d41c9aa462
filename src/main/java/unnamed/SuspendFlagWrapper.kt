/*
 * Works like SuspendCallWrapper: state 0 passes a SuspendCallInner and `enabled` to runWithFlag,
 * and state 1 returns the resumed result unchanged. It differs only in having no retry flag, so
 * the inner block always receives false in that position. invoke builds a fresh copy through
 * create before running it.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

// Like SuspendCallWrapper, with a single flag
class SuspendFlagWrapper(
    completion: Continuation<Any?>?,
    val scope: SuspendBlock,
    val suspendFunction: SuspendRunner,
    val enabled: Boolean
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    var label: Int = 0

    override operator fun invoke(value: Any?, completion: Any?): Any? {
        val scopeRef = value as CoroutineScope?
        return (create(completion as Continuation<Any?>?, scopeRef) as SuspendFlagWrapper)
            .invokeSuspend(Unit)
    }

    override fun create(completion: Continuation<Any?>?, value: Any?): Continuation<Any?> {
        // Copies only the constructor values, so the new instance starts at label 0.
        return SuspendFlagWrapper(completion, scope, suspendFunction, enabled)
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
        // The fourth argument is fixed to false where SuspendCallWrapper passes its retryOnFail.
        val inner = SuspendCallInner(null, scope, suspendFunction, false, enabled)
        this.label = 1
        // If this suspends, the resumed result comes back through the label 1 branch above.
        return suspendFunction.runWithFlag(enabled, inner, this)
    }
}
