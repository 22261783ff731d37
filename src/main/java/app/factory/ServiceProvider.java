/*
 * Builds one of several types on demand, picked by the kind fixed at construction. Each get() call
 * asks all seven dependency providers for their values, dependency1 first and dependency7 last, as
 * Java evaluates constructor arguments left to right. It casts each value to the type the chosen
 * constructor expects and returns a new instance; nothing is cached. The meaning of each
 * dependency slot therefore depends on kind, and a provider whose value does not match its cast
 * fails with ClassCastException only when get() runs.
 */
package app.factory;

import dagger.internal.Provider;

import android.content.Context;

import app.fragment.backstack.BackStackController;
import app.map.MapSchemeComponent;
import accent.AccentUseCase;
import app.scheme.stationselection.PickedStationResolver;
import app.scheme.stationselection.SchemeStateHolder;
import app.scheme2.PreferredSchemeComponentProvider;
import app.scheme2.SchemeComponentProvider;
import app.scheme2.SchemeFeature;
import scheme.SchemeRepository;
import app.scheme3.SchemeUpdateManager;

import scheme.view.SchemeComponentHolder;

import startup.StartupConfigParser;

import ui.lifecycle2.ActivityScope;

public final class ServiceProvider implements Provider {
    /**
     * 0 builds SpecialSchemeCoordinator and any other value builds SchemeStateHolder. Kinds 1 to 8
     * are the sign-in library's own bindings, which nothing in the program builds; 4, 6 and 8 are
     * second copies of use cases that the built AuthScreenFactory and PerformerSetFactory make (README).
     */
    public final int kind;
    /**
     * These slots are positional and their required types differ per kind: dependency2 must yield
     * a SchemeComponentProvider for kind 0 but a SchemeFeature for the default branch.
     */
    public final Provider dependency1;
    public final Provider dependency2;
    public final Provider dependency3;
    public final Provider dependency4;
    public final Provider dependency5;
    public final Provider dependency6;
    public final Provider dependency7;

    /**
     * Only stores the providers without calling them, so no dependency is created or type-checked
     * until get(); a null provider is accepted here and fails with NullPointerException on the
     * first get().
     */
    public ServiceProvider(Provider dependency1, Provider dependency2, Provider dependency3, Provider dependency4, Provider dependency5, Provider dependency6, Provider dependency7, int kind) {
        this.kind = kind;
        this.dependency1 = dependency1;
        this.dependency2 = dependency2;
        this.dependency3 = dependency3;
        this.dependency4 = dependency4;
        this.dependency5 = dependency5;
        this.dependency6 = dependency6;
        this.dependency7 = dependency7;
    }

