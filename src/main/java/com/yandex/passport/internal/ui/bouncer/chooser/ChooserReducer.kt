package com.yandex.passport.internal.ui.bouncer.chooser

internal object ChooserReducer : C3.b_2<ChooserState, ChooserAction> {

    override fun ChooserState.a(action: ChooserAction): ChooserState {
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
