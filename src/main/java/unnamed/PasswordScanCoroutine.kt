/*
 * Runs a multi-password scan as a resumable state machine keyed by `label`, whose locals are
 * copied into fields before each suspension and read back on resume. State 0 reads the password
 * count, shows it, and suspends on MultiTaskContinuation run on Dispatchers.IO. State 1 treats
 * that result as a Boolean and either shows the no-network sheet or builds an iterator of chunk
 * starts. State 2 resumes after a chunk's tasks are all awaited, adds the chunk to the progress
 * bar and continues the loop. Exceptions from the chunk phase end in an error sheet rather than
 * propagating.
 */
package unnamed

import com.password.monitor.R
import com.password.monitor.activities.MultiPwdActivity
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

// Scans the passwords in chunks of 12 concurrent tasks, updating the progress bar after each chunk
class PasswordScanCoroutine(
    val activity: MultiPwdActivity,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    /**
     * Running count of scanned passwords, kept across chunk suspensions so the progress percentage
     * accumulates.
     */
    lateinit var progressCounter: Ref.IntRef
    lateinit var targetActivity: MultiPwdActivity
    /**
     * Iterator over chunk start indices (0, 12, 24, ...), kept so a resumed coroutine continues
     * with the next chunk rather than restarting.
     */
    lateinit var chunkStarts: Iterator<*>
    var total: Int = 0
    var chunkSize: Int = 0
    /**
     * Bounds of the chunk being awaited; on resume in state 2 the counter grows by chunkEnd minus
     * chunkStart.
     */
    var chunkStart: Int = 0
    var chunkEnd: Int = 0
    /**
     * 0 means not started, 1 means awaiting the network result, 2 means awaiting a chunk; any
     * other value makes invokeSuspend throw.
     */
    var label: Int = 0
    /**
     * Scope passed to invoke; every per-password async task is started in it.
     */
    var scope: Any? = null

    /**
     * Builds a fresh instance through create and starts it with Unit, so this instance's saved
     * fields are never reused for a new run.
     */
    override operator fun invoke(value: Any?, completion: Any?): Any? {
        val scopeRef = value as CoroutineScope?
        return (create(completion as Continuation<Any?>?, scopeRef) as PasswordScanCoroutine)
            .invokeSuspend(Unit)
    }

    override fun create(completion: Continuation<Any?>?, value: Any?): Continuation<Any?> {
        val coroutine = PasswordScanCoroutine(activity, completion)
        coroutine.scope = value
        return coroutine
    }

    override fun invokeSuspend(result: Any?): Any? {
        val scopeRef = this.scope as CoroutineScope?
        val label = this.label
        val activity = this.activity
        val suspended = COROUTINE_SUSPENDED

        // Shows the exception sheet and returns Unit, so the coroutine completes normally instead
        // of rethrowing.
        fun showError(e: Exception): Any {
            ErrorBottomSheet(e, MultiPwdSheetAction(activity, 0), MultiPwdSheetAction(activity, 1))
                .show(activity.supportFragmentManager, "ExceptionErrorBottomSheet")
            return Unit
        }

        lateinit var counter: Ref.IntRef
        lateinit var target: MultiPwdActivity
        lateinit var starts: Iterator<*>
        val total: Int
        var chunkSize = 0
        // Resumed after awaitAll suspended: restore the loop state, then apply the finished
        // chunk's progress before re-entering the loop.
        if (label == 2) {
            val end = this.chunkEnd
            val start = this.chunkStart
            chunkSize = this.chunkSize
            total = this.total
            starts = this.chunkStarts
            target = this.targetActivity
            counter = this.progressCounter
            try {
                Results.throwOnFailure(result)
                // Adds the real chunk length, which is shorter on the last chunk; with total 30,
                // chunk 24..30 adds 6, giving 30 * 100 / 30 = 100.
                counter.element += end - start
                val progress = counter.element
                target.activityBinding.progressIndicator
                    .setProgress(progress * 100 / total, true)
            } catch (e: Exception) {
                return showError(e)
            }
        } else {
            val networkAvailable: Any?
            if (label != 0) {
                if (label != 1) {
                    ErrorHelper.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                total = this.total
                Results.throwOnFailure(result)
                networkAvailable = result
            } else {
                Results.throwOnFailure(result)
                total = PasswordStore.getPasswords().size
                activity.activityBinding.scanningText
                    .setText(activity.getString(R.string.scanning_passwords, total.toString()))
                // Saved before suspending because state 1 reads total back from the field.
                this.scope = scopeRef
                this.total = total
                this.label = 1
                networkAvailable = CoroutineBuilders.withContext(
                    Dispatchers.IO,
                    MultiTaskContinuation(activity, null, 1),
                    this
                )
                // When suspended, the coroutine re-enters with label 1 and the check's result as
                // `result`.
                if (networkAvailable === suspended) {
                    return suspended
                }
            }
            // False stops the scan before any task is started.
            if (!(networkAvailable as Boolean)) {
                ErrorBottomSheet(MultiPwdSheetAction(activity, 2), MultiPwdSheetAction(activity, 3))
                    .show(activity.supportFragmentManager, "NoNetworkBottomSheet")
                return Unit
            }
            try {
                counter = Ref.IntRef()
                // With total 30 the starts are 0, 12 and 24; with total 0 there are none, and the
                // loop goes straight to onScanComplete.
                val span: IntRange = 0 until total
                chunkSize = 12
                starts = (span step 12).iterator()
                target = activity
            } catch (e: Exception) {
                return showError(e)
            }
        }
        try {
            while (true) {
                if (!starts.hasNext()) {
                    MultiPwdActivity.onScanComplete(activity)
                    return Unit
                }
                val start = (starts.next() as Number).toInt()
                var end = start + chunkSize
                // Clamps the last chunk: start 24 with total 30 gives end 30, not 36.
                if (end > total) {
                    end = total
                }
                val chunk: IntProgression = start until end
                val tasks = ArrayList<Any?>(CollectionUtils.sizeOrDefault(chunk, 10))
                val indices = chunk.iterator()
                while (indices.hasNext()) {
                    val index = indices.nextInt()
                    // Every task of the chunk is started before any is awaited, so up to 12 run at
                    // once.
                    tasks.add(CoroutineBuilders.async(scopeRef, null, IndexedScanTask(index, target, null), 3))
                }
                // Loop state is stored before awaitAll because a suspension returns from this
                // frame and the label 2 branch must rebuild it from fields.
                this.scope = scopeRef
                this.progressCounter = counter
                this.targetActivity = target
                this.chunkStarts = starts
                this.total = total
                this.chunkSize = chunkSize
                this.chunkStart = start
                this.chunkEnd = end
                this.label = 2
                if (AwaitUtils.awaitAll(tasks, this) === suspended) {
                    return suspended
                }
                // Reached only when awaitAll finished without suspending; otherwise the label 2
                // branch does this same update on resume.
                counter.element += end - start
                val progress = counter.element
                // Integer percentage: 12 of 30 done gives 1200 / 30 = 40. total is positive here,
                // since a chunk exists only when some start is below it.
                target.activityBinding.progressIndicator
                    .setProgress(progress * 100 / total, true)
            }
        } catch (e: Exception) {
            // Any exception from launching, awaiting or the progress update shows the error sheet
            // and ends the scan.
            return showError(e)
        }
    }
}
