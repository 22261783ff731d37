package com.yandex.passport.internal.provider.communication

/**
 * Written (no file holds it; the fetch coroutine `FetchCoroutine` reads its [client]): an
 * inter-process service of the library with the client bound to it.
 */
class ServiceHolder(@JvmField val client: Any)
