/*
 * Implements a provider that uses a fixed selector to choose which constructor to call, filling
 * its slots from five injected providers in order. One selector builds the routing session
 * manager; the rest build network requests, use cases and UI parts of the sign-in library. The
 * selector is set at construction, so one instance always yields the same kind of object, and the
 * caller must wire each provider to the slot that selector expects.
 */
package app.routing

import android.app.Activity
import android.content.Context
import io.reactivex.Scheduler
import app.scheme2.PreferredSchemeComponentProvider
import ads.feed.AdsProviderHolder
import dagger.internal.Provider
import com.yandex.passport.common.analytics.AnalyticsHelper
import com.yandex.passport.common.common.ApplicationDetailsProvider
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.data.network.TransformingRequest
import com.yandex.passport.common.network.OkHttpRequestUseCase
import com.yandex.passport.data.network.core.NetworkMarker
import com.yandex.passport.data.network.d0_2
import com.yandex.passport.data.network.e5_2
import com.yandex.passport.data.network.i0_2
import com.yandex.passport.data.network.k5_2
import com.yandex.passport.data.network.p_2
import com.yandex.passport.data.network.t_2
import com.yandex.passport.data.network.core.RequestExecutor
import com.yandex.passport.internal.network.BackendReporter
import com.yandex.passport.internal.badges.BadgesFetcher
import com.yandex.passport.internal.badges.BadgesStorage
import com.yandex.passport.internal.clipboard.ClipboardController
import com.yandex.passport.internal.network.mappers.EnvironmentDataMapper
import com.yandex.passport.internal.report.reporters.JsonReporter
import com.yandex.passport.internal.ui.authsdk.ErrorSlabComponent
import com.yandex.passport.internal.ui.bouncer.error.ErrorScreenView
import com.yandex.passport.data.network.BiometricTrackInitRequest
import com.yandex.passport.data.network.CheckAgeByTrackIdRequest
import com.yandex.passport.data.network.CookieByTokenRequest
import com.yandex.passport.data.network.ErrorAwareApiRequest
import com.yandex.passport.internal.core.accounts.SynchronizedAccountProvider
import com.yandex.passport.internal.report.reporters.CheckAgeReporter
import com.yandex.passport.internal.report.reporters.JwtReporter
import com.yandex.passport.internal.report.reporters.OAuthReporter
import com.yandex.passport.internal.report.reporters.ReporterUnit
import com.yandex.passport.internal.usecase.BiometricTrackInitUseCase
import com.yandex.passport.internal.usecase.CheckAgeUseCase
import com.yandex.passport.internal.usecase.FetchJwtTokenUseCase
import com.yandex.passport.internal.usecase.GetCookieByTokenUseCase
import com.yandex.passport.data.network.token.MailishSocialMasterTokenRequest
import com.yandex.passport.internal.UiLanguageProvider
import com.yandex.passport.internal.core.tokens.ClientTokenDroppingWrapper
import com.yandex.passport.internal.credentials.MasterCredentialsProvider
import com.yandex.passport.internal.database.DatabaseHelper
import com.yandex.passport.internal.usecase.FetchAndSaveModernAccountUseCase
import com.yandex.passport.internal.usecase.GetAuthorizationUrlUseCase
import com.yandex.passport.internal.usecase.I0_2
import com.yandex.passport.internal.usecase.SuggestedLanguageUseCase
import com.yandex.passport.internal.usecase.ui.FetchAndSaveAccountUseCase
import com.yandex.passport.internal.usecase.ui.ScopeAuthUrlUseCase
import com.yandex.passport.internal.usecase.ui.ScopeUrlUseCase
import com.yandex.passport.internal.usecase.ui.e0_2

/**
 * The providers are stored untyped and read only inside get(), never at construction.
 */
