/*
 * On each get call, builds one of four objects from thirteen stored providers: a ConfigRefresher,
 * a ProviderComponents, a VpnBlockCheckUseCase or a SchemeViewModel. Every value is cast as it is
 * read, so a provider in the wrong slot goes unnoticed at construction and fails only when get
 * runs, with a ClassCastException. Nothing is cached, so each get asks the providers it reads
 * again and returns a newly built object; whether its dependencies are shared depends on those
 * providers.
 */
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
import com.yandex.passport.internal.core.linkage.LinkageInteractor;
import com.yandex.passport.internal.core.linkage.LinkageStore;
import com.yandex.passport.internal.core.tokens.ClientTokenDroppingInteractor;
import com.yandex.passport.internal.filter.AccountFilterRepository;
import com.yandex.passport.internal.flags.experiments.ExperimentsConfig;
import com.yandex.passport.internal.helper.AccountHelper;
import com.yandex.passport.internal.helper.UtilHelper;
import com.yandex.passport.internal.network.client.ClientChooser;
import com.yandex.passport.internal.network.mappers.EnvironmentDataMapper;
import com.yandex.passport.internal.properties.PassportProperties2;
import com.yandex.passport.internal.properties.PropertyUpdater;
import com.yandex.passport.internal.provider.ProviderComponents;
import com.yandex.passport.internal.provider.communication.CommunicationHandler;
import com.yandex.passport.internal.push.PushSubscriptionStarter;
import com.yandex.passport.internal.report.reporters.NetworkReporter;
import com.yandex.passport.internal.storage.PreferenceStorage;
import com.yandex.passport.internal.usecase.GetClientTokenUseCase;
import com.yandex.passport.internal.usecase.vpn.VpnBlockCheckUseCase;
import com.yandex.passport.internal.util.AppInfoHelper;
import app.external.RouteListOpener;
import app.external.SchemeOpener;
import app.external.SchemeResetter;
import app.navigation.ScreenNavigatorHolder;
import app.navigation.SchemeNavigatorHolder;
import app.scheme.stationselection.PickedStationResolver;
import app.scheme.stationselection.SchemeStateActions;
import app.scheme2.PreferredSchemeComponentProvider;
import app.scheme2.SchemeStore;
import app.scheme4.SchemeViewModel;
import rating.RatingDependencies;
import rating.RatingPrompter;
import startup.StartupConfigParser;
import ui.lifecycle2.ActivityScope;
import dagger.internal.Provider;

/**
 * One Provider class serves four unrelated factories, selected by caseId (the program makes the
 * last). The meaning of each providerN depends entirely on the case, so the wiring that builds
 * this object must pass providers in exactly the order the matching case reads them.
 */
public final class ComponentFactory implements Provider {

    /**
     * Slots are typed only as Provider. For example, provider1 must supply CoroutineDispatchers in
     * cases 0 and 2, PreferenceStorage in case 1 and ActivityScope in every other case.
     */
    public final Provider provider1;
    public final Provider provider2;
    public final Provider provider3;
    public final Provider provider4;
    public final Provider provider5;
    public final Provider provider6;
    public final Provider provider7;
    public final Provider provider8;
    public final Provider provider9;
    public final Provider provider10;
    public final Provider provider11;
    public final Provider provider12;
    /**
     * provider13 always feeds the last constructor argument: VpnConfigRepository in case 0,
     * ExperimentsConfig in case 1, CommunicationHandler in case 2 and RatingPrompter otherwise.
     */
    public final Provider provider13;
    /**
     * caseId is final, so a given instance always builds the same kind of object.
     */
    public final int caseId;

    /**
     * The program makes 3, a SchemeViewModel; 0 (ConfigRefresher), 1 (ProviderComponents) and 2
     * (VpnBlockCheckUseCase) are the sign-in library's, which nothing makes yet.
     */
    public ComponentFactory(Provider provider1, Provider provider2, Provider provider3, Provider provider4, Provider provider5, Provider provider6, Provider provider7, Provider provider8, Provider provider9, Provider provider10, Provider provider11, Provider provider12, Provider provider13, int caseId) {
        // Only references are stored, and no provider is called until get, so building this object
        // cannot fail because of a mismatched slot.
        this.caseId = caseId;
        this.provider1 = provider1;
        this.provider2 = provider2;
        this.provider3 = provider3;
        this.provider4 = provider4;
        this.provider5 = provider5;
        this.provider6 = provider6;
        this.provider7 = provider7;
        this.provider8 = provider8;
        this.provider9 = provider9;
        this.provider10 = provider10;
        this.provider11 = provider11;
        this.provider12 = provider12;
        this.provider13 = provider13;
    }

