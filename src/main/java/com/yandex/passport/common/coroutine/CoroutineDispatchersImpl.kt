package com.yandex.passport.common.coroutine

import kotlinx.coroutines.CoroutineDispatcher

/**
 * The dispatchers that the library's components hand out; its users read them under these names
 * too (dispatcher is the computation one, as the library's own start runs on it).
 */
class CoroutineDispatchersImpl : CoroutineDispatchers() {
    val ioDispatcher: CoroutineDispatcher get() = io

    val defaultDispatcher: CoroutineDispatcher get() = default

    val dispatcher: CoroutineDispatcher get() = default
}
