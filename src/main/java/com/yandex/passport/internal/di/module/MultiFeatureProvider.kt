/*
 * Builds one of ten objects, among them cookie dependencies, a database helper, a rotation
 * controller, bouncer parts and sloth URL helpers, picking the constructor by an index fixed at
 * creation. Each overload either takes the index as an argument or fixes it at 0, 1, 3, 5, 8 or 9,
 * and stores five providers plus a module object in named slots. get reads the slots that index
 * needs, casts each result to the expected argument type and passes them on. Indices 2, 4, 6 and 7
 * have no fixed overload, so only the two index-taking overloads reach them. Nothing is cached:
 * every get builds a new object.
 */
package com.yandex.passport.internal.di.module

import android.content.Context
import com.yandex.passport.common.analytics.AnalyticsTracker
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.ui.UiStyle
import com.yandex.passport.data.network.AuthorizeByXTokenRequest
import com.yandex.passport.data.network.ExperimentsApi
import com.yandex.passport.data.network.UpdateAvatarRequest
import com.yandex.passport.internal.badges.BadgesLoader
import com.yandex.passport.internal.badges.CoreProviderFactory
import com.yandex.passport.internal.badges.UserBadgesMapper
import com.yandex.passport.internal.core.accounts.AccountSynchronizer
import com.yandex.passport.internal.core.accounts.SynchronizedAccountProvider
import com.yandex.passport.internal.credentials.MasterCredentialsProvider
import com.yandex.passport.internal.database.DatabaseHelper
import com.yandex.passport.internal.database.auth_cookie.AuthCookieDatabase
import com.yandex.passport.internal.database.auth_cookie.CookieDependencies
import com.yandex.passport.internal.flags.FlagRepository
import com.yandex.passport.internal.flags.experiments.ExperimentsFlags
import com.yandex.passport.internal.flags.experiments.ExperimentsHolder
import com.yandex.passport.internal.flags.experiments.ExperimentsProvider
import com.yandex.passport.internal.flags.experiments.ExperimentsSource
import com.yandex.passport.internal.network.BaseUrlDispatcher
import com.yandex.passport.internal.network.mappers.AccountMapper
import com.yandex.passport.internal.network.mappers.EnvironmentDataMapper
import com.yandex.passport.internal.report.TimeTracker
import com.yandex.passport.internal.report.reporters.BouncerReporter
import com.yandex.passport.internal.report.reporters.ExternalAnalyticsReporter
import com.yandex.passport.internal.report.reporters.FeatureGatedReporter
import com.yandex.passport.internal.report.reporters.ReporterProviders
import com.yandex.passport.internal.report.reporters.RotationReporter
import com.yandex.passport.internal.rotation.QuarantineMasterTokenStore
import com.yandex.passport.internal.rotation.RotationController
import com.yandex.passport.internal.sloth.BaseUrlProvider
import com.yandex.passport.internal.sloth.CookieAuthorizer
import com.yandex.passport.internal.ui.bouncer.BouncerActivity
import com.yandex.passport.internal.ui.bouncer.BouncerParams
import com.yandex.passport.internal.ui.bouncer.BouncerProvider
import com.yandex.passport.internal.ui.bouncer.BouncerViewModel
import com.yandex.passport.internal.ui.bouncer.error.DependencyFactory
import com.yandex.passport.internal.ui.bouncer.model.middleware.BouncerStateMiddleware
import com.yandex.passport.internal.usecase.CookieCipher
import com.yandex.passport.internal.usecase.GetAccountFromMasterTokenUseCase
import com.yandex.passport.internal.usecase.GetAuthorizationUrlUseCase
import com.yandex.passport.internal.usecase.MemberAccountFilter
import com.yandex.passport.internal.usecase.RevokeMasterTokenUseCase
import com.yandex.passport.internal.usecase.SecretEncryptor
import com.yandex.passport.internal.usecase.UpdateAvatarUseCase
import com.yandex.passport.internal.usecase.ui.GetChildrenUseCase
import com.yandex.passport.internal.usecase.ui.LoadAccountsUseCase
import com.yandex.passport.sloth.Reporter
import com.yandex.passport.sloth.ErrorUrlHandler
import com.yandex.passport.sloth.EventSender
import com.yandex.passport.sloth.FinishProcessor
import com.yandex.passport.sloth.SlothFinishProcessor
import com.yandex.passport.sloth.SlothEnvironment
import com.yandex.passport.sloth.SlothRunner
import com.yandex.passport.sloth.data.SlothParams
import com.yandex.passport.sloth.dependencies.DependencyProvider
import com.yandex.passport.sloth.url.UrlNavigator
import com.yandex.passport.sloth.url.UrlSecurityChecks
import factory.ComponentHolder
import dagger.internal.Provider
import app.routing.ServiceProviderFactory

