package com.yandex.passport.internal.push

import android.os.Bundle

/**
 * Hands a push the host received as a [Bundle] to the library's push [service], which shows it for
 * the account it names (its frame `PushDispatchContinuation` keeps only it).
 */
internal class PushDispatcher(private val service: PushService) {
    suspend fun dispatch(bundle: Bundle): Any? = service.onMessage(bundle)
}
