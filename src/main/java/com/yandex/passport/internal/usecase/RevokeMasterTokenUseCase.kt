/*
 * Revokes a master token: it picks client credentials from the request's client selector, builds a
 * ClientTokenRequest for the uid's environment and sends it through RevokeMasterTokenRequest. Push
 * unsubscription and a new subscription request happen before the network call, and client tokens
 * are dropped only after a successful revoke. Success and failure each go to the PlaceReporter as
 * separate events, tagged with the revoke place. revokeMasterToken is a shortcut that builds the
 * params itself, and the companion exposes both entry points in static form.
 */
package com.yandex.passport.internal.usecase

import com.yandex.passport.common.account.MasterToken
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.core.Uid
import com.yandex.passport.common.domain.UseCase
import com.yandex.passport.common.logger.LogLevel2
import com.yandex.passport.common.logger.Logger2
import com.yandex.passport.data.network.ClientTokenRequest
import com.yandex.passport.data.network.RevokeMasterTokenRequest
import com.yandex.passport.internal.PassportAccount
import com.yandex.passport.internal.core.tokens.ClientTokenDroppingInteractor
import com.yandex.passport.internal.credentials.MasterCredentialsProvider
import com.yandex.passport.internal.network.mappers.EnvironmentDataMapper
import com.yandex.passport.internal.push.PushSubscriber
import com.yandex.passport.internal.push.PushSubscriptionStarter
import com.yandex.passport.internal.report.ErrorDetails
import com.yandex.passport.internal.report.KeyValueParam
import com.yandex.passport.internal.report.TokenRevokeFailedEvent
import com.yandex.passport.internal.report.TokenRevokedEvent
import com.yandex.passport.internal.report.UidParam
import com.yandex.passport.internal.report.reporters.PlaceReporter
import com.yandex.passport.internal.report.reporters.RevokePlace

/**
 * Revokes a master token on the server, reports the outcome, and on success drops the account's
 * client tokens when an account is given and dropClientToken is set.
 */
internal class RevokeMasterTokenUseCase(
    coroutineDispatchers: CoroutineDispatchers,
    private val revokeMasterTokenRequest: RevokeMasterTokenRequest,
    private val tryGetMasterCredentialsByAccount: TryGetMasterCredentialsUseCase,
    private val masterCredentialsProvider: MasterCredentialsProvider,
    private val tokenActionReporter: PlaceReporter,
    private val environmentMapper: EnvironmentDataMapper,
    private val clientTokenDroppingInteractor: ClientTokenDroppingInteractor,
    private val pushSubscriber: PushSubscriber,
    private val pushSubscriptionScheduler: PushSubscriptionStarter,
) : UseCase<RevokeMasterTokenParams, Unit>(coroutineDispatchers.io) {

    /**
     * Accepts only a ByAccount selector, so callers with a known client id must build
     * RevokeMasterTokenParams themselves.
     */
    suspend fun revokeMasterToken(
        account: PassportAccount?,
        masterToken: MasterToken,
        clientSelector: ByAccount,
        uid: Uid,
        place: RevokePlace,
    ): Result<Unit> {
        // The last argument is fixed to true here; the other fields pass through as given.
        val params = RevokeMasterTokenParams(account, masterToken, clientSelector, uid, place, true)
        // Goes through the base UseCase invoke, which was built with the io dispatcher, rather
        // than calling execute directly.
        return invoke(params)
    }

    override suspend fun execute(params: RevokeMasterTokenParams): Result<Unit> {
        // The when has no else branch, so these two cases must cover every selector type; both
        // resolve credentials for the uid's environment.
        val clientCredentials = when (val selector = params.clientSpecifier) {
            is ByKnownClientId -> masterCredentialsProvider.getCredentials(params.uid.environment, selector.clientId)
            is ByAccount -> {
                // The account is taken from the selector, not from params.account, and the two may
                // differ.
                tryGetMasterCredentialsByAccount(AccountEnvironmentParams(selector.account, params.uid.environment))
            }
        }

        // Runs only when an account is given, and before the revoke request, so it happens even if
        // that request later fails.
        params.account?.let {
            // при отзыве токена отписываемся
            if (params.dropClientToken) {
                pushSubscriber.unsubscribe(it.uid, false)
                pushSubscriptionScheduler.enqueueSubscription(it.uid)
            }
        }

        // The environment always comes from params.uid, even when an account is present.
        val environment = environmentMapper.invoke(params.uid.environment)

        val masterTokenValue = params.masterToken.value
        // This is null when there is no account, and the request is then sent without a passport
        // uid.
        val passportUid = params.account?.uid?.value
        val request = ClientTokenRequest(
            environment = environment,
            clientId = clientCredentials.clientId,
            clientSecret = clientCredentials.clientSecret,
            masterToken = masterTokenValue,
            passportUid = passportUid
        )
        // map with an empty block drops the response body and keeps only success or failure.
        val result = revokeMasterTokenRequest(request).map { }

        // A Result is either success or failure, so exactly one of the two reporting blocks below
        // runs.
        if (result.isSuccess) {
            val id = params.place.value
            tokenActionReporter.reportVarargEvent(
                TokenRevokedEvent.instance,
                KeyValueParam(masterTokenValue, 0),
                KeyValueParam(id, 17),
                UidParam(params.uid.value),
                KeyValueParam(params.account?.uid?.value),
            )
            if (Logger2.isEnabled()) {
                Logger2.log(LogLevel2.DEBUG, null, id)
            }

            // Client tokens are dropped only after the server confirms the revoke, and only for a
            // non-null account.
            if (params.dropClientToken) {
                params.account?.let { clientTokenDroppingInteractor.drop(it) }
            }
        }
        // The failure event carries the same fields as the success event, plus the exception
        // details.
        result.exceptionOrNull()?.let {
            val id = params.place.value
            tokenActionReporter.reportVarargEvent(
                TokenRevokeFailedEvent.instance,
                KeyValueParam(masterTokenValue, 0),
                KeyValueParam(id, 17),
                UidParam(params.uid.value),
                KeyValueParam(params.account?.uid?.value),
                ErrorDetails(it),
            )
            if (Logger2.isEnabled()) {
                Logger2.log(LogLevel2.DEBUG, null, id)
            }
        }
        // Failures come back inside the Result and are not thrown.
        return result
    }

    /**
     * Both functions pass their arguments straight to the instance members.
     */
    companion object {
        /** [revokeMasterToken] in its static form, as the suspended call's frame re-enters it. */
        @JvmStatic
        @JvmName("revokeMasterToken")
        suspend fun revokeMasterToken(
            useCase: RevokeMasterTokenUseCase,
            account: PassportAccount?,
            masterToken: MasterToken,
            clientSelector: ByAccount,
            uid: Uid,
            place: RevokePlace,
        ): Result<Unit> = useCase.revokeMasterToken(account, masterToken, clientSelector, uid, place)

        /** [execute]'s body in its static form, as the suspended call's frame re-enters it. */
        @JvmStatic
        @JvmName("doRevokeMasterToken")
        suspend fun doRevokeMasterToken(useCase: RevokeMasterTokenUseCase, params: RevokeMasterTokenParams): Result<Unit> =
            useCase.execute(params)
    }
}
