package com.yandex.passport.sloth.ui;

/** Merged UI callbacks; {@code id} selects which event is sent. */
public final class NavigationAction implements Fb.a_2 {
    public final SlothEventSink sink;
    public final int id;

    public NavigationAction(SlothEventSink slothEventSink, int i) {
        this.id = i;
        this.sink = slothEventSink;
    }

    @Override
    public final Object invoke() {
        // Any id other than 0 or 1 sends SecondaryNavigationEvent. Id 1 wraps SlothWish in a new
        // UiEvent on every call.
        switch (id) {
            case 0:
                this.sink.send(PrimaryNavigationEvent.INSTANCE);
                return unsigned.B_2.a;
            case 1:
                this.sink.send(new UiEvent(SlothWish.INSTANCE));
                return unsigned.B_2.a;
            default:
                this.sink.send(SecondaryNavigationEvent.INSTANCE);
                return unsigned.B_2.a;
        }
    }
}
