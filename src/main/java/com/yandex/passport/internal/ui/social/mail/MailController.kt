package com.yandex.passport.internal.ui.social.mail

import androidx.lifecycle.MutableLiveData
import com.yandex.passport.api.SocialCode
import com.yandex.passport.api.exception.PassportException
import com.yandex.passport.api.impl.Environment
import com.yandex.passport.internal.PassportAccount
import com.yandex.passport.internal.account.LoginController
import com.yandex.passport.internal.analytics.AnalyticsFromValue
import com.yandex.passport.internal.entities.UserCredentials
import com.yandex.passport.internal.ui.ErrorMapper
import com.yandex.passport.internal.ui.ErrorWithCause
import com.yandex.passport.internal.ui.util.SingleLiveEvent
import kotlinx.coroutines.runBlocking

/**
 * A mail provider's password sign-in: the [environment] it signs in to, the [loginHelper] that
 * signs in, and what its step observes: the signed-in account ([loginLive]), the progress
 * ([loadingLive]) and the errors ([errorLive], mapped by [errorMapper]). Its sign-in
 * `MailLoginCoroutine` runs on it. Nothing built makes it yet.
 */
class MailController(
    @JvmField val environment: Environment,
    @JvmField val loginHelper: MailLoginHelper,
) {
    @JvmField val loginLive = MutableLiveData<PassportAccount>()

    @JvmField val loadingLive = MutableLiveData<Boolean>()

    @JvmField val errorLive = SingleLiveEvent<ErrorWithCause>()

    @JvmField val errorMapper = ErrorMapper()
}

/**
 * Signs in with a mail provider's login and password through the library's password sign-in
 * ([LoginController.login]), on the calling thread ([MailController.loginHelper]).
 * The provider's code goes no further: the password sign-in takes none (a guess).
 */
class MailLoginHelper(private val loginController: LoginController) {

    @Throws(PassportException::class)
    fun loginWithPassword(environment: Environment, login: String, password: String, provider: SocialCode, from: AnalyticsFromValue): PassportAccount =
        runBlocking { loginController.login(UserCredentials(environment, login, password, null), from) }.getOrThrow()
}
