package com.yandex.passport.internal.account

import accounts.AccountTypeHolder
import android.accounts.AccountManager
import com.yandex.passport.api.impl.Environment
import com.yandex.passport.internal.di.PassportDi
import com.yandex.passport.internal.entities.UserCredentials
import com.yandex.passport.internal.provider.InternalProvider
import com.yandex.passport.internal.ui.autologin.AutoLoginViewModel
import com.yandex.passport.internal.ui.autologin.autoLogin
import com.yandex.passport.internal.ui.bouncer.BouncerComponent
import android.os.Looper
import org.robolectric.Shadows.shadowOf
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ru.yandex.metro.StartRunner
import ru.yandex.metro.app.MetroApplication
import stub.passport.SignInServer

// A sign-in by stored credentials through the auto-login screen's view model, built from the
// library's process component: a track is asked for the login on the backend (the stand-in the setting points at),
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
            val component = PassportDi.getPassportProcessGlobalComponent()
            val model = AutoLoginViewModel(component.loginController,
                UserCredentials(Environment.PRODUCTION, "user", "secret", null), true, component.analyticsReporter)
            runBlocking { model.autoLogin() }
            shadowOf(Looper.getMainLooper()).idle()

            assertEquals(listOf("/1/bundle/auth/password/submit/"), server.requests)
            // The backend's refusal is no network error: the screen offers no retry.
            assertEquals(false, model.loading.value)
            assertEquals(false, model.progressEvent.value)
            assertFalse(model.progress.pending.get())
            assertEquals(0, AccountManager.get(application).getAccountsByType(AccountTypeHolder.ACCOUNT_TYPE).size)
        } finally {
            System.clearProperty(BouncerComponent.BACKEND_URL)
            InternalProvider.e = false
        }
    }
}
