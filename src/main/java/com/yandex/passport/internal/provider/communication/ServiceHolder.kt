package com.yandex.passport.internal.provider.communication

/**
 * An inter-process service of the library with the client bound to it (the fetch coroutine
 * `FetchCoroutine` reads its [client]).
 */
class ServiceHolder(@JvmField val client: Any)
