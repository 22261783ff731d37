package com.yandex.passport.data.network

import com.yandex.passport.common.Clock
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.network.OkHttpRequestUseCase
import com.yandex.passport.common.permission.PermissionChecker
import com.yandex.passport.internal.flags.FlagRepository
import com.yandex.passport.internal.flags.Flags
import com.yandex.passport.internal.flags.experiments.ExperimentsFlags
import com.yandex.passport.internal.flags.experiments.ExperimentsFlagsHolder
import com.yandex.passport.internal.flags.experiments.ExperimentsHolder
import com.yandex.passport.internal.flags.experiments.SlothExperimentsProvider
import com.yandex.passport.internal.network.BackendReporter
import com.yandex.passport.internal.ui.bouncer.BouncerSlotRenderer
import com.yandex.passport.internal.ui.bouncer.model.middleware.BouncerMiddleware
import com.yandex.passport.internal.ui.bouncer.sloth.SwitchingProvider as BouncerSwitchingProvider
import com.yandex.passport.internal.ui.sloth.SlothDependenciesFactory
import com.yandex.passport.internal.usecase.GetClientTokenUseCase
import com.yandex.passport.internal.usecase.ui.EventReporterHolder
import com.yandex.passport.internal.usecase.ui.PrimaryAccountUseCase
import com.yandex.passport.sloth.EventSender
import com.yandex.passport.sloth.Reporter
import com.yandex.passport.sloth.SlothController
import com.yandex.passport.sloth.SlothExperiments
import com.yandex.passport.sloth.command.performers.ReadyPerformer
import com.yandex.passport.sloth.data.SlothParams
import com.yandex.passport.sloth.dependencies.SlothDependencies
import com.yandex.passport.sloth.dependencies.SlothPerformConfiguration
import component.SlothPerformConfigurationBuilder
import di.RequestFactoryProvider
import inject.ComponentProvider
import app.network.mapper.ApiResultAdapter
import dagger.internal.Provider

// Builds the binding selected by caseIndex from the stored providers.
class SwitchingProvider<T> : Provider<T> {
    /**
     * Takes all four providers as Provider<*>. When every argument is a Provider<*>, Kotlin picks this
     * overload over the next one because it is more specific, so the last provider becomes
     * extraProvider here.
     */
    constructor(coroutineDispatchers: Provider<*>, okHttpRequestUseCase: Provider<*>, backendReporter: Provider<*>, extraProvider: Provider<*>, caseIndex: Int) {
        this.caseIndex = caseIndex
        this.coroutineDispatchers = coroutineDispatchers
        this.okHttpRequestUseCase = okHttpRequestUseCase
        this.backendReporter = backendReporter
        this.extraProvider = extraProvider
    }
    
    /**
     * Here the first argument is stored as extraProvider. Only a first argument that is not a
     * Provider<*> reaches this overload; otherwise the arguments shift positions.
     */
    constructor(extraProvider: Any, coroutineDispatchers: Provider<*>, okHttpRequestUseCase: Provider<*>, backendReporter: Provider<*>, caseIndex: Int) {
        this.caseIndex = caseIndex
        this.extraProvider = extraProvider
        this.coroutineDispatchers = coroutineDispatchers
        this.okHttpRequestUseCase = okHttpRequestUseCase
        this.backendReporter = backendReporter
    }
    
    /**
     * Fixes caseIndex at 27, which falls to the else branch of get(). That branch reads
     * backendReporter's a_5 field directly, so it must be a Ga.d_2. The assignment compiles only
     * because Ga.d_2 is a Provider<*>.
     */
    constructor(backendReporter: Ga.d_2<*>, coroutineDispatchers: Provider<*>, okHttpRequestUseCase: Provider<*>, extraProvider: SlothExperimentsProvider<*>) {
        this.caseIndex = 27
        this.backendReporter = backendReporter
        this.coroutineDispatchers = coroutineDispatchers
        this.okHttpRequestUseCase = okHttpRequestUseCase
        this.extraProvider = extraProvider
    }
    
    /**
     * Fixes caseIndex at 24. Case 24 casts extraProvider to BouncerSwitchingProvider, and this
     * signature guarantees that type.
     */
    constructor(coroutineDispatchers: Provider<*>, extraProvider: BouncerSwitchingProvider<*>, okHttpRequestUseCase: Provider<*>, backendReporter: Provider<*>) {
        this.caseIndex = 24
        this.coroutineDispatchers = coroutineDispatchers
        this.extraProvider = extraProvider
        this.okHttpRequestUseCase = okHttpRequestUseCase
        this.backendReporter = backendReporter
    }
    
