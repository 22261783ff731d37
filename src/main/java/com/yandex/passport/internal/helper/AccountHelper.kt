package com.yandex.passport.internal.helper

import com.yandex.passport.common.Clock
import com.yandex.passport.internal.database.DatabaseHelper
import com.yandex.passport.internal.network.mappers.AccountMapper

/**
 * Written (no file holds it; `provider/ProviderComponents` holds one): the provider's account helper. No file reads a
 * member of it.
 */
class AccountHelper() {
    /**
     * The first commit's form (`app/di/SwitchingProvider` 9, R8's `helper.a_2`; that it is this helper is a guess):
     * over the database, the clock and the account mapper. No file reads a member of it.
     */
    constructor(databaseHelper: DatabaseHelper, clock: Clock, accountMapper: AccountMapper) : this()
}
