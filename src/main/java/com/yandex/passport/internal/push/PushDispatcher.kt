package com.yandex.passport.internal.push

import android.os.Bundle

/**
 * Written (in no file; its frame `PushDispatchContinuation` keeps only it): hands a push the host
 * received as a [Bundle] to the library's push [service], which shows it for the account it names.
 */
internal class PushDispatcher(private val service: PushService) {
    suspend fun dispatch(bundle: Bundle): Any? = service.onMessage(bundle)
}