    /**
     * The `as T` casts are erased and unchecked. A caller expecting the wrong T fails where it
     * uses the value, not here.
     */
    @SuppressWarnings("unchecked")
    override fun get(): T {
        // No instance is cached, so every call builds a new object and calls get() on the
        // providers again. Arguments are evaluated left to right, so providers are queried in
        // argument order. A mismatched extraProvider type fails only here, with
        // ClassCastException.
        return when (caseIndex) {
        // Cases 0-21 share the three network providers. They differ in the extraProvider type:
        // RequestFactoryProvider for 0-9, ComponentProvider for 12 and 14,
        // RequestFactorySwitchingProvider for the rest. Extra arguments sit at a different
        // position for each constructor and must match it.
        0 -> BiometricTrackInitRequest(
                    coroutineDispatchers.get() as CoroutineDispatchers,
                    okHttpRequestUseCase.get() as OkHttpRequestUseCase,
                    backendReporter.get() as BackendReporter,
                    (extraProvider as RequestFactoryProvider<*>).get() as ChooserMarkerExt,
                    com.bumptech.glide.a_2(1),
                    ) as T
        1 -> AuthSessionRequest(
                    coroutineDispatchers.get() as CoroutineDispatchers,
                    okHttpRequestUseCase.get() as OkHttpRequestUseCase,
                    backendReporter.get() as BackendReporter,
                    (extraProvider as RequestFactoryProvider<*>).get() as AuthSessionRequestFactory,
                    com.bumptech.glide.c_2(1),
                    ) as T
        2 -> ApiRequest(
                    coroutineDispatchers.get() as CoroutineDispatchers,
                    okHttpRequestUseCase.get() as OkHttpRequestUseCase,
                    backendReporter.get() as BackendReporter,
                    (extraProvider as RequestFactoryProvider<*>).get() as ProfileExistsByTokenExecutor,
                    ) as T
        3 -> CheckAgeByTrackIdRequest(
                    coroutineDispatchers.get() as CoroutineDispatchers,
                    okHttpRequestUseCase.get() as OkHttpRequestUseCase,
                    backendReporter.get() as BackendReporter,
                    (extraProvider as RequestFactoryProvider<*>).get() as CheckAgeByTrackIdRequest.Factory,
                    ) as T
        4 -> ResponseTransformRequest<ResponseTransformRequestParams, RegisterPhonishResult>(
                    coroutineDispatchers.get() as CoroutineDispatchers,
                    okHttpRequestUseCase.get() as OkHttpRequestUseCase,
                    backendReporter.get() as BackendReporter,
                    com.yandex.passport.common.core.IntentFactory(1),
                    (extraProvider as RequestFactoryProvider<*>).get() as ResponseTransformRequestFactory,
                    ) as T
        5 -> ResponseRequest(
                    coroutineDispatchers.get() as CoroutineDispatchers,
                    okHttpRequestUseCase.get() as OkHttpRequestUseCase,
                    backendReporter.get() as BackendReporter,
                    ApiResultAdapter(2),
                    (extraProvider as RequestFactoryProvider<*>).get() as ResponseRequestFactory,
                    ) as T
        6 -> SimpleApiRequest(
                    coroutineDispatchers.get() as CoroutineDispatchers,
                    okHttpRequestUseCase.get() as OkHttpRequestUseCase,
                    backendReporter.get() as BackendReporter,
                    (extraProvider as RequestFactoryProvider<*>).get() as SimpleApiRequestFactory,
                    ) as T
        7 -> CountrySuggestionRequest(
                    coroutineDispatchers.get() as CoroutineDispatchers,
                    okHttpRequestUseCase.get() as OkHttpRequestUseCase,
                    backendReporter.get() as BackendReporter,
                    (extraProvider as RequestFactoryProvider<*>).get() as CountrySuggestionRequestFactory,
                    ) as T
        8 -> FactoryRequest(
                    coroutineDispatchers.get() as CoroutineDispatchers,
                    okHttpRequestUseCase.get() as OkHttpRequestUseCase,
                    backendReporter.get() as BackendReporter,
                    (extraProvider as RequestFactoryProvider<*>).get() as CodeByCookieRequestFactory,
                    ) as T
        9 -> TransformingApiRequest(
                    coroutineDispatchers.get() as CoroutineDispatchers,
                    okHttpRequestUseCase.get() as OkHttpRequestUseCase,
                    backendReporter.get() as BackendReporter,
                    com.yandex.passport.common.core.IntentFactory(2),
                    (extraProvider as RequestFactoryProvider<*>).get() as AccountSelection,
                    ) as T
        // From here on, extraProvider is cast to RequestFactorySwitchingProvider, not
        // RequestFactoryProvider. Passing the wrong kind throws at get().
        10 -> DeviceCodeRequest(
                    coroutineDispatchers.get() as CoroutineDispatchers,
                    okHttpRequestUseCase.get() as OkHttpRequestUseCase,
                    backendReporter.get() as BackendReporter,
                    (extraProvider as RequestFactorySwitchingProvider<*>).get() as DeviceCodeRequestFactory,
                    ApiResultAdapter(3),
                    com.bumptech.glide.a_2(3),
                    ) as T
        11 -> ResultTransformingRequest(
                    coroutineDispatchers.get() as CoroutineDispatchers,
                    okHttpRequestUseCase.get() as OkHttpRequestUseCase,
                    backendReporter.get() as BackendReporter,
                    com.bumptech.glide.c_2(3),
                    com.yandex.passport.common.core.IntentFactory(3),
                    (extraProvider as RequestFactorySwitchingProvider<*>).get() as ResultTransformingRequestFactory,
                    ) as T
        // One of the two ComponentProvider cases in the request range; 14 is the other.
        12 -> SuggestedLanguageRequest(
                    coroutineDispatchers.get() as CoroutineDispatchers,
                    okHttpRequestUseCase.get() as OkHttpRequestUseCase,
                    backendReporter.get() as BackendReporter,
                    (extraProvider as ComponentProvider<*>).get() as SuggestedLanguageRequestFactory,
                    ) as T
        13 -> TransformingRequest(
                    coroutineDispatchers.get() as CoroutineDispatchers,
                    okHttpRequestUseCase.get() as OkHttpRequestUseCase,
                    backendReporter.get() as BackendReporter,
                    ApiResultAdapter(4),
                    (extraProvider as RequestFactorySwitchingProvider<*>).get() as TransformingRequestFactory,
                    ) as T
        14 -> ApiRequest2<ByPasswordRequestData, AuthorizationResultData>(
                    coroutineDispatchers.get() as CoroutineDispatchers,
                    okHttpRequestUseCase.get() as OkHttpRequestUseCase,
                    backendReporter.get() as BackendReporter,
                    com.bumptech.glide.a_2(4),
                    (extraProvider as ComponentProvider<*>).get() as SomeRequestFactory,
                    ) as T
        15 -> ErrorAwareApiRequest(
                    coroutineDispatchers.get() as CoroutineDispatchers,
                    okHttpRequestUseCase.get() as OkHttpRequestUseCase,
                    backendReporter.get() as BackendReporter,
                    (extraProvider as RequestFactorySwitchingProvider<*>).get() as ErrorAwareApiRequestFactory,
                    com.bumptech.glide.a_2(5),
                    ) as T
        16 -> CheckVpnBlockRequest(
                    coroutineDispatchers.get() as CoroutineDispatchers,
                    okHttpRequestUseCase.get() as OkHttpRequestUseCase,
                    backendReporter.get() as BackendReporter,
                    (extraProvider as RequestFactorySwitchingProvider<*>).get() as CheckVpnBlockRequestFactory,
                    ) as T
        17 -> ApiRequest2<TokenRequestParams, UserInfoResponse>(
                    coroutineDispatchers.get() as CoroutineDispatchers,
                    okHttpRequestUseCase.get() as OkHttpRequestUseCase,
                    backendReporter.get() as BackendReporter,
                    ApiResultAdapter(6),
                    (extraProvider as RequestFactorySwitchingProvider<*>).get() as GetUserInfoRequestFactory,
                    ) as T
        18 -> BackendRequest(
                    coroutineDispatchers.get() as CoroutineDispatchers,
                    okHttpRequestUseCase.get() as OkHttpRequestUseCase,
                    backendReporter.get() as BackendReporter,
                    com.bumptech.glide.a_2(6),
                    (extraProvider as RequestFactorySwitchingProvider<*>).get() as BiometricRequestFactory,
                    ) as T
        19 -> SsoConfigRequest(
                    coroutineDispatchers.get() as CoroutineDispatchers,
                    okHttpRequestUseCase.get() as OkHttpRequestUseCase,
                    backendReporter.get() as BackendReporter,
                    (extraProvider as RequestFactorySwitchingProvider<*>).get() as SsoConfigRequestFactory,
                    com.bumptech.glide.c_2(6),
                    ) as T
        20 -> UpdateAvatarRequest(
                    coroutineDispatchers.get() as CoroutineDispatchers,
                    okHttpRequestUseCase.get() as OkHttpRequestUseCase,
                    backendReporter.get() as BackendReporter,
                    (extraProvider as RequestFactorySwitchingProvider<*>).get() as UpdateAvatarRequest.Factory,
                    ) as T
        21 -> ResultRequest(
                    coroutineDispatchers.get() as CoroutineDispatchers,
                    okHttpRequestUseCase.get() as OkHttpRequestUseCase,
                    backendReporter.get() as BackendReporter,
                    com.bumptech.glide.a_2(7),
                    (extraProvider as RequestFactorySwitchingProvider<*>).get() as ResultRequestFactory,
                    ) as T
        // In this case the three slots carry ExperimentsHolder, Clock and PermissionChecker,
        // whatever the field names say.
        22 -> ExperimentsFlags(
                    coroutineDispatchers.get() as ExperimentsHolder,
                    okHttpRequestUseCase.get() as Clock,
                    backendReporter.get() as PermissionChecker,
                    (extraProvider as ComponentProvider<*>).get() as ExperimentsFlagsHolder,
                    ) as T
        // The flag is read on every get(), so a change takes effect on the next call. Only the
        // chosen provider's get() runs; the other is never touched.
        23 -> {
                    val flagRepository: FlagRepository = coroutineDispatchers.get() as FlagRepository
                    val slotRendererProvider = okHttpRequestUseCase
                    val alternativeRendererProvider = backendReporter
                    // The flag switches from the slot renderer to the alternative one.
                    val slotRenderer: BouncerSlotRenderer
                    // A non-Boolean flag value throws ClassCastException here.
                    if (flagRepository.get(Flags.ALTERNATIVE_SLOT_RENDERER) as Boolean) {
                    slotRenderer = alternativeRendererProvider.get() as BouncerSlotRenderer
                    }
                    else {
                    slotRenderer = slotRendererProvider.get() as BouncerSlotRenderer
                    }
                    slotRenderer as T
                    }
        // Slot order differs from the constructor parameters: dispatchers slot gives
        // GetClientTokenUseCase, extraProvider gives PrimaryAccountUseCase, the okHttp slot gives
        // EventReporterHolder, the backend slot gives FlagRepository.
        24 -> BouncerMiddleware(
                    coroutineDispatchers.get() as GetClientTokenUseCase,
                    (extraProvider as BouncerSwitchingProvider<*>).get() as PrimaryAccountUseCase,
                    okHttpRequestUseCase.get() as EventReporterHolder,
                    backendReporter.get() as FlagRepository,
                    ) as T
        // Derives the perform configuration by calling createDependencies() on a factory. Case 26
        // takes a ready configuration instead.
        25 -> {
                    val params = coroutineDispatchers.get() as SlothParams
                    val slothDependencies = okHttpRequestUseCase.get() as SlothDependencies
                    val slothStandalonePerformConfiguration = backendReporter.get() as SlothDependenciesFactory
                    // All three builder fields are set before build().
                    val builder = SlothPerformConfigurationBuilder()
                    builder.params = params
                    builder.performConfiguration = slothStandalonePerformConfiguration.createDependencies()
                    builder.dependencies = slothDependencies
                    val controller: SlothController = builder.build().slothController()
                    // The controller goes to a.a_2.g before it is returned to the caller.
                    a.a_2.g(controller)
                    controller as T
                    }
        // Same as case 25, except the backend slot already supplies a SlothPerformConfiguration.
        26 -> {
                    val params = coroutineDispatchers.get() as SlothParams
                    val slothDependencies = okHttpRequestUseCase.get() as SlothDependencies
                    val slothPerformConfiguration = backendReporter.get() as SlothPerformConfiguration
                    val builder = SlothPerformConfigurationBuilder()
                    builder.params = params
                    builder.performConfiguration = slothPerformConfiguration
                    builder.dependencies = slothDependencies
                    val controller: SlothController = builder.build().slothController()
                    a.a_2.g(controller)
                    controller as T
                    }
        else -> ReadyPerformer(
                    (backendReporter as Ga.d_2<*>).a_5 as SlothParams,
                    coroutineDispatchers.get() as EventSender,
                    okHttpRequestUseCase.get() as Reporter,
                    (extraProvider as SlothExperimentsProvider<*>).get() as SlothExperiments,
                    ) as T
        }
    }
    
    /**
     * Chooses the branch in get(). Any value outside 0-26 takes the else branch, not only 27.
     */
    @JvmField
    val caseIndex: Int
    
    /**
     * Typed Any because each branch casts it to its own provider type.
     */
    @JvmField
    val extraProvider: Any
    
    @JvmField
    val coroutineDispatchers: Provider<*>
    
    @JvmField
    val okHttpRequestUseCase: Provider<*>
    
    @JvmField
    val backendReporter: Provider<*>
}
