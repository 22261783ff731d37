/*
 * View state while waiting for a connection: a flag for hiding the close button and an auth
 * interactor.
 */
package com.yandex.passport.internal.ui.bouncer.model

import app.dispatch2.AuthInteractor

data class WaitConnectionState(
    val hideCloseButton: Boolean,
    val interactor: AuthInteractor
) : BouncerViewState {
    override fun toString(): String =
        "WaitConnection(hideCLoseButton=$hideCloseButton, interactor=$interactor)"
}
