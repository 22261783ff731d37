/*
 * Turns a dialog button press into a Unit event on the owner's firstTracker relay for index 0, or
 * on secondTracker for any other index.
 */
package app.settings;

import android.content.DialogInterface;

import app.alert.DialogHolder;
import com.jakewharton.rxrelay2.PublishRelay;
import kotlin.Unit;

public final class ClickAction implements DialogInterface.OnClickListener {
    public final int index;
    public final DialogHolder owner;

    public ClickAction(DialogHolder owner, int index) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The which argument is ignored, so the button's identity comes only from the index given
        // at construction.
        switch (this.index) {
            case 0:
                ((PublishRelay) this.owner.firstTracker).accept(Unit.INSTANCE);
                break;
            default:
                ((PublishRelay) this.owner.secondTracker).accept(Unit.INSTANCE);
                break;
        }
    }
}
