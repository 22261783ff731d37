package com.yandex.passport.internal.account

import com.yandex.passport.api.PassportAccountType
import com.yandex.passport.api.PassportUid

/**
 * One account the host may offer, a signed-in one or a member of one ([masterUid] its account), as
 * the host shows it (`AccountsListPerformer` builds it).
 */
data class AccountItemModel(
    val uid: PassportUid?,
    val masterUid: PassportUid?,
    val accountType: PassportAccountType,
    val displayName: String?,
    val login: String?,
    val avatarUrl: String?,
    val email: String?,
)
