package com.yandex.passport.internal.usecase

import com.yandex.passport.common.core.Uid
import com.yandex.passport.internal.PassportAccount

/**
 * The account lookup that the frame `AccountLookupContinuation` names (its suspend function
 * `lookupAccount`, the uid and the account kept across suspensions): the stored account of a uid,
 * or null. [GetAccountByUidUseCase], the lookup by uid, implements it.
 */
internal interface AccountLookupUseCase {
    suspend fun lookupAccount(uid: Uid): PassportAccount?
}
