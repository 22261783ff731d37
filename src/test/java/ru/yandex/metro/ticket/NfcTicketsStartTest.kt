package ru.yandex.metro.ticket

import android.content.Intent
import android.nfc.NfcAdapter
import android.nfc.Tag
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.Config
import ru.yandex.metro.R
import ru.yandex.metro.StartApp
import ru.yandex.metro.StartRunner
import ru.yandex.metro.app.MetroApplication
import ru.yandex.metro.launcher.LauncherActivity
import stub.nfc.TransitCard
import java.text.DateFormat
import java.time.LocalDate
import java.time.ZoneId
import java.time.temporal.ChronoUnit

// A transport card held to the phone while the app runs (NFC TECH_DISCOVERED to the launcher)
// opens the tickets card, which reads the card (the stand-in card: the platform's tag technologies
// over its memory) and shows its ticket: a unity ticket of rides, its rides and the day it ends.
// A card whose ticket code the tables lack, and a card whose ticket sector refuses the reader's
// key, show the unsupported card; the toolbar's back closes the tickets card.
@RunWith(StartRunner::class)
@Config(application = MetroApplication::class)
class NfcTicketsStartTest {

    @Test
    fun aCardHeldToThePhoneOpensTheTicketsCard() {
        val main = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        val controller = Robolectric.buildActivity(LauncherActivity::class.java, main).setup()
        val activity = controller.get()
        fun hold(tag: Tag) = controller.newIntent(Intent(NfcAdapter.ACTION_TECH_DISCOVERED).putExtra(NfcAdapter.EXTRA_TAG, tag))

        // Code 410 (a unity ticket of rides), issued two days ago for 30 days, 5 rides left.
        val issued = LocalDate.now().minusDays(2)
        hold(TransitCard.ultralight(ticketPages(410, ChronoUnit.DAYS.between(LocalDate.of(1992, 1, 1), issued).toInt() + 1, 30, 5)).tag)
        val row = StartApp.await { activity.findViewById<TextView>(R.id.ticketName) }!!
        assertEquals(activity.getString(R.string.ticket_current), row.text)
        assertEquals("5 rides left", activity.findViewById<TextView>(R.id.mainInfo)!!.text)
        val ends = issued.plusDays(30).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()
        assertEquals(activity.getString(R.string.valid_until, DateFormat.getDateInstance(DateFormat.LONG).format(ends)),
            activity.findViewById<TextView>(R.id.secondaryInfo)!!.text)
        assertEquals(activity.getString(R.string.tickets_title), activity.findViewById<Toolbar>(R.id.toolbar)!!.title)

        hold(TransitCard.ultralight(ticketPages(1, 12000, 30, 5)).tag)
        assertNotNull(StartApp.await { activity.findViewById<View>(R.id.unsupported_warning_view)?.takeIf { it.visibility == View.VISIBLE } })
        assertNull(activity.findViewById<View>(R.id.ticketName))

        hold(TransitCard.classic(ticketPages(410, 12000, 30, 5).copyOfRange(16, 64).copyInto(ByteArray(1024), 8 * 64),
            mapOf(8 to byteArrayOf(1, 2, 3, 4, 5, 6))).tag)
        assertNotNull(StartApp.await { activity.findViewById<View>(R.id.unsupported_warning_view)?.takeIf { it.visibility == View.VISIBLE } })
        assertEquals(View.GONE, activity.findViewById<View>(R.id.ticket_progress)!!.visibility)

        val toolbar = activity.findViewById<Toolbar>(R.id.toolbar)!!
        (0 until toolbar.childCount).map(toolbar::getChildAt).first { it is ImageButton }.performClick()
        StartApp.idle()
        assertNull(activity.findViewById<View>(R.id.unsupported_warning_view))
        assertNotNull(activity.findViewById<View>(R.id.cardFragmentContainer)!!.findViewById<View>(R.id.from_text_field))
    }

    /**
     * An Ultralight ticket's memory (pages 0 to 15): from page 4 the metro's application (262), the
     * ticket [code], layout 8, then from page 8 the day of issue (day 1 = 1 January 1992), the days
     * valid and the rides left, each field most significant bit first.
     */
    private fun ticketPages(code: Int, issueDay: Int, days: Int, rides: Int): ByteArray {
        val pages = ByteArray(64)
        fun put(offset: Int, count: Int, value: Int) = (0 until count).forEach { i ->
            val bit = 128 + offset + i
            if (value shr (count - 1 - i) and 1 == 1) pages[bit / 8] = (pages[bit / 8].toInt() or (0x80 shr bit % 8)).toByte()
        }
        put(0, 10, 262); put(10, 10, code); put(20, 32, 12345); put(52, 4, 8)
        put(128, 16, issueDay); put(144, 8, days); put(160, 16, rides)
        return pages
    }
}
