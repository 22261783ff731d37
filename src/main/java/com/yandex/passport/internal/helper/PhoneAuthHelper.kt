/*
 * Completes phone-based authorization on a track and turns the resulting account bundle into a
 * logged-in DomikResult. sendSmsCode calls the sms_code endpoint through the client chosen for the
 * environment, and registerPhonish runs the phonish registration use case while blocking the
 * calling thread. Both need client credentials configured for the environment and throw
 * ApiFailureException without them. Both hand the bundle to createAuthResult, which logs the
 * account in and tags the result with the analytics source.
 */
package com.yandex.passport.internal.helper

import com.yandex.passport.api.exception.ApiFailureException
import com.yandex.passport.common.core.Environment
import com.yandex.passport.common.network.RequestBuilder
import com.yandex.passport.internal.account.LoginController
import com.yandex.passport.internal.analytics.AnalyticsFromValue
import com.yandex.passport.internal.network.client.ClientChooser
import com.yandex.passport.internal.network.response.AccountBundle
import com.yandex.passport.internal.properties.PassportProperties2 as PassportProperties
import com.yandex.passport.internal.ui.domik.DomikResult
import com.yandex.passport.internal.ui.domik.DomikStep
import com.yandex.passport.internal.usecase.ui.RegisterPhonishUseCase
import com.yandex.passport.internal.usecase.ui.TrackParams
import kotlinx.coroutines.runBlocking
import java.util.EnumSet

class PhoneAuthHelper internal constructor(
    private val clientChooser: ClientChooser,
    private val properties: PassportProperties,
    private val loginController: LoginController,
    private val registerPhonishUseCase: RegisterPhonishUseCase,
) {

    fun sendSmsCode(environment: Environment, trackId: String): DomikResult {
        val clientCredentials = properties.getClientCredentials(environment)
            ?: throw ApiFailureException(environment.toImplEnvironment())
        val client = clientChooser.chooseClient(environment)
        val clientId = clientCredentials.clientId
        // The base URL value is cast to String, so any other value type throws ClassCastException
        // here.
        val requestBuilder = RequestBuilder(client.urlProvider.getBaseUrl().value as String)
        requestBuilder.addPath("/1/bundle/mobile/auth/sms_code/")
        requestBuilder.addParam("track_id", trackId)
        // The parser receives the track id and client id along with the raw response to build the
        // AccountBundle.
        return client.execute(requestBuilder.build()) { response ->
            client.parseSmsCodeAuthResponse(response, trackId, clientId)
        }.let {
            createAuthResult(environment, it, null, AnalyticsFromValue.smsCodeAuth)
        }
    }

    fun registerPhonish(environment: Environment, trackId: String, displayName: String): DomikResult {
        val clientCredentials = properties.getClientCredentials(environment)
            ?: throw ApiFailureException(environment.toImplEnvironment())
        // runBlocking holds the calling thread until the use case finishes, and getOrThrow
        // rethrows its failure to the caller.
        return runBlocking {
            registerPhonishUseCase(TrackParams(environment, trackId, clientCredentials.clientId)).getOrThrow()
        }.let {
            // Only this path supplies a display name; sendSmsCode passes null.
            createAuthResult(environment, it, displayName, AnalyticsFromValue.phonishRegistration)
        }
    }

    fun createAuthResult(
        environment: Environment,
        accountBundle: AccountBundle,
        displayName: String?,
        from: AnalyticsFromValue,
    ) = run {
        val login = loginController.login(environment, accountBundle, displayName, from)
        // The login has already happened here, so a null loginAction on the from value makes the
        // !! throw NullPointerException after the account is logged in.
        DomikResult(
            userAccount = login,
            userInfo = accountBundle.userInfo,
            loginAction = from.loginAction!!,
            phoneNumber2Fa = null,
            performedSteps = EnumSet.noneOf(DomikStep::class.java),
        )
    }
}
