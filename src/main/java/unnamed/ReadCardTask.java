package unnamed;

import android.nfc.tech.MifareUltralight;
import android.os.AsyncTask;

import java.io.IOException;

import ru.yandex.metro.NfcActivity;

/**
 * Reads an Ultralight ticket off the main thread for the older single-ticket NFC screen: pages 3 to 6
 * (the number and layout stand in pages 4 and 5) and 8 to 11 (the day of issue, days valid and rides
 * left), parsed by the screen. A ticket of another layout is unsupported; a failed read is an error.
 */
public final class ReadCardTask extends AsyncTask<MifareUltralight, Void, Ticket> {
    private final NfcActivity activity;
    private final MifareUltralight card;
    private boolean failed;

    public ReadCardTask(NfcActivity activity, MifareUltralight card) {
        this.activity = activity;
        this.card = card;
    }

    @Override
    protected Ticket doInBackground(MifareUltralight... cards) {
        MifareUltralight c = cards.length > 0 ? cards[0] : card;
        try {
            c.connect();
            try {
                return activity.parseTicket(NfcActivity.bytesToInts(c.readPages(3)), NfcActivity.bytesToInts(c.readPages(8)));
            } finally {
                c.close();
            }
        } catch (IOException | RuntimeException e) {
            failed = true;
            return null;
        }
    }

    @Override
    protected void onPostExecute(Ticket ticket) {
        NfcActivity.setTicket(activity, ticket);
        NfcActivity.setState(activity, ticket != null ? TicketState.Waiting : failed ? TicketState.Error : TicketState.Unsupported);
        NfcActivity.refreshUi(activity);
    }
}
