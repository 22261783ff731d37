/*
 * Wraps one of several UI events as a no-argument callback, so one class serves more than one
 * handler: invoke sends the event that id picks to the sink and returns Unit.
 */
package com.yandex.passport.sloth.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Merged UI callbacks; {@code id} selects which event is sent. */
public final class NavigationAction implements Function0 {
    public final SlothEventSink sink;
    public final int id;

    public NavigationAction(SlothEventSink slothEventSink, int i) {
        this.id = i;
        this.sink = slothEventSink;
    }

    @Override
    public final Object invoke() {
        // An id of 0 sends the primary navigation event and 1 sends a UiEvent wrapping the
        // SlothWish instance. Any other value, such as 2 or -1, sends the secondary event.
        switch (id) {
            case 0:
                this.sink.send(PrimaryNavigationEvent.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                this.sink.send(new UiEvent(SlothWish.INSTANCE));
                return Unit.INSTANCE;
            default:
                this.sink.send(SecondaryNavigationEvent.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
