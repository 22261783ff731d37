package com.yandex.passport.internal.di.component;

import android.content.Context;

import com.yandex.passport.common.analytics.AnalyticsHelper;
import com.yandex.passport.common.coroutine.CoroutineDispatchers;
import com.yandex.passport.common.coroutine.CoroutineScopesImpl;
import com.yandex.passport.internal.analytics.AnalyticsTrackerWrapper;
import com.yandex.passport.internal.analytics.SocialBrowserReporter;
import com.yandex.passport.internal.flags.FlagRepository;
import com.yandex.passport.internal.flags.experiments.SavedExperimentsProvider;
import com.yandex.passport.internal.properties.PassportProperties2;
import com.yandex.passport.internal.sloth.SlothContext;
import com.yandex.passport.internal.sloth.credentialmanager.CredentialManager;
import com.yandex.passport.internal.sloth.credentialmanager.StubCredentialManager;
import com.yandex.passport.internal.sloth.performers.CredentialPerformer;
import com.yandex.passport.internal.sloth.performers.CustomEulaStringsPerformer;
import com.yandex.passport.internal.sloth.performers.MagicLinkParamsPerformer;
import com.yandex.passport.internal.sloth.performers.OtpPerformer;
import com.yandex.passport.internal.sloth.performers.PhoneRegionCodePerformer;
import com.yandex.passport.internal.sloth.performers.RequestPerformer;
import com.yandex.passport.internal.sloth.performers.SaveLoginCredentialsPerformer;
import com.yandex.passport.internal.sloth.performers.SavedExperimentsPerformer;
import com.yandex.passport.internal.sloth.performers.SignatureHashPerformer;
import com.yandex.passport.internal.sloth.performers.SlothPerformerRouter;
import com.yandex.passport.internal.sloth.performers.SmsCodePerformer;
import com.yandex.passport.internal.sloth.performers.WebAuthNAuthPerformer;
import com.yandex.passport.internal.sloth.performers.WebAuthNRegisterPerformer;
import com.yandex.passport.internal.sloth.performers.XTokenClientIdPerformer;
import com.yandex.passport.internal.smsretriever.SmsRetrieverHandler;
import com.yandex.passport.internal.storage.PreferenceStorage;
import com.yandex.passport.internal.ui.challenge.logout.ChallengeLogoutComponentBuilder;
import com.yandex.passport.internal.ui.challenge.logout.ChallengeLogoutComponentImpl;
import com.yandex.passport.internal.ui.sloth.SlothDependenciesFactory;
import com.yandex.passport.sloth.dependencies.SlothPerformConfiguration;

import java.util.Collections;

import javax.inject.Provider;

import io.appmetrica.analytics.IReporterYandex;

/** The library process's component, written by hand in the form Dagger gives it. */
public final class DaggerPassportProcessGlobalComponent implements PassportProcessGlobalComponent {

    private final Context applicationContext;
    private final IReporterYandex reporter;
    private final PassportProperties2 properties;
    private SocialBrowserReporter socialBrowserReporter;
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
    public synchronized SocialBrowserReporter getSocialBrowserReporter() {
        // One reporter for the process, over the analytics reporter the process was built with.
        if (socialBrowserReporter == null) {
            socialBrowserReporter = new SocialBrowserReporter(new AnalyticsTrackerWrapper(reporter));
        }
        return socialBrowserReporter;
    }

    @Override
    public CredentialManager getCredentialManagerInterface() {
        // The library's own no-op manager: the system's credential manager is not reached here.
        return new StubCredentialManager();
    }

    @Override
    public ChallengeLogoutComponentBuilder createLogoutComponent() {
        return new ChallengeLogoutComponentImpl(applicationContext, reporter);
    }

    @Override
    public Provider<SlothPerformConfiguration> getSlothStandalonePerformConfiguration() {
        // The standalone screen adds no performers of its own.
        return () -> new SlothPerformConfiguration(Collections.emptyList());
    }

    @Override
    public Provider<SlothDependenciesFactory> getSlothDependenciesFactory() {
        return () -> {
            CredentialManager credentials = getCredentialManagerInterface();
            return new SlothDependenciesFactory(new SlothPerformerRouter(
                    new CustomEulaStringsPerformer(new SlothContext(applicationContext, properties)), new OtpPerformer(),
                    new PhoneRegionCodePerformer(applicationContext),
                    new SmsCodePerformer(applicationContext,
                            new SmsRetrieverHandler(applicationContext, new PreferenceStorage(applicationContext)),
                            new AnalyticsTrackerWrapper(reporter), new CoroutineScopesImpl(new CoroutineDispatchers())),
                    new SignatureHashPerformer(applicationContext), new XTokenClientIdPerformer(properties),
                    new CredentialPerformer(credentials, applicationContext),
                    new MagicLinkParamsPerformer(properties, new AnalyticsHelper(applicationContext)),
                    new SavedExperimentsPerformer(new SavedExperimentsProvider(Collections.emptyMap())),
                    new SaveLoginCredentialsPerformer(credentials), new WebAuthNAuthPerformer(), new WebAuthNRegisterPerformer(),
                    new RequestPerformer(applicationContext)));
        };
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
