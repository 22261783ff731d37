package com.yandex.passport.internal.di.component;

import com.yandex.passport.internal.properties.PassportProperties2;
import com.yandex.passport.internal.sloth.credentialmanager.CredentialManager;

import io.appmetrica.analytics.IReporterYandex;

/** The library's object graph in its own process. */
public interface PassportProcessGlobalComponent {

    IReporterYandex getMetricaReporter();

    PassportProperties2 getProperties();

    CredentialManager getCredentialManagerInterface();

    android.content.Context getApplicationContext();

    com.yandex.passport.internal.flags.FlagRepository getFlagRepository();

    interface Builder {
        Builder setApplicationContext(android.content.Context context);

        Builder setIReporterInternal(IReporterYandex reporter);

        Builder setProperties(PassportProperties2 properties);

        PassportProcessGlobalComponent build();
    }
}