    @Override
    public final Object get() {
        // Only kinds 0, 1, 2, 3, 5 and 7 have their own case; 4, 6 and every other int, negatives
        // included, reach the default branch.
        switch (this.kind) {
            case 0:
                // If any provider throws while its argument is being evaluated, the providers in
                // later slots are never asked for a value and no object is built.
                return new SpecialSchemeCoordinator((PreferredSchemeComponentProvider) this.dependency1.get(), (SchemeComponentProvider) this.dependency2.get(), (SchemeRepository) this.dependency3.get(), (ActivityScope) this.dependency4.get(), (StartupConfigParser) this.dependency5.get(), (BackStackController) this.dependency6.get(), (SchemeUpdateManager) this.dependency7.get());
            case 1:
                // R8's analytics.E_2 is the sign-in flow's AnalyticsTracker (its P_2 the library's analytics EventReporter).
                return new com.yandex.passport.internal.analytics.AnalyticsTracker((Context) dependency1.get(), (com.yandex.passport.internal.storage.PreferenceStorage) dependency2.get(), (com.yandex.passport.internal.account.CurrentAccountManager) dependency3.get(), (com.yandex.passport.internal.database.DatabaseHelper) dependency4.get(), (com.yandex.passport.internal.analytics.EventReporter) dependency5.get(), (com.yandex.passport.internal.properties.PassportProperties2) dependency6.get(), (com.yandex.passport.common.Clock) dependency7.get());
            case 2:
                // Kind 2 groups six use cases and a UrlRestorer into a single holder object.
                return new com.yandex.passport.internal.sloth.UrlUseCaseDependencies((com.yandex.passport.internal.usecase.GetAuthorizationUrlUseCase) dependency1.get(), (com.yandex.passport.internal.usecase.ui.AuthQrRetryingUseCase) dependency2.get(), (com.yandex.passport.internal.usecase.ui.ShowAuthCodeRetryingUseCase) dependency3.get(), (com.yandex.passport.internal.usecase.ui.ScopeAuthUrlUseCase) dependency4.get(), (com.yandex.passport.internal.usecase.ui.ScopeUrlUseCase) dependency5.get(), (com.yandex.passport.internal.usecase.ui.PicturePushUrlUseCase) dependency6.get(), (com.yandex.passport.internal.network.UrlRestorer) dependency7.get());
            case 3:
                // Kinds 3, 5 and 7 all take CoroutineDispatchers in slot 1, but
                // EnvironmentDataMapper sits in slot 7 for kinds 3 and 5 and in slot 6 for kind 7,
                // so providers cannot be reused between them position for position.
                return new com.yandex.passport.internal.upgrader.CompleteUpgradeUseCase((com.yandex.passport.common.coroutine.CoroutineDispatchers) dependency1.get(), (com.yandex.passport.internal.core.accounts.SynchronizedAccountProvider) dependency2.get(), (com.yandex.passport.data.network.CompleteStatusRequest) dependency3.get(), (com.yandex.passport.internal.UiLanguageProvider) dependency4.get(), (com.yandex.passport.internal.upgrader.UpgradeStatusWriter) dependency5.get(), (com.yandex.passport.internal.report.reporters.EventFeatureReporter) dependency6.get(), (com.yandex.passport.internal.network.mappers.EnvironmentDataMapper) dependency7.get());
            // R8's usecase.L_2 written over these parts (EnvironmentRequestUseCase; C1_2, w_2 and U_2 written bare).
            case 5:
                return new com.yandex.passport.internal.usecase.EnvironmentRequestUseCase((com.yandex.passport.common.coroutine.CoroutineDispatchers) dependency1.get(), (com.yandex.passport.data.network.UserDataRequest) dependency2.get(), (com.yandex.passport.internal.network.BaseBackendUrlDispatcher) dependency3.get(), (com.yandex.passport.internal.usecase.AccountDataUseCase) dependency4.get(), (com.yandex.passport.internal.usecase.AccountResultUseCase) dependency5.get(), (com.yandex.passport.common.common.ApplicationDetailsProvider) dependency6.get(), (com.yandex.passport.internal.network.mappers.EnvironmentDataMapper) dependency7.get());
            case 7:
                // Kind 7 expects, in slot 5, the same properties type that kind 1 reads from slot
                // 6, so a shared provider has to be placed differently for each.
                return new com.yandex.passport.internal.usecase.authorize.AuthorizeByPasswordUseCase((com.yandex.passport.common.coroutine.CoroutineDispatchers) dependency1.get(), (com.yandex.passport.internal.usecase.SaveAccountUseCase) dependency2.get(), (com.yandex.passport.data.network.ApiRequest2) dependency3.get(), (com.yandex.passport.internal.report.reporters.ExternalAnalyticsReporter) dependency4.get(), (com.yandex.passport.internal.properties.PassportProperties2) dependency5.get(), (com.yandex.passport.internal.network.mappers.EnvironmentDataMapper) dependency6.get(), (com.yandex.passport.internal.network.mappers.AuthorizationResultDataMapper) dependency7.get());
            // Both kind 0 and the default branch read PreferredSchemeComponentProvider from
            // dependency1, but BackStackController moves from slot 6 for kind 0 to slot 5 here.
            default:
                // Any kind other than 0 lands here, so an out-of-range kind builds a
                // SchemeStateHolder rather than throwing.
                return new SchemeStateHolder((PreferredSchemeComponentProvider) this.dependency1.get(), (SchemeFeature) this.dependency2.get(), (PickedStationResolver) this.dependency3.get(), (SchemeComponentHolder) this.dependency4.get(), (BackStackController) this.dependency5.get(), (AccentUseCase) this.dependency6.get(), (MapSchemeComponent) this.dependency7.get());
        }
    }
}
