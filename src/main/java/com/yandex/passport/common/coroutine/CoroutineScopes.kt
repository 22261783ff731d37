package com.yandex.passport.common.coroutine

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** The library's long-lived scope: work that outlives the screen that started it runs here. */
interface CoroutineScopes {
    val global: CoroutineScope

    fun launch(block: suspend CoroutineScope.() -> Unit): Job = global.launch(block = block)
}
