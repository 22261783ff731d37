/*
 * Action whose Uid ChooserReducer copies into the state's selectedMasterUid field.
 */
package com.yandex.passport.internal.ui.bouncer.chooser

import com.yandex.passport.common.core.Uid

internal data class SelectedMasterUidAction(val value: Uid) : ChooserAction {
    override fun toString(): String = "SelectedMasterUid(value=$value)"
}
