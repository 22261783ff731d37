/*
 * Handles a click on one of the two buttons of a WarningDialogBuilder dialog. Variant 0 forwards
 * to the builder's positive listener with which -1 (DialogInterface.BUTTON_POSITIVE), and any
 * other variant forwards to its negative listener with which -2 (BUTTON_NEGATIVE). The dialog is
 * dismissed either way.
 */
package com.yandex.passport.internal.ui;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AppCompatDialog;

public final class DialogButtonClickListener implements View.OnClickListener {
    public final int variant;
    public final WarningDialogBuilder builder;
    public final AppCompatDialog dialog;

    public DialogButtonClickListener(WarningDialogBuilder warningDialogBuilder, AppCompatDialog alertDialog, int variant) {
        this.variant = variant;
        this.builder = warningDialogBuilder;
        this.dialog = alertDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.variant) {
            case 0:
                WarningDialogBuilder warningDialogBuilder = this.builder;
                AppCompatDialog positiveDialog = this.dialog;
                // The listener is read from the builder at click time, so a listener assigned to
                // the builder after create() still takes effect.
                DialogInterface.OnClickListener onClickListener = warningDialogBuilder.positiveListener;
                if (onClickListener != null) {
                    onClickListener.onClick(positiveDialog, -1);
                }
                // Dismissal does not depend on the listener: a button with no handler still closes
                // the dialog, and the dismiss happens after the listener has run.
                positiveDialog.dismiss();
                return;
            default:
                WarningDialogBuilder warningDialogBuilder2 = this.builder;
                AppCompatDialog negativeDialog = this.dialog;
                DialogInterface.OnClickListener onClickListener2 = warningDialogBuilder2.negativeListener;
                if (onClickListener2 != null) {
                    onClickListener2.onClick(negativeDialog, -2);
                }
                negativeDialog.dismiss();
                return;
        }
    }
}
