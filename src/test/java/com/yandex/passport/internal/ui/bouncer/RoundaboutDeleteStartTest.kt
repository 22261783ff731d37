/*
 * Stores two accounts, opens the bouncer on them, long-presses the "other" row and confirms the
 * dialog. It then waits until the list shows only "user" and the account manager holds only
 * "user". Rows are found by walking the slot's view tree for account-title views. Each round of
 * awaitState requests a layout of every Compose view before idling the main looper.
 */
package com.yandex.passport.internal.ui.bouncer

import accounts.AccountTypeHolder
import android.accounts.Account
import android.accounts.AccountManager
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.lightside.slab.SlotView
import com.yandex.passport.R
import com.yandex.passport.api.impl.Environment as ApiEnvironment
import com.yandex.passport.internal.entities.AccountFilter
import com.yandex.passport.internal.entities.Partitions
import com.yandex.passport.internal.properties.PropertiesBuilder
import com.yandex.passport.internal.provider.InternalProvider
import com.yandex.passport.internal.ui.bouncer.model.ErrorState
import com.yandex.passport.internal.ui.bouncer.model.RoundaboutState
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import ru.yandex.metro.StartRunner
import ru.yandex.metro.app.MetroApplication
import stub.passport.SignInServer

// A long press on an account in the bouncer's list asks whether to delete it; deleted, the
// account leaves the device and the list shows the accounts left.
@RunWith(StartRunner::class)
@Config(application = MetroApplication::class)
class RoundaboutDeleteStartTest {

    @Test
    fun anAccountDeletedInTheListLeavesTheDevice() = SignInServer().use { server ->
        System.setProperty(BouncerComponent.BACKEND_URL, server.url)
        try {
            val app = RuntimeEnvironment.getApplication()
            InternalProvider.e = true
            app.onCreate()
            val accounts = AccountManager.get(app)
            accounts.addAccountExplicitly(Account("user", AccountTypeHolder.ACCOUNT_TYPE), "master-token", Bundle().apply { putString("uid", "42") })
            // Two accounts, with uids 42 and 43, so one remains after the delete.
            accounts.addAccountExplicitly(Account("other", AccountTypeHolder.ACCOUNT_TYPE), "other-token", Bundle().apply { putString("uid", "43") })
            val properties = PropertiesBuilder().apply { setFilter(AccountFilter(ApiEnvironment.PRODUCTION, null, Partitions(emptyList()))) }.build()
            val intent = Intent(app, BouncerActivity::class.java).putExtra("passport-login-properties", properties)
            val bouncer = Robolectric.buildActivity(BouncerActivity::class.java, intent).setup().get()

            // The state alone is not enough, because the rows appear after it, so the wait also
            // needs two titles.
            awaitState(bouncer) { it is RoundaboutState && titles(bouncer).size == 2 }
            // Sorted, since the list order is not asserted.
            assertEquals(listOf("other", "user"), titles(bouncer).sorted())
            var pressed: View = rowTitled(bouncer, "other")
            // The title text is not itself long-clickable, so the loop climbs parents until it
            // finds one that is.
            while (!pressed.isLongClickable) pressed = pressed.parent as View
            pressed.performLongClick()
            // Idled so the confirmation dialog is showing before it is looked up.
            shadowOf(Looper.getMainLooper()).idle()
            (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()

            // Waits for the list to show "user" alone.
            awaitState(bouncer) { it is RoundaboutState && titles(bouncer) == listOf("user") }
            // The delete also removed the account from the account manager.
            assertEquals(listOf("user"), accounts.getAccountsByType(AccountTypeHolder.ACCOUNT_TYPE).map { it.name })
        } finally {
            System.clearProperty(BouncerComponent.BACKEND_URL)
            InternalProvider.e = false
        }
    }

    /**
     * The slot is the first child of the slot holder's root.
     */
    private fun slot(bouncer: BouncerActivity) = (bouncer.slotHolder.root as android.view.ViewGroup).getChildAt(0) as SlotView

    /** The account rows' titles shown in the bouncer's slot. */
    private fun rows(bouncer: BouncerActivity): List<TextView> {
        val rows = ArrayList<TextView>()
        // Depth-first walk that collects, in tree order, every TextView with the account-title id.
        fun walk(view: View) {
            if (view is TextView && view.id == R.id.passport_roundabout_account_title) rows += view
            if (view is android.view.ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(slot(bouncer))
        return rows
    }

    private fun titles(bouncer: BouncerActivity) = rows(bouncer).map { it.text.toString() }

    private fun rowTitled(bouncer: BouncerActivity, title: String): View = rows(bouncer).first { it.text.toString() == title }

    /**
     * Robolectric draws no frames, and Compose lays out its Android views (the roundabout's list) when
     * it draws: the Compose views are asked for a layout pass instead.
     */
    private fun layoutComposeViews(view: View) {
        // Matched by simple class name; for each match, requestLayout() is called, and every
        // group's children are walked.
        if (view.javaClass.simpleName == "AndroidComposeView") view.requestLayout()
        if (view is ViewGroup) for (i in 0 until view.childCount) layoutComposeViews(view.getChildAt(i))
    }

    private fun awaitState(bouncer: BouncerActivity, done: (Any) -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!done(bouncer.model.state.value) && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            // Compose views are asked for a layout on each round before idling, so list changes
            // reach the views the checks read.
            layoutComposeViews(bouncer.slotHolder.root)
            shadowOf(Looper.getMainLooper()).idle()
        }
        shadowOf(Looper.getMainLooper()).idle()
        val state = bouncer.model.state.value
        // On timeout, the message shows the state and any error's stack trace.
        assertEquals("$state ${(state as? ErrorState)?.throwable?.stackTraceToString()}", true, done(state))
    }
}
