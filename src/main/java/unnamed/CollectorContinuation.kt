package unnamed

import kotlin.coroutines.Continuation

// The frame of one emit call of a collector: a resumption re-enters emit with the frame marked
class CollectorContinuation(
    val collector: ValueCollector,
    completion: Continuation<Any?>?
) : ContinuationBase(completion) {
    var result: Any? = null
    var label: Int = 0
    var pendingValue: Any? = null
    var downstream: ValueCollector? = null
    var index: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // The sign bit tells emit that it is being resumed rather than called fresh. emit then
        // reads result from this frame.
        label = label or Int.MIN_VALUE
        return collector.emit(null, this)
    }
}
