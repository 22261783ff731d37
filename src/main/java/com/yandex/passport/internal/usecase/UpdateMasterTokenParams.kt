/*
 * Bundles an account uid, a second master uid and an accounts repository into one parameter
 * object.
 */
package com.yandex.passport.internal.usecase

import com.yandex.passport.common.core.Uid
import com.yandex.passport.internal.AccountsRepository

internal data class UpdateMasterTokenParams(
    val uid: Uid,
    val masterUid: Uid,
    val accountSnapshot: AccountsRepository
)
