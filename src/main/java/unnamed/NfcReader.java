package unnamed;

import android.content.Intent;
import android.nfc.NfcAdapter;
import android.nfc.Tag;

import java.util.List;

import common.either.Either;
import ru.yandex.metro.nfc.NfcActivity;
import ticket.list.TicketItem;

/**
 * The older NFC screen's reader: reads the card of an NFC intent off the main thread through the
 * program's transit-card reader (app/nfc/NfcReader) and shows the first ticket, or the failure
 * (a card of no known technology or layout is unsupported). A cancelled read shows nothing.
 */
public final class NfcReader {
    private final NfcActivity activity;
    private Thread thread;

    public NfcReader(NfcActivity activity) {
        this.activity = activity;
    }

    public static boolean canHandle(Intent intent) {
        return intent != null && NfcAdapter.ACTION_TECH_DISCOVERED.equals(intent.getAction())
                && intent.getParcelableExtra(NfcAdapter.EXTRA_TAG) != null;
    }

    public void read(Intent intent) {
        final Tag tag = intent.getParcelableExtra(NfcAdapter.EXTRA_TAG);
        activity.showResult(null, NfcState.Processing);
        final Thread[] current = new Thread[1];
        current[0] = new Thread(() -> {
            Either<Throwable, List<TicketItem>> outcome = new app.nfc.NfcReader(tag).read();
            activity.runOnUiThread(() -> {
                if (thread != current[0]) {
                    return;
                }
                if (outcome instanceof Either.Right && !((Either.Right<List<TicketItem>>) outcome).getValue().isEmpty()) {
                    activity.showResult(new NfcResult(((Either.Right<List<TicketItem>>) outcome).getValue().get(0).getTicket()), NfcState.Waiting);
                } else if (outcome instanceof Either.Left
                        && ((Either.Left<Throwable>) outcome).getValue() instanceof UnsupportedOperationException) {
                    activity.showResult(null, NfcState.Unsupported);
                } else {
                    activity.showResult(null, NfcState.Error);
                }
            });
        });
        thread = current[0];
        current[0].start();
    }

    /** The running read's answer is dropped. */
    public void cancel() {
        thread = null;
    }
}
