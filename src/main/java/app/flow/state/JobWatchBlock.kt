package app.flow.state

import app.multi.MultiTypeHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlin.coroutines.Continuation

/**
 * Written (LaunchCollector launches it beside a holder's job): once the job ends, the holder lets
 * it go, so that a later collection starts the machine again.
 */
class JobWatchBlock(
    private val job: Job,
    private val holder: MultiTypeHolder,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        job.join()
        if (holder.job === job) holder.job = null
    }
}
