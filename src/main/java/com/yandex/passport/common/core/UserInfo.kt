package com.yandex.passport.common.core

import com.yandex.passport.internal.PassportAccount

/**
 * What the account list shows of an account ([of]; the roundabout's `RoundaboutItemsLambda` reads
 * it): its names, e-mail, login, avatar, whether it has a subscription (Plus), and its primary alias
 * type ([portalStatus]: 1 for a portal account). What the account's own user info lacks comes from its
 * account info.
 */
class UserInfo(
    @JvmField val publicName: String?,
    @JvmField val displayName: String?,
    @JvmField val email: String?,
    @JvmField val login: String?,
    @JvmField val avatarUrl: String?,
    @JvmField val hasSubscription: Boolean,
    @JvmField val portalStatus: Int,
) {
    companion object {
        @JvmStatic
        fun of(account: PassportAccount): UserInfo {
            val info = account.info
            return UserInfo(
                account.userInfo.publicName ?: info.publicName,
                account.userInfo.displayName ?: info.displayName,
                account.userInfo.email ?: info.nativeDefaultEmail,
                account.userInfo.login ?: info.login,
                info.avatarUrl,
                account.userInfo.hasPlus ?: info.hasPlus,
                info.primaryAliasType,
            )
        }
    }
}
