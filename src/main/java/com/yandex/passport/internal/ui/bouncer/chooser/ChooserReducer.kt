package com.yandex.passport.internal.ui.bouncer.chooser

internal object ChooserReducer : com.arkivanov.mvikotlin.core.store.Reducer<ChooserState, ChooserAction> {

    override fun ChooserState.reduce(action: ChooserAction): ChooserState {
        // Each action replaces exactly one field and keeps the rest; any other action leaves the
        // state as it is.
        return when (action) {
            is SelectedMasterUidAction -> copy(selectedMasterUid = action.value)
            is SetCreateProfileDataAction -> copy(createProfileData = action.value)
            is ErrorAction -> copy(error = action.value)
            is SetMasterChooserItemsAction -> copy(masterChooserItems = action.value)
            else -> this
        }
    }
}
