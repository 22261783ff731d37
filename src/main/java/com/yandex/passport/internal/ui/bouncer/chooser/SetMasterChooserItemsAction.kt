/*
 * Action whose list ChooserReducer stores as the state's masterChooserItems.
 */
package com.yandex.passport.internal.ui.bouncer.chooser

internal data class SetMasterChooserItemsAction(val value: List<ChooserMarker>) : ChooserAction {
    override fun toString(): String = "SetMasterChooserItems(value=$value)"
}
