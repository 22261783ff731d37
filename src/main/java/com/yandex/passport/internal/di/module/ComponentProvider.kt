/*
 * Serves one of four unrelated objects through a single Dagger Provider, chosen by kind: an
 * ApiClient, a WebCardCommandRouter, a LogoutChallengeInteractor or a BannerSearchManager. Each
 * public constructor fixes kind to 0, 1, 2 or 3. The constructors are told apart by the type and
 * position of their module argument, and all of them store into the same seven slots. get() reads
 * the slots back under the layout that matches its kind and casts module and the six providers to
 * the types that branch needs.
 */
package com.yandex.passport.internal.di.module

import android.util.DisplayMetrics
import app.ad.screen.ProviderSwitch as Provider
import app.advert.AdvertSettings
import advert.BannerSearchManager
import app.scheme2.PreferredSchemeComponentProvider
import scheme.view.SchemeComponentHolder
import com.yandex.advertkit.advert.AdvertComponent
import com.yandex.mapkit.search.Search
import com.yandex.passport.common.analytics.AnalyticsHelper
import com.yandex.passport.common.common.ApplicationDetailsProvider
import com.yandex.passport.common.core.Environment
import com.yandex.passport.common.ui.lang.UiLanguageProvider
import com.yandex.passport.internal.common.LocaleDomainMapper
import com.yandex.passport.internal.credentials.MasterCredentialsProvider
import com.yandex.passport.internal.network.BaseUrlDispatcher
import com.yandex.passport.internal.network.client.ApiClient
import com.yandex.passport.internal.report.reporters.ReporterProviders
import com.yandex.passport.internal.sloth.performers.CredentialPerformer
import com.yandex.passport.internal.sloth.performers.CustomEulaStringsPerformer
import com.yandex.passport.internal.sloth.performers.PhoneRegionCodePerformer
import com.yandex.passport.internal.sloth.performers.RequestPerformer
import com.yandex.passport.internal.sloth.performers.SavedExperimentsPerformer
import com.yandex.passport.internal.sloth.performers.webcard.BeginChangePasswordPerformer
import com.yandex.passport.internal.sloth.performers.webcard.SetPopupSizePerformer
import com.yandex.passport.internal.sloth.performers.webcard.WebCardCommandRouter
import com.yandex.passport.internal.ui.challenge.ChallengeData
import com.yandex.passport.internal.ui.challenge.ChallengeHelper
import com.yandex.passport.internal.ui.challenge.logout.LogoutBehaviour
import com.yandex.passport.internal.ui.challenge.logout.IntentHandler as LogoutChallengeInteractor
import com.yandex.passport.internal.ui.challenge.logout.LogoutChallengeViewModel
import com.yandex.passport.internal.usecase.FindMasterAccountUseCase
import com.yandex.passport.internal.usecase.LogoutUserUseCase
import com.yandex.passport.internal.usecase.ui.DeleteAccountUseCase
import io.reactivex.Scheduler

/**
 * module is typed Any because, depending on kind, it holds a ProvidersModule, a ReporterProviders,
 * an InstanceFactory or a ProviderSwitch, so any branch that reads it must cast it back. Because
 * this constructor is private, outside code can only reach it through the four typed constructors,
 * which keeps kind and slot contents in step.
 */
