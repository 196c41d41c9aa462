package unnamed

// The lambda that the runner invokes: runs the caller's block and hands its result back, running it
// once more when it fails and retryOnFail is set
class SuspendCallInner(
    completion: CoroutineContinuation?,
    val block: SuspendBlock,
    val runner: SuspendRunner,
    val retryOnFail: Boolean,
    val enabled: Boolean
) : SuspendLambdaBase(2, completion), TwoArgFunction {
    var label: Int = 0

    override operator fun invoke(value: Any?, completion: Any?): Any? =
        (create(completion as CoroutineContinuation?, value) as SuspendCallInner).invokeSuspend(UnitValue.INSTANCE)

    override fun create(completion: CoroutineContinuation?, value: Any?): CoroutineContinuation =
        SuspendCallInner(completion, block, runner, retryOnFail, enabled)

    // Label 1 is the first run and 2 the retry
    override fun invokeSuspend(result: Any?): Any? {
        try {
            ResultChecks.throwOnFailure(result)
            if (label != 0) return result
        } catch (e: Throwable) {
            if (label != 1 || !retryOnFail) throw e
        }
        while (true) {
            label++
            try {
                return block.invoke(this)
            } catch (e: Throwable) {
                if (label != 1 || !retryOnFail) throw e
            }
        }
    }
}
