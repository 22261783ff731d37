/*
 * Row state for an account linked to a master account. It keeps the account's own uid and
 * masterUid, and it always has a phone number but never an email.
 */
package com.yandex.passport.internal.ui.bouncer.roundabout.items

import com.yandex.passport.common.core.Uid
import com.yandex.passport.internal.ui.bouncer.model.DisplayState

data class MasterMember(
    val uid: Uid,
    val masterUid: Uid,
    override val displayLogin: String?,
    val publicName: String?,
    override val phoneNumber: String,
    override val avatarUrl: String?,
    override val badges: List<Badger>,
    override val variant: RoundaboutItem,
    override val hasPlus: Boolean,
    override val displayState: DisplayState,
) : RoundaboutState {

    /**
     * The getter always returns null, so shared code that reads RoundaboutState.email finds none
     * for these rows.
     */
    override val email: String?
        get() = null
}
