/*
 * Emits the given payload into the view model's effects and suspends while emit runs.
 */
package com.yandex.passport.sloth.ui

private suspend inline fun emitPayloadSuspend(viewModel: SlothViewModel, payload: String) =
    viewModel.effects.emit(payload)
