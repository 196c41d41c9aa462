package unnamed

// Runs the suspend function with the `enabled` flag and an inner lambda built from the same values
class SuspendCallWrapper(
    completion: CoroutineContinuation?,
    val scope: SuspendBlock,
    val suspendFunction: SuspendRunner,
    val enabled: Boolean,
    val retryOnFail: Boolean
) : SuspendLambdaBase(2, completion), TwoArgFunction {
    var label: Int = 0

    /**
     * The scope argument is passed to create, which ignores it, so every call runs on a fresh copy
     * with label 0.
     */
    override operator fun invoke(value: Any?, completion: Any?): Any? {
        val scopeRef = value as CoroutineScopeRef?
        return (create(completion as CoroutineContinuation?, scopeRef) as SuspendCallWrapper)
            .invokeSuspend(UnitValue.INSTANCE)
    }

    override fun create(completion: CoroutineContinuation?, value: Any?): CoroutineContinuation {
        val retryOnFail = this.retryOnFail
        return SuspendCallWrapper(completion, scope, suspendFunction, enabled, retryOnFail)
    }

    override fun invokeSuspend(result: Any?): Any? {
        // Label 0 means not started; 1 means resumed after runWithFlag suspended; any other value
        // is an invalid resume.
        val label = this.label
        if (label != 0) {
            if (label == 1) {
                ResultChecks.throwOnFailure(result)
                return result
            }
            ErrorHelper.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
            return null
        }
        ResultChecks.throwOnFailure(result)
        val suspendFunction = this.suspendFunction
        val enabled = this.enabled
        // The inner lambda gets retryOnFail before enabled, the reverse of this class's
        // constructor order.
        val bp1 = SuspendCallInner(null, scope, suspendFunction, retryOnFail, enabled)
        // Set before the call so a resume after suspension takes the label 1 path and returns the
        // delivered result.
        this.label = 1
        val outcome = suspendFunction.runWithFlag(enabled, bp1, this)
        val suspended = CoroutineState.COROUTINE_SUSPENDED
        if (outcome === suspended) {
            return suspended
        }
        return outcome
    }
}
