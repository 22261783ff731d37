package commands

import com.yandex.passport.common.logger.LogLevel2
import com.yandex.passport.common.logger.Logger2
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/**
 * R8's merged coroutine context element (its own name lost); [kind] says which. Kind 3: the
 * exception handler of the sign-in library's host-process initializer (`startup/HostProcessStartup`):
 * a failure of the initializer's work is logged, and the process goes on.
 */
class CommandEntry(key: CoroutineContext.Key<*>, private val kind: Int) :
    AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        when (kind) {
            3 -> Logger2.log(LogLevel2.ERROR, null, "Host process initialization failed", exception)
            else -> throw IllegalArgumentException("No handler of kind $kind")
        }
    }
}
