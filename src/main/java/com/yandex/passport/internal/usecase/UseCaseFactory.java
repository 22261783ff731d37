/*
 * get switches on id and builds a new object on every call, pulling each of the four providers
 * exactly once, first to fourth, and passing the results by position to the chosen constructor.
 * Nothing is cached here, so two get calls return two separate instances, and the providers
 * themselves decide whether their own values are shared. All fields are set once in the
 * constructor, so a given factory always builds the same type.
 */
package com.yandex.passport.internal.usecase;

import permissionstate.PermissionsViewModel;
import app.scheme2.DarkModeUseCase;
import app.scheme2.PreferredSchemeComponentProvider;
import app.scheme2.SchemeFeature;
import app.scheme2.SchemeLanguageHolder;
import scheme.SchemeRepository;
import app.scheme2.SchemeSearchDependencies;
import app.scheme2.SchemeSelector;
import app.scheme2.SchemeStore;
import app.main.PreferencesProvider;
import app.scheme.StringResourceProvider;
import app.scheme.update.SchemeUpdateDependencies;
import app.scheme3.SchemeUpdateManager;
import identity.UserIdentifierProvider;
import ads.feed.AdsManagerProvider;
import dagger.internal.Provider;
import com.yandex.passport.common.coroutine.CoroutineDispatchers;
import com.yandex.passport.common.ui.lang.UiLanguageProvider;
import com.yandex.passport.common.common.ApplicationDetailsProvider;
import com.yandex.passport.data.mapper.UserInfoMapper;
import com.yandex.passport.data.network.ResponseRequest;
import com.yandex.passport.data.network.ResponseTransformRequest;
import com.yandex.passport.internal.account.CurrentAccountStorage;
import com.yandex.passport.internal.analytics.EventReporter;
import com.yandex.passport.internal.core.accounts.AccountRemover;
import com.yandex.passport.internal.core.accounts.SynchronizedAccountProvider;
import com.yandex.passport.internal.database.DatabaseHelper;
import com.yandex.passport.internal.network.UrlRestorer;
import com.yandex.passport.internal.network.mappers.EnvironmentDataMapper;
import com.yandex.passport.internal.usecase.ui.DeleteAccountUseCase;
import com.yandex.passport.internal.usecase.ui.RegisterPhonishUseCase;
import com.yandex.passport.internal.usecase.ui.RestoreUrlUseCase;
import com.yandex.passport.internal.usecase.ui.SendSmsCodeUseCase;
import network.NetworkMonitor;
import io.reactivex.Scheduler;
import scheme.storage.SchemeSettingsHolder;

/**
 * Builds one of ten object types from four providers. id picks the type, and each provider must
 * yield the type cast for that id. The program makes ids 5 to 9; ids 0 to 4 are the sign-in
 * library's use cases.
 */
public final class UseCaseFactory implements Provider {

    /**
     * Slot order matters: for ids 0 to 4 this slot must yield CoroutineDispatchers, and for ids 6
     * and 7 a PreferredSchemeComponentProvider.
     */
    public final Provider firstProvider;
    /**
     * The expected type here varies by id, for example SchemeRepository for id 5 but
     * PreferredSchemeComponentProvider for id 8.
     */
    public final Provider secondProvider;
    public final Provider thirdProvider;
    public final Provider fourthProvider;
    // selects which object get() builds
    public final int id;

    /**
     * The id is not checked here; an unknown value only shows up in get, where it falls to the
     * default branch.
     */
    public UseCaseFactory(Provider provider, Provider provider2, Provider provider3, Provider provider4, int i) {
        this.id = i;
        this.firstProvider = provider;
        this.secondProvider = provider2;
        this.thirdProvider = provider3;
        this.fourthProvider = provider4;
    }

    @Override
    public final Object get() {
        // Arguments are evaluated left to right, so if a provider yields the wrong type, the
        // ClassCastException comes after the earlier providers' get calls have already run.
        switch (this.id) {
            case 0:
                return new SetCurrentAccountUseCase((CoroutineDispatchers) this.firstProvider.get(), (SynchronizedAccountProvider) this.secondProvider.get(), (CurrentAccountStorage) this.thirdProvider.get(), (EventReporter) this.fourthProvider.get());
            case 1:
                return new DeleteAccountUseCase((CoroutineDispatchers) this.firstProvider.get(), (AccountRemover) this.secondProvider.get(), (EventReporter) this.thirdProvider.get(), (DatabaseHelper) this.fourthProvider.get());
            case 2:
                return new RegisterPhonishUseCase((CoroutineDispatchers) this.firstProvider.get(), (ResponseTransformRequest) this.secondProvider.get(), (EnvironmentDataMapper) this.thirdProvider.get(), (UserInfoMapper) this.fourthProvider.get());
            // RestoreUrlUseCase takes GetAuthorizationUrlUseCase from thirdProvider, so for this
            // id that slot supplies another use case rather than a plain service.
            case 3:
                return new RestoreUrlUseCase((CoroutineDispatchers) this.firstProvider.get(), (UrlRestorer) this.secondProvider.get(), (GetAuthorizationUrlUseCase) this.thirdProvider.get(), (UiLanguageProvider) this.fourthProvider.get());
            case 4:
                return new SendSmsCodeUseCase((CoroutineDispatchers) this.firstProvider.get(), (ResponseRequest) this.secondProvider.get(), (ApplicationDetailsProvider) this.thirdProvider.get(), (EnvironmentDataMapper) this.fourthProvider.get());
            // SchemeRepository sits in a different slot for each id: second here, third for id 7
            // and first in the default branch, so one repository provider must be wired to the
            // matching position each time.
            case 5:
                return new SchemeSearchDependencies((PermissionsViewModel) this.firstProvider.get(), (SchemeRepository) this.secondProvider.get(), (PreferencesProvider) this.thirdProvider.get(), (SchemeSettingsHolder) this.fourthProvider.get());
            case 6:
                return new SchemeStore((PreferredSchemeComponentProvider) this.firstProvider.get(), (SchemeFeature) this.secondProvider.get(), (SchemeLanguageHolder) this.thirdProvider.get(), (DarkModeUseCase) this.fourthProvider.get());
            case 7:
                return new SchemeSelector((PreferredSchemeComponentProvider) this.firstProvider.get(), (PreferencesProvider) this.secondProvider.get(), (SchemeRepository) this.thirdProvider.get(), (SchemeUpdateManager) this.fourthProvider.get());
            // Only id 8 takes a Scheduler, in the fourth slot.
            case 8:
                return new AdsManagerProvider((UserIdentifierProvider) this.firstProvider.get(), (PreferredSchemeComponentProvider) this.secondProvider.get(), (StringResourceProvider) this.thirdProvider.get(), (Scheduler) this.fourthProvider.get());
            // Catches every id other than 0 to 8, negatives included: id 9 and id 42 both build
            // SchemeUpdateDependencies without any error.
            default:
                return new SchemeUpdateDependencies((SchemeRepository) this.firstProvider.get(), (SchemeUpdateManager) this.secondProvider.get(), (PreferencesProvider) this.thirdProvider.get(), (NetworkMonitor) this.fourthProvider.get());
        }
    }
}
