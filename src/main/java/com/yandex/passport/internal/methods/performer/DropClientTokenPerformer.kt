/*
 * Drops a client token in one blocking call. It first scans the accounts for one whose stored
 * client_token equals the requested value, then deletes every tokens row holding that value. Last,
 * it tracks a DROP_CLIENT_TOKEN event that carries the owner's uid when an owner was found. The
 * lookup must run before the delete, because afterwards no row would match. The outcome is wrapped
 * in Result.success, so an exception thrown inside runBlocking leaves perform directly instead of
 * becoming a failed Result.
 */
package com.yandex.passport.internal.methods.performer

import androidx.collection.ArrayMap
import com.yandex.passport.common.logger.LogLevel2
import com.yandex.passport.common.logger.Logger2
import com.yandex.passport.internal.analytics.TokenAnalyticsEvent
import com.yandex.passport.internal.core.tokens.ClientTokenDroppingWrapper
import com.yandex.passport.internal.database.tables.TokensTable
import com.yandex.passport.internal.entities.ClientToken
import com.yandex.passport.internal.methods.DropTokenMethod
import kotlinx.coroutines.runBlocking

internal class DropClientTokenPerformer(
    private val clientTokenDroppingWrapper: ClientTokenDroppingWrapper,
) : MethodPerformer<DropTokenMethod> {

    override fun perform(request: DropTokenMethod): Result<Unit> = Result.success(
        runBlocking {
            val wrapper = clientTokenDroppingWrapper
            // The cast assumes the token argument holds a ClientToken; any other type throws
            // ClassCastException out of perform.
            val clientTokenValue = (request.tokenArgument.value as ClientToken).value

            // The owner of the token is looked up before the drop so that the event can carry its uid.
            val owner = wrapper.accountsRetriever.getAccount().getAllAccountInfos().firstOrNull { account ->
                val uid = account.uid
                // Each account costs one query keyed by its own uid, and firstOrNull stops at the
                // first account whose stored value matches.
                val tokensDao = wrapper.databaseHelper.tokensDao
                if (Logger2.isEnabled()) {
                    Logger2.log(LogLevel2.DEBUG, null, "getClientToken: uid=$uid")
                }
                // The uid key joins the environment id and the uid value with a colon, so
                // environment 1 and uid 42 give "1:42". Only the first matching row is read.
                val storedValue = tokensDao.readableDatabase()
                    .query(
                        "tokens",
                        TokensTable.COLUMNS,
                        "uid = ?",
                        arrayOf("${uid.environment.id}:${uid.value}"),
                        null,
                        null,
                        null,
                    )
                    .use { cursor ->
                        if (cursor.moveToNext()) {
                            cursor.getString(cursor.getColumnIndexOrThrow("client_token"))
                        } else {
                            if (Logger2.isEnabled()) {
                                Logger2.log(LogLevel2.DEBUG, null, "getClientToken: no token for uid $uid")
                            }
                            // With no row, the comparison below sees null for this account.
                            null
                        }
                    }
                storedValue == clientTokenValue
            }

            val clientTokenDropper = wrapper.clientTokenDropper
            val tokensDao = clientTokenDropper.databaseHelper.tokensDao
            if (Logger2.isEnabled()) {
                // Only the token's length is logged, never its value.
                Logger2.log(LogLevel2.DEBUG, null, "dropClientToken: tokenValue.length=${clientTokenValue.length}")
            }
            // The delete matches on the token value, not the uid, so every row holding this client
            // token is removed whichever account owns it. rows is the count removed, and zero is
            // possible.
            val rows = tokensDao.writableDatabase().delete("tokens", "client_token = ?", arrayOf(clientTokenValue))
            if (Logger2.isEnabled()) {
                Logger2.log(LogLevel2.DEBUG, null, "dropClientToken(tokenValue): rows=$rows")
            }

            val uid = owner?.uid
            val eventReporter = clientTokenDropper.eventReporter
            // When no owner was found, the map stays empty and the event is still tracked, just
            // without a uid entry.
            val params = ArrayMap<String, String>(0)
            if (uid != null) {
                params["uid"] = uid.value.toString()
            }
            eventReporter.tracker.trackEvent(TokenAnalyticsEvent.DROP_CLIENT_TOKEN, params)
        }
    ).recoverCatching { throw it }

}