class ComponentProvider private constructor(
    val module: Any,
    val primaryProvider: dagger.internal.Provider<*>,
    val secondaryProvider: dagger.internal.Provider<*>,
    val tertiaryProvider: dagger.internal.Provider<*>,
    val quaternaryProvider: dagger.internal.Provider<*>,
    val quinaryProvider: dagger.internal.Provider<*>,
    val senaryProvider: dagger.internal.Provider<*>,
    val kind: Int
) : dagger.internal.Provider<Any?> {

    /**
     * Selects kind 0. The six providers go into the slots in order, and senary supplies the
     * MasterCredentialsProvider.
     */
    constructor(
        module: ProvidersModule,
        primary: dagger.internal.Provider<*>,
        secondary: dagger.internal.Provider<*>,
        tertiary: dagger.internal.Provider<*>,
        quaternary: dagger.internal.Provider<*>,
        quinary: dagger.internal.Provider<*>,
        senary: dagger.internal.Provider<*>
    ) : this(module, primary, secondary, tertiary, quaternary, quinary, senary, 0)

    /**
     * Selects kind 1. senaryProvider comes second in the argument list but is still stored in the
     * senary slot. It is passed where a dagger.internal.Provider<*> is expected, so
     * ReporterProviders must be such a Provider.
     */
    constructor(
        module: ReporterProviders,
        senaryProvider: ReporterProviders,
        primaryProvider: dagger.internal.Provider<*>,
        secondaryProvider: dagger.internal.Provider<*>,
        tertiaryProvider: dagger.internal.Provider<*>,
        quaternaryProvider: dagger.internal.Provider<*>,
        quinaryProvider: dagger.internal.Provider<*>
    ) : this(module, primaryProvider, secondaryProvider, tertiaryProvider, quaternaryProvider, quinaryProvider, senaryProvider, 1)

    /**
     * Selects kind 2. The InstanceFactory arrives fifth and is stored as module, while the other
     * six keep their order.
     */
    constructor(
        primaryProvider: dagger.internal.Provider<*>,
        secondaryProvider: dagger.internal.Provider<*>,
        tertiaryProvider: dagger.internal.Provider<*>,
        quaternaryProvider: dagger.internal.Provider<*>,
        module: dagger.internal.InstanceFactory<*>,
        quinaryProvider: dagger.internal.Provider<*>,
        senaryProvider: dagger.internal.Provider<*>
    ) : this(module, primaryProvider, secondaryProvider, tertiaryProvider, quaternaryProvider, quinaryProvider, senaryProvider, 2)

    /**
     * Selects kind 3. The ProviderSwitch, imported as Provider, arrives second and becomes module,
     * so secondary through senary sit one position later in the argument list than in the slots.
     */
    constructor(
        primaryProvider: dagger.internal.Provider<*>,
        module: Provider,
        secondaryProvider: dagger.internal.Provider<*>,
        tertiaryProvider: dagger.internal.Provider<*>,
        quaternaryProvider: dagger.internal.Provider<*>,
        quinaryProvider: dagger.internal.Provider<*>,
        senaryProvider: dagger.internal.Provider<*>
    ) : this(module, primaryProvider, secondaryProvider, tertiaryProvider, quaternaryProvider, quinaryProvider, senaryProvider, 3)

    /**
     * Every call resolves its providers afresh and builds a new object. Any kind other than 0 to 2
     * takes the else branch, which in practice is only kind 3.
     */
    override fun get(): Any? = when (kind) {
        0 -> {
            // The fetch order differs from ApiClient's parameter order. The credentials are
            // fetched last but passed first, narrowed to PRODUCTION, the same Environment that
            // ApiClient receives as its second argument.
            val languageProvider = primaryProvider.get() as UiLanguageProvider
            val analyticsHelper = secondaryProvider.get() as AnalyticsHelper
            val tldResolver = tertiaryProvider.get() as LocaleDomainMapper
            val baseUrlDispatcher = quaternaryProvider.get() as BaseUrlDispatcher
            val applicationDetailsProvider = quinaryProvider.get() as ApplicationDetailsProvider
            val masterCredentialsProvider = senaryProvider.get() as MasterCredentialsProvider
            val environment = Environment.PRODUCTION
            ApiClient(
                masterCredentialsProvider.forEnvironment(environment),
                environment,
                baseUrlDispatcher,
                languageProvider,
                analyticsHelper,
                tldResolver,
                applicationDetailsProvider
            )
        }
        // module and senaryProvider hold the two ReporterProviders given to the kind-1
        // constructor. Both are cast back before get() yields the SetPopupSizePerformer and the
        // BeginChangePasswordPerformer.
        1 -> WebCardCommandRouter(
            setPopupSizeCommand = (module as ReporterProviders).get() as SetPopupSizePerformer,
            beginChangePasswordFlow = (senaryProvider as ReporterProviders).get() as BeginChangePasswordPerformer,
            requestLoginCredentials = primaryProvider.get() as CredentialPerformer,
            requestSavedExperiments = secondaryProvider.get() as SavedExperimentsPerformer,
            webAuthNAvailabilityPerformer = tertiaryProvider.get() as RequestPerformer,
            getCustomEulaStrings = quaternaryProvider.get() as CustomEulaStringsPerformer,
            getPhoneRegionCode = quinaryProvider.get() as PhoneRegionCodePerformer
        )
        // accountsRetriever is read off the FindMasterAccountUseCase instead of passing the use
        // case itself. behaviour comes from the InstanceFactory stored as module.
        2 -> LogoutChallengeInteractor(
            primaryProvider.get() as ChallengeData,
            secondaryProvider.get() as LogoutChallengeViewModel,
            tertiaryProvider.get() as ChallengeHelper,
            accountsRetriever = (quaternaryProvider.get() as FindMasterAccountUseCase).accountsRetriever,
            behaviour = (module as dagger.internal.InstanceFactory<*>).get() as LogoutBehaviour,
            logoutUserUseCase = quinaryProvider.get() as LogoutUserUseCase,
            deleteAccountUseCase = senaryProvider.get() as DeleteAccountUseCase
        )
        else -> BannerSearchManager(
            primaryProvider.get() as Search,
            (module as Provider).get() as AdvertSettings,
            secondaryProvider.get() as DisplayMetrics,
            tertiaryProvider.get() as AdvertComponent,
            quaternaryProvider.get() as SchemeComponentHolder,
            quinaryProvider.get() as PreferredSchemeComponentProvider,
            senaryProvider.get() as Scheduler
        )
    }
}
