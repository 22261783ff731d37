package com.yandex.passport.common.analytics

import android.content.Context
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.coroutine.CoroutineScopes

/**
 * Written (no file holds it): the analytics SDK's tracker of the library's process, on the
 * library's scopes and dispatchers (`di/module/ServicesProviderFactory` id 0); the analytics helper
 * takes it as its identifiers' provider (id 1). No file reads a member of it yet.
 */
class AnalyticsTracker(
    val context: Context,
    val coroutineScopes: CoroutineScopes,
    val coroutineDispatchers: CoroutineDispatchers,
)
