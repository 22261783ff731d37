package executors

import com.yandex.passport.legacy.async.ResultCallback
import java.util.concurrent.Callable

/**
 * The body of a legacy background task of the sign-in library (legacy/lx/ExecutorTask, kind 2):
 * on the pool's thread it calls [body] and hands its value to [onSuccess], or what it throws to
 * [onError]. [flag] is passed by that caller and read by nothing.
 */
class TaskWrapper(
    private val onSuccess: ResultCallback,
    private val body: Callable<*>,
    private val onError: ResultCallback,
    val kind: Int,
    val flag: Boolean,
) : Runnable {
    override fun run() {
        val value = try {
            body.call()
        } catch (e: Throwable) {
            onError.onResult(e)
            return
        }
        onSuccess.onResult(value)
    }
}