    @Override
    public final Object get() {
        // The switch runs on every call, and within a case providers are called one at a time in
        // slot order. If a cast fails partway through, the later providers in that case are never
        // called.
        switch (caseId) {
            case 0:
                // ConfigRefresher takes fourteen arguments but there are only thirteen providers,
                // so the eighth argument is a new IntentFactory(12) made on each call. Providers 8
                // to 13 therefore fill arguments 9 to 14: provider8 supplies the
                // AccountFilterRepository and provider13 the VpnConfigRepository.
                return new ConfigRefresher(
                        (CoroutineDispatchers) this.provider1.get(),
                        (ConfigStorage) this.provider2.get(),
                        (TransformingApiRequest) this.provider3.get(),
                        (SsoConfigRequest) this.provider4.get(),
                        (NetworkReporter) this.provider5.get(),
                        (UpdateTimestampStore) this.provider6.get(),
                        (EnvironmentDataMapper) this.provider7.get(),
                        new IntentFactory(12),
                        (AccountFilterRepository) this.provider8.get(),
                        (UrlTemplateRepository) this.provider9.get(),
                        (WhiteListRegexConfigStorage) this.provider10.get(),
                        (EbsConfigStorage) this.provider11.get(),
                        (SsoConfigStorage) this.provider12.get(),
                        (VpnConfigRepository) this.provider13.get()
                );
            // Every slot is read into a local first, in order 1 to 13, and the object is built
            // only after all of them are fetched.
            case 1: {
                PreferenceStorage preferenceStorage = (PreferenceStorage) this.provider1.get();
                SynchronizedAccountProvider synchronizedAccountProvider = (SynchronizedAccountProvider) this.provider2.get();
                AccountsUpdater accountsUpdater = (AccountsUpdater) this.provider3.get();
                ClientChooser clientChooser = (ClientChooser) this.provider4.get();
                EventReporter eventReporter = (EventReporter) this.provider5.get();
                ClientTokenDroppingInteractor clientTokenDroppingInteractor = (ClientTokenDroppingInteractor) this.provider6.get();
                PushSubscriptionStarter pushSubscriptionStarter = (PushSubscriptionStarter) this.provider7.get();
                // Some locals here carry names unlike their types, for example a LinkageInteractor
                // held as a repository and a LinkageStore held as a use case; when rewiring slots,
                // go by the casts, not the local names.
                LinkageInteractor accountLinkageRepository = (LinkageInteractor) this.provider8.get();
                LinkageStore accountLinkageUseCase = (LinkageStore) this.provider9.get();
                AppInfoHelper appInfoHelper = (AppInfoHelper) this.provider10.get();
                AccountHelper accountHelper = (AccountHelper) this.provider11.get();
                UtilHelper actionHelper = (UtilHelper) this.provider12.get();
                ExperimentsConfig experimentFlags = (ExperimentsConfig) this.provider13.get();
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
                // Each of the thirteen slots is read exactly once, in order, from
                // CoroutineDispatchers in slot 1 through AutoLoginUseCase, CurrentAccountManager
                // and the rest up to CommunicationHandler in slot 13.
                VpnBlockCheckUseCase ucBlockCheckUseCase = new VpnBlockCheckUseCase(
                        (CoroutineDispatchers) this.provider1.get(),
                        (AutoLoginUseCase) this.provider2.get(),
                        (CurrentAccountManager) this.provider3.get(),
                        (SynchronizedAccountProvider) this.provider4.get(),
                        (PassportProperties2) this.provider5.get(),
                        (PropertyUpdater) this.provider6.get(),
                        (GetClientTokenUseCase) this.provider7.get(),
                        (CheckVpnBlockRequest) this.provider8.get(),
                        (EnvironmentDataMapper) this.provider9.get(),
                        (DeviceInfoProvider) this.provider10.get(),
                        (ApplicationDetailsProvider) this.provider11.get(),
                        (VpnCookieStorage) this.provider12.get(),
                        (CommunicationHandler) this.provider13.get()
                );
                return ucBlockCheckUseCase;
            }
            // Every other caseId, negatives included, builds a SchemeViewModel. A mistyped id therefore
            // yields this object, or fails on a cast, rather than being rejected.
            default: {
                // Each of the thirteen slots is read once, in order: ActivityScope from slot 1,
                // SchemeStore from slot 3, RouteListOpener from slot 7 and RatingPrompter from
                // slot 13. The new view model is returned and not kept here.
                SchemeViewModel schemeViewModel = new SchemeViewModel(
                        (ActivityScope) this.provider1.get(),
                        (PreferredSchemeComponentProvider) this.provider2.get(),
                        (SchemeStore) this.provider3.get(),
                        (PickedStationResolver) this.provider4.get(),
                        (StartupConfigParser) this.provider5.get(),
                        (SchemeStateActions) this.provider6.get(),
                        (RouteListOpener) this.provider7.get(),
                        (SchemeResetter) this.provider8.get(),
                        (SchemeNavigatorHolder) this.provider9.get(),
                        (ScreenNavigatorHolder) this.provider10.get(),
                        (SchemeOpener) this.provider11.get(),
                        (RatingDependencies) this.provider12.get(),
                        (RatingPrompter) this.provider13.get()
                );
                return schemeViewModel;
            }
        }
    }
}
