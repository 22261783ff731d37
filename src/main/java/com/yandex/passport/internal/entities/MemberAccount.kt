package com.yandex.passport.internal.entities

import com.yandex.passport.api.AccountType
import com.yandex.passport.api.ChildishLevel
import com.yandex.passport.common.core.Environment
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
) {
    /** As the available accounts' list reads a member: its account ([masterUid]), name, login and e-mail (none is given). */
    val parentUid: Uid
        get() = masterUid
    val login: String?
        get() = displayLogin
    val email: String?
        get() = null

    /** The member's kind in the order of the filters' kinds (`api.ChildishLevel`). */
    val type: ChildishLevel
        get() = when (accountType) {
            AccountType.PORTAL -> ChildishLevel.PORTAL
            AccountType.LITE -> ChildishLevel.LITE
            AccountType.PDD -> ChildishLevel.PDD
            AccountType.SOCIAL -> ChildishLevel.SOCIAL
            AccountType.PHONISH -> ChildishLevel.PHONISH
            AccountType.MAILISH -> ChildishLevel.MAILISH
            AccountType.CHILDISH -> ChildishLevel.CHILDISH
            AccountType.None -> ChildishLevel.UNDEFINED
        }

    val environment: Environment
        get() = uid.environment

    /** The ids of the member's badges. */
    val badges: List<String> get() = assignedBadges.map { it.id }

    val avatar: String? get() = avatarUrl

    /** The member's names as lists show them: the public name first, then the login. */
    val primaryName: String? get() = publicName ?: displayLogin
    val secondaryName: String? get() = if (publicName != null) displayLogin else null
    val displayName: String get() = publicName ?: displayLogin ?: phoneNumber

    /** The name the member's stash keeps: their login. */
    val stashName: String? get() = displayLogin

    /** Members come from the family's list, not from this device's accounts: none is signed in here. */
    val isLoggedIn: Boolean get() = false
}
