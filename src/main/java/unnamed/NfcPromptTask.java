/*
 * Shows a dialog about reading travel cards by NFC. Pressing OK and cancelling the dialog both
 * record the prompt as shown through MapActivity, in the preferences given.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.SharedPreferences;

import ru.yandex.metro.MapActivity;
import ru.yandex.metro.R;

/** Tells once that travel cards can be read by NFC; the answer marks the prompt as shown. */
public final class NfcPromptTask implements Runnable {
    private final MapActivity activity;
    private final SharedPreferences preferences;

    public NfcPromptTask(MapActivity activity, SharedPreferences preferences) {
        this.activity = activity;
        this.preferences = preferences;
    }

    @Override
    public void run() {
        // Nothing is shown over a finishing activity, and in that case the prompt is not recorded
        // as shown.
        if (activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setMessage(R.string.older_nfc_prompt)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> MapActivity.markNfcFirstRun(preferences))
                .setOnCancelListener(dialog -> MapActivity.markNfcFirstRun(preferences))
                .show();
    }
}
