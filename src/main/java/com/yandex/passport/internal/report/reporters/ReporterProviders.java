/*
 * A Dagger Provider that builds one of thirty object types, picking the type by a fixed id and
 * drawing both constructor arguments from two other providers. Every get() asks both providers
 * again and creates a new object, so nothing is cached here. Each branch casts the provided values
 * to the types its constructor takes, so the two providers given must match the id, or get() fails
 * with ClassCastException.
 */
package com.yandex.passport.internal.report.reporters;

import android.app.Activity;
import android.content.Context;

import com.yandex.passport.common.analytics.AnalyticsHelper;
import com.yandex.passport.common.coroutine.CoroutineScopes;
import com.yandex.passport.internal.features.FeatureFlags;
import com.yandex.passport.internal.flags.FlagRepository;
import com.yandex.passport.internal.properties.PassportProperties2;
import com.yandex.passport.internal.report.EventReporter;
import com.yandex.passport.internal.report.ReportSink;
import com.yandex.passport.internal.rotation.QuarantineMasterTokenStore;
import com.yandex.passport.internal.sloth.SlothActivityHandler;
import com.yandex.passport.internal.sloth.SlothContext;
import com.yandex.passport.internal.sloth.SlothHandler;
import com.yandex.passport.internal.sloth.credentialmanager.CredentialManager;
import com.yandex.passport.internal.sloth.performers.ClickPerformer;
import com.yandex.passport.internal.sloth.performers.CredentialAuthPerformer;
import com.yandex.passport.internal.sloth.performers.CredentialPerformer;
import com.yandex.passport.internal.sloth.performers.MagicLinkParamsPerformer;
import com.yandex.passport.internal.sloth.performers.PerformerBatch;
import com.yandex.passport.internal.sloth.performers.webcard.BeginChangePasswordPerformer;
import com.yandex.passport.internal.sloth.performers.webcard.SetPopupSizePerformer;
import com.yandex.passport.internal.sloth.performers.webcard.WebCardClient;
import com.yandex.passport.internal.sloth.webauthn.WebAuthnClient;
import com.yandex.passport.internal.smsretriever.SmsRetrieverHandler;
import com.yandex.passport.internal.sso.SsoFeatureToggle;
import com.yandex.passport.internal.storage.PreferenceStorage;
import com.yandex.passport.internal.usecase.ui.UiUseCase;
import dagger.internal.Provider;

/** Builds one of several objects from two providers, selected by id. */
public final class ReporterProviders implements Provider {
    /**
     * Selects the branch in get(); 0 to 28 each name a type, and every other value, negative ones
     * included, goes to the default branch.
     */
    public final int id;
    /**
     * Supplies the first constructor argument; its value is cast only inside get(), so a provider
     * of the wrong type is not caught at construction.
     */
    public final Provider firstFactory;
    /**
     * Supplies the second constructor argument, cast the same way as the first.
     */
    public final Provider secondFactory;

    /**
     * The argument order differs from the field order: both providers come first and the id last.
     */
    public ReporterProviders(Provider firstFactory, Provider secondFactory, int id) {
        this.id = id;
        this.firstFactory = firstFactory;
        this.secondFactory = secondFactory;
    }

