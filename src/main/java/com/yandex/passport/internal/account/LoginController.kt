package com.yandex.passport.internal.account

import com.yandex.passport.api.exception.ApiFailureException
import com.yandex.passport.common.account.MasterToken
import com.yandex.passport.common.core.Environment
import com.yandex.passport.internal.MasterAccount
import com.yandex.passport.internal.analytics.AnalyticsFromValue
import com.yandex.passport.internal.core.accounts.AccountsSaver
import com.yandex.passport.internal.database.DatabaseHelper
import com.yandex.passport.internal.network.NetworkStorage
import com.yandex.passport.internal.report.reporters.PlaceReporter
import com.yandex.passport.internal.usecase.GetMegaUserInfoUseCase
import com.yandex.passport.internal.usecase.SuggestedLanguageUseCase
import com.yandex.passport.internal.entities.UserCredentials
import com.yandex.passport.internal.network.client.ClientChooser
import com.yandex.passport.internal.network.response.AccountBundle
import com.yandex.passport.internal.properties.PassportProperties2
import com.yandex.passport.internal.usecase.FetchAndSaveModernAccountUseCase
import com.yandex.passport.internal.usecase.authorize.AuthorizeByPasswordUseCase
import com.yandex.passport.internal.usecase.authorize.AuthorizeRequest
import conversion.toCoreEnvironment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

/**
 * Signs an account in by a master token the host already holds, its info fetched and the account saved by
 * [holder] (`AccountUpdateContinuation`), on the calling thread; or by stored credentials ([login]): a track
 * started for the login on the environment's backend client ([clientAndCredentialsMap]), then the password
 * committed on it by [authorizeByPassword], which saves the account (the sign-in performers, the auto-login
 * screen and `AccountUpdateContinuation` name it, the merged `AccountComponentProvider` builds it in this
 * shape). The saver, database, reporter, storage and the user info and language use cases are the graph's
 * parts it is built from; no body here reads them.
 */
class LoginController internal constructor(
    internal val clientAndCredentialsMap: ClientChooser,
    accountsSaver: AccountsSaver,
    private val properties: PassportProperties2,
    databaseHelper: DatabaseHelper,
    reporter: PlaceReporter,
    networkStorage: NetworkStorage,
    private val authorizeByPassword: AuthorizeByPasswordUseCase,
    megaUserInfo: GetMegaUserInfoUseCase,
    suggestedLanguage: SuggestedLanguageUseCase,
    internal val holder: FetchAndSaveModernAccountUseCase,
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
        val trackId = runCatching {
            withContext(Dispatchers.IO) {
                clientAndCredentialsMap.getBackendClient(environment).startAuthSession(userCredentials.login, credentials.clientId, analyticsFromValue.fromValue)
            }
        }.getOrElse { return Result.failure(it) }
        return authorizeByPassword.runOnDispatcher(
            AuthorizeRequest(environment, trackId, userCredentials.login, userCredentials.password, analyticsFromValue)
        )
    }
}