class ServiceProviderFactory(val dependency1: Provider<*>, val dependency2: Provider<*>, val dependency3: Provider<*>, val dependency4: Provider<*>, val dependency5: Provider<*>, val switchId: Int)
    : Provider<Any> {
    /**
     * Builds the instance selected by [switchId] from the five wrapped providers.
     */
    override fun get(): Any {
        // Every call builds a fresh object and calls get() on all five providers again; nothing is
        // cached here. Each result is cast to the exact type its slot expects. A provider of the
        // wrong type therefore throws ClassCastException only when get() runs, not when the
        // factory is created.
        return when (switchId) {
            0 -> {
                // Slot order matters here: dependency1 must give the preferred scheme component
                // provider and dependency5 the scheduler.
                RouteSessionManager(dependency1.get() as PreferredSchemeComponentProvider, dependency2.get() as RouteSelectionRepository, dependency3.get() as RoutesProvider, dependency4.get() as AdsProviderHolder, dependency5.get() as Scheduler)
            }
            1 -> {
                // Selectors 1 to 3 share their first three slots (dispatchers, HTTP request use
                // case, backend reporter) and differ only in the last two.
                t_2(dependency1.get() as CoroutineDispatchers, dependency2.get() as OkHttpRequestUseCase, dependency3.get() as BackendReporter, dependency4.get() as p_2, dependency5.get() as RequestExecutor)
            }
            2 -> {
                // Unlike selector 1, this and selector 3 take a NetworkMarker in slot 5 rather
                // than a RequestExecutor.
                i0_2(dependency1.get() as CoroutineDispatchers, dependency2.get() as OkHttpRequestUseCase, dependency3.get() as BackendReporter, dependency4.get() as d0_2, dependency5.get() as NetworkMarker)
            }
            3 -> {
                k5_2(dependency1.get() as CoroutineDispatchers, dependency2.get() as OkHttpRequestUseCase, dependency3.get() as BackendReporter, dependency4.get() as e5_2, dependency5.get() as NetworkMarker)
            }
            5 -> {
                // Slot 3 here is a TransformingRequest and slot 4 a JSON reporter, the only branch
                // to use either.
                BadgesFetcher(dependency1.get() as CoroutineDispatchers, dependency2.get() as BadgesStorage, dependency3.get() as TransformingRequest, dependency4.get() as JsonReporter, dependency5.get() as EnvironmentDataMapper)
            }
            6 -> {
                // Two packages each have a class named b_2, so both are written fully qualified to
                // keep slots 4 and 5 apart.
                com.yandex.passport.internal.core.auth.a_2(dependency1.get() as Context, dependency2.get() as I0_2, dependency3.get() as DatabaseHelper, dependency4.get() as com.yandex.passport.internal.core.announcing.b_2, dependency5.get() as com.yandex.passport.internal.account.b_2)
            }
            10 -> {
                // Slot 1 must yield an Activity, so this selector can only be served where an
                // Activity is available.
                ErrorSlabComponent(dependency1.get() as Activity, dependency2.get() as ErrorScreenView, dependency3.get() as ApplicationDetailsProvider, dependency4.get() as AnalyticsHelper, dependency5.get() as ClipboardController)
            }
            13 -> {
                // Selectors 13, 14, 16 and 17 share one slot pattern: dispatchers, synchronized
                // account provider, a request, the environment mapper and a reporter; only the
                // request and reporter types differ between them.
                BiometricTrackInitUseCase(dependency1.get() as CoroutineDispatchers, dependency2.get() as SynchronizedAccountProvider, dependency3.get() as BiometricTrackInitRequest, dependency4.get() as EnvironmentDataMapper, dependency5.get() as ReporterUnit)
            }
            14 -> {
                // The request in slot 3 and the reporter in slot 5 must be the age-check types,
                // not those of selector 13.
                CheckAgeUseCase(dependency1.get() as CoroutineDispatchers, dependency2.get() as SynchronizedAccountProvider, dependency3.get() as CheckAgeByTrackIdRequest, dependency4.get() as EnvironmentDataMapper, dependency5.get() as CheckAgeReporter)
            }
            16 -> {
                // Slot 5 takes the OAuth reporter, so the provider wired there must differ from
                // the JWT one used by selector 17.
                GetCookieByTokenUseCase(dependency1.get() as CoroutineDispatchers, dependency2.get() as SynchronizedAccountProvider, dependency3.get() as CookieByTokenRequest, dependency4.get() as EnvironmentDataMapper, dependency5.get() as OAuthReporter)
            }
            17 -> {
                // Slot 3 takes the general error-aware request type rather than a dedicated
                // request class.
                FetchJwtTokenUseCase(dependency1.get() as CoroutineDispatchers, dependency2.get() as SynchronizedAccountProvider, dependency3.get() as ErrorAwareApiRequest, dependency4.get() as EnvironmentDataMapper, dependency5.get() as JwtReporter)
            }
            20 -> {
                // The environment mapper moves to slot 5 here, so the slot pattern of selectors 13
                // to 17 does not apply.
                FetchAndSaveAccountUseCase(dependency1.get() as CoroutineDispatchers, dependency2.get() as FetchAndSaveModernAccountUseCase, dependency3.get() as MailishSocialMasterTokenRequest, dependency4.get() as MasterCredentialsProvider, dependency5.get() as EnvironmentDataMapper)
            }
            21 -> {
                // The only branch with six arguments: the third is built inline on each call
                // rather than taken from a provider, so the five providers fill slots 1, 2, 4, 5
                // and 6.
                com.yandex.passport.internal.usecase.ui.S_2(dependency1.get() as e0_2, dependency2.get() as UiLanguageProvider, com.yandex.passport.internal.ui.e_2(), dependency3.get() as SuggestedLanguageUseCase, dependency4.get() as com.yandex.passport.internal.usecase.ui.r_2, dependency5.get() as CoroutineDispatchers)
            }
            // The sign-in library's selectors 4, 7-9, 11, 12, 15, 18 and 19 are second copies of its built
            // graphs, left out (README, "Files out of the build"); they land in the last branch.
            else -> {
                // Any selector not matched above, negative values included, builds this use case;
                // slot 3 expects the UiLanguageProvider from the common package, not the internal
                // one imported for selector 21.
                ScopeAuthUrlUseCase(dependency1.get() as CoroutineDispatchers, dependency2.get() as GetAuthorizationUrlUseCase, dependency3.get() as com.yandex.passport.common.ui.lang.UiLanguageProvider, dependency4.get() as ClientTokenDroppingWrapper, dependency5.get() as ScopeUrlUseCase)
            }
        }
    }
}
