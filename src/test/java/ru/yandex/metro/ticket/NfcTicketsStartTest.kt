package ru.yandex.metro.ticket

import android.content.Intent
import android.nfc.NfcAdapter
import android.nfc.Tag
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.ImageButton
import androidx.appcompat.widget.Toolbar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.yandex.metro.R
import ru.yandex.metro.StartRunner
import ru.yandex.metro.app.MetroApplication
import ru.yandex.metro.launcher.LauncherActivity

// J11: a transport card held to the phone while the app runs (NFC TECH_DISCOVERED to the launcher)
// opens the tickets card, which reads the card: the reader stand-in answers every card as
// unsupported, so the card says so; its toolbar's back closes it.
@RunWith(StartRunner::class)
@Config(application = MetroApplication::class)
class NfcTicketsStartTest {

    @Test
    fun aCardHeldToThePhoneOpensTheTicketsCard() {
        val main = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        val controller = Robolectric.buildActivity(LauncherActivity::class.java, main).setup()
        val activity = controller.get()
        val tag = Tag.createMockTag(byteArrayOf(1, 2, 3, 4), intArrayOf(1), arrayOf(Bundle()), 0L)
        controller.newIntent(Intent(NfcAdapter.ACTION_TECH_DISCOVERED).putExtra(NfcAdapter.EXTRA_TAG, tag))
        idleUntil { activity.findViewById<View>(R.id.unsupported_warning_view)?.visibility == View.VISIBLE }

        val toolbar = activity.findViewById<Toolbar>(R.id.toolbar)!!
        assertEquals(activity.getString(R.string.tickets_title), toolbar.title)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.ticket_progress)!!.visibility)
        (0 until toolbar.childCount).map(toolbar::getChildAt).first { it is ImageButton }.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertNull(activity.findViewById<View>(R.id.unsupported_warning_view))
        assertNotNull(activity.findViewById<View>(R.id.cardFragmentContainer)!!.findViewById<View>(R.id.from_text_field))
    }

    // The card is read on a background thread; its answer is shown on the main thread.
    private fun idleUntil(condition: () -> Boolean) {
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(20)
        }
        throw AssertionError("the tickets card did not show the card's answer")
    }
}
