package unnamed

// Like SuspendCallWrapper, with a single flag
class SuspendFlagWrapper(
    completion: CoroutineContinuation?,
    val scope: SuspendBlock,
    val suspendFunction: SuspendRunner,
    val enabled: Boolean
) : SuspendLambdaBase(2, completion), TwoArgFunction {
    var label: Int = 0

    /**
     * create ignores the scope argument, so each call runs on a fresh copy starting at label 0.
     */
    override operator fun invoke(value: Any?, completion: Any?): Any? {
        val scopeRef = value as CoroutineScopeRef?
        return (create(completion as CoroutineContinuation?, scopeRef) as SuspendFlagWrapper)
            .invokeSuspend(UnitValue.INSTANCE)
    }

    override fun create(completion: CoroutineContinuation?, value: Any?): CoroutineContinuation {
        val enabled = this.enabled
        return SuspendFlagWrapper(completion, scope, suspendFunction, enabled)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val label = this.label
        // Label 1 is the only valid resume point and returns the result from runWithFlag; other
        // nonzero labels are invalid.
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
        val fp1 = SuspendCallInner(null, scope, suspendFunction, false, enabled)
        // Set before the call so resuming after a suspension returns the delivered result rather
        // than running again.
        this.label = 1
        val outcome = suspendFunction.runWithFlag(enabled, fp1, this)
        val suspended = CoroutineState.COROUTINE_SUSPENDED
        if (outcome === suspended) {
            return suspended
        }
        return outcome
    }
}
