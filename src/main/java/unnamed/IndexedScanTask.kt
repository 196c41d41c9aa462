/*
 * Runs the coroutine body for one password of the scan of many. invoke makes a fresh instance and
 * runs it. With label 0 it starts the lookup on the IO dispatcher. A resumption with label 1 takes
 * the count from the result and stores it on the entry.
 */
package unnamed

import com.password.monitor.activities.MultiPwdActivity
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.Dispatchers

// Looks password `index` of PasswordStore up off the main thread and stores its breach count
class IndexedScanTask(
    val index: Int,
    val activity: MultiPwdActivity,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    var label: Int = 0

    override operator fun invoke(value: Any?, completion: Any?): Any? =
        (create(completion as Continuation<Any?>?, value) as IndexedScanTask).invokeSuspend(Unit)

    override fun create(completion: Continuation<Any?>?, value: Any?): Continuation<Any?> =
        IndexedScanTask(index, activity, completion)

    override fun invokeSuspend(result: Any?): Any? {
        Results.throwOnFailure(result)
        val entry = PasswordStore.getPasswords()[index]
        // After a suspension, result already carries the lookup's count.
        var count = result
        if (label == 0) {
            label = 1
            val lookup = { _: Any?, _: Any? -> RangeLookup.count(activity, entry.password) }
            count = CoroutineBuilders.withContext(Dispatchers.IO, lookup, this)
            // When suspended, withContext resumes this continuation later with the count.
            if (count === COROUTINE_SUSPENDED) return count
        }
        entry.count = count as Int
        return Unit
    }
}
