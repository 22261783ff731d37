package com.yandex.passport.internal.ui.router

import accounts.AccountTypeHolder
import android.accounts.Account
import android.accounts.AccountManager
import android.app.Activity
import android.content.ClipboardManager
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import com.lightside.slab.SlotView
import com.yandex.passport.R
import com.yandex.passport.common.core.Environment
import com.yandex.passport.common.core.Uid
import com.yandex.passport.data.exceptions.PassportException
import com.yandex.passport.api.impl.Environment as ApiEnvironment
import com.yandex.passport.internal.entities.AccountFilter
import com.yandex.passport.internal.entities.Partitions
import com.yandex.passport.internal.properties.PropertiesBuilder
import com.yandex.passport.internal.account.CurrentAccountStorage
import com.yandex.passport.internal.provider.InternalProvider
import com.yandex.passport.internal.storage.PreferenceStorage
import com.yandex.passport.internal.ui.bouncer.BouncerActivity
import com.yandex.passport.internal.ui.bouncer.BouncerComponent
import com.yandex.passport.internal.ui.bouncer.model.Challenge
import com.yandex.passport.internal.ui.bouncer.model.ErrorState
import androidx.compose.ui.platform.ComposeView
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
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

// The library's entry, as its API object starts it, in the library's process: an explicit
// intent to the router activity, which sends the request on to the bouncer. The bouncer shows its
// first screen (loading), and its store's middlewares load the accounts, route to the device's current
// account, which passes the challenge the service asks for (its web check shown), and select it; its sign-in asks the backend (its stand-in, which the backend setting points
// at) for a client token, which is refused, and the bouncer shows its error screen, whose button ends the sign-in; the bouncer's result comes back as the router's.
@RunWith(StartRunner::class)
@Config(application = MetroApplication::class)
class RouterStartTest {

    @Test
    fun theRoutersSignInEndsInTheBouncersErrorScreen() = SignInServer().use { server ->
        System.setProperty(BouncerComponent.BACKEND_URL, server.url)
        val challengeUrl = "${server.url}/challenge?retpath=" + java.net.URLEncoder.encode("${server.url}/challenge/passed", "UTF-8")
        System.setProperty(BouncerComponent.CHALLENGE_URL, challengeUrl)
        try {
            // The library's activities run in its own process, whose Application sets the library up
            // (its provider tells it that it starts there). Robolectric starts the main process only,
            // so the library's process start runs here, through the same Application.
            val app = RuntimeEnvironment.getApplication()
            InternalProvider.e = true
            app.onCreate()
            AccountManager.get(app).addAccountExplicitly(
                Account("user", AccountTypeHolder.ACCOUNT_TYPE), "master-token", Bundle().apply { putString("uid", "42") }
            )
            CurrentAccountStorage(PreferenceStorage(app)).set(Uid(Environment.PRODUCTION, 42))

            // The request's properties, as the API object builds them: the production accounts.
            val properties = PropertiesBuilder().apply { setFilter(AccountFilter(ApiEnvironment.PRODUCTION, null, Partitions(emptyList()))) }.build()
            val intent = Intent(app, GlobalRouterActivity::class.java).putExtra("passport-login-properties", properties)
            val router = Robolectric.buildActivity(GlobalRouterActivity::class.java, intent).setup()
            shadowOf(Looper.getMainLooper()).idle()
            // The router shows the request's progress, centred in its frame, while it routes.
            val routerFrame = router.get().routerView.value.root as ViewGroup
            assertTrue(routerFrame.getChildAt(0) is ProgressBar)
            val started = shadowOf(router.get()).nextStartedActivityForResult
            assertEquals(BouncerActivity::class.java.name, started.intent.component?.className)

            val bouncer = Robolectric.buildActivity(BouncerActivity::class.java, started.intent).create()
            val content = bouncer.get().findViewById<ViewGroup>(android.R.id.content)
            val root = bouncer.get().slotHolder.root as ViewGroup
            assertSame(root, content!!.getChildAt(0))
            val slot = root.getChildAt(0) as SlotView
            val first = bouncer.get().model.state.value
            assertTrue("$first ${(first as? ErrorState)?.throwable?.stackTraceToString()}", (slot.getChildAt(0) as ViewGroup).getChildAt(0) is ProgressBar)
            bouncer.start().resume()

            // The service asks the current account for a challenge: its web check shows, and once
            // the page returns, the account's sign-in goes on.
            val deadline = System.currentTimeMillis() + 20_000
            while (bouncer.get().model.state.value !is Challenge && System.currentTimeMillis() < deadline) {
                Thread.sleep(20)
                shadowOf(Looper.getMainLooper()).idle()
            }
            val challenge = bouncer.get().model.state.value as Challenge
            assertEquals(challengeUrl, challenge.webCase.startUrl)
            assertTrue(slot.getChildAt(0) is ComposeView)
            // The page returns to the address its "retpath" names, which the web view hands back to the case.
            assertEquals("${server.url}/challenge/passed", challenge.webCase.returnUrl)
            runBlocking { challenge.webCase.start(challenge.webCase.returnUrl) }
            while (bouncer.get().model.state.value !is ErrorState && System.currentTimeMillis() < deadline) {
                Thread.sleep(20)
                shadowOf(Looper.getMainLooper()).idle()
            }
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(listOf("/1/token"), server.requests)
            val error = bouncer.get().model.state.value as ErrorState
            assertTrue("${error.throwable}", error.throwable is PassportException)
            val screen = slot.getChildAt(0)
            val page = screen.findViewById<View>(R.id.passport_zero_page)!!
            assertEquals(
                "Error(GetClientTokenActor, ${error.description})",
                screen.findViewById<TextView>(R.id.passport_error_slab_details)!!.text.toString()
            )
            assertEquals(app.packageName, screen.findViewById<TextView>(R.id.passport_error_slab_app_id)!!.text.toString())
            // A tap on the details card copies them, one per line.
            val details = screen.findViewById<TextView>(R.id.passport_error_slab_details)!!
            (details.parent as View).performClick()
            val copied = app.getSystemService(ClipboardManager::class.java)!!.primaryClip!!.getItemAt(0).text.toString()
            assertEquals(details.text.toString(), copied.lines()[2])
            assertEquals(
                app.getString(R.string.passport_webview_unexpected_error_text),
                page.findViewById<TextView>(R.id.text_error_message)!!.text.toString()
            )

            page.findViewById<Button>(R.id.button_back)!!.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue(bouncer.get().isFinishing)
            assertEquals(Activity.RESULT_CANCELED, shadowOf(bouncer.get()).resultCode)

            shadowOf(router.get()).receiveResult(started.intent, Activity.RESULT_CANCELED, null)
            assertTrue(router.get().isFinishing)
            assertEquals(Activity.RESULT_CANCELED, shadowOf(router.get()).resultCode)
        } finally {
            System.clearProperty(BouncerComponent.BACKEND_URL)
            System.clearProperty(BouncerComponent.CHALLENGE_URL)
            InternalProvider.e = false
        }
    }
}
