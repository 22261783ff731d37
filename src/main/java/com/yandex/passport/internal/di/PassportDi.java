package com.yandex.passport.internal.di;

import com.yandex.passport.internal.di.component.PassportProcessGlobalComponent;

import io.appmetrica.analytics.IReporterYandex;

import java.util.concurrent.CountDownLatch;

/**
 * Holds the library's component in its process. The Application sets it at its start and then
 * counts [ready] down; code that needs the component before then waits for it.
 */
public final class PassportDi {

    public static volatile PassportProcessGlobalComponent component;

    public static volatile IReporterYandex reporter;

    public static final CountDownLatch ready = new CountDownLatch(1);

    private PassportDi() {
    }

    public static PassportProcessGlobalComponent getPassportProcessGlobalComponent() {
        try {
            ready.await();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IllegalStateException("Interrupted while the passport component was built", e);
        }
        return component;
    }

    public static PassportProcessGlobalComponent getComponent() {
        return getPassportProcessGlobalComponent();
    }

    /** The component under the name the screens' view models read. */
    public static PassportProcessGlobalComponent getInstance() {
        return getPassportProcessGlobalComponent();
    }
}
