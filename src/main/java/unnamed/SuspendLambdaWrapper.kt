/*
 * Implements ValueCollector.emit in two modes chosen by `kind`. Kind 0 runs the SuspendAction held
 * in `handler` on each value and then forwards the value to the ValueCollector held in `target`.
 * It keeps its progress in a CollectorContinuation so it can resume after either step suspends.
 * Any other kind hands the value synchronously to the ValueSink in `target`, with `handler` as the
 * SinkTarget.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

// Collector with two behaviours selected by `kind`
class SuspendLambdaWrapper(
    val kind: Int,
    val target: Any?,
    val handler: Any?
) : ValueCollector {
    override fun emit(value: Any?, continuation: Continuation<Any?>?): Any? {
        val kind = this.kind
        val handler = this.handler
        val target = this.target
        when (kind) {
            0 -> {
                // Reuse the caller's frame when it is resuming this call, otherwise start a new one
                val frame: CollectorContinuation =
                    if (continuation is CollectorContinuation && (continuation.label and Int.MIN_VALUE) != 0) {
                        // The high bit only marks a re-entry; clearing it restores the real label
                        // for the dispatch below.
                        continuation.label = continuation.label - Int.MIN_VALUE
                        continuation
                    } else {
                        CollectorContinuation(this, continuation)
                    }
                // Holds the value or failure delivered when the frame was resumed; each branch
                // checks it with throwOnFailure before going on.
                val state = frame.result
                val label = frame.label
                val suspended = COROUTINE_SUSPENDED
                var current = value
                val downstream: ValueCollector?
                val index: Int
                // Label 1 means the action has finished and the value still has to go downstream;
                // label 2 means the downstream emit has finished.
                if (label != 0) {
                    if (label != 1) {
                        if (label == 2) {
                            Results.throwOnFailure(state)
                            return Unit
                        }
                        ErrorHelper.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    index = frame.index
                    downstream = frame.downstream
                    val saved = frame.pendingValue
                    Results.throwOnFailure(state)
                    // After a resume, the value sent downstream is the one saved in the frame, not
                    // the `value` argument of this call.
                    current = saved
                } else {
                    Results.throwOnFailure(state)
                    downstream = target as ValueCollector?
                    val action = handler as SuspendAction?
                    frame.pendingValue = current
                    frame.downstream = downstream
                    index = 0
                    frame.index = 0
                    frame.label = 1
                    // An action that suspends resumes this frame when it finishes, and only then is
                    // the value emitted downstream.
                    if (action!!.invoke(current, frame) === suspended) {
                        return suspended
                    }
                }
                // Saved fields are cleared before the downstream emit, and label 2 makes a later
                // resume only check the result and return Unit.
                frame.pendingValue = null
                frame.downstream = null
                frame.index = index
                frame.label = 2
                // A downstream suspension is passed up as COROUTINE_SUSPENDED; anything else
                // completes with Unit.
                if (downstream!!.emit(current, frame) !== suspended) {
                    return Unit
                }
                return suspended
            }
            else -> {
                // No suspension here; a null target fails at the `!!` with a NullPointerException.
                val sinkValue = value as SinkValue?
                (target as ValueSink?)!!.accept(handler as SinkTarget?, sinkValue)
                return Unit
            }
        }
    }
}
