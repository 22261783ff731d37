/*
 * Input holding a master Uid and an optional accounts snapshot that defaults to null; toString
 * labels both under Params.
 */
package com.yandex.passport.internal.usecase.ui

import com.yandex.passport.common.core.Uid
import com.yandex.passport.internal.AccountsRepository

data class AccountSnapshotParams(
    val masterUid: Uid,
    val accountsSnapshot: AccountsRepository? = null
) {
    override fun toString(): String =
        "Params(masterUid=$masterUid, accountsSnapshot=$accountsSnapshot)"
}
