package com.yandex.passport.internal.account

import com.yandex.passport.api.exception.ApiFailureException
import com.yandex.passport.common.account.MasterToken
import com.yandex.passport.common.core.Environment
import com.yandex.passport.data.network.AuthSessionParams
import com.yandex.passport.data.network.AuthSessionRequest
import com.yandex.passport.internal.MasterAccount
import com.yandex.passport.internal.analytics.AnalyticsFromValue
import com.yandex.passport.internal.entities.UserCredentials
import com.yandex.passport.internal.network.client.ClientChooser
import com.yandex.passport.internal.network.response.AccountBundle
import com.yandex.passport.internal.properties.PassportProperties2
import com.yandex.passport.internal.usecase.FetchAndSaveModernAccountUseCase
import com.yandex.passport.internal.usecase.authorize.AuthorizeByPasswordUseCase
import com.yandex.passport.internal.usecase.authorize.AuthorizeRequest
import conversion.toCoreEnvironment
import kotlinx.coroutines.runBlocking

/**
 * Written (no file holds it; the sign-in performers, the auto-login screen and `AccountUpdateContinuation`
 * name it, the merged `AccountComponentProvider` builds it): signs an account in by a master token the
 * host already holds, its info fetched and the account saved by [holder] (`AccountUpdateContinuation`),
 * on the calling thread; or by stored credentials ([login]): a track started for the login
 * ([authSession], the part of the first commit's backend client that the sign-in needs), then the
 * password committed on it by [authorizeByPassword], which saves the account.
 */
class LoginController internal constructor(
    internal val holder: FetchAndSaveModernAccountUseCase,
    private val properties: PassportProperties2,
    private val authSession: AuthSessionRequest,
    private val authorizeByPassword: AuthorizeByPasswordUseCase,
    internal val clientAndCredentialsMap: ClientChooser,
) {

    internal fun loginByToken(environment: Environment, masterToken: MasterToken, analyticsEvent: AnalyticsFromValue): MasterAccount =
        runBlocking { AccountUpdateContinuation(this@LoginController, environment, masterToken, analyticsEvent).execute() }

    /**
     * Signs in the account of a sign-in answer's bundle (`PhoneAuthHelper`): by its master token, as
     * [loginByToken]. The server's user info names the account, so [displayName] (the name typed
     * at the phonish registration, already on its track) goes no further.
     */
    internal fun login(environment: Environment, accountBundle: AccountBundle, displayName: String?, from: AnalyticsFromValue): MasterAccount =
        loginByToken(environment, accountBundle.account, from)

    /** Signs in with a login and password (the auto-login screen's and the login method's credentials). */
    internal suspend fun login(userCredentials: UserCredentials, analyticsFromValue: AnalyticsFromValue): Result<MasterAccount> {
        val environment = userCredentials.environment.toCoreEnvironment()
        val credentials = properties.credentialsFor(environment)
            ?: return Result.failure(ApiFailureException(environment.toImplEnvironment()))
        val track = authSession.runOnDispatcher(
            AuthSessionParams(environment, userCredentials.login, credentials.clientId, analyticsFromValue.fromValue)
        ).getOrElse { return Result.failure(it) }
        return authorizeByPassword.runOnDispatcher(
            AuthorizeRequest(environment, track.trackId, userCredentials.login, userCredentials.password, analyticsFromValue)
        )
    }
}
