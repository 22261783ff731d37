package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.content.DialogInterface;
import android.os.Bundle;

/** Shows the older settings screen's NFC dialog; its buttons go to the activity (a DialogInterface.OnClickListener). */
public final class DialogHelper {
    private DialogHelper() {
    }

    public static void showNfcDialog(FragmentManager manager, int title, int message, int positive, int negative) {
        Bundle args = new Bundle();
        // The order is the contract with onCreateDialog, which reads index 0 as the title, 1 as
        // the message, 2 as the positive button and 3 as the negative button.
        args.putIntArray("texts", new int[] {title, message, positive, negative});
        NfcDialog dialog = new NfcDialog();
        dialog.setArguments(args);
        // The fragment keeps its texts in its arguments rather than in fields, so the platform can
        // rebuild it from the arguments after recreation.
        dialog.show(manager, "nfc_dialog");
    }

    /** The dialog itself: title, message and two buttons, answered to its activity. */
    @SuppressWarnings("deprecation")
    public static final class NfcDialog extends DialogFragment {
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            int[] texts = getArguments().getIntArray("texts");
            // The cast throws ClassCastException if the hosting activity does not implement
            // DialogInterface.OnClickListener. Both buttons share this one listener, which tells
            // them apart by the which argument.
            DialogInterface.OnClickListener listener = (DialogInterface.OnClickListener) getActivity();
            return new AlertDialog.Builder(getActivity())
                    .setTitle(texts[0])
                    .setMessage(texts[1])
                    .setPositiveButton(texts[2], listener)
                    .setNegativeButton(texts[3], listener)
                    .create();
        }
    }
}
