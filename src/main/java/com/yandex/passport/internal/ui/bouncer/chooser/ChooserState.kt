/*
 * Holds the chooser's state: the items to list, the picked master uid, the profile creation data
 * and any error, each of them null until set. toString prints all four.
 */
package com.yandex.passport.internal.ui.bouncer.chooser

import com.yandex.passport.common.core.Uid
import com.yandex.passport.internal.ui.bouncer.model.CreateProfileData

internal data class ChooserState(
    val masterChooserItems: List<ChooserMarker>?,
    val selectedMasterUid: Uid?,
    val createProfileData: CreateProfileData?,
    val error: Throwable?
) {
    override fun toString(): String =
        "State(masterChooserItems=$masterChooserItems, selectedMasterUid=$selectedMasterUid, " +
            "createProfileData=$createProfileData, error=$error)"
}
