package com.yandex.passport.internal.usecase.ui

import com.yandex.passport.api.exception.ApiFailureException
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.domain.UseCase
import com.yandex.passport.data.network.AuthSessionParams
import com.yandex.passport.data.network.AuthSessionRequest
import com.yandex.passport.internal.properties.PassportProperties2
import com.yandex.passport.internal.ui.domik.AuthTrack
import conversion.toCoreEnvironment
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * Signs a known account in again (the relogin screen's view model runs it and collects [flow]). A
 * track is started on the backend ([AuthSessionRequest]) for the login that the sign-in's
 * properties name (their login hint), with the host's client; each outcome waits in [flow] until
 * the screen collects it.
 */
internal class StartAuthorizationUseCase(
    coroutineDispatchers: CoroutineDispatchers,
    private val properties: PassportProperties2,
    private val authSession: AuthSessionRequest,
) : UseCase<AuthTrack, Unit>(coroutineDispatchers.io) {

    private val results = Channel<Any>(Channel.UNLIMITED)

    /** Each start's outcome: the [AuthTrack] with the server's track id, or the screen's error of its failure. */
    val flow: Flow<Any> = results.receiveAsFlow()

    override suspend fun handleEvent(params: AuthTrack) {
        val environment = params.properties.filter.primaryEnvironment.toCoreEnvironment()
        val credentials = properties.credentialsFor(environment)
        val login = params.properties.loginHint
        val started = when {
            credentials == null -> Result.failure(ApiFailureException(environment.toImplEnvironment()))
            login == null -> Result.failure(IllegalStateException("no login to sign in again"))
            else -> authSession.runOnDispatcher(AuthSessionParams(environment, login, credentials.clientId, null))
        }
        results.send(started.fold({ params.copy(trackId = it.trackId) }, { it.toErrorWithCause() }))
    }
}
