package com.yandex.passport.internal.account

import accounts.AccountTypeHolder
import android.accounts.AccountManager
import com.yandex.passport.api.impl.Environment
import com.yandex.passport.data.exceptions.PassportException
import com.yandex.passport.internal.analytics.AnalyticsFromValue
import com.yandex.passport.internal.di.PassportDi
import com.yandex.passport.internal.entities.UserCredentials
import com.yandex.passport.internal.provider.InternalProvider
import com.yandex.passport.internal.ui.bouncer.BouncerComponent
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ru.yandex.metro.StartRunner
import ru.yandex.metro.app.MetroApplication
import stub.passport.SignInServer

// J24: a sign-in by stored credentials (the auto-login screen's) from the library's process
// component: a track is asked for the login on the backend (the stand-in the setting points at),
// which knows no account, so the sign-in ends in the backend's error and no account is saved.
@RunWith(StartRunner::class)
@Config(application = MetroApplication::class)
class CredentialsLoginStartTest {

    @Test
    fun refusedSignInSavesNoAccount() = SignInServer().use { server ->
        System.setProperty(BouncerComponent.BACKEND_URL, server.url)
        try {
            InternalProvider.e = true
            val application = RuntimeEnvironment.getApplication()
            application.onCreate()
            val controller = PassportDi.getPassportProcessGlobalComponent().loginController
            val result = runBlocking {
                controller.login(UserCredentials(Environment.PRODUCTION, "user", "secret", null), AnalyticsFromValue.AUTO_LOGIN)
            }

            assertEquals(listOf("/1/bundle/auth/password/submit/"), server.requests)
            assertTrue("$result", result.exceptionOrNull() is PassportException)
            assertEquals(0, AccountManager.get(application).getAccountsByType(AccountTypeHolder.ACCOUNT_TYPE).size)
        } finally {
            System.clearProperty(BouncerComponent.BACKEND_URL)
            InternalProvider.e = false
        }
    }
}
