package ticket.list

/** What the ticket list shows: the card is being read, it can't be read, or the read's [Result]. */
sealed class NfcCardViewState

object LoadingState : NfcCardViewState()

object UnsupportedState : NfcCardViewState()
