package com.yandex.passport.internal.push

import android.os.Bundle

/**
 * Push processing.
 * Parses the push and passes it to the push handler for the matching authorized account.
 */
internal suspend fun PushService.processPush(bundle: Bundle): Any? {
    val payload = payloadParser.parse(bundle)
    // A missing account throws IllegalStateException, so the push handler is never called.
    val uid = findAccount(payload.uid, PushCommand.environmentsOf(payload))
        ?: error("No authorized account with ${payload.uid}")
    return pushHandler.handle(uid.uid, payload.title, payload.text)
}
