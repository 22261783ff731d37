package unnamed;

import ru.yandex.metro.NfcActivity;

/** After the delay the older single-ticket NFC screen drops what it shows and waits for the next card, unless the wait is interrupted (a newer one started). */
public final class RefreshTask implements Runnable {
    private final NfcActivity activity;
    private final int delay;

    public RefreshTask(NfcActivity activity, int delay) {
        this.activity = activity;
        this.delay = delay;
    }

    @Override
    public void run() {
        try {
            Thread.sleep(delay);
        } catch (InterruptedException e) {
            return;
        }
        activity.runOnUiThread(() -> {
            NfcActivity.setTicket(activity, null);
            NfcActivity.setState(activity, TicketState.Waiting);
            NfcActivity.refreshUi(activity);
        });
    }
}
