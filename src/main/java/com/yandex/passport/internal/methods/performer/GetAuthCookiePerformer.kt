/*
 * Reads an account's stored cookies without deleting them. The public uid is converted to the core
 * form, `LoadCookiesCoroutine` is driven directly inside `runBlockingCatching`, and its batches
 * are flattened into one list of strings returned as the `Result`.
 */
package com.yandex.passport.internal.methods.performer

import com.yandex.passport.internal.database.auth_cookie.CookieBatch
import com.yandex.passport.internal.database.auth_cookie.CookieDependencies
import com.yandex.passport.internal.database.auth_cookie.LoadCookiesCoroutine
import com.yandex.passport.internal.methods.GetAuthCookieMethod
import conversion.uidToCore
import coroutines.runBlockingCatching
import kotlinx.coroutines.withContext

/**
 * The web cookies kept for the account (decrypted, as `LoadAuthCookiesCoroutine` reads them), left
 * in place (`PerformerSet` names it `getAuthCookiePerformer`).
 */
internal class GetAuthCookiePerformer(
    private val cookieDependencies: CookieDependencies,
) : MethodPerformer<GetAuthCookieMethod> {

    override fun perform(method: GetAuthCookieMethod): Result<List<String>> = runBlockingCatching {
        // The read runs on the dispatcher the transaction runner supplies, not on the thread
        // `runBlocking` holds.
        withContext(cookieDependencies.transactionRunner.io) {
            @Suppress("UNCHECKED_CAST")
            val batches = LoadCookiesCoroutine(cookieDependencies, method.uid.uidToCore(), null)
                .invokeSuspend(Result.success(Unit)) as List<CookieBatch>
            // Null cookies are dropped and batch order is kept: batches `[a, null]` and `[b]` give
            // `[a, b]`.
            batches.flatMap { batch -> batch.cookies.filterNotNull() }
        }
    }
}
