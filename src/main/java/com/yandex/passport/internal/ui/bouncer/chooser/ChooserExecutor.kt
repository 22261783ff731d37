package com.yandex.passport.internal.ui.bouncer.chooser

import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutor
import com.yandex.passport.internal.ui.bouncer.model.UiCountryAndPhoneNumber

/** What the chooser's store starts with (`ChooserViewModelFactory`'s bootstrapper): its list is to be made. */
internal object LoadMasterChooserItems

/**
 * The account chooser's executor (`ChooserViewModelFactory` makes one per store). On the bootstrap
 * action it sets the list: a row per master of [storeFactory], labelled by
 * the account's name (a phonish account's number), then the row for another account.
 */
internal class ChooserExecutor(
    private val storeFactory: ChooserStoreFactory
) : CoroutineExecutor<ChooserAction, LoadMasterChooserItems, ChooserState, ChooserAction, ChooserEffect>() {

    override fun executeAction(action: LoadMasterChooserItems) {
        val items: List<ChooserMarker> = storeFactory.masters.map { AccountPhoneNumberItem(UiCountryAndPhoneNumber(it.name)) }
        dispatch(SetMasterChooserItemsAction(items + DefaultChooserState.INSTANCE))
    }
}
