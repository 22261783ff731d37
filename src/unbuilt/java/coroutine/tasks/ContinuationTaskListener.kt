package coroutine.tasks

import continuations.CancellableContinuation
import failures.ResultException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import results.TaskResult
import results.TaskResultListener
import tasks.Task
import tasks.TaskCompletionListener
import tasks.TaskListener

/**
 * A listener that resumes a [CancellableContinuation] with the task's result upon task
 * completion.
 *
 * If the task fails, the exception is propagated to the [CancellableContinuation].
 *
 * If the task is canceled, the continuation is also canceled.
 *
 * @param continuation The [CancellableContinuation] to be resumed with the task's result.
 */
class ContinuationTaskListener(
  private val continuation: CancellableContinuation<Any>
) :
  TaskCompletionListener,
  TaskResultListener {
  override fun onFailure(e: ResultException) {
    // Resumes only while the continuation is active, so a failure after a result or a cancellation
    // is dropped.
    if (continuation.isActive) {
      continuation.resumeWithException(e)
    }
  }

  override fun onComplete(task: TaskListener) {
    val exception = task.exception()
    if (exception == null) {
      // A canceled task reports no exception, so cancellation is only checked once the exception
      // is known to be null. The cast assumes every completing listener is a Task.
      if ((task as Task).isCanceled) {
        continuation.cancel(null)
      } else {
        continuation.resume(task.result())
      }
    } else {
      continuation.resumeWithException(exception)
    }
  }

  override fun onResult(result: TaskResult) {
    if (continuation.isActive) {
      continuation.resume(result)
    }
  }
}
