package com.yandex.passport.internal.di.component;

import android.content.Context;

import com.yandex.passport.internal.flags.FlagRepository;
import com.yandex.passport.internal.properties.PassportProperties2;
import com.yandex.passport.internal.sloth.credentialmanager.CredentialManager;
import com.yandex.passport.internal.sloth.credentialmanager.StubCredentialManager;

import io.appmetrica.analytics.IReporterYandex;

/** The library process's component, written by hand in the form Dagger gives it. */
public final class DaggerPassportProcessGlobalComponent implements PassportProcessGlobalComponent {

    private final Context applicationContext;
    private final IReporterYandex reporter;
    private final PassportProperties2 properties;
    /** The library's flags at their shipped values (no experiment is loaded in this process). */
    private final FlagRepository flagRepository = new FlagRepository();

    private DaggerPassportProcessGlobalComponent(Context applicationContext, IReporterYandex reporter,
                                                 PassportProperties2 properties) {
        this.applicationContext = applicationContext;
        this.reporter = reporter;
        this.properties = properties;
    }

    public static PassportProcessGlobalComponent.Builder builder() {
        return new Builder();
    }

    @Override
    public IReporterYandex getMetricaReporter() {
        return reporter;
    }

    @Override
    public PassportProperties2 getProperties() {
        return properties;
    }

    @Override
    public CredentialManager getCredentialManagerInterface() {
        // The library's own no-op manager: the system's credential manager is not reached here.
        return new StubCredentialManager();
    }

    @Override
    public Context getApplicationContext() {
        return applicationContext;
    }

    @Override
    public FlagRepository getFlagRepository() {
        return flagRepository;
    }

    private static final class Builder implements PassportProcessGlobalComponent.Builder {
        private Context applicationContext;
        private IReporterYandex reporter;
        private PassportProperties2 properties;

        @Override
        public Builder setApplicationContext(Context context) {
            this.applicationContext = context;
            return this;
        }

        @Override
        public Builder setIReporterInternal(IReporterYandex reporter) {
            this.reporter = reporter;
            return this;
        }

        @Override
        public Builder setProperties(PassportProperties2 properties) {
            this.properties = properties;
            return this;
        }

        @Override
        public PassportProcessGlobalComponent build() {
            if (applicationContext == null) throw new IllegalStateException("Context must be set");
            if (reporter == null) throw new IllegalStateException("IReporterYandex must be set");
            if (properties == null) throw new IllegalStateException("PassportProperties2 must be set");
            return new DaggerPassportProcessGlobalComponent(applicationContext, reporter, properties);
        }
    }
}
