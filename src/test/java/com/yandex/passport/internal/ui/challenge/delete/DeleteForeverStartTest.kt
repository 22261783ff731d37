package com.yandex.passport.internal.ui.challenge.delete

import accounts.AccountTypeHolder
import android.accounts.Account
import android.accounts.AccountManager
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import com.yandex.passport.api.PassportUid
import com.yandex.passport.api.Theme
import com.yandex.passport.api.impl.Environment
import com.yandex.passport.internal.properties.ProgressProperties
import com.yandex.passport.internal.properties.SlothProperties
import com.yandex.passport.internal.provider.InternalProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import ru.yandex.metro.StartRunner
import ru.yandex.metro.app.MetroApplication

// The delete-account screen, opened in the library's process for a stored account: its model asks
// the delete question; a cancelled answer keeps the account, a confirmed one takes it off the
// device. A screen opened for an account that is not stored ends cancelled.
@RunWith(StartRunner::class)
@Config(application = MetroApplication::class)
class DeleteForeverStartTest {

    @Test
    fun aConfirmedDeletionRemovesTheAccountACancelledOneKeepsIt() {
        val app = RuntimeEnvironment.getApplication()
        InternalProvider.e = true
        try {
            app.onCreate()
            AccountManager.get(app).addAccountExplicitly(
                Account("user", AccountTypeHolder.ACCOUNT_TYPE), "master-token", Bundle().apply { putString("uid", "42") }
            )
            val unknown = open(app, 43)
            assertTrue(unknown.isFinishing)
            assertEquals(Activity.RESULT_CANCELED, shadowOf(unknown).resultCode)

            // Cancelled: the screen ends cancelled and the account stays.
            val cancelled = open(app, 42)
            answer(null, DialogInterface.BUTTON_NEGATIVE).let { first ->
                awaitUntil { cancelled.isFinishing }
                assertEquals(Activity.RESULT_CANCELED, shadowOf(cancelled).resultCode)
                assertEquals(1, AccountManager.get(app).getAccountsByType(AccountTypeHolder.ACCOUNT_TYPE).size)

                // Confirmed: the account is taken off the device.
                val screen = open(app, 42)
                answer(first, DialogInterface.BUTTON_POSITIVE)
                awaitUntil { screen.isFinishing }
                assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
            }
            assertEquals(0, AccountManager.get(app).getAccountsByType(AccountTypeHolder.ACCOUNT_TYPE).size)
        } finally {
            InternalProvider.e = false
        }
    }

    private fun open(app: android.app.Application, uid: Long): Activity = Robolectric.buildActivity(
        DeleteForeverActivity::class.java,
        Intent(app, DeleteForeverActivity::class.java).putExtra(DeleteForeverActivity.KEY_PROPERTIES, properties(uid))
    ).setup().get()

    /** Waits for the delete question (a dialog other than [previous]) and presses [button]; returns the dialog. */
    private fun answer(previous: AlertDialog?, button: Int): AlertDialog {
        var dialog: AlertDialog? = null
        awaitUntil { dialog = (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it !== previous }; dialog != null }
        assertNotNull(dialog)
        dialog!!.getButton(button).performClick()
        return dialog!!
    }

    private fun properties(uid: Long) =
        SlothProperties(PassportUid(Environment.PRODUCTION, uid), ProgressProperties(null, null, null, false), Theme.LIGHT, emptyMap())

    private fun awaitUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }
}
