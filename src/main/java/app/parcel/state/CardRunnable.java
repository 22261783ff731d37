/*
 * Drives a card's settle animation from a posted callback: kind 0 starts settling the view toward
 * offset, while any other kind advances the behavior's drag helper by one step and reposts itself
 * until settling ends, then hands offset to setState.
 */
package app.parcel.state;

import android.view.View;

import ru.yandex.metro.utils.android.behavior.CardBehavior;

import androidx.customview.widget.ViewDragHelper;

public final class CardRunnable implements Runnable {

    public final int kind;
    public final CardBehavior behavior;

    public final View view;

    public final int offset;

    public CardRunnable(CardBehavior behavior, View view, int offset, int kind) {
        this.kind = kind;
        this.behavior = behavior;
        this.view = view;
        this.offset = offset;
    }

    @Override
    public final void run() {
        int offset = this.offset;
        View view = this.view;
        CardBehavior behavior = this.behavior;
        switch(this.kind) {
            case 0: {
                behavior.startSettling(view, offset);
                return;
            }
            default: {
                ViewDragHelper dragHelper = behavior.getDragHelper();
                // Stops when there is no drag helper or it reports nothing left to settle; the
                // true argument lets the helper defer its callbacks.
                if(dragHelper == null || !dragHelper.continueSettling(true)) {
                    behavior.setState(offset);
                    return;
                }
                // Keeps running on each animation frame while the helper is still settling
                view.postOnAnimation(this);
            }
        }
    }
}
