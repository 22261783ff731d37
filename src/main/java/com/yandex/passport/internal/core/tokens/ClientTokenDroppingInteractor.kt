package com.yandex.passport.internal.core.tokens

import com.yandex.passport.internal.PassportAccount
import com.yandex.passport.internal.analytics.EventReporter
import com.yandex.passport.internal.database.DatabaseHelper
import com.yandex.passport.internal.database.tables.TokensTable

/**
 * Drops an account's client tokens from the library's database ([TokensTable], keyed
 * "environmentId:uid"), on logout and after a confirmed master token revoke. Its builder
 * (ServiceFactory, id 6) also hands it the event reporter (a dropped token's event).
 */
class ClientTokenDroppingInteractor(
    val databaseHelper: DatabaseHelper,
    val eventReporter: EventReporter,
) {

    fun dropClientTokens(account: PassportAccount) {
        val key = "${account.uid.environment.id}:${account.uid.value}"
        databaseHelper.writableDatabase.delete(TokensTable.TABLE, "uid = ?", arrayOf(key))
    }

    fun drop(account: PassportAccount) = dropClientTokens(account)

    /** [dropClientTokens] as the authorization url's use case calls it (its token was refused). */
    fun dropToken(account: PassportAccount) = dropClientTokens(account)
}
