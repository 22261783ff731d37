package app.parcel.state;

import android.view.View;

import java.util.WeakHashMap;

import ru.yandex.metro.utils.android.behavior.CardBehavior;

import drag.DragHelper;

import views.AccessibilityHelper;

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
        super();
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
                DragHelper dragHelper = behavior.dragHelper;
                if(dragHelper == null || !dragHelper.continueSettling()) {
                    behavior.setState(offset);
                    return;
                }
                WeakHashMap viewMap = AccessibilityHelper.viewMap;
                // Keeps running on each animation frame while the helper is still settling
                view.postOnAnimation(this);
            }
        }
    }
}
