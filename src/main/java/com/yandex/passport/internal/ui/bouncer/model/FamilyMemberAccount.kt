package com.yandex.passport.internal.ui.bouncer.model

import com.yandex.passport.common.core.Uid
import com.yandex.passport.internal.badges.LocalizedBadge

/**
 * A member of a signed-in account's family who is not signed in on this device, as the bouncer's
 * account list shows them: their names, avatar, whether they have Plus and the app's badges they hold.
 */
internal data class FamilyMemberAccount(
    val uid: Uid,
    val stashName: String?,
    val avatar: String?,
    val primaryName: String?,
    val secondaryName: String?,
    val isLoggedIn: Boolean,
    val memberDisplayName: String,
    val hasPlus: Boolean,
    val badges: List<LocalizedBadge>,
) : BouncerCredentials() {
    override val primary: Uid
        get() = uid
    override val secondary: Uid?
        get() = null

    override fun getDisplayName(): String = memberDisplayName
}
