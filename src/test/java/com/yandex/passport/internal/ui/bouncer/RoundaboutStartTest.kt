/*
 * Two tests open the bouncer over one stored account against the local server and wait for its
 * account list. Picking the account's row sends one token request, which is refused, and the
 * bouncer reaches an error state. The add-account row moves the bouncer to the web sign-in state.
 * awaitView waits for a row view in the slot, laying out Compose views on each round, and dumps
 * the view tree on failure; awaitState polls only the model state.
 */
package com.yandex.passport.internal.ui.bouncer

import accounts.AccountTypeHolder
import android.accounts.Account
import android.accounts.AccountManager
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.lightside.slab.SlotView
import com.yandex.passport.R
import com.yandex.passport.api.impl.Environment as ApiEnvironment
import com.yandex.passport.internal.entities.AccountFilter
import com.yandex.passport.internal.entities.Partitions
import com.yandex.passport.internal.properties.PropertiesBuilder
import com.yandex.passport.internal.provider.InternalProvider
import com.yandex.passport.internal.ui.bouncer.model.ErrorState
import com.yandex.passport.internal.ui.bouncer.model.RoundaboutState
import com.yandex.passport.internal.ui.bouncer.model.SlothState
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.yandex.metro.StartRunner
import ru.yandex.metro.app.MetroApplication
import stub.passport.SignInServer

// With accounts stored and none current, the bouncer (as the router opens it) shows its account
// list; the account picked there signs in (its client token, refused by the backend's stand-in).
@RunWith(StartRunner::class)
@Config(application = MetroApplication::class)
class RoundaboutStartTest {

    @Test
    fun anAccountPickedInTheListSignsIn() = SignInServer().use { server ->
        System.setProperty(BouncerComponent.BACKEND_URL, server.url)
        try {
            val app = RuntimeEnvironment.getApplication()
            // Set along with the backend property and reset in finally.
            InternalProvider.e = true
            app.onCreate()
            AccountManager.get(app).addAccountExplicitly(
                Account("user", AccountTypeHolder.ACCOUNT_TYPE), "master-token", Bundle().apply { putString("uid", "42") }
            )
            val properties = PropertiesBuilder().apply { setFilter(AccountFilter(ApiEnvironment.PRODUCTION, null, Partitions(emptyList()))) }.build()
            val intent = Intent(app, BouncerActivity::class.java).putExtra("passport-login-properties", properties)
            val bouncer = Robolectric.buildActivity(BouncerActivity::class.java, intent).setup()

            awaitState(bouncer.get()) { it is RoundaboutState }
            // Rows show after the list state, so the view is awaited separately.
            val slot = awaitView(bouncer.get(), R.id.passport_roundabout_account_title)
            val row = slot.findViewById<TextView>(R.id.passport_roundabout_account_title)
            assertEquals("user", row!!.text.toString())
            var tapped: View = row
            // Climbs from the title to the first ancestor with a click listener, and that view is
            // the one clicked.
            while (!tapped.hasOnClickListeners()) tapped = tapped.parent as View
            tapped.performClick()

            // The server refuses the token, so the flow ends in an ErrorState.
            awaitState(bouncer.get()) { it is ErrorState }
            // Exactly one request is made, to "/1/token".
            assertEquals(listOf("/1/token"), server.requests)
        } finally {
            System.clearProperty(BouncerComponent.BACKEND_URL)
            InternalProvider.e = false
        }
    }

    // The list's add-account row starts the web sign-in (its page on the backend's stand-in).
    @Test
    fun theAddAccountRowOpensTheWebSignIn() = SignInServer().use { server ->
        System.setProperty(BouncerComponent.BACKEND_URL, server.url)
        try {
            val app = RuntimeEnvironment.getApplication()
            InternalProvider.e = true
            app.onCreate()
            AccountManager.get(app).addAccountExplicitly(
                Account("user", AccountTypeHolder.ACCOUNT_TYPE), "master-token", Bundle().apply { putString("uid", "42") }
            )
            val properties = PropertiesBuilder().apply { setFilter(AccountFilter(ApiEnvironment.PRODUCTION, null, Partitions(emptyList()))) }.build()
            val intent = Intent(app, BouncerActivity::class.java).putExtra("passport-login-properties", properties)
            val bouncer = Robolectric.buildActivity(BouncerActivity::class.java, intent).setup()

            awaitState(bouncer.get()) { it is RoundaboutState }
            val slot = awaitView(bouncer.get(), R.id.passport_roundabout_add_new_title)
            val add = slot.findViewById<TextView>(R.id.passport_roundabout_add_new_title)!!
            // The add row's label is compared as plain text.
            assertEquals("Add an account", add.text.toString())
            add.performClick()

            // Reaching SlothState means the web sign-in began.
            awaitState(bouncer.get()) { it is SlothState }
        } finally {
            System.clearProperty(BouncerComponent.BACKEND_URL)
            InternalProvider.e = false
        }
    }

    /** The bouncer's slot once the list shows a view of [id] (the rows are listed after the screen shows). */
    private fun awaitView(bouncer: BouncerActivity, id: Int): SlotView {
        // Each round sleeps 20 ms, requests a layout of the Compose views and idles the main
        // looper, for up to 20 s.
        val slot = (bouncer.slotHolder.root as ViewGroup).getChildAt(0) as SlotView
        val deadline = System.currentTimeMillis() + 20_000
        while (slot.findViewById<View>(id) == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            layoutComposeViews(slot)
            shadowOf(Looper.getMainLooper()).idle()
        }
        // The failure message is the slot's view tree as built by describe().
        assertEquals(describe(slot), true, slot.findViewById<View>(id) != null)
        return slot
    }

    /**
     * Writes one line per view: two spaces per depth level, then the simple class name and width x
     * height, then its children one level deeper. For example, a 100x50 FrameLayout holding one
     * TextView gives "FrameLayout 100x50", then a line starting "  TextView".
     */
    private fun describe(view: View, depth: Int = 0): String =
        "  ".repeat(depth) + "${view.javaClass.simpleName} ${view.width}x${view.height}\n" +
            ((view as? ViewGroup)?.let { group -> (0 until group.childCount).joinToString("") { describe(group.getChildAt(it), depth + 1) } } ?: "")

    /**
     * Robolectric draws no frames, and Compose lays out its Android views (the roundabout's list) when
     * it draws: the Compose views are asked for a layout pass instead.
     */
    private fun layoutComposeViews(view: View) {
        // Matched by simple class name; every group's children are walked.
        if (view.javaClass.simpleName == "AndroidComposeView") view.requestLayout()
        if (view is ViewGroup) for (i in 0 until view.childCount) layoutComposeViews(view.getChildAt(i))
    }

    /**
     * Unlike awaitView, this loop does no layout pass: it polls the model state, idles once more,
     * then asserts.
     */
    private fun awaitState(bouncer: BouncerActivity, done: (Any) -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!done(bouncer.model.state.value) && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        shadowOf(Looper.getMainLooper()).idle()
        val state = bouncer.model.state.value
        assertEquals("$state ${(state as? ErrorState)?.throwable?.stackTraceToString()}", true, done(state))
    }
}
