package com.yandex.passport.common.coroutine

import kotlinx.coroutines.CoroutineScope

/** Coroutine helpers (the delete challenge's model names it). */
object CoroutineUtils {

    /** A scope of its own that is cancelled when [scope] (a view model's) is cleared. */
    fun cancelOnCleared(scope: CoroutineScope): CoroutineScope = childScope(scope)
}
