/*
 * Action that makes ChooserReducer replace createProfileData in the state; its toString drops the
 * Action suffix from the name.
 */
package com.yandex.passport.internal.ui.bouncer.chooser

import com.yandex.passport.internal.ui.bouncer.model.CreateProfileData

internal data class SetCreateProfileDataAction(val value: CreateProfileData) : ChooserAction {
    override fun toString(): String = "SetCreateProfileData(value=$value)"
}
