/*
 * Emits null into the view model's effects and suspends until emit returns.
 */
package com.yandex.passport.sloth.ui

private suspend inline fun emitNullSuspend(viewModel: SlothViewModel) = viewModel.effects.emit(null)
