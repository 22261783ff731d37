package com.yandex.passport.internal.ui.social.gimap

import android.content.Intent
import android.os.Looper
import android.widget.EditText
import androidx.lifecycle.ViewModelProvider
import com.yandex.passport.R
import com.yandex.passport.api.impl.Environment
import com.yandex.passport.internal.entities.AccountFilter
import com.yandex.passport.internal.entities.Partitions
import com.yandex.passport.internal.properties.PropertiesBuilder
import com.yandex.passport.internal.provider.InternalProvider
import com.yandex.passport.internal.ui.bouncer.BouncerComponent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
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

/**
 * The mail sign-in's IMAP step, opened by the flow's navigation: its next button keeps the step's server settings in the flow's state
 * (the SMTP server's taken from them) and signs in with the IMAP settings alone; the backend stand-in
 * refuses, and the refusal is the step's error, its progress off.
 */
@RunWith(StartRunner::class)
@Config(application = MetroApplication::class)
class ImapSettingsFragmentTest {

    @Test
    fun nextSignsInWithTheImapSettingsAndShowsTheRefusal(): Unit = SignInServer().use { server ->
        System.setProperty(BouncerComponent.BACKEND_URL, server.url)
        InternalProvider.e = true
        try {
            val app = RuntimeEnvironment.getApplication()
            app.onCreate()
            val properties = PropertiesBuilder().apply { setFilter(AccountFilter(Environment.PRODUCTION, null, Partitions(emptyList()))) }.build()
            // The host is made by hand: nothing in the program opens the mail sign-in yet.
            val controller = Robolectric.buildActivity(
                MailGIMAPActivity::class.java,
                Intent(app, MailGIMAPActivity::class.java).putExtra("passport-login-properties", properties),
            )
            val activity = controller.get().apply { setTheme(R.style.Passport_Theme) }
            controller.setup()
            // An address of no known provider: the flow's navigation opens the IMAP step.
            ViewModelProvider(activity)[GimapViewModel::class.java].navigation.navigateTo(GimapScreen.LOGIN)
            shadowOf(Looper.getMainLooper()).idle()
            val fragment = activity.supportFragmentManager.findFragmentById(R.id.container) as ImapSettingsFragment
            val view = fragment.requireView()
            view.requireViewById<EditText>(R.id.gimap_edit_host).setText("imap.example.com")
            view.requireViewById<EditText>(R.id.gimap_edit_login).setText("user@example.com")
            view.requireViewById<EditText>(R.id.gimap_edit_password).setText("secret")

            view.requireViewById<android.view.View>(R.id.gimap_button_next).performClick()
            val deadline = System.currentTimeMillis() + 10_000
            while (fragment.viewModel.errorEvent.value == null && System.currentTimeMillis() < deadline) {
                Thread.sleep(20)
                shadowOf(Looper.getMainLooper()).idle()
            }

            val state = ViewModelProvider(activity)[GimapViewModel::class.java].state
            assertEquals("imap.example.com", state.imapCredentials.host)
            assertEquals("993", state.imapCredentials.port)
            assertEquals("smtp.example.com", state.smtpCredentials.host)
            assertEquals("user@example.com", state.smtpCredentials.login)
            assertEquals("secret", state.password)
            assertTrue(server.requests.contains("/1/token/"))
            assertNotNull(fragment.viewModel.errorEvent.value)
            assertEquals(false, fragment.viewModel.progressEvent.value)
            controller.destroy()
        } finally {
            System.clearProperty(BouncerComponent.BACKEND_URL)
            InternalProvider.e = false
        }
    }
}
