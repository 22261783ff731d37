/*
 * Shows the voice search permission explanation as an alert and sends the user's choice back to
 * the hosting VoiceSearchActivity. The arguments carry an int array of string resource ids under
 * "rationale_messages", which are joined into the message, and a "show_settings" flag that picks
 * one of two button sets. With the flag set, the dialog offers to open the app's system settings
 * (request code 250) or to cancel, and cancelling finishes the activity. Without the flag, a
 * continue button asks for the speech permissions again with request code 249.
 */
package ru.yandex.searchlib.search.voice.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import ru.yandex.searchlib.R;
import ru.yandex.searchlib.util.ArrayUtils;

public class PermissionsRationaleDialogFragment extends DialogFragment {

    public static final int DEFAULT_VALUE = 0;

    public interface Listener {}

    @Override
    public final void onActivityCreated(final Bundle state) {
        super.onActivityCreated(state);

        if (!(getActivity() instanceof Listener)) {
            throw new IllegalStateException("Activity must implement " + Listener.class.getSimpleName());
        }
    }

    @Override
    public final void onCancel(final DialogInterface dialog) {
        super.onCancel(dialog);

        ((VoiceSearchActivity) (Listener) getActivity()).finish();
    }

    @Override
    public final Dialog onCreateDialog(final Bundle savedInstanceState) {
        // Both arguments come from the bundle built by VoiceSearchActivity.showRationaleDialog,
        // and an empty or absent id array is rejected.
        final int[] rationaleIds = getArguments().getIntArray("rationale_messages");
        if (ArrayUtils.isEmpty(rationaleIds)) {
            throw new IllegalArgumentException("Parameter must not be null: rationale_messages");
        }
        final boolean showSettings = getArguments().getBoolean("show_settings", false);

        final StringBuilder builder = new StringBuilder();
        // Messages are separated by single newlines with none after the last, so ids for "A" and
        // "B" give "A\nB". Trim then drops whitespace at either end of the joined text.
        for (int i = 0; i < rationaleIds.length; i++) {
            final int rationaleId = rationaleIds[i];
            String message = getResources().getString(rationaleId);
            builder.append(message);
            if (i < rationaleIds.length - 1) {
                builder.append('\n');
            }
        }
        final String desiredMessage = builder.toString().trim();

        AlertDialog.Builder builder1 = new AlertDialog.Builder(getActivity())
                .setMessage(desiredMessage)
                .setCancelable(false);
        int cancelText;
        if (showSettings) {
            cancelText = R.string.searchlib_voice_permission_settings;
            builder1.setPositiveButton(cancelText, new DialogInterface.OnClickListener() {
                @Override // android.content.DialogInterface.OnClickListener
                public final void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
                    // The settings screen's result arrives in VoiceSearchActivity.onActivityResult
                    // under request code 250, which asks for the permissions again.
                    PermissionsRationaleDialogFragment.Listener listener =
                            (PermissionsRationaleDialogFragment.Listener) PermissionsRationaleDialogFragment.this.getActivity();
                    VoiceSearchActivity voiceSearchActivity = (VoiceSearchActivity) listener;
                    // open the application details screen so the user can grant permissions there
                    voiceSearchActivity.startActivityForResult(
                            new Intent("android.settings.APPLICATION_DETAILS_SETTINGS").setData(Uri.parse("package:" + voiceSearchActivity.getPackageName())),
                            250);
                }
            });
            builder1.setNegativeButton(R.string.searchlib_common_action_button_cancel, new DialogInterface.OnClickListener() {
                @Override // android.content.DialogInterface.OnClickListener
                public final void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.cancel();
                }
            });
        } else {
            builder1.setPositiveButton(R.string.searchlib_voice_permission_continue, new DialogInterface.OnClickListener() {
                @Override // android.content.DialogInterface.OnClickListener
                public final void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
                    Listener listener = (Listener) PermissionsRationaleDialogFragment.this.getActivity();
                    VoiceSearchActivity voiceSearchActivity = (VoiceSearchActivity) listener;
                    // Code 249 with rationale off goes straight to the system prompt. If the
                    // permissions are still denied, onRequestPermissionsResult finishes the
                    // activity instead of showing another dialog.
                    voiceSearchActivity.requestSpeechPermissions(249, voiceSearchActivity.speechEngineProvider, false);
                }
            });
        }

        Dialog dialog = builder1.create();
        // Outside touches leave the dialog open, so it closes through its buttons or a cancel.
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }
}
