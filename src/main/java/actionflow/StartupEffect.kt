package actionflow

import app.util2.CommonUtils
import com.yandex.passport.internal.ui.bouncer.model.ActivityOpenAction
import com.yandex.passport.internal.ui.bouncer.model.ErrorWithThrowable
import com.yandex.passport.internal.ui.bouncer.model.LoadAccountsEvent
import com.yandex.passport.internal.ui.bouncer.model.middleware.StartupMiddleware

/**
 * The bouncer's first step, on its opening ([ActivityOpenAction]): a request whose accounts'
 * environment has no backend (its address, through the middleware's url dispatcher) ends in the
 * startup actor's error; any other goes on to load the accounts it may offer (`StartupMiddleware`
 * makes it, R8's name for its step).
 */
internal class StartupEffect(
    private val middleware: StartupMiddleware,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
) : suspend (Any?, Any?) -> Any? {

    override suspend fun invoke(action: Any?, state: Any?): Any {
        val properties = (action as ActivityOpenAction).loginProperties
        val environment = CommonUtils.toCoreEnvironment(properties.filter.primaryEnvironment)
        return runCatching { middleware.urlDispatcher.urlResolver.resolve(environment, null) }.fold(
            { LoadAccountsEvent(properties) },
            { ErrorWithThrowable("StartupActor", it.message ?: it.toString(), it) }
        )
    }
}