// Builds the dependency selected by index; each index has its own constructor.
class MultiFeatureProvider : Provider<Any?> {
    /**
     * Every constructor fills all seven slots from non-null arguments, so the !! in get does not
     * fail for objects built here; what each slot holds depends on the index, and the module slot
     * holds a provider or a module object.
     */
    private val firstProvider: Provider<*>?
    private val secondProvider: Provider<*>?
    private val thirdProvider: Provider<*>?
    private val module: Any?
    private val fourthProvider: Provider<*>?
    private val fifthProvider: Provider<*>?
    private val index: Int

    // The flag only tells this overload, with the module as fourth argument, apart from the one below.
    constructor(
        first: Provider<Any>,
        second: Provider<Any>,
        third: Provider<Any>,
        module: Provider<Any>,
        fourth: Provider<Any>,
        fifth: Provider<Any>,
        index: Int,
        moduleFourth: Boolean
    ) {
        // Arguments land in the slots of the same names, so at index 2 the module provider must
        // also be a CoreProviderFactory, and at index 4 a BouncerProvider. Any index is accepted,
        // and a mismatch only shows when get casts.
        this.index = index
        firstProvider = first
        secondProvider = second
        thirdProvider = third
        this.module = module
        fourthProvider = fourth
        fifthProvider = fifth
    }

    constructor(
        first: Provider<Any>,
        second: Provider<Any>,
        module: Provider<Any>,
        third: Provider<Any>,
        fourth: Provider<Any>,
        fifth: Provider<Any>,
        index: Int
    ) {
        // Here the module is the third argument and the third slot comes from the fourth, so the
        // same providers passed in the same positions to the two index-taking overloads fill
        // different slots.
        this.index = index
        firstProvider = first
        this.module = module
        secondProvider = second
        thirdProvider = third
        fourthProvider = fourth
        fifthProvider = fifth
    }

    constructor(
        module: BadgeLayoutSetup,
        first: Provider<Any>,
        second: Provider<Any>,
        third: Provider<Any>,
        fifth: ExperimentsFlags,
        fourth: Provider<Any>
    ) {
        // Index 1 reads fifth, an ExperimentsFlags, for the AccountMapper and fourth for the
        // FlagRepository, though fifth comes before fourth in this argument list. This overload
        // differs from the index 0 one only in that fifth parameter's type.
        index = 1
        this.module = module
        firstProvider = first
        secondProvider = second
        thirdProvider = third
        fifthProvider = fifth
        fourthProvider = fourth
    }

    constructor(
        first: Provider<Any>,
        second: Provider<Any>,
        third: Provider<Any>,
        fourth: Provider<Any>,
        module: ReporterProviders,
        fifth: Provider<Any>
    ) {
        // The module comes fifth here and supplies the QuarantineMasterTokenStore, which sits
        // between the fourth and fifth providers in the RotationController call.
        index = 3
        firstProvider = first
        secondProvider = second
        thirdProvider = third
        fourthProvider = fourth
        this.module = module
        fifthProvider = fifth
    }

