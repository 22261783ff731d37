package app.nfc

import android.nfc.Tag
import app.external.NfcTagLookup
import app.nfc.tech.TechEntryHolder
import app.nfc3.ReadFailure
import app.nfc3.ReadResult
import app.nfc3.TechEntry
import app.tickets.ChooserWrapperLambda
import app.tickets.NfcCard
import app.tickets.Ticket
import app.tickets.TicketKind
import common.either.Either
import ticket.list.TicketItem
import java.util.concurrent.TimeUnit

/**
 * The transit-card reader: reads the card on [tag] through the first of its technologies that has
 * a reader (MIFARE Classic, then Ultralight, then NfcA) and gives its ticket, or why it can't: no
 * such technology, a sector that refuses authentication, a card taken away, a layout or a ticket
 * code that the tables lack.
 */
class NfcReader(val tag: Tag) {

    fun read(): Either<Throwable, List<TicketItem>> = when (val outcome = readCard()) {
        is Either.Right -> Either.Right(outcome.value.card.tickets.map(::TicketItem))
        is Either.Left -> Either.Left(outcome.value.error)
    }

    private fun readCard(): Either<ReadFailure, ReadResult> {
        val lookup = NfcTagLookup(tag)
        val entry = tag.techList.sortedBy { TechEntryHolder.specs[it]?.kind ?: Int.MAX_VALUE }
            .firstNotNullOfOrNull { lookup(it) as TechEntry? }
            ?: return Either.Left(ReadFailure(tag, null, UnsupportedOperationException("No reader for ${tag.techList.joinToString()}")))
        return try {
            Either.Right(ReadResult(tag, entry.tech, NfcCard(listOf(ticket(entry.tagInfo!!.readBlocks())))))
        } catch (e: Exception) {
            Either.Left(ReadFailure(tag, entry.tech, e))
        }
    }

    /**
     * The ticket in the card's blocks: a header of the application (10 bits), the ticket code (10),
     * the ticket number (32) and the layout (4); layout 8 then gives the day of issue (16 bits,
     * counted from the first day of [YearConstants.START_YEAR] as day 1), the days it is valid (8)
     * and the rides left (16).
     */
    private fun ticket(data: ByteArray): Ticket {
        val kind = (DeviceTables.modeByCode[DeviceTables.readBits(10, 10, data)]
            ?: DeviceTables.modeByCode.getValue(DeviceTables.readBits(0, 20, data))) as TicketKind
        val layout = DeviceTables.readBits(52, 4, data)
        if (kind == TicketKind.UNKNOWN || layout != 8) {
            throw UnsupportedOperationException("Ticket ${DeviceTables.readBits(0, 20, data)} of layout $layout")
        }
        val issued = DeviceTables.readBits(128, 16, data)
        val purchase = day(issued)
        val expiration = day(issued + DeviceTables.readBits(144, 8, data))
        // Rides are counted on the unity ticket; the others are passes, counted in time.
        val rides = if (kind == TicketKind.UNITY_RIDES) DeviceTables.readBits(160, 16, data) else null
        val now = System.currentTimeMillis()
        val state = when {
            now < purchase -> ChooserWrapperLambda.NOT_STARTED
            now >= expiration || rides == 0 -> ChooserWrapperLambda.EXPIRED
            expiration - now <= TimeUnit.DAYS.toMillis(3) -> ChooserWrapperLambda.EXPIRING_SOON
            else -> ChooserWrapperLambda.OK
        }
        return Ticket(state, kind, DeviceTables.readBits(20, 32, data), rides, purchase, expiration, null)
    }

    private fun day(number: Int) =
        DeviceTables.toEpochMillis(YearConstants.START_YEAR, TimeUnit.DAYS.toMillis(number.toLong()).toDouble())
}
