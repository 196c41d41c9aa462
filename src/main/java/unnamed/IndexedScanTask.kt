package unnamed

import com.password.monitor.activities.MultiPwdActivity

// Looks password `index` of PasswordStore up off the main thread and stores its breach count
class IndexedScanTask(
    val index: Int,
    val activity: MultiPwdActivity,
    completion: CoroutineContinuation?
) : SuspendLambdaBase(2, completion), TwoArgFunction {
    var label: Int = 0

    override operator fun invoke(value: Any?, completion: Any?): Any? =
        (create(completion as CoroutineContinuation?, value) as IndexedScanTask).invokeSuspend(UnitValue.INSTANCE)

    override fun create(completion: CoroutineContinuation?, value: Any?): CoroutineContinuation =
        IndexedScanTask(index, activity, completion)

    override fun invokeSuspend(result: Any?): Any? {
        ResultChecks.throwOnFailure(result)
        val entry = PasswordStore.getPasswords()[index]
        var count = result
        if (label == 0) {
            label = 1
            val lookup = { _: Any?, _: Any? -> RangeLookup.count(activity, entry.password) }
            count = CoroutineBuilders.withContext(DispatcherHolder.background, lookup, this)
            if (count === CoroutineState.COROUTINE_SUSPENDED) return count
        }
        entry.count = count as Int
        return UnitValue.INSTANCE
    }
}
