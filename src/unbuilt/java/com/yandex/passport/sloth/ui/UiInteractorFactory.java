package com.yandex.passport.sloth.ui;

public final class UiInteractorFactory implements Ga.f_2 {
    @Override
    public final Object get() {
        // Returns a new sender on every call, with its interactor still unset.
        return new SlothUiEventSender();
    }
}
