/*
 * Dialog button listener that turns a click into a user action for the activity's view model. Kind
 * 0 sends CONFIRM and any other kind sends CANCEL. The dialog and button index arguments are
 * ignored, so the outcome is fixed when the listener is constructed.
 */
package com.yandex.passport.internal.ui.challenge.delete;

import android.content.DialogInterface;

public final class DeleteDialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final DeleteForeverActivity activity;

    public DeleteDialogClickListener(DeleteForeverActivity deleteForeverActivity, int kind) {
        this.kind = kind;
        this.activity = deleteForeverActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        DeleteForeverActivity deleteForeverActivity = this.activity;
        switch (this.kind) {
            case 0: {
                int stable = DeleteForeverActivity.$stable;
                deleteForeverActivity.getViewModel().onEvent(DeleteForeverUserAction.CONFIRM);
                return;
            }
            default: {
                int stable = DeleteForeverActivity.$stable;
                deleteForeverActivity.getViewModel().onEvent(DeleteForeverUserAction.CANCEL);
                return;
            }
        }
    }
}
