package com.yandex.passport.common.coroutine

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** The dispatchers that the library's work runs on: the main thread, blocking I/O, computation. */
open class CoroutineDispatchers {
    open val main: CoroutineDispatcher get() = Dispatchers.Main

    open val io: CoroutineDispatcher get() = Dispatchers.IO

    open val default: CoroutineDispatcher get() = Dispatchers.Default

    /** Where the library's own storage work runs (the diary's reads and writes). */
    open val Background: CoroutineDispatcher get() = Dispatchers.IO
}
