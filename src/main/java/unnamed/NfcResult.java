package unnamed;

import android.content.Context;

import app.tickets.ChooserWrapperLambda;
import app.tickets.Ticket;

/**
 * A travel card read by the older NFC screen: its ticket's rides left, card number and type, and
 * its status: 0 when the ticket is active, else how many things are wrong with it (not started,
 * expiring soon, expired, no rides left).
 */
public final class NfcResult {
    private final Ticket ticket;

    public NfcResult(Ticket ticket) {
        this.ticket = ticket;
    }

    public int getRidesLeft() {
        return ticket.getRidesLeft() == null ? 0 : ticket.getRidesLeft();
    }

    public int getStatus() {
        int warnings = 0;
        if (ticket.getState() == ChooserWrapperLambda.NOT_STARTED) warnings++;
        if (ticket.getState() == ChooserWrapperLambda.EXPIRING_SOON) warnings++;
        if (ticket.getState() == ChooserWrapperLambda.EXPIRED) warnings++;
        if (ticket.getRidesLeft() != null && ticket.getRidesLeft() == 0) warnings++;
        return warnings;
    }

    public int getCardNumber() {
        return ticket.getCardId() == null ? 0 : ticket.getCardId();
    }

    public String getCardType(Context context) {
        return ticket.getTicketType().name();
    }
}
