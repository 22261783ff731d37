// Stand-in for the program's transit-card reader (app.nfc.NfcReader), which the tree lacks: the
// card's sector layout is in no file, so nothing here reads the tag. Every read answers that the
// card is not supported, which the ticket list shows as its unsupported-card state.
package app.nfc

import android.nfc.Tag
import common.either.Either
import ticket.list.TicketItem

class NfcReader(val tag: Tag) {
    fun read(): Either<Throwable, List<TicketItem>> =
        Either.Left(UnsupportedOperationException("The card's data format is unknown"))
}
