package app.settings;

import android.content.DialogInterface;

import app.alert.DialogHolder;
import app.flow.CardPositionTracker;
import kotlin.Unit;

/**
 * Routes a button click to one of two owner trackers chosen by index. The pressed button passed in
 * which is ignored.
 */
public final class ClickAction implements DialogInterface.OnClickListener {
    public final int index;
    public final DialogHolder owner;

    public ClickAction(DialogHolder owner, int index) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Only index 0 reaches firstTracker; every other index, including negative ones, goes to
        // secondTracker.
        switch (this.index) {
            case 0:
                ((CardPositionTracker) this.owner.firstTracker).emit(Unit.INSTANCE);
                break;
            default:
                ((CardPositionTracker) this.owner.secondTracker).emit(Unit.INSTANCE);
                break;
        }
    }
}
