/*
 * Starts the held controller's session and suspends until that call returns.
 */
package com.yandex.passport.internal.ui.sloth

internal suspend fun awaitSession(sessionViewModel: SlothSessionHolderViewModel) {
    sessionViewModel.session.startSession()
}
