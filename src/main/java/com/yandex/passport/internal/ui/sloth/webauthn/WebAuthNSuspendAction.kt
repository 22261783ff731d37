/*
 * Calls block when the action is WebAuthnAction.Internal, and itself never suspends.
 */
package com.yandex.passport.internal.ui.sloth.webauthn

internal suspend fun webAuthNSuspendAction(
    action: WebAuthnAction,
    block: () -> Unit
) {
    when (action) {
        WebAuthnAction.Internal -> block()
    }
}
