package com.yandex.passport.internal.ui.bouncer.model

import com.yandex.passport.common.core.Uid
import com.yandex.passport.internal.PassportAccount

data class CommonAccount(val modernAccount: PassportAccount, val badges: List<*>) : BouncerCredentials() {
    /**
     * Read once at construction. primary returns uid and secondary returns masterUid.
     */
    val uid = modernAccount.uid
    val masterUid = modernAccount.masterUid

    /** The account whose family member this one is (the roundabout's create-profile row offers it): [masterUid]. */
    val ownerId: Uid? get() = masterUid

    override val primary: Uid
        get() = uid

    override val secondary: Uid?
        get() = masterUid

    override fun getDisplayName(): String = modernAccount.info.displayName
}
