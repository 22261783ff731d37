/*
 * Multi-purpose dagger Provider that builds one of four objects chosen by an integer id fixed at
 * construction: ActorMiddlewares, GetClientTokenUseCase, LogoutUserUseCase or VpnBlockCheckHelper.
 * The ten dependency providers are untyped and their meaning changes with the id; get resolves all
 * ten in order and casts each to the parameter type of the chosen constructor. One class thus
 * serves several bindings that each take exactly ten arguments.
 */
package com.yandex.passport.internal.ui.bouncer.model.middleware;

import dagger.internal.Provider;
import com.yandex.passport.common.coroutine.CoroutineDispatchers;
import com.yandex.passport.common.coroutine.CoroutineScopes;
import com.yandex.passport.data.network.ClientOrMasterTokenRequest;
import com.yandex.passport.internal.account.CurrentAccountStorage;
import com.yandex.passport.internal.analytics.EventReporter;
import com.yandex.passport.internal.common.CommonComponent;
import com.yandex.passport.internal.config.PassportConfig;
import com.yandex.passport.internal.core.accounts.AccountsUpdater;
import com.yandex.passport.internal.core.accounts.MemberAccountRepository;
import com.yandex.passport.internal.core.accounts.SynchronizedAccountProvider;
import com.yandex.passport.internal.core.tokens.ClientTokenDroppingInteractor;
import com.yandex.passport.internal.database.ClientTokenDao;
import com.yandex.passport.internal.database.DatabaseHelper;
import com.yandex.passport.internal.flags.FlagRepository;
import com.yandex.passport.internal.network.mappers.EnvironmentDataMapper;
import com.yandex.passport.internal.properties.PassportProperties2;
import com.yandex.passport.internal.properties.PropertyUpdater;
import com.yandex.passport.internal.push.PushSubscriber;
import com.yandex.passport.internal.push.PushSubscriptionStarter;
import com.yandex.passport.internal.report.reporters.LoginReporter;
import com.yandex.passport.internal.report.reporters.PlaceReporter;
import com.yandex.passport.internal.sloth.ConnectionSnapshotProvider;
import com.yandex.passport.internal.usecase.GetClientTokenUseCase;
import com.yandex.passport.internal.usecase.LogoutUserUseCase;
import com.yandex.passport.internal.usecase.ResetMigrationFlagsUseCase;
import com.yandex.passport.internal.usecase.vpn.VpnBlockCheckHelper;
import com.yandex.passport.internal.usecase.vpn.VpnBlockCheckUseCase;

public final class UseCaseProviderFactory implements Provider {
    /**
     * Selects the branch in get; 0, 1 and 2 pick a specific type, and every other value, negatives
     * included, falls to the default branch.
     */
    public final int factoryId;
    /**
     * Positional slot whose expected type depends on factoryId, e.g. dependency1 must yield a
     * DeleteAccountMiddleware for id 0 but CoroutineDispatchers for ids 1, 2 and the default.
     */
    public final Provider dependency1;
    public final Provider dependency2;
    public final Provider dependency3;
    public final Provider dependency4;
    public final Provider dependency5;
    public final Provider dependency6;
    public final Provider dependency7;
    public final Provider dependency8;
    public final Provider dependency9;
    public final Provider dependency10;

    /**
     * The id comes last, after the ten providers; every branch of get dereferences all ten, so
     * none may be null or get throws NullPointerException.
     */
    public UseCaseProviderFactory(Provider dep1, Provider dep2, Provider dep3, Provider dep4, Provider dep5,
            Provider dep6, Provider dep7, Provider dep8, Provider dep9, Provider dep10, int id) {
        this.factoryId = id; this.dependency1 = dep1; this.dependency2 = dep2; this.dependency3 = dep3; this.dependency4 = dep4;
        this.dependency5 = dep5; this.dependency6 = dep6; this.dependency7 = dep7; this.dependency8 = dep8;
        this.dependency9 = dep9; this.dependency10 = dep10;
    }

    @Override
    public final Object get() {
        // Each branch evaluates dependency1 through dependency10 left to right, so provider side
        // effects run in that order; a provider returning the wrong type throws ClassCastException
        // at its cast and leaves later providers uncalled.
        switch (factoryId) {
            // For id 0, ten middleware providers are combined into one ActorMiddlewares holder.
            case 0:
                // ActorMiddlewares - 10 dependencies
                return new ActorMiddlewares(
                        (DeleteAccountMiddleware) dependency1.get(),
                        (GetClientTokenMiddleware) dependency2.get(),
                        (StartupMiddleware) dependency3.get(),
                        (UpgradeUrlMiddleware) dependency4.get(),
                        (VerifyResultMiddleware) dependency5.get(),
                        (CurrentAccountMiddleware) dependency6.get(),
                        (RestartMiddleware) dependency7.get(),
                        (AccountsInitMiddleware) dependency8.get(),
                        (SelectAccountByUidMiddleware) dependency9.get(),
                        (CreateProfileMiddleware) dependency10.get());

            // Id 1 wires CoroutineDispatchers first and EnvironmentDataMapper last, with
            // PushSubscriptionStarter in slot 7 and PushSubscriber in slot 9.
            case 1:
                // GetClientTokenUseCase - 10 dependencies
                return new GetClientTokenUseCase(
                        (CoroutineDispatchers) dependency1.get(),
                        (PassportProperties2) dependency2.get(),
                        (ClientTokenDao) dependency3.get(),
                        (AccountsUpdater) dependency4.get(),
                        (ClientOrMasterTokenRequest) dependency5.get(),
                        (DatabaseHelper) dependency6.get(),
                        (PushSubscriptionStarter) dependency7.get(),
                        (PlaceReporter) dependency8.get(),
                        (PushSubscriber) dependency9.get(),
                        (EnvironmentDataMapper) dependency10.get());

            // Id 2 also takes CoroutineDispatchers from slot 1, and PushSubscriber stays in slot
            // 9, while PushSubscriptionStarter moves from slot 7 to slot 10, so the same providers
            // cannot be reused slot for slot.
            case 2:
                // LogoutUserUseCase - 10 dependencies
                return new LogoutUserUseCase(
                        (CoroutineDispatchers) dependency1.get(),
                        (SynchronizedAccountProvider) dependency2.get(),
                        (ClientTokenDroppingInteractor) dependency3.get(),
                        (CurrentAccountStorage) dependency4.get(),
                        (EventReporter) dependency5.get(),
                        (ResetMigrationFlagsUseCase) dependency6.get(),
                        (MemberAccountRepository) dependency7.get(),
                        (FlagRepository) dependency8.get(),
                        (PushSubscriber) dependency9.get(),
                        (PushSubscriptionStarter) dependency10.get());

            // Any id other than 0, 1 or 2 lands here, e.g. 3 or -1 both build a
            // VpnBlockCheckHelper; FlagRepository sits in slot 6 here versus slot 8 for id 2, and
            // CurrentAccountStorage in slot 7 versus slot 4.
            default:
                // VpnBlockCheckHelper - 10 dependencies
                return new VpnBlockCheckHelper(
                        (CoroutineDispatchers) dependency1.get(),
                        (CoroutineScopes) dependency2.get(),
                        (VpnBlockCheckUseCase) dependency3.get(),
                        (CommonComponent) dependency4.get(),
                        (PassportConfig) dependency5.get(),
                        (FlagRepository) dependency6.get(),
                        (CurrentAccountStorage) dependency7.get(),
                        (ConnectionSnapshotProvider) dependency8.get(),
                        (PropertyUpdater) dependency9.get(),
                        (LoginReporter) dependency10.get());
        }
    }
}
