package com.yandex.passport.internal.di.component;

import com.yandex.passport.internal.properties.PassportProperties2;
import com.yandex.passport.internal.sloth.credentialmanager.CredentialManager;

import io.appmetrica.analytics.IReporterYandex;

import com.yandex.passport.internal.ui.sloth.SlothDependenciesFactory;
import com.yandex.passport.sloth.dependencies.SlothPerformConfiguration;

import javax.inject.Provider;

/** The library's object graph in its own process. */
public interface PassportProcessGlobalComponent {

    IReporterYandex getMetricaReporter();

    PassportProperties2 getProperties();

    CredentialManager getCredentialManagerInterface();

    interface Builder {
        Builder setApplicationContext(android.content.Context context);

        Builder setIReporterInternal(IReporterYandex reporter);

        Builder setProperties(PassportProperties2 properties);

        PassportProcessGlobalComponent build();
    }

    /** The standalone web sign-in's own performers for its sessions. */
    Provider<SlothPerformConfiguration> getSlothStandalonePerformConfiguration();

    /** The host's performers of the web sign-in's commands. */
    Provider<SlothDependenciesFactory> getSlothDependenciesFactory();
}
