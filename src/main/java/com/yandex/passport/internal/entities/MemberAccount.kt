package com.yandex.passport.internal.entities

import com.yandex.passport.api.AccountType
import com.yandex.passport.common.core.Uid
import com.yandex.passport.data.network.Badge

/**
 * phoneNumber is non-null, unlike the other display fields.
 */
data class MemberAccount(
    val uid: Uid,
    val masterUid: Uid,
    val accountType: AccountType,
    val displayLogin: String?,
    val publicName: String?,
    val phoneNumber: String,
    val avatarUrl: String?,
    val assignedBadges: Set<Badge>,
)
