package com.yandex.passport.internal.badges

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

/** Whether the cached badges are under a day old, checked by [BadgesFreshnessCheck] (`BadgesFetcher` reads it). */
internal suspend fun checkFreshness(storage: BadgesStorage): Boolean = coroutineScope {
    @Suppress("UNCHECKED_CAST")
    (BadgesFreshnessCheck(storage, null) as suspend (CoroutineScope) -> Any?).invoke(this) as Boolean
}
