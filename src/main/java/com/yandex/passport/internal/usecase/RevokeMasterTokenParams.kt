package com.yandex.passport.internal.usecase

import com.yandex.passport.common.account.MasterToken
import com.yandex.passport.common.core.Uid
import com.yandex.passport.internal.PassportAccount
import com.yandex.passport.internal.report.reporters.RevokePlace

/**
 * The token to revoke, the account it belongs to when there is one, whose client revokes it, the
 * uid whose environment the request goes to, where the revocation was asked for, and whether the
 * account's client tokens and push subscription go with it (named as `RevokeMasterTokenUseCase`
 * builds and reads it).
 */
internal data class RevokeMasterTokenParams(
    val account: PassportAccount?,
    val masterToken: MasterToken,
    val clientSpecifier: ClientSpecifier,
    val uid: Uid,
    val place: RevokePlace,
    val dropClientToken: Boolean,
)
