package unnamed

import kotlin.coroutines.Continuation

// The lambda that the runner invokes: runs the caller's block and hands its result back, running it
// once more when it fails and retryOnFail is set
class SuspendCallInner(
    completion: Continuation<Any?>?,
    val block: SuspendBlock,
    val runner: SuspendRunner,
    val retryOnFail: Boolean,
    val enabled: Boolean
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    var label: Int = 0

    /**
     * Each call builds a new instance, so each run starts at label 0.
     */
    override operator fun invoke(value: Any?, completion: Any?): Any? =
        (create(completion as Continuation<Any?>?, value) as SuspendCallInner).invokeSuspend(Unit)

    override fun create(completion: Continuation<Any?>?, value: Any?): Continuation<Any?> =
        SuspendCallInner(completion, block, runner, retryOnFail, enabled)

    // Label 1 is the first run and 2 the retry
    override fun invokeSuspend(result: Any?): Any? {
        try {
            Results.throwOnFailure(result)
            // A resumption after the block suspended delivers its result, which is returned as is.
            if (label != 0) return result
        } catch (e: Throwable) {
            // A failure is retried only from the first run; label 2 always throws.
            if (label != 1 || !retryOnFail) throw e
        }
        while (true) {
            label++
            try {
                // The block may return COROUTINE_SUSPENDED, which is passed on and resumes later.
                return block.invoke(this)
            } catch (e: Throwable) {
                if (label != 1 || !retryOnFail) throw e
            }
        }
    }
}
