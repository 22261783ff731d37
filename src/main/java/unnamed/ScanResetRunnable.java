package unnamed;

import ru.yandex.metro.nfc.NfcActivity;

/** After the delay the older NFC screen waits for the next card again, unless the wait is interrupted (a newer one started). */
public final class ScanResetRunnable implements Runnable {
    private final NfcActivity activity;
    private final int delay;

    public ScanResetRunnable(NfcActivity activity, int delay) {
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
        activity.runOnUiThread(() -> activity.showResult(null, NfcState.Waiting));
    }
}
