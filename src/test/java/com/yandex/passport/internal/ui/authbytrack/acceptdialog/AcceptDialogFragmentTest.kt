/*
 * Shows the accept dialog with a display name over a plain AppCompat activity and checks that the
 * name reaches the primary text. It then clicks accept and reads the answer from the
 * activity-scoped view model.
 */
package com.yandex.passport.internal.ui.authbytrack.acceptdialog

import android.os.Bundle
import android.os.Looper
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.yandex.passport.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The accept-sign-in dialog (sign-in by a scanned track): it names the account, and its answer
 * reaches the hosting activity's view model; the dialog closes.
 */
@RunWith(RobolectricTestRunner::class)
class AcceptDialogFragmentTest {

    @Test
    fun theAnswerReachesTheHostAndTheDialogCloses() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(R.style.Passport_Theme)
        val activity = controller.setup().get()
        // Taken from the activity's store before the dialog shows, so the asserts below read the
        // same instance the dialog answers into.
        val model = ViewModelProvider(activity)[AcceptDialogViewModel::class.java]

        // The name travels in the "display_name" argument, and the text check below looks for it.
        val dialog = AcceptDialogFragment().apply { arguments = Bundle().apply { putString("display_name", "alice") } }
        dialog.show(activity.supportFragmentManager, AcceptDialogFragment.canonicalName)
        // Idling the main looper lets the show transaction run, so requireView() below has a view
        // to return.
        shadowOf(Looper.getMainLooper()).idle()
        val view = dialog.requireView()
        assertTrue(view.findViewById<TextView>(R.id.qr_primary_text)!!.text.contains("alice"))

        view.findViewById<Button>(R.id.button_accept)!!.performClick()
        // Idled again so the click's answer and the dismissal take effect before the asserts.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(true, model.acceptEvent.value)
        // Only the accept event is set; the decline event stays null.
        assertNull(model.declineEvent.value)
        assertFalse(dialog.isAdded)
    }
}
