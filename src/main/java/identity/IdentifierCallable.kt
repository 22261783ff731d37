package identity

import app.startup.UserIdentifiers
import java.util.concurrent.Callable

/** R8-merged callable chosen by [kind]; 20: the analytics ids (uuid, device id) of [provider]. */
class IdentifierCallable(private val kind: Int, private val provider: UserIdentifierProvider) : Callable<Any> {
    override fun call(): Any = UserIdentifiers(provider.uuid, provider.deviceId)
}
