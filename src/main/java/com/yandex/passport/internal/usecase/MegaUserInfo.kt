/*
 * Aggregated user-info response: user info, an optional upgrade status, member accounts, and a
 * refreshed master token that is null when the caller's token is kept.
 */
package com.yandex.passport.internal.usecase

import com.yandex.passport.api.ThemeMode
import com.yandex.passport.common.account.MasterToken
import com.yandex.passport.data.models.UserInfo
import com.yandex.passport.internal.PassportAccount

internal data class MegaUserInfo(
    val userInfo: UserInfo,
    val passportAccountUpgradeStatus: ThemeMode?,
    val members: List<PassportAccount>,
    val masterMembers: List<PassportAccount> = emptyList(),
    val newMasterToken: MasterToken?
)
