/*
 * Holds a regular account's data for one row in the account list. It implements RoundaboutState,
 * so shared row code can read the login, phone, email, badges and display state through it. The
 * avatar URL is taken from avatarCommonUrl when the object is built.
 */
package com.yandex.passport.internal.ui.bouncer.roundabout.items

import com.yandex.passport.common.url.UrlHolder
import com.yandex.passport.internal.PassportAccount
import com.yandex.passport.internal.ui.bouncer.model.DisplayState

data class DefaultAccount(
    val modernAccount: PassportAccount,
    val publicName: String?,
    override val displayLogin: String?,
    override val phoneNumber: String?,
    override val email: String?,
    val avatarCommonUrl: UrlHolder?,
    override val hasPlus: Boolean,
    override val variant: RoundaboutItem,
    override val deleteMessageOverride: String?,
    override val badges: List<Badger>,
    override val displayState: DisplayState,
) : RoundaboutState {

    /**
     * This is null when avatarCommonUrl is null. As a body property, it is left out of the data
     * class's equals and toString.
     */
    override val avatarUrl: String? = avatarCommonUrl?.urlString
}
