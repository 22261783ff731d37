package com.yandex.passport.internal.ui.challenge.logout.bottomsheet

import com.yandex.passport.common.core.Uid
import com.yandex.passport.internal.entities.MemberAccount

/**
 * Carries the same fields as ShowButtons; uid is required, while muid may be null.
 */
internal data class LogoutBottomSheetParameters(
    val uid: Uid,
    val muid: Uid?,
    val showYandex: Boolean,
    val showDelete: Boolean,
    val showLogoutOnDevice: Boolean,
    val masterMembers: List<MemberAccount>
)
