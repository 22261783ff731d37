/*
 * Removes one account on an explicit API request. The uid argument is converted, the matching
 * account is found among the retrieved accounts, and it is handed to the remover with fixed flags
 * and the explicit-removal revoke place. Cancellation and unknown-account errors pass through
 * unchanged, while interruption and every other exception become API failures.
 */
package com.yandex.passport.internal.methods.performer

import com.yandex.passport.api.exception.AccountNotFoundException
import com.yandex.passport.api.exception.ApiFailureException
import com.yandex.passport.common.logger.LogLevel2 as LogLevel
import com.yandex.passport.common.logger.Logger2 as Logger
import com.yandex.passport.internal.core.accounts.AccountRemovalParams
import com.yandex.passport.internal.core.accounts.AccountSpec
import com.yandex.passport.internal.methods.RemoveAccountExplicitlyMethod
import com.yandex.passport.internal.report.reporters.RevokePlace
import converters.toCommonUid
import java.util.concurrent.CancellationException

internal suspend fun removeAccountExplicitlyCoroutine(
    performer: RemoveAccountExplicitlyPerformer,
    request: RemoveAccountExplicitlyMethod
) {
    val uid = toCommonUid(request.uidArgument.value)

    if (Logger.isEnabled()) {
        Logger.log(LogLevel.DEBUG, null, "RemoveAccountExplicitlyPerformer started")
    }

    // The order of the catch clauses matters. CancellationException and AccountNotFoundException
    // are also Exceptions, so they must come before the final clause or they would be wrapped in
    // ApiFailureException.
    try {
        // A uid with no matching account throws AccountNotFoundException here, and the catch below
        // passes it on unwrapped.
        val account =
            performer.accountsRetriever.retrieve().getAccountByUid(uid)
                ?: throw AccountNotFoundException(uid)
        performer.remover.removeAccount(

                AccountRemovalParams(
                    AccountSpec(account),
                    true,
                    true,
                    RevokePlace.REMOVE_ACCOUNT_EXPLICITLY_API,
                    true
                )
            )
    }  // Re-throw coroutine cancellation exception
    catch (e: CancellationException) {
        throw e
    }
    // Interrupted while waiting for the removal
    catch (e: InterruptedException) {
        // The interruption itself is dropped, and only the fixed timeout message reaches the
        // caller.
        throw ApiFailureException("timeout while waiting for account removal")
    }
    //Unknown account
    catch (e: AccountNotFoundException) {
        throw e
    }
    // Unknown error
    catch (e: Exception) {
        throw ApiFailureException(e)
    }
}
