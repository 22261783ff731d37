/*
 * Hands the done UI state to the model; createInteractor must have set model first.
 */
package com.yandex.passport.internal.ui.challenge.delete

internal class ReloadCollector(private val viewModel: DeleteForeverViewModel) {
    public suspend fun collect() {
        val deleteChallengeViewModel = viewModel.model
        deleteChallengeViewModel.handleAction(DeleteForeverUiState.done)
    }
}
