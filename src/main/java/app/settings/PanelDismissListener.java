/*
 * Emits Unit on the owner's dismissTracker relay each time the attached dialog is dismissed; the
 * dialog argument is not read.
 */
package app.settings;

import android.content.DialogInterface;

import app.alert.DialogHolder;
import com.jakewharton.rxrelay2.PublishRelay;
import kotlin.Unit;

public final class PanelDismissListener implements DialogInterface.OnDismissListener {
    public final DialogHolder owner;

    public PanelDismissListener(DialogHolder owner) {
        this.owner = owner;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        ((PublishRelay) owner.dismissTracker).accept(Unit.INSTANCE);
    }
}
