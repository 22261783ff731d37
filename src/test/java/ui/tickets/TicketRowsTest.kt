/*
 * Inflates one ticket_item row per test instance and binds it through the active, price and
 * expiring-soon view holders, then reads its texts and icon back. The ticket helper builds every
 * TicketItem from an OK, UNITY_RIDES Ticket in which only rides, expiry and cash change. The last
 * test writes a CardPosition to a Parcel and reads it back.
 */
package ui.tickets

import android.os.Parcel
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import app.tickets.ChooserWrapperLambda
import app.tickets.Ticket
import app.tickets.TicketKind
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.yandex.metro.station.ui.CardPosition
import ticket.list.TicketItem

/**
 * The en-rUS qualifiers fix the locale, and with it the words, the date format and the currency
 * format the rows show.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "en-rUS")
class TicketRowsTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * JUnit makes a new instance for each test, so each test gets its own freshly inflated row.
     */
    private val row = LayoutInflater.from(context).inflate(ui.tickets.R.layout.ticket_item, null)
    private fun text(id: Int) = row.requireViewById<TextView>(id).text.toString()

    private fun ticket(rides: Int?, expires: Long?, cash: Int? = null) =
        TicketItem(Ticket(ChooserWrapperLambda.OK, TicketKind.UNITY_RIDES, 1, rides, null, expires, cash))

    @Test
    fun rowsShowRidesLeftExpiryAndCash() {
        val holder = ActiveTicketViewHolder(row)
        // Rides of 1 give the singular "ride", and the expiry in epoch milliseconds is shown as a
        // long-form date.
        holder.bind(ticket(1, 1_699_963_200_000L))
        assertEquals("Current ticket", text(R.id.ticketName))
        assertEquals("1 ride left", text(R.id.mainInfo))
        assertEquals("Valid until November 14, 2023", text(R.id.secondaryInfo))
        // A ticket without rides or expiry keeps what the row showed before.
        holder.bind(ticket(null, null))
        assertEquals("1 ride left", text(R.id.mainInfo))

        PriceTicketViewHolder(row).bind(ticket(null, null, cash = 12345))
        assertEquals("Wallet", text(R.id.ticketName))
        // Cash of 12345 is shown as 123.45 with the RUB code, so the amount is held in hundredths.
        assertEquals("RUB123.45", text(R.id.mainInfo))
    }

    // A pass that expires soon can still be used: it is shown as a pass, not as expired.
    @Test
    fun anExpiringSoonPassIsNotShownAsExpired() {
        ExpiringSoonTicketViewHolder(row).bind(ticket(null, null))
        assertEquals("Pass", text(R.id.ticketName))
        // The icon is checked by the resource it was created from, the yellow background.
        assertEquals(R.drawable.ticket_background_yellow, shadowOf(row.requireViewById<ImageView>(R.id.ticketIcon).drawable).createdFromResId)
    }

    @Test
    fun cardPositionIsParcelledByName() {
        val parcel = Parcel.obtain()
        // The enum is written as its name string, which readString returns once the position is
        // reset to 0.
        CardPosition.HIDDEN.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        assertEquals("HIDDEN", parcel.readString())
        parcel.setDataPosition(0)
        // Resetting the position again lets CREATOR read the same bytes back into HIDDEN.
        assertEquals(CardPosition.HIDDEN, CardPosition.CREATOR.createFromParcel(parcel))
        parcel.recycle()
    }
}
