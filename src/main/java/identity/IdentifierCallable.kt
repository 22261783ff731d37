package identity

import java.util.concurrent.Callable

/** R8-merged callable chosen by [kind]; 20: the analytics ids (device id, uuid) of [provider]. */
class IdentifierCallable(private val kind: Int, private val provider: UserIdentifierProvider) : Callable<Any> {
    override fun call(): Any = Pair(provider.deviceId, provider.uuid)
}
