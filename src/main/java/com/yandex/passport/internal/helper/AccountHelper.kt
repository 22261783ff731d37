package com.yandex.passport.internal.helper

import com.yandex.passport.common.Clock
import com.yandex.passport.internal.database.DatabaseHelper
import com.yandex.passport.internal.network.mappers.AccountMapper

/**
 * The provider's account helper (`provider/ProviderComponents` holds one). Nothing reads a member of it.
 */
class AccountHelper() {
    /**
     * The graph's form (`app/di/SwitchingProvider` 9, R8's `helper.a_2`; that it is this helper is a guess):
     * over the database, the clock and the account mapper. Nothing reads a member of it.
     */
    constructor(databaseHelper: DatabaseHelper, clock: Clock, accountMapper: AccountMapper) : this()
}