    constructor(
        module: ComponentHolder,
        fourth: DependencyProvider,
        fifth: ExperimentsFlags,
        first: Provider<Any>,
        second: Provider<Any>,
        third: Provider<Any>
    ) {
        // For index 9 the module's params give the SlothParams, fourth gives the BaseUrlProvider
        // and fifth the UrlSecurityChecks. Only the ExperimentsFlags type of the third parameter
        // separates this overload from the index 8 one.
        index = 9
        this.module = module
        fourthProvider = fourth
        fifthProvider = fifth
        firstProvider = first
        secondProvider = second
        thirdProvider = third
    }

    /**
     * Index 8 builds the session's finish processor. fifth yields the CookieAuthorizer, and the module's params
     * yield the SlothParams.
     */
    constructor(
        module: ComponentHolder,
        fifth: DependencyProvider,
        first: Provider<Any>,
        second: Provider<Any>,
        third: Provider<Any>,
        fourth: Provider<Any>
    ) {
        // The four plain providers feed the environment, reporter, event sender and runner
        // arguments in slot order first to fourth.
        index = 8
        this.module = module
        fifthProvider = fifth
        firstProvider = first
        secondProvider = second
        thirdProvider = third
        fourthProvider = fourth
    }

    constructor(
        module: BadgeLayoutSetup,
        first: Provider<Any>,
        second: Provider<Any>,
        third: Provider<Any>,
        fourth: Provider<Any>,
        fifth: Provider<Any>
    ) {
        // Index 0 passes the five providers to CookieDependencies in slot order, first to fifth.
        index = 0
        this.module = module
        firstProvider = first
        secondProvider = second
        thirdProvider = third
        fourthProvider = fourth
        fifthProvider = fifth
    }

    constructor(
        first: Provider<Any>,
        module: DependencyFactory,
        second: Provider<Any>,
        third: Provider<Any>,
        fourth: Provider<Any>,
        fifth: Provider<Any>
    ) {
        // The module is the second argument and supplies the GetChildrenUseCase at index 5.
        index = 5
        firstProvider = first
        this.module = module
        secondProvider = second
        thirdProvider = third
        fourthProvider = fourth
        fifthProvider = fifth
    }

