package com.yandex.passport.internal.core.tokens

import com.yandex.passport.internal.core.accounts.SynchronizedAccountProvider
import com.yandex.passport.internal.database.DatabaseHelper

/** What dropping a client token reads (`DropClientTokenPerformer`): the accounts, the tokens' table and the dropper. */
class ClientTokenDroppingWrapper(
    val accountsRetriever: SynchronizedAccountProvider,
    val databaseHelper: DatabaseHelper,
    val clientTokenDropper: ClientTokenDroppingInteractor,
) {
    /** [clientTokenDropper] as the authorization url's use case names it. */
    val tokenDropper: ClientTokenDroppingInteractor
        get() = clientTokenDropper
}
