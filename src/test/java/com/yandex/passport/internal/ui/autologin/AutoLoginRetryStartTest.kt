/*
 * Opens the auto-login retry activity from an intent carrying login properties, credentials and a
 * network-error flag, then clicks retry and reads the screen's texts. With the flag set, the retry
 * posts the password to the local server, and the test polls until the screen leaves network-error
 * mode. With the flag clear, the retry starts the router activity with the credentials. Both tests
 * read the activity's errorText, retryButton, content and isNetworkError members.
 */
package com.yandex.passport.internal.ui.autologin

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import com.yandex.passport.R
import com.yandex.passport.api.impl.Environment
import com.yandex.passport.internal.entities.AccountFilter
import com.yandex.passport.internal.entities.Partitions
import com.yandex.passport.internal.entities.UserCredentials
import com.yandex.passport.internal.properties.LoginProperties
import com.yandex.passport.internal.properties.PropertiesBuilder
import com.yandex.passport.internal.provider.InternalProvider
import com.yandex.passport.internal.ui.bouncer.BouncerComponent
import com.yandex.passport.internal.ui.router.GlobalRouterActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.yandex.metro.StartRunner
import ru.yandex.metro.app.MetroApplication
import stub.passport.SignInServer

// The auto-login retry screen after a network error: its retry signs in again with the same
// credentials on the backend (the stand-in the setting points at), which refuses them, so the
// screen turns from the network error to the login error with its sign-in button.
@RunWith(StartRunner::class)
@Config(application = MetroApplication::class)
class AutoLoginRetryStartTest {

    @Test
    fun retryAfterNetworkErrorShowsLoginError() = SignInServer().use { server ->
        System.setProperty(BouncerComponent.BACKEND_URL, server.url)
        try {
            // Set inside try, so the finally resets it even if setup throws.
            InternalProvider.e = true
            val app = RuntimeEnvironment.getApplication()
            // Runs the application's start-up with the backend property already set.
            app.onCreate()
            val properties = PropertiesBuilder().apply { setFilter(AccountFilter(Environment.PRODUCTION, null, Partitions(emptyList()))) }.build()
            val intent = Intent(app, AutoLoginRetryActivity::class.java)
                .putExtra(AutoLoginRetryActivity.KEY_PROPERTIES, properties)
                .putExtra(AutoLoginRetryActivity.KEY_CREDENTIALS, UserCredentials(Environment.PRODUCTION, "user", "secret", null))
                .putExtra(AutoLoginRetryActivity.KEY_NETWORK_ERROR, true)
            // setup() runs create through resume, so the error text is filled before the first
            // assertion.
            val screen = Robolectric.buildActivity(AutoLoginRetryActivity::class.java, intent).setup().get()
            assertEquals(app.getString(R.string.passport_error_network), screen.errorText.text.toString())

            screen.retryButton.performClick()
            // Polls for up to 10 s, idling the main looper and sleeping 20 ms, until network-error
            // mode ends; the asserts below fail if it never does.
            val deadline = System.currentTimeMillis() + 10_000
            while (screen.isNetworkError && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(20)
            }

            // Exactly one request is made: the password submit with the given credentials.
            assertEquals(listOf("/1/bundle/auth/password/submit/"), server.requests)
            assertEquals(false, screen.isNetworkError)
            assertEquals(app.getString(R.string.passport_smartlock_autologin_login_error_button), screen.retryButton.text.toString())
            // The login error text has the login "user" formatted into its string.
            assertEquals(app.getString(R.string.passport_smartlock_autologin_login_error_text, "user"), screen.errorText.text.toString())
        } finally {
            System.clearProperty(BouncerComponent.BACKEND_URL)
            InternalProvider.e = false
        }
    }

    // After a failure that is no network error, the retry leaves the sign-in to the router, with the
    // login filled in; cancel ends the screen as cancelled.
    @Test
    fun retryAfterLoginErrorOpensRouterAndCancelCancels() {
        // No server or backend property here: the retry below goes to the router and sends no
        // request.
        val app = RuntimeEnvironment.getApplication()
        app.onCreate()
        val credentials = UserCredentials(Environment.PRODUCTION, "user", "secret", null)
        val intent = Intent(app, AutoLoginRetryActivity::class.java)
            .putExtra(AutoLoginRetryActivity.KEY_PROPERTIES, PropertiesBuilder().apply { setFilter(AccountFilter(Environment.PRODUCTION, null, Partitions(emptyList()))) }.build())
            .putExtra(AutoLoginRetryActivity.KEY_CREDENTIALS, credentials)
            .putExtra(AutoLoginRetryActivity.KEY_NETWORK_ERROR, false)
        val screen = Robolectric.buildActivity(AutoLoginRetryActivity::class.java, intent).setup().get()
        assertEquals(app.getString(R.string.passport_smartlock_autologin_login_error_text, "user"), screen.errorText.text.toString())

        screen.retryButton.performClick()
        // nextStartedActivity is the intent the retry click started, as recorded by Robolectric's
        // shadow.
        val started = shadowOf(screen).nextStartedActivity
        assertEquals(GlobalRouterActivity::class.java.name, started.component!!.className)
        // The extras class loader is set so the LoginProperties parcel can be read back from the
        // intent.
        started.setExtrasClassLoader(LoginProperties::class.java.classLoader)
        // getParcelableExtra(String) is deprecated; the warning is suppressed for this one call.
        @Suppress("DEPRECATION")
        assertEquals(credentials, started.getParcelableExtra<LoginProperties>("passport-login-properties")!!.userCredentials)
        // After starting the router, the screen hides its content.
        assertEquals(View.GONE, screen.content.visibility)

        screen.findViewById<View>(R.id.button_cancel)!!.performClick()
        assertTrue(screen.isFinishing)
        // Cancel finishes the screen with RESULT_CANCELED.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(screen).resultCode)
    }
}