    /**
     * Each branch casts the module to the type its index expects, so a slot filled for another
     * index throws ClassCastException here rather than at construction. Any index outside 0 to 8,
     * such as 12 or -1, builds a UrlNavigator.
     */
    override fun get(): Any? {
        return when (index) {
            // The cast requires the module to be a BadgeLayoutSetup even though no module value is
            // passed to CookieDependencies.
            0 -> (module as BadgeLayoutSetup).run {
                CookieDependencies(
                    firstProvider!!.get() as AuthCookieDatabase,
                    secondProvider!!.get() as CoroutineDispatchers,
                    thirdProvider!!.get() as CookieCipher,
                    fourthProvider!!.get() as SecretEncryptor,
                    fifthProvider!!.get() as FlagRepository
                )
            }
            // Slots are read first, second, third, fifth, fourth, matching the order the index 1
            // overload takes them in.
            1 -> (module as BadgeLayoutSetup).run {
                DatabaseHelper(
                    firstProvider!!.get() as Context,
                    secondProvider!!.get() as SecretEncryptor,
                    thirdProvider!!.get() as CookieCipher,
                    (fifthProvider as ExperimentsFlags?)!!.get() as AccountMapper,
                    fourthProvider!!.get() as FlagRepository
                )
            }
            // Inside run, this is the module, so this.get() calls the module itself for the
            // ExperimentsSource. Only the index-taking overloads reach this index, and there the
            // module slot holds the provider passed as module.
            2 -> (module as CoreProviderFactory).run {
                ExperimentsProvider(
                    firstProvider!!.get() as ExperimentsApi,
                    secondProvider!!.get() as ExperimentsHolder,
                    this.get() as ExperimentsSource,
                    thirdProvider!!.get() as FeatureGatedReporter,
                    fourthProvider!!.get() as AnalyticsTracker,
                    fifthProvider!!.get() as EnvironmentDataMapper
                )
            }
            // The module, cast to ReporterProviders, supplies the fifth argument, and the fifth
            // slot supplies the sixth.
            3 -> {
                RotationController(
                    firstProvider!!.get() as CoroutineDispatchers,
                    secondProvider!!.get() as GetAccountFromMasterTokenUseCase,
                    thirdProvider!!.get() as RevokeMasterTokenUseCase,
                    fourthProvider!!.get() as RotationReporter,
                    (module as ReporterProviders?)!!.get() as QuarantineMasterTokenStore,
                    fifthProvider!!.get() as MasterCredentialsProvider
                )
            }
            // The third slot must yield a boxed Boolean, and the module, cast to BouncerProvider,
            // gives the UiStyle. Only the index-taking overloads set index 4.
            4 -> {
                BouncerViewModel(
                    firstProvider!!.get() as BouncerParams,
                    secondProvider!!.get() as BouncerActivity,
                    thirdProvider!!.get() as Boolean,
                    (module as BouncerProvider?)!!.get() as UiStyle,
                    fourthProvider!!.get() as TimeTracker,
                    fifthProvider!!.get() as BouncerReporter
                )
            }
            // Here this.get() is the module's own get, so the module's result fills the second
            // argument, between the first and second slots.
            5 -> (module as DependencyFactory).run {
                BouncerStateMiddleware(
                    firstProvider!!.get() as LoadAccountsUseCase,
                    this.get() as GetChildrenUseCase,
                    secondProvider!!.get() as BadgesLoader,
                    thirdProvider!!.get() as UserBadgesMapper,
                    fourthProvider!!.get() as MemberAccountFilter,
                    fifthProvider!!.get() as FlagRepository
                )
            }
            // The module, cast to ServiceProviderFactory, supplies the AuthorizeByXTokenRequest as
            // the fourth argument; index 6 comes only from the index-taking overloads.
            6 -> {
                GetAuthorizationUrlUseCase(
                    firstProvider!!.get() as CoroutineDispatchers,
                    secondProvider!!.get() as SynchronizedAccountProvider,
                    thirdProvider!!.get() as BaseUrlDispatcher,
                    (module as ServiceProviderFactory?)!!.get() as AuthorizeByXTokenRequest,
                    fourthProvider!!.get() as ExternalAnalyticsReporter,
                    fifthProvider!!.get() as EnvironmentDataMapper
                )
            }
            // The DependencyFactory used here is the one from the data.network package, not the
            // one imported from the bouncer package; its get supplies the UpdateAvatarRequest.
            7 -> (module as com.yandex.passport.data.network.DependencyFactory).run {
                UpdateAvatarUseCase(
                    firstProvider!!.get() as Context,
                    secondProvider!!.get() as CoroutineDispatchers,
                    this.get() as UpdateAvatarRequest,
                    thirdProvider!!.get() as SynchronizedAccountProvider,
                    fourthProvider!!.get() as AccountSynchronizer,
                    fifthProvider!!.get() as EnvironmentDataMapper
                )
            }
            // params is read from the holder on each call, so every processor gets whatever
            // SlothParams the holder has at that moment.
            8 -> {
                SlothFinishProcessor(
                    (module as ComponentHolder).params as SlothParams,
                    (fifthProvider as DependencyProvider).get() as CookieAuthorizer,
                    firstProvider!!.get() as SlothEnvironment,
                    secondProvider!!.get() as Reporter,
                    thirdProvider!!.get() as EventSender,
                    fourthProvider!!.get() as SlothRunner
                )
            }
            else -> {
                // Every index not matched above ends here. The fourth slot is cast to
                // DependencyProvider and the fifth to ExperimentsFlags, the exact types the index
                // 9 overload stores there, before the three plain providers fill the remaining
                // arguments.
                UrlNavigator(
                    (module as ComponentHolder).params as SlothParams,
                    (fourthProvider as DependencyProvider).get() as BaseUrlProvider,
                    (fifthProvider as ExperimentsFlags?)!!.get() as UrlSecurityChecks,
                    firstProvider!!.get() as FinishProcessor,
                    secondProvider!!.get() as ErrorUrlHandler,
                    thirdProvider!!.get() as Reporter
                )
            }
        }
    }
}
