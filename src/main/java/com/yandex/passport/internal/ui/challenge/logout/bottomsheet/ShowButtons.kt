package com.yandex.passport.internal.ui.challenge.logout.bottomsheet

import com.yandex.passport.common.core.Uid
import com.yandex.passport.internal.entities.MemberAccount

/**
 * Read from the view model's events; ObserveStateSuspend only ever takes the first value.
 */
internal data class ShowButtons(
    @JvmField val uid: Uid,
    val muid: Uid?,
    val showYandex: Boolean,
    val showDelete: Boolean,
    val showLogoutOnDevice: Boolean,
    @JvmField val masterMembers: List<MemberAccount>
) {
    /** The master account's uid under the name the view-based sheet's reports read ([muid]). */
    @JvmField
    val masterAccount: Uid? = muid

    /** The master account's uid under the name the button-state collector reads ([muid]). */
    val masterUid: Uid? get() = muid
}
