/*
 * Push processor that passes its stored platform and token, which may be null, to the chooser's f
 * when handled.
 */
package com.yandex.passport.internal.push

import com.yandex.passport.api.AuthMode

class PlatformPushAction(
    private val pushPlatform: AuthMode,
    private val token: String?
) : PushProcessor() {

    override suspend fun handle(g: ChooserWrapperLambda) {
        g.f(pushPlatform, token)
    }
}
