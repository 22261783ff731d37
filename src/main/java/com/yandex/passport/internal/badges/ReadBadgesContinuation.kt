package com.yandex.passport.internal.badges

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

/** The cached badges file's text, read by [BadgesReadCoroutine]; null when there is none or it can't be read. */
internal suspend fun readBadgesContinuation(storage: BadgesStorage): String? = coroutineScope {
    @Suppress("UNCHECKED_CAST")
    (BadgesReadCoroutine(storage, null) as suspend (CoroutineScope) -> Any?).invoke(this) as String?
}