    @Override
    public final Object get() {
        switch (this.id) {
            // Ids 0 through 16 all pair an EventReporter with FeatureFlags, so one provider pair
            // fits any of these seventeen ids.
            case 0:
                return new AccountFlowReporter((EventReporter) this.firstFactory.get(), (FeatureFlags) this.secondFactory.get());
            case 1:
                return new SocialFlagReporter((EventReporter) this.firstFactory.get(), (FeatureFlags) this.secondFactory.get());
            case 2:
                return new RotationReporter((EventReporter) this.firstFactory.get(), (FeatureFlags) this.secondFactory.get());
            case 3:
                return new CookieReporter((EventReporter) this.firstFactory.get(), (FeatureFlags) this.secondFactory.get());
            case 4:
                return new CounterFlagReporter((EventReporter) this.firstFactory.get(), (FeatureFlags) this.secondFactory.get());
            case 5:
                return new DatabaseReporter((EventReporter) this.firstFactory.get(), (FeatureFlags) this.secondFactory.get());
            case 6:
                return new DataReporter((EventReporter) this.firstFactory.get(), (FeatureFlags) this.secondFactory.get());
            case 7:
                return new DeletionReporter((EventReporter) this.firstFactory.get(), (FeatureFlags) this.secondFactory.get());
            case 8:
                return new DeviceEventReporter((EventReporter) this.firstFactory.get(), (FeatureFlags) this.secondFactory.get());
            case 9:
                return new EmailEntryReporter((EventReporter) this.firstFactory.get(), (FeatureFlags) this.secondFactory.get());
            case 10:
                return new GeneralEventReporter((EventReporter) this.firstFactory.get(), (FeatureFlags) this.secondFactory.get());
            case 11:
                return new ExperimentFlagReporter((EventReporter) this.firstFactory.get(), (FeatureFlags) this.secondFactory.get());
            case 12:
                return new KeyboardReporter((EventReporter) this.firstFactory.get(), (FeatureFlags) this.secondFactory.get());
            case 13:
                return new LoginFlagReporter((EventReporter) this.firstFactory.get(), (FeatureFlags) this.secondFactory.get());
            case 14:
                return new LoginFlowReporter((EventReporter) this.firstFactory.get(), (FeatureFlags) this.secondFactory.get());
            case 15:
                return new MediaReporter((EventReporter) this.firstFactory.get(), (FeatureFlags) this.secondFactory.get());
            case 16:
                return new MobileEventReporter((EventReporter) this.firstFactory.get(), (FeatureFlags) this.secondFactory.get());
            case 17:
                // Takes a RotationReporter, the type id 2 builds, so a ReporterProviders with id 2
                // can serve as this branch's second provider.
                return new QuarantineMasterTokenStore((Context) this.firstFactory.get(), (RotationReporter) this.secondFactory.get());
            case 18:
                return new SlothContext((Context) this.firstFactory.get(), (PassportProperties2) this.secondFactory.get());
            case 19:
                return new SlothActivityHandler((Activity) this.firstFactory.get(), (CoroutineScopes) this.secondFactory.get());
            case 20:
                return new SlothHandler((ReportSink) this.firstFactory.get(), (FeatureFlags) this.secondFactory.get());
            // Ids 21 and 23 take the same CredentialManager and Context pair, as ids 24 and 25
            // take WebAuthnClient and PushReporter; swapping either id raises no cast error and
            // builds the other type.
            case 21:
                return new CredentialPerformer((CredentialManager) this.firstFactory.get(), (Context) this.secondFactory.get());
            case 22:
                return new MagicLinkParamsPerformer((PassportProperties2) this.firstFactory.get(), (AnalyticsHelper) this.secondFactory.get());
            case 23:
                return new CredentialAuthPerformer((CredentialManager) this.firstFactory.get(), (Context) this.secondFactory.get());
            case 24:
                return new PerformerBatch((WebAuthnClient) this.firstFactory.get(), (PushReporter) this.secondFactory.get());
            case 25:
                return new ClickPerformer((WebAuthnClient) this.firstFactory.get(), (PushReporter) this.secondFactory.get());
            // Ids 26 and 27 both start with a WebCardClient but differ in the second value,
            // UiUseCase against FlagRepository.
            case 26:
                return new BeginChangePasswordPerformer((WebCardClient) this.firstFactory.get(), (UiUseCase) this.secondFactory.get());
            case 27:
                return new SetPopupSizePerformer((WebCardClient) this.firstFactory.get(), (FlagRepository) this.secondFactory.get());
            case 28:
                return new SmsRetrieverHandler((Context) this.firstFactory.get(), (PreferenceStorage) this.secondFactory.get());
            // Handles 29 and every id outside 0 to 28, so such an id builds an SsoFeatureToggle
            // and fails only if the providers do not yield PassportProperties2 and FlagRepository.
            default:
                return new SsoFeatureToggle((PassportProperties2) this.firstFactory.get(), (FlagRepository) this.secondFactory.get());
        }
    }
}
