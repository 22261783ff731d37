package com.yandex.passport.internal.ui.sloth.webcard

import com.yandex.passport.internal.sloth.performers.webcard.ShowErrorItem

private suspend fun WebCardViewModel.emitError(error: Throwable) {
    // The error becomes a UI event rather than being rethrown.
    uiEvents.emit(ShowErrorItem(error))
}
