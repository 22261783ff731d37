/*
 * Gets a client token for an account, either from the local token table or from the network using
 * the account's master token. execute picks the client credentials and then takes one of two
 * paths. Without forceNew it calls fetchClientToken, which reads the cache and falls back to
 * requestClientToken on a miss or read error. With forceNew it goes straight to
 * requestClientToken. Only requestClientToken writes anything: on success it reports, stores the
 * token and starts a push subscription once per uid, and on failure it reports and may flag the
 * account.
 */
package com.yandex.passport.internal.usecase

import com.yandex.passport.api.exception.ApiFailureException
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.domain.UseCase
import com.yandex.passport.common.exception.TokenNotFoundException
import com.yandex.passport.data.network.ClientTokenRequestParams
import com.yandex.passport.data.network.ClientOrMasterTokenRequest as GetClientTokenByMasterTokenRequest
import com.yandex.passport.internal.PassportAccount
import com.yandex.passport.internal.core.accounts.AccountsUpdater
import com.yandex.passport.internal.credentials.ClientCredentials
import com.yandex.passport.internal.database.ClientTokenDao
import com.yandex.passport.internal.database.DatabaseHelper
import com.yandex.passport.internal.entities.ClientToken
import com.yandex.passport.internal.network.mappers.EnvironmentDataMapper
import com.yandex.passport.internal.properties.PassportProperties2 as PassportProperties
import com.yandex.passport.internal.push.PushSubscriber
import com.yandex.passport.internal.push.PushSubscriptionStarter as PushSubscriptionScheduler
import com.yandex.passport.internal.report.KeyValueParam
import com.yandex.passport.internal.report.ReportEvent
import com.yandex.passport.internal.report.reporters.TokenAction
import com.yandex.passport.internal.report.reporters.PlaceReporter as TokenActionsReporter
import kotlinx.coroutines.TimeoutCancellationException
import java.util.concurrent.CancellationException

internal class GetClientTokenUseCase(
    coroutineDispatchers: CoroutineDispatchers,
    private val properties: PassportProperties,
    private val clientTokenDao: ClientTokenDao,
    private val accountsUpdater: AccountsUpdater,
    private val getClientTokenByMasterTokenRequest: GetClientTokenByMasterTokenRequest,
    private val databaseHelper: DatabaseHelper,
    private val pushSubscriptionScheduler: PushSubscriptionScheduler,
    private val tokenActionReporter: TokenActionsReporter,
    private val pushSubscriber: PushSubscriber,
    private val environmentDataMapper: EnvironmentDataMapper,
) : UseCase<AccountParams, ClientToken>(coroutineDispatchers.io) {
    override suspend fun execute(parameters: AccountParams): Result<ClientToken> {
        val account = parameters.account
        val environment = account.uid.environment
        // Credentials passed by the caller win; otherwise the configured ones for the uid's
        // environment are used. If neither exists, ApiFailureException is thrown from this method
        // instead of being returned as a failed Result.
        val clientCredentials = parameters.clientCredentials
            ?: properties.provideClientCredentials(environment)
            ?: throw ApiFailureException(environment.toImplEnvironment())
        // forceNew skips the cached token, so a stale token can be replaced by a fresh network
        // request.
        return if (!parameters.forceNew)
             fetchClientToken(account, clientCredentials, properties)
        else {
            requestClientToken(account, clientCredentials, properties)
        }
    }

    @JvmName("fetchClientToken")
    suspend fun fetchClientToken(
        account: PassportAccount,
        clientCredentials: ClientCredentials,
        properties: PassportProperties,
    ): Result<ClientToken> {
        // A timeout ends up as a failure, any other cancellation is propagated
        val result = try {
            // A missing row is turned into TokenNotFoundException so that it takes the same
            // fallback path as a read error.
            Result.success(
                clientTokenDao.getClientToken(account.uid, clientCredentials.clientId)
                    ?: throw TokenNotFoundException()
            )
        } catch (e: TimeoutCancellationException) {
            // This catch must come before the CancellationException one, because a timeout is a
            // subclass of it and would otherwise be rethrown.
            Result.failure(e)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Result.failure(e)
        }
        // A cached hit returns here without any network call, report or database write.
        if (result.isSuccess)
            return result
        // A cache miss or read error falls through to the network. getOrThrow plus runCatching
        // hands back the request's own failure, and also turns anything thrown inside
        // requestClientToken into a failed Result.
        return kotlin.runCatching {
            requestClientToken(account, clientCredentials, properties).getOrThrow()
        }
    }

    /**
     * Also called directly when forceNew is set, so this is the only place a token is fetched from
     * the server and saved.
     */
    @JvmName("requestClientToken")
    suspend fun requestClientToken(
        account: PassportAccount,
        clientCredentials: ClientCredentials,
        properties: PassportProperties,
    ): Result<ClientToken> {
        val environment = account.uid.environment
        // The request carries the uid number, the master token, the client id and secret, and two
        // extra values taken from properties.
        val params = ClientTokenRequestParams(
            passportEnvironment = environmentDataMapper.map(environment),
            uid = account.uid.value,
            masterToken = account.masterToken,
            clientId = clientCredentials.clientId,
            clientSecret = clientCredentials.clientSecret,
            ext1 = properties.extraParam1,
            ext2 = properties.extraParam2
        )
        // Only the access_token of the response is kept. The client id comes from the credentials
        // rather than the response, and an exception while mapping becomes a failure.
        val result = getClientTokenByMasterTokenRequest.execute(params).mapCatching {
            ClientToken(
                value = it.access_token,
                clientId = clientCredentials.clientId
            )
        }
        if (result.isSuccess) {
            // The uid is reported together with the fixed value 3.
            tokenActionReporter.reportVarargEvent(
                ReportEvent.CLIENT_TOKEN_RECEIVED,
                KeyValueParam(account.uid.value.toString(), 3)
            )
            // The fresh token is stored under this uid, so a later fetchClientToken for the same
            // client id can find it.
            databaseHelper.insertClientToken(account.uid, result.getOrThrow())
            // The flag is set before the subscription is queued. Later successful requests for the
            // same uid then see it as subscribed and queue nothing more.
            if (!pushSubscriber.isSubscribed(account.uid)) {
                pushSubscriber.setSubscribed(account.uid, true)
                pushSubscriptionScheduler.enqueueSubscription(account.uid)
            }
        }
        // Every failure is reported with its message and the uid; a null message is reported as
        // the text null.
        result.exceptionOrNull()?.let {
            tokenActionReporter.reportUidAndText(it.message.toString(), account.uid.value.toString())
            // Only this exception type marks the account with a token error for the client token
            // action; network and other errors leave the account untouched.
            if (it is TokenNotFoundException) {
                accountsUpdater.markTokenError(account, TokenAction.GET_CLIENT_TOKEN)
            }
        }
        return result
    }

    companion object {
        /** [execute]'s body in its static form, as the suspended call's frame re-enters it. */
        @JvmStatic
        @JvmName("execute")
        suspend fun execute(useCase: GetClientTokenUseCase, parameters: AccountParams): Result<ClientToken> =
            useCase.execute(parameters)
    }
}
