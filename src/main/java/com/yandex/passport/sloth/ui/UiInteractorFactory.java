/*
 * A Dagger provider that returns a new SlothUiEventSender, with no interactor set, on every get.
 */
package com.yandex.passport.sloth.ui;

import dagger.internal.Provider;

public final class UiInteractorFactory implements Provider {
    @Override
    public final Object get() {
        return new SlothUiEventSender();
    }
}
