package unnamed

import com.google.android.material.progressindicator.LinearProgressIndicator
import com.google.android.material.textview.MaterialTextView
import com.password.monitor.R
import com.password.monitor.activities.MultiPwdActivity

// Scans the passwords in chunks of 12 concurrent tasks, updating the progress bar after each chunk
class PasswordScanCoroutine(
    val activity: MultiPwdActivity,
    completion: CoroutineContinuation?
) : SuspendLambdaBase(2, completion), TwoArgFunction {
    lateinit var progressCounter: IntCounter
    lateinit var targetActivity: MultiPwdActivity
    lateinit var chunkStarts: Iterator<*>
    var total: Int = 0
    var chunkSize: Int = 0
    var chunkStart: Int = 0
    var chunkEnd: Int = 0
    var label: Int = 0
    var scope: Any? = null

    override operator fun invoke(value: Any?, completion: Any?): Any? {
        val scopeRef = value as CoroutineScopeRef?
        return (create(completion as CoroutineContinuation?, scopeRef) as PasswordScanCoroutine)
            .invokeSuspend(UnitValue.INSTANCE)
    }

    override fun create(completion: CoroutineContinuation?, value: Any?): CoroutineContinuation {
        val coroutine = PasswordScanCoroutine(activity, completion)
        coroutine.scope = value
        return coroutine
    }

    /**
     * Label 0 starts the scan, 1 resumes after the network check, 2 resumes after a chunk's
     * awaitAll.
     */
    override fun invokeSuspend(result: Any?): Any? {
        val scopeRef = this.scope as CoroutineScopeRef?
        val label = this.label
        val activity = this.activity
        val suspended = CoroutineState.COROUTINE_SUSPENDED

        fun showError(e: Exception): Any {
            ErrorBottomSheet(e, MultiPwdSheetAction(activity, 0), MultiPwdSheetAction(activity, 1))
                .show(activity.supportFragmentManager, "ExceptionErrorBottomSheet")
            return UnitValue.INSTANCE
        }

        lateinit var counter: IntCounter
        lateinit var target: MultiPwdActivity
        lateinit var starts: Iterator<*>
        val total: Int
        var chunkSize = 0
        if (label == 2) {
            val end = this.chunkEnd
            val start = this.chunkStart
            chunkSize = this.chunkSize
            total = this.total
            starts = this.chunkStarts
            target = this.targetActivity
            counter = this.progressCounter
            try {
                ResultChecks.throwOnFailure(result)
                // Resuming at label 2 repeats the progress update the loop would have done had
                // awaitAll not suspended.
                counter.value += end - start
                val progress = counter.value
                (target.activityBinding.progressIndicator as LinearProgressIndicator)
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
                ResultChecks.throwOnFailure(result)
                networkAvailable = result
            } else {
                ResultChecks.throwOnFailure(result)
                total = PasswordStore.getPasswords().size
                (activity.activityBinding.scanningText as MaterialTextView)
                    .setText(activity.getString(R.string.scanning_passwords, total.toString()))
                // Fields are written before withContext because a suspension leaves this object as
                // the only holder of state for the resume.
                this.scope = scopeRef
                this.total = total
                this.label = 1
                networkAvailable = CoroutineBuilders.withContext(
                    DispatcherHolder.background,
                    MultiTaskContinuation(activity, null, 1),
                    this
                )
                if (networkAvailable === suspended) {
                    return suspended
                }
            }
            // A false result shows the no-network sheet and ends the scan without starting any
            // task.
            if (!(networkAvailable as Boolean)) {
                ErrorBottomSheet(MultiPwdSheetAction(activity, 2), MultiPwdSheetAction(activity, 3))
                    .show(activity.supportFragmentManager, "NoNetworkBottomSheet")
                return UnitValue.INSTANCE
            }
            try {
                counter = IntCounter()
                val span: IntSpan = RangeUtils.until(0, total)
                chunkSize = 12
                // Chunk starts 0, 12, 24, ... below total; e.g. total 30 gives starts 0, 12, 24.
                starts = RangeUtils.step(span, 12).iterator()
                target = activity
            } catch (e: Exception) {
                return showError(e)
            }
        }
        try {
            while (true) {
                if (!starts.hasNext()) {
                    MultiPwdActivity.onScanComplete(activity)
                    return UnitValue.INSTANCE
                }
                val start = (starts.next() as Number).toInt()
                var end = start + chunkSize
                // The last chunk is clipped to total, e.g. start 24 with total 30 gives end 30, a
                // chunk of 6.
                if (end > total) {
                    end = total
                }
                val chunk: IntSteps = RangeUtils.until(start, end)
                val tasks = ArrayList<Any?>(CollectionUtils.sizeOrDefault(chunk, 10))
                val indices = chunk.iterator()
                while ((indices as IntStepsIterator).hasNextValue) {
                    val index = (indices as IntValueIterator).nextInt()
                    // One async task per index in the chunk, all started before awaiting, so at
                    // most 12 run at a time.
                    tasks.add(CoroutineBuilders.async(scopeRef, null, IndexedScanTask(index, target, null), 3))
                }
                // Every loop variable is saved before awaitAll so the label 2 branch can rebuild
                // them if it suspends.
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
                counter.value += end - start
                val progress = counter.value
                (target.activityBinding.progressIndicator as LinearProgressIndicator)
                    .setProgress(progress * 100 / total, true)
            }
        } catch (e: Exception) {
            // Any failure while scanning, including one from a chunk's tasks, shows the error
            // sheet and ends the coroutine.
            return showError(e)
        }
    }
}
