/*
 * A coroutine scope on the main dispatcher whose job is created lazily and can be swapped. Reading
 * coroutineContext builds a job on first use. reset cancels the current job and installs a child
 * of the given context's job, and close cancels whatever job is current. A job that completes with
 * a throwable, plain cancellation included, is reported as SlothScopeCancelled.
 */
package com.yandex.passport.sloth

import com.yandex.passport.common.coroutine.CoroutineDispatchers
import java.io.Closeable
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

internal class SlothScope(
    private val coroutineDispatchers: CoroutineDispatchers,
    private val reporter: Reporter
) : CoroutineScope, Closeable {

    private var job: Job? = null

    override val coroutineContext: CoroutineContext
        get() = coroutineDispatchers.main + requireJob()

    private fun requireJob(): Job {
        val currentJob = job
        if (currentJob != null) return currentJob

        val newJob = Job()
        newJob.invokeOnCompletion { throwable ->
            if (throwable != null) {
                reporter.report(SlothScopeCancelled(throwable))
            }
        }
        job = newJob
        return newJob
    }

    // Cancels the current job, if any, and replaces it with a child of the given context's job.
    fun reset(coroutineContext: CoroutineContext) {
        job?.cancel()
        // If the context holds no Job, the new job has no parent.
        val newJob = Job(coroutineContext[Job])
        job = newJob
        newJob.invokeOnCompletion { throwable ->
            if (throwable != null) {
                reporter.report(SlothScopeCancelled(throwable))
            }
        }
    }

    override fun close() {
        requireJob().cancel()
    }

}
