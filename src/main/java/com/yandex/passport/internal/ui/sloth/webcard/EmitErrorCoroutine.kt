/*
 * Wraps an error in ShowError and suspends until uiEvents takes it.
 */
package com.yandex.passport.internal.ui.sloth.webcard

import com.yandex.passport.internal.sloth.performers.webcard.ShowError

private suspend fun WebCardViewModel.emitError(error: Throwable) {
    uiEvents.emit(ShowError(error))
}
