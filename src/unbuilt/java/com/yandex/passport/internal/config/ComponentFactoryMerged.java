// The factories of com.yandex.passport.internal.config.ComponentFactory that nothing in the
// program makes (caseId 0: the sign-in config refresher, 1: the sign-in content provider's
// components, 2: the VPN block check). R8 merged them into the class; this stays out of the build
// (README, "Files out of the build").
package com.yandex.passport.internal.config;

import com.yandex.passport.common.common.ApplicationDetailsProvider;
import com.yandex.passport.common.core.IntentFactory;
import com.yandex.passport.common.coroutine.CoroutineDispatchers;
import com.yandex.passport.data.network.CheckVpnBlockRequest;
import com.yandex.passport.data.network.SsoConfigRequest;
import com.yandex.passport.data.network.TransformingApiRequest;
import com.yandex.passport.internal.account.CurrentAccountManager;
import com.yandex.passport.internal.analytics.EventReporter;
import com.yandex.passport.internal.autologin.AutoLoginUseCase;
import com.yandex.passport.internal.common.DeviceInfoProvider;
import com.yandex.passport.internal.config.template.UrlTemplateRepository;
import com.yandex.passport.internal.core.accounts.AccountsUpdater;
import com.yandex.passport.internal.core.accounts.SynchronizedAccountProvider;
import com.yandex.passport.internal.core.linkage.AccountLinkageRepository;
import com.yandex.passport.internal.core.linkage.AccountLinkageUseCase;
import com.yandex.passport.internal.core.tokens.ClientTokenDroppingInteractor;
import com.yandex.passport.internal.filter.AccountFilterRepository;
import com.yandex.passport.internal.flags.experiments.ExperimentFlags;
import com.yandex.passport.internal.helper.AccountHelper;
import com.yandex.passport.internal.helper.ActionHelper;
import com.yandex.passport.internal.network.client.ClientChooser;
import com.yandex.passport.internal.network.mappers.EnvironmentDataMapper;
import com.yandex.passport.internal.properties.PassportProperties2;
import com.yandex.passport.internal.properties.PropertyUpdater;
import com.yandex.passport.internal.provider.ProviderComponents;
import com.yandex.passport.internal.provider.communication.CommunicationImpl;
import com.yandex.passport.internal.push.PushSubscriptionStarter;
import com.yandex.passport.internal.report.reporters.NetworkReporter;
import com.yandex.passport.internal.storage.PreferenceStorage;
import com.yandex.passport.internal.usecase.GetClientTokenUseCase;
import com.yandex.passport.internal.usecase.vpn.VpnBlockCheckUseCase;
import com.yandex.passport.internal.util.AppInfoHelper;

final class ComponentFactoryMerged {

    static Object mergedComponent(ComponentFactory f) {
        switch (f.caseId) {
            case 0:
                // ConfigRefresher takes fourteen arguments from thirteen providers, because its
                // ConfigMapper is built here with 12 instead of being injected. Inserting a
                // constructor parameter shifts every later provider slot.
                return new ConfigRefresher(
                        (CoroutineDispatchers) f.provider1.get(),
                        (ConfigStorage) f.provider2.get(),
                        (TransformingApiRequest) f.provider3.get(),
                        (SsoConfigRequest) f.provider4.get(),
                        (NetworkReporter) f.provider5.get(),
                        (UpdateTimestampStore) f.provider6.get(),
                        (EnvironmentDataMapper) f.provider7.get(),
                        new IntentFactory(12),
                        (AccountFilterRepository) f.provider8.get(),
                        (UrlTemplateRepository) f.provider9.get(),
                        (WhiteListRegexConfigStorage) f.provider10.get(),
                        (EbsConfigStorage) f.provider11.get(),
                        (SsoConfigStorage) f.provider12.get(),
                        (VpnConfigRepository) f.provider13.get()
                );
            case 1: {
                // Each provider is resolved into a typed local first, in slot order one to
                // thirteen. Changing the ProviderComponents constructor means changing this
                // sequence and the wiring together.
                PreferenceStorage preferenceStorage = (PreferenceStorage) f.provider1.get();
                SynchronizedAccountProvider synchronizedAccountProvider = (SynchronizedAccountProvider) f.provider2.get();
                AccountsUpdater accountsUpdater = (AccountsUpdater) f.provider3.get();
                ClientChooser clientChooser = (ClientChooser) f.provider4.get();
                EventReporter eventReporter = (EventReporter) f.provider5.get();
                ClientTokenDroppingInteractor clientTokenDroppingInteractor = (ClientTokenDroppingInteractor) f.provider6.get();
                PushSubscriptionStarter pushSubscriptionStarter = (PushSubscriptionStarter) f.provider7.get();
                AccountLinkageRepository accountLinkageRepository = (AccountLinkageRepository) f.provider8.get();
                AccountLinkageUseCase accountLinkageUseCase = (AccountLinkageUseCase) f.provider9.get();
                AppInfoHelper appInfoHelper = (AppInfoHelper) f.provider10.get();
                AccountHelper accountHelper = (AccountHelper) f.provider11.get();
                ActionHelper actionHelper = (ActionHelper) f.provider12.get();
                ExperimentFlags experimentFlags = (ExperimentFlags) f.provider13.get();
                ProviderComponents providerComponents = new ProviderComponents(
                        preferenceStorage,
                        synchronizedAccountProvider,
                        accountsUpdater,
                        clientChooser,
                        eventReporter,
                        clientTokenDroppingInteractor,
                        accountLinkageRepository,
                        accountLinkageUseCase,
                        appInfoHelper,
                        accountHelper,
                        actionHelper,
                        experimentFlags
                );
                return providerComponents;
            }
            case 2: {
                // provider1 through provider13 map one-to-one onto the constructor arguments in
                // order. A reordered parameter list needs the same reorder wherever this factory
                // is created with caseId 2.
                VpnBlockCheckUseCase ucBlockCheckUseCase = new VpnBlockCheckUseCase(
                        (CoroutineDispatchers) f.provider1.get(),
                        (AutoLoginUseCase) f.provider2.get(),
                        (CurrentAccountManager) f.provider3.get(),
                        (SynchronizedAccountProvider) f.provider4.get(),
                        (PassportProperties2) f.provider5.get(),
                        (PropertyUpdater) f.provider6.get(),
                        (GetClientTokenUseCase) f.provider7.get(),
                        (CheckVpnBlockRequest) f.provider8.get(),
                        (EnvironmentDataMapper) f.provider9.get(),
                        (DeviceInfoProvider) f.provider10.get(),
                        (ApplicationDetailsProvider) f.provider11.get(),
                        (VpnCookieStorage) f.provider12.get(),
                        (CommunicationImpl) f.provider13.get()
                );
                return ucBlockCheckUseCase;
            }
            default:
                throw new IllegalArgumentException("No factory of kind " + f.caseId);
        }
    }
}
