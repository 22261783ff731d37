/*
 * Loads an account's stored cookies and then deletes them as one suspending step;
 * `AuthCookieMethodPerformer` supplies the dependencies. Both the read and the delete run inside
 * one `withContext` on the io dispatcher.
 */
package com.yandex.passport.internal.methods.performer

import com.yandex.passport.common.core.Uid
import com.yandex.passport.internal.database.auth_cookie.CookieBatch
import com.yandex.passport.internal.database.auth_cookie.CookieQuery
import com.yandex.passport.internal.database.auth_cookie.LoadCookiesCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

/**
 * The account's kept web cookies (decrypted, `LoadCookiesCoroutine`) are read, then its rows of
 * `auth_cookie` deleted; the cookies read are the result (`AuthCookieMethodPerformer` runs it).
 */
internal class LoadAuthCookiesCoroutine(
    private val performer: AuthCookieMethodPerformer,
    private val uid: Uid,
) : suspend (CoroutineScope) -> Result<Any?> {

    override suspend fun invoke(scope: CoroutineScope): Result<Any?> = runCatching {
        val dependencies = performer.authCookieDaoWrapper
        withContext(dependencies.transactionRunner.io) {
            @Suppress("UNCHECKED_CAST")
            val batches = LoadCookiesCoroutine(dependencies, uid, null).invokeSuspend(Result.success(Unit)) as List<CookieBatch>
            val database = dependencies.database
            // The delete runs only after the read has finished, so the returned list holds what
            // was stored; if the delete throws, `runCatching` returns a failure and the cookies
            // already read are lost.
            androidx.room.util.performBlocking(database.database, false, true, CookieQuery(database, uid, 2))
            // Null cookies are dropped; batches keep their order.
            batches.flatMap { batch -> batch.cookies.filterNotNull() }
        }
    }
}
