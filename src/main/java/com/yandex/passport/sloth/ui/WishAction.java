/*
 * Wraps a fixed wish as a no-argument callback: invoke passes the SlothCancelEvent that id picks
 * to the forwarder and returns Unit.
 */
package com.yandex.passport.sloth.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Merged wish callbacks; {@code id} selects which wish is forwarded. */
public final class WishAction implements Function0 {
    public final WishForwarder forwarder;
    public final int id;

    public WishAction(WishForwarder wishForwarder, int i) {
        this.id = i;
        this.forwarder = wishForwarder;
    }

    @Override
    public final Object invoke() {
        // An id of 0 or 2 forwards CANCEL and 1 forwards BACK. Any other id, such as 3, forwards
        // FINISH_LOGIN.
        switch (id) {
            case 0:
                this.forwarder.consume(SlothCancelEvent.CANCEL);
                return Unit.INSTANCE;
            case 1:
                this.forwarder.consume(SlothCancelEvent.BACK);
                return Unit.INSTANCE;
            case 2:
                this.forwarder.consume(SlothCancelEvent.CANCEL);
                return Unit.INSTANCE;
            default:
                this.forwarder.consume(SlothCancelEvent.FINISH_LOGIN);
                return Unit.INSTANCE;
        }
    }
}
