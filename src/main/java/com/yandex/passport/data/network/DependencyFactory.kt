/*
 * Builds one object on each get() call, choosing what to build from the integer caseId fixed at
 * construction and taking the constructor arguments from five wrapped Dagger providers. Cases 1 to
 * 18 assemble request objects from dispatchers, a network client, a network config, a request
 * factory and, in every one of them except case 10, a RequestExecutor; case 0 builds a
 * ChooserSuspendLambda from the same first three inputs. Cases 19 to 25 and the fallback fill the
 * same five slots with unrelated types such as storages, reporters, configs and an Activity. Which
 * value a slot must supply depends on its position and the case, not on the field name, so the
 * graph must pass providers in the order the chosen case expects. Providers are queried only
 * inside get(), never at construction, and case 22 stores the providers themselves instead of
 * their values.
 */
package com.yandex.passport.data.network

import app.network.mapper.ApiResultAdapter
import android.app.Activity
import android.content.Context
import chooser.ChooserRenderLambda
import clients.ClientProvider
import com.yandex.passport.common.ApplicationDetails
import com.yandex.passport.common.analytics.AnalyticsSender
import com.yandex.passport.common.core.IntentFactory
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.network.NetworkClient
import com.yandex.passport.common.resources.StringResources
import com.yandex.passport.common.ui.lang.LanguageProvider
import com.yandex.passport.data.network.core.RequestExecutor
import com.yandex.passport.data.network.token.TokenByCodeRequest
import com.yandex.passport.data.network.token.TokenByCodeRequestFactory
import com.yandex.passport.data.network.token.TokenByPasswordRequest
import com.yandex.passport.data.network.token.TokenByPasswordRequestFactory
import com.yandex.passport.data.network.token.TokenExchangeRequest
import com.yandex.passport.data.network.token.TokenExchangeRequestFactory
import com.yandex.passport.data.network.token.TokenRefreshRequest
import com.yandex.passport.data.network.token.TokenRefreshRequestFactory
import com.yandex.passport.data.network.token.TokenRevokeRequest
import com.yandex.passport.data.network.token.TokenRevokeRequestFactory
import com.yandex.passport.data.network.token.TokenValidationRequest
import com.yandex.passport.data.network.token.TokenValidationRequestFactory
import com.yandex.passport.internal.account.AccountListFactory
import com.yandex.passport.internal.analytics.AnalyticsTrackerWrapper
import com.yandex.passport.internal.analytics.EventReporter
import com.yandex.passport.internal.badges.BadgeConfigProvider
import com.yandex.passport.internal.config.AnnouncementConfig
import com.yandex.passport.internal.config.EnvironmentConfig
import com.yandex.passport.internal.config.template.TemplateConfig
import com.yandex.passport.internal.core.accounts.AccountsRetriever
import com.yandex.passport.internal.core.accounts.AccountsUpdater
import com.yandex.passport.internal.core.accounts.PreferenceStorage
import com.yandex.passport.internal.core.announcing.AccountsAnnouncer
import com.yandex.passport.internal.core.tokens.TokenStorage
import com.yandex.passport.internal.flags.FlagRepository
import com.yandex.passport.internal.network.BackendClientFactory
import com.yandex.passport.internal.network.NetworkConfig
import com.yandex.passport.internal.network.UrlDispatcher
import com.yandex.passport.internal.network.mappers.AccountMapper
import com.yandex.passport.internal.properties.ClientProperties
import com.yandex.passport.internal.properties.LoginProperties
import com.yandex.passport.internal.report.reporters.DomikReporter
import com.yandex.passport.internal.report.reporters.PerformanceReporter
import com.yandex.passport.internal.report.reporters.ReporterProvider
import com.yandex.passport.internal.storage.datastore.DatastoreProvider
import com.yandex.passport.internal.ui.bouncer.error.ErrorSlabProvider
import com.yandex.passport.internal.ui.bouncer.roundabout.ItemPredicate
import com.yandex.passport.internal.ui.bouncer.roundabout.ProviderSlabFactory
import com.yandex.passport.internal.ui.bouncer.roundabout.SlabRegistry
import com.yandex.passport.internal.ui.bouncer.roundabout.SwitchingSlabFactory
import com.yandex.passport.internal.ui.challenge.ChallengeHelper
import com.yandex.passport.internal.ui.challenge.ChallengeModel
import com.yandex.passport.internal.ui.challenge.changecurrent.ChangeCurrentInteractor
import com.yandex.passport.internal.ui.challenge.changecurrent.ChangeCurrentParams
import com.yandex.passport.internal.ui.common.web.WebCaseFactory
import com.yandex.passport.internal.ui.common.web.WebConfig
import com.yandex.passport.internal.ui.common.web.WebController
import com.yandex.passport.internal.ui.common.web.WebUrlMatcher
import com.yandex.passport.internal.ui.domik.DomikRouter
import com.yandex.passport.internal.ui.domik.DomikStartController
import com.yandex.passport.internal.usecase.AccountUseCase
import com.yandex.passport.internal.usecase.GetCurrentAccountUseCase
import com.yandex.passport.internal.usecase.ui.AccountUiUseCase
import di.InstanceFactory
import dagger.internal.Provider
import di.ScopedProvider
import app.reactive.MultiCaseFunction
import model.Entry
import provision.FactoryProvider
import app.di.SwitchingProvider
import util.Lists
import di.RequestFactoryProvider
import response.RemoteCommandService

/**
 * Provider that builds the dependency selected by [caseId] from the five wrapped providers.
 */
class DependencyFactory(
    @JvmField val coroutinesProvider:Provider<*>,
    @JvmField val networkProvider:Provider<*>,
    @JvmField val internalNetworkProvider:Provider<*>,
    @JvmField val dependencyProvider:Provider<*>,
    @JvmField val coreProvider:Provider<*>,
    @JvmField val caseId:Int):Provider<Any?> {

    // Takes the dependency provider in second place; the flag only selects this overload.
    @Suppress("UNUSED_PARAMETER")
    constructor(
        coroutinesProvider:Provider<*>,
        dependencyProvider:Provider<*>,
        networkProvider:Provider<*>,
        internalNetworkProvider:Provider<*>,
        coreProvider:Provider<*>,
        caseId:Int,
        reordered:Boolean):this(coroutinesProvider,networkProvider,
        internalNetworkProvider,dependencyProvider,coreProvider,caseId)

    /**
     * These suppressions only silence compiler warnings raised by the many casts and by locals
     * that reuse the field names; they change nothing at runtime.
     */
    @Suppress(
        "UNCHECKED_CAST",
        "USELESS_CAST",
        "UNUSED_VARIABLE",
        "NAME_SHADOWING",
        "UNUSED_EXPRESSION"
    )
    /**
     * Runs the branch for caseId and returns a newly constructed object, so each call gives a
     * distinct instance, and callers that need one shared instance must keep it themselves. Every
     * input is fetched now with a get() call and then cast. If a provider returns some other type,
     * the cast throws a ClassCastException. The same happens when a branch narrows the provider
     * object to a subtype it does not have. A null result also throws, because every cast is to a
     * non-null type.
     */
    override fun get():Any? {
        // caseId is read on each call. Values 0 to 25 select a numbered branch, and every other
        // Int, negatives included, falls into the final else branch. That branch builds an
        // AccountUiUseCase instead of failing.
        return when(caseId) {
            // Case 0 differs from the request cases in two slots. Its fourth input comes from a
            // ChooserRenderLambda, and its fifth is a RemoteCommandService obtained through a
            // FactoryProvider, not a RequestExecutor.
            0->{
                // The first slot must yield CoroutineDispatchers here, in cases 1 to 18 and in the
                // fallback; in cases 19 to 25 the same slot carries other types.
                val coroutinesProvider=this.coroutinesProvider.get() as CoroutineDispatchers
                val networkProvider=this.networkProvider.get() as NetworkClient
                val internalProperties=this.internalNetworkProvider.get() as
                        NetworkConfig
                // The provider object is narrowed to ChooserRenderLambda before get() is called,
                // so a plain Provider bound in the dependencyProvider slot fails for this case.
                val autoLoginProperties=(this.dependencyProvider as
                        ChooserRenderLambda).get() as ChooserParams
                val passportProcessGlobalComponent=(this.coreProvider as
                        FactoryProvider).get() as RemoteCommandService<*, *>
                // The arguments go to the constructor in the same order the providers were
                // queried, which is coroutines, network, internal network, dependency and core.
                ChooserSuspendLambda(coroutinesProvider,networkProvider,
                    internalProperties,autoLoginProperties,passportProcessGlobalComponent)
            }
            // Cases 1 to 9 and 11 to 18 share one shape. They take the dispatchers, client and
            // config first, then a request factory from dependencyProvider, and last the
            // RequestExecutor from coreProvider. Any extra arguments built in the branch sit
            // between the config and the factory.
            1->{
                val coroutinesProvider=this.coroutinesProvider.get() as CoroutineDispatchers
                val networkProvider=this.networkProvider.get() as NetworkClient
                val internalProperties=this.internalNetworkProvider.get() as
                        NetworkConfig
                // Cases 1 to 5 narrow the dependency slot to FactoryProvider, while cases 6 to 9
                // and 11 to 18 narrow it to RequestFactoryProvider. The provider type the graph
                // binds here must therefore match the case.
                val autoLoginProperties=(this.dependencyProvider as
                        FactoryProvider).get() as AccountInfoRequestFactory
                // Only the base Provider interface is used on coreProvider here, so any provider
                // works as long as its value is a RequestExecutor.
                val passportProcessGlobalComponent=this.coreProvider.get() as
                        RequestExecutor
                AccountInfoRequest(coroutinesProvider,networkProvider,internalProperties,
                    autoLoginProperties,passportProcessGlobalComponent)
            }
            // Case 2 has the plain five-argument shape, with AuthQrRequestFactory as the factory
            // and AuthQrRequest as the result.
            2->{
                val coroutinesProvider=this.coroutinesProvider.get() as CoroutineDispatchers
                val networkProvider=this.networkProvider.get() as NetworkClient
                val internalProperties=this.internalNetworkProvider.get() as
                        NetworkConfig
                val autoLoginProperties=(this.dependencyProvider as
                        FactoryProvider).get() as AuthQrRequestFactory
                val passportProcessGlobalComponent=this.coreProvider.get() as
                        RequestExecutor
                AuthQrRequest(coroutinesProvider,networkProvider,internalProperties,
                    autoLoginProperties,passportProcessGlobalComponent)
            }
            // Case 3 also has the plain five-argument shape, pairing AuthSessionRequestFactory
            // with AuthSessionRequest.
            3->{
                val coroutinesProvider=this.coroutinesProvider.get() as CoroutineDispatchers
                val networkProvider=this.networkProvider.get() as NetworkClient
                val internalProperties=this.internalNetworkProvider.get() as
                        NetworkConfig
                val autoLoginProperties=(this.dependencyProvider as
                        FactoryProvider).get() as AuthSessionRequestFactory
                val passportProcessGlobalComponent=this.coreProvider.get() as
                        RequestExecutor
                AuthSessionRequest(coroutinesProvider,networkProvider,internalProperties,
                    autoLoginProperties,passportProcessGlobalComponent)
            }
            // Case 4 adds two arguments built in this branch from constants rather than drawn from
            // the graph, which gives ChildrenInfoRequest seven parameters.
            4->{
                val coroutinesProvider=this.coroutinesProvider.get() as CoroutineDispatchers
                val networkProvider=this.networkProvider.get() as NetworkClient
                val internalProperties=this.internalNetworkProvider.get() as
                        NetworkConfig
                val okHttpRequestFactory1=com.bumptech.glide.a_2(2)
                val okHttpRequestFactory2=com.bumptech.glide.c_2(2)
                val autoLoginProperties=(this.dependencyProvider as
                        FactoryProvider).get() as ChildrenInfoRequestFactory
                val passportProcessGlobalComponent=this.coreProvider.get() as
                        RequestExecutor
                // The two locally made values sit in the fourth and fifth positions, ahead of the
                // factory and executor. The same order holds in cases 8, 11 and 13 to 16.
                ChildrenInfoRequest(coroutinesProvider,networkProvider,internalProperties,
                    okHttpRequestFactory1,okHttpRequestFactory2,autoLoginProperties,
                    passportProcessGlobalComponent)
            }
            // Case 5 has the plain five-argument shape, with ClientInfoRequestFactory as the
            // factory.
            5->{
                val coroutinesProvider=this.coroutinesProvider.get() as CoroutineDispatchers
                val networkProvider=this.networkProvider.get() as NetworkClient
                val internalProperties=this.internalNetworkProvider.get() as
                        NetworkConfig
                val autoLoginProperties=(this.dependencyProvider as
                        FactoryProvider).get() as ClientInfoRequestFactory
                val passportProcessGlobalComponent=this.coreProvider.get() as
                        RequestExecutor
                ClientInfoRequest(coroutinesProvider,networkProvider,internalProperties,
                    autoLoginProperties,passportProcessGlobalComponent)
            }
            // From here the dependency slot must be a RequestFactoryProvider. Its type argument is
            // star-projected, so the concrete factory type is checked only by the cast on its
            // result.
            6->{
                val coroutinesProvider=this.coroutinesProvider.get() as CoroutineDispatchers
                val networkProvider=this.networkProvider.get() as NetworkClient
                val internalProperties=this.internalNetworkProvider.get() as
                        NetworkConfig
                val autoLoginProperties=(this.dependencyProvider as
                        RequestFactoryProvider<*>).get() as DeviceCodeRequestFactory
                val passportProcessGlobalComponent=this.coreProvider.get() as
                        RequestExecutor
                DeviceCodeRequest(coroutinesProvider,networkProvider,internalProperties,
                    autoLoginProperties,passportProcessGlobalComponent)
            }
            // Case 7 has the plain shape, turning a LinkageStateRequestFactory into a
            // LinkageStateRequest.
            7->{
                val coroutinesProvider=this.coroutinesProvider.get() as CoroutineDispatchers
                val networkProvider=this.networkProvider.get() as NetworkClient
                val internalProperties=this.internalNetworkProvider.get() as
                        NetworkConfig
                val autoLoginProperties=(this.dependencyProvider as
                        RequestFactoryProvider<*>).get() as LinkageStateRequestFactory
                val passportProcessGlobalComponent=this.coreProvider.get() as
                        RequestExecutor
                LinkageStateRequest(coroutinesProvider,networkProvider,internalProperties,
                    autoLoginProperties,passportProcessGlobalComponent)
            }
            // Case 8 passes two extras to MagicLinkRequest, one of them an IntentFactory made from
            // a constant. Cases 11, 13, 15 and 17 also create an IntentFactory, each from its own
            // constant.
            8->{
                val coroutinesProvider=this.coroutinesProvider.get() as CoroutineDispatchers
                val networkProvider=this.networkProvider.get() as NetworkClient
                val internalProperties=this.internalNetworkProvider.get() as
                        NetworkConfig
                val okHttpRequestFactory1=com.bumptech.glide.c_2(4)
                val okHttpRequestFactory2=com.yandex.passport.common.core.IntentFactory(4)
                val autoLoginProperties=(this.dependencyProvider as
                        RequestFactoryProvider<*>).get() as MagicLinkRequestFactory
                val passportProcessGlobalComponent=this.coreProvider.get() as
                        RequestExecutor
                MagicLinkRequest(coroutinesProvider,networkProvider,internalProperties,
                    okHttpRequestFactory1,okHttpRequestFactory2,autoLoginProperties,
                    passportProcessGlobalComponent)
            }
            // Case 9 has the plain shape, with MasterTokenRequestFactory feeding
            // MasterTokenRequest.
            9->{
                val coroutinesProvider=this.coroutinesProvider.get() as CoroutineDispatchers
                val networkProvider=this.networkProvider.get() as NetworkClient
                val internalProperties=this.internalNetworkProvider.get() as
                        NetworkConfig
                val autoLoginProperties=(this.dependencyProvider as
                        RequestFactoryProvider<*>).get() as MasterTokenRequestFactory
                val passportProcessGlobalComponent=this.coreProvider.get() as
                        RequestExecutor
                MasterTokenRequest(coroutinesProvider,networkProvider,internalProperties,
                    autoLoginProperties,passportProcessGlobalComponent)
            }
            // Case 10 is the only request case without a RequestExecutor. ProfileRequest takes
            // five arguments, and its last two come from narrowed providers instead of plain get()
            // calls.
            10->{
                val coroutinesProvider=this.coroutinesProvider.get() as CoroutineDispatchers
                val networkProvider=this.networkProvider.get() as NetworkClient
                val internalProperties=this.internalNetworkProvider.get() as
                        NetworkConfig
                // As in case 0, the dependency slot must be a ChooserRenderLambda, but here its
                // value is cast to ProfileRequestFactory.
                val okHttpRequestFactory1=(this.dependencyProvider as
                        ChooserRenderLambda).get() as
                        ProfileRequestFactory
                // The core slot must be a RequestFactoryProvider, and here it supplies a
                // ProfileResponseMapper, which takes the place the executor holds in other cases.
                val okHttpRequestFactory2=(this.coreProvider as
                        RequestFactoryProvider<*>).get() as ProfileResponseMapper
                ProfileRequest(coroutinesProvider,networkProvider,internalProperties,
                    okHttpRequestFactory1,okHttpRequestFactory2)
            }
            // Case 11 builds PhoneNumberRequest with the same two-extra layout as case 8, using
            // its own constants.
            11->{
                val coroutinesProvider=this.coroutinesProvider.get() as CoroutineDispatchers
                val networkProvider=this.networkProvider.get() as NetworkClient
                val internalProperties=this.internalNetworkProvider.get() as
                        NetworkConfig
                val okHttpRequestFactory1=com.bumptech.glide.c_2(5)
                val okHttpRequestFactory2=com.yandex.passport.common.core.IntentFactory(5)
                val autoLoginProperties=(this.dependencyProvider as
                        RequestFactoryProvider<*>).get() as PhoneNumberRequestFactory
                val passportProcessGlobalComponent=this.coreProvider.get() as
                        RequestExecutor
                PhoneNumberRequest(coroutinesProvider,networkProvider,internalProperties,
                    okHttpRequestFactory1,okHttpRequestFactory2,autoLoginProperties,
                    passportProcessGlobalComponent)
            }
            // Case 12 has the plain five-argument shape, with SmsCodeRequestFactory feeding
            // SmsCodeRequest.
            12->{
                val coroutinesProvider=this.coroutinesProvider.get() as CoroutineDispatchers
                val networkProvider=this.networkProvider.get() as NetworkClient
                val internalProperties=this.internalNetworkProvider.get() as
                        NetworkConfig
                val autoLoginProperties=(this.dependencyProvider as
                        RequestFactoryProvider<*>).get() as SmsCodeRequestFactory
                val passportProcessGlobalComponent=this.coreProvider.get() as
                        RequestExecutor
                SmsCodeRequest(coroutinesProvider,networkProvider,internalProperties,
                    autoLoginProperties,passportProcessGlobalComponent)
            }
            // Case 13 pairs an IntentFactory with an ApiResultAdapter as its extras. Cases 15 and
            // 18 also create ApiResultAdapter instances, each from a different constant.
            13->{
                val coroutinesProvider=this.coroutinesProvider.get() as CoroutineDispatchers
                val networkProvider=this.networkProvider.get() as NetworkClient
                val internalProperties=this.internalNetworkProvider.get() as
                        NetworkConfig
                val okHttpRequestFactory1=IntentFactory(7)
                val okHttpRequestFactory2=ApiResultAdapter(8)
                val autoLoginProperties=(this.dependencyProvider as
                        RequestFactoryProvider<*>).get() as
                        TokenByCodeRequestFactory
                val passportProcessGlobalComponent=this.coreProvider.get() as
                        RequestExecutor
                TokenByCodeRequest(coroutinesProvider,networkProvider,internalProperties,
                    okHttpRequestFactory1,okHttpRequestFactory2,autoLoginProperties,
                    passportProcessGlobalComponent)
            }
            // Case 14 gives TokenByPasswordRequest two locally made extras before its factory and
            // executor.
            14->{
                val coroutinesProvider=this.coroutinesProvider.get() as CoroutineDispatchers
                val networkProvider=this.networkProvider.get() as NetworkClient
                val internalProperties=this.internalNetworkProvider.get() as
                        NetworkConfig
                val okHttpRequestFactory1=com.bumptech.glide.a_2(8)
                val okHttpRequestFactory2=com.bumptech.glide.c_2(8)
                val autoLoginProperties=(this.dependencyProvider as
                        RequestFactoryProvider<*>).get() as TokenByPasswordRequestFactory
                val passportProcessGlobalComponent=this.coreProvider.get() as
                        RequestExecutor
                TokenByPasswordRequest(coroutinesProvider,networkProvider,internalProperties,
                    okHttpRequestFactory1,okHttpRequestFactory2,autoLoginProperties,
                    passportProcessGlobalComponent)
            }
            // Case 15 has the same mix of extras as case 13 and passes them to
            // TokenRefreshRequest.
            15->{
                val coroutinesProvider=this.coroutinesProvider.get() as CoroutineDispatchers
                val networkProvider=this.networkProvider.get() as NetworkClient
                val internalProperties=this.internalNetworkProvider.get() as
                        NetworkConfig
                val okHttpRequestFactory1=com.yandex.passport.common.core.IntentFactory(8)
                val okHttpRequestFactory2=ApiResultAdapter(9)
                val autoLoginProperties=(this.dependencyProvider as
                        RequestFactoryProvider<*>).get() as TokenRefreshRequestFactory
                val passportProcessGlobalComponent=this.coreProvider.get() as
                        RequestExecutor
                TokenRefreshRequest(coroutinesProvider,networkProvider,internalProperties,
                    okHttpRequestFactory1,okHttpRequestFactory2,autoLoginProperties,
                    passportProcessGlobalComponent)
            }
            // Case 16 gives TokenRevokeRequest two locally made extras, laid out as in case 14.
            16->{
                val coroutinesProvider=this.coroutinesProvider.get() as CoroutineDispatchers
                val networkProvider=this.networkProvider.get() as NetworkClient
                val internalProperties=this.internalNetworkProvider.get() as
                        NetworkConfig
                val okHttpRequestFactory1=com.bumptech.glide.a_2(9)
                val okHttpRequestFactory2=com.bumptech.glide.c_2(9)
                val autoLoginProperties=(this.dependencyProvider as
                        RequestFactoryProvider<*>).get() as TokenRevokeRequestFactory
                val passportProcessGlobalComponent=this.coreProvider.get() as
                        RequestExecutor
                TokenRevokeRequest(coroutinesProvider,networkProvider,internalProperties,
                    okHttpRequestFactory1,okHttpRequestFactory2,autoLoginProperties,
                    passportProcessGlobalComponent)
            }
            // Cases 17 and 18 take a single extra argument, so TokenExchangeRequest and
            // TokenValidationRequest each receive six parameters.
            17->{
                val coroutinesProvider=this.coroutinesProvider.get() as CoroutineDispatchers
                val networkProvider=this.networkProvider.get() as NetworkClient
                val internalProperties=this.internalNetworkProvider.get() as
                        NetworkConfig
                val okHttpRequestFactory1=com.yandex.passport.common.core.IntentFactory(9)
                val autoLoginProperties=(this.dependencyProvider as
                        RequestFactoryProvider<*>).get() as TokenExchangeRequestFactory
                val passportProcessGlobalComponent=this.coreProvider.get() as
                        RequestExecutor
                TokenExchangeRequest(coroutinesProvider,networkProvider,internalProperties,
                    okHttpRequestFactory1,autoLoginProperties,passportProcessGlobalComponent)
            }
            // Case 18 has the same six-argument layout as case 17, with an ApiResultAdapter as its
            // one extra.
            18->{
                val coroutinesProvider=this.coroutinesProvider.get() as CoroutineDispatchers
                val networkProvider=this.networkProvider.get() as NetworkClient
                val internalProperties=this.internalNetworkProvider.get() as
                        NetworkConfig
                val okHttpRequestFactory1=ApiResultAdapter(10)
                val autoLoginProperties=(this.dependencyProvider as
                        RequestFactoryProvider<*>).get() as TokenValidationRequestFactory
                val passportProcessGlobalComponent=this.coreProvider.get() as
                        RequestExecutor
                TokenValidationRequest(coroutinesProvider,networkProvider,internalProperties,
                    okHttpRequestFactory1,autoLoginProperties,passportProcessGlobalComponent)
            }
            // The field names stop fitting here: the coroutines slot must yield a
            // PreferenceStorage and the network slot an AnalyticsTrackerWrapper.
            19->{
                val preferenceStorage=this.coroutinesProvider.get() as
                        PreferenceStorage
                // The dependency slot is queried second, before networkProvider, and must itself
                // be a ScopedProvider. Its AccountsRetriever becomes the second argument of
                // AccountsUpdater.
                val accountsRetriever=(this.dependencyProvider as
                        ScopedProvider).get() as
                        AccountsRetriever
                val analyticsTrackerWrapper=this.networkProvider.get() as
                        AnalyticsTrackerWrapper
                val experimentsSchema=this.internalNetworkProvider.get() as
                        FlagRepository
                val accountNotification=this.coreProvider.get() as
                        AccountMapper
                // AccountsUpdater receives its five inputs in the order they were fetched; the
                // last one is the AccountMapper from the core slot.
                AccountsUpdater(preferenceStorage,accountsRetriever,analyticsTrackerWrapper,
                    experimentsSchema,accountNotification)
            }
            // Case 20 builds AccountsAnnouncer from a Context, ApplicationDetails, a
            // PerformanceReporter and an AnalyticsSender, followed by an AnnouncementConfig.
            20->{
                val context=this.coroutinesProvider.get() as Context
                val applicationInfo=this.networkProvider.get() as ApplicationDetails
                val performanceReporter=this.internalNetworkProvider.get() as
                        PerformanceReporter
                val analyticsTrackerWrapper=this.dependencyProvider.get() as
                        AnalyticsSender
                // The core slot must be a BadgeConfigProvider. Case 21 narrows it to the same
                // provider type but needs a TemplateConfig from it, so the provider bound there
                // must yield that type instead.
                val passportProcessGlobalComponent=(this.coreProvider as
                        BadgeConfigProvider).get() as AnnouncementConfig
                AccountsAnnouncer(context,applicationInfo,performanceReporter,
                    analyticsTrackerWrapper,passportProcessGlobalComponent)
            }
            // Case 21 builds UrlDispatcher from ClientProperties, EnvironmentConfig,
            // FlagRepository, StringResources and the TemplateConfig.
            21->{
                val batchExecutor=this.coroutinesProvider.get() as
                        ClientProperties
                val internalProperties=this.networkProvider.get() as
                        EnvironmentConfig
                val experimentsSchema=this.internalNetworkProvider.get() as
                        FlagRepository
                val applicationInfo=this.dependencyProvider.get() as
                        StringResources
                val passportProcessGlobalComponent=(this.coreProvider as
                        BadgeConfigProvider).get() as TemplateConfig
                UrlDispatcher(batchExecutor,internalProperties,experimentsSchema,
                    applicationInfo,passportProcessGlobalComponent)
            }
            // Case 22 calls get() on none of its providers. It wraps each of the five in a factory
            // and pairs that with an ItemPredicate, so nothing behind them is resolved while this
            // registry is built.
            22->{
                // arrayOfNulls creates five empty cells, and all five are filled below before the
                // spread, so no null reaches Lists.of. Adding an entry means enlarging this size
                // too.
                val loginExclusionPredicate=arrayOfNulls<Entry>(5)
                // The first two entries wrap the raw providers in ProviderSlabFactory with indexes
                // 0 and 1, so no particular provider subtype is required in those slots.
                loginExclusionPredicate[0]=Entry(ProviderSlabFactory(this.coroutinesProvider,
                    0),ItemPredicate.IS_ACCOUNTS_LIST)
                loginExclusionPredicate[1]=Entry(ProviderSlabFactory(this.networkProvider,
                    1),ItemPredicate.IS_FLAG_ITEM)
                // The third entry requires the internal network slot to be a SwitchingProvider and
                // wraps it in a MultiCaseFunction with a fixed case number.
                loginExclusionPredicate[2]=Entry(MultiCaseFunction(29,this.internalNetworkProvider
                    as SwitchingProvider),ItemPredicate.IS_ORGANIZATION)
                // The last two entries use SwitchingSlabFactory with indexes 0 and 1. A dependency
                // slot that is not a SwitchingProvider throws before SlabRegistry exists.
                loginExclusionPredicate[3]=Entry(SwitchingSlabFactory(0,
                    this.dependencyProvider as
                            SwitchingProvider),
                    ItemPredicate.IS_ACCOUNT)
                // The core slot must be an ErrorSlabProvider for this entry, which is paired with
                // the IS_NEW_ACCOUNT predicate.
                loginExclusionPredicate[4]=Entry(SwitchingSlabFactory(1,
                    this.coreProvider as ErrorSlabProvider
                    ),
                    ItemPredicate.IS_NEW_ACCOUNT)
                // Spreading the array keeps its order, so the list SlabRegistry receives runs from
                // the accounts-list entry at index 0 to the new-account entry at index 4.
                // Reordering the assignments above changes that list.
                SlabRegistry(Lists.of(*loginExclusionPredicate))
            }
            // Case 23 builds ChangeCurrentInteractor from a ChallengeHelper, ChangeCurrentParams,
            // a ChallengeModel, a GetCurrentAccountUseCase and an AccountListFactory.
            23->{
                val coroutinesProvider=this.coroutinesProvider.get() as
                        ChallengeHelper
                // This is the only value in the class read through the instance property of an
                // InstanceFactory rather than through get(). The dependency slot must therefore be
                // an InstanceFactory, and its value goes in as the second argument.
                val changeCurrentAccountUseCase=(this.dependencyProvider
                        as InstanceFactory).instance
                        as ChangeCurrentParams
                val changeCurrentUidModel=this.networkProvider.get() as
                        ChallengeModel
                val getCurrentAccountUseCase=this.internalNetworkProvider.get()
                        as GetCurrentAccountUseCase
                val accountListFactory=this.coreProvider.get() as
                        AccountListFactory
                ChangeCurrentInteractor(coroutinesProvider,changeCurrentAccountUseCase,
                    changeCurrentUidModel,getCurrentAccountUseCase,
                    accountListFactory)
            }
            // Case 24 builds WebController, and its network slot must yield an Activity, so this
            // case depends on whatever Activity that provider hands out at call time.
            24->{
                val coroutineDispatchers=this.coroutinesProvider.get() as
                        WebUrlMatcher
                val activity=this.networkProvider.get() as Activity
                val okHttpRequestUseCase=this.internalNetworkProvider.get() as
                        WebCaseFactory
                val analyticsTrackerWrapper=this.dependencyProvider.get() as
                        AnalyticsTrackerWrapper
                // The core slot must be a DatastoreProvider whose value is a WebConfig, and that
                // value becomes the last argument.
                val eulaAcceptedStorage=(this.coreProvider as
                        DatastoreProvider).get() as WebConfig
                WebController(coroutineDispatchers,activity,
                    okHttpRequestUseCase,analyticsTrackerWrapper,
                    eulaAcceptedStorage)
            }
            // Case 25 builds DomikStartController from a DomikRouter, FlagRepository,
            // LoginProperties and an EventReporter, plus the DomikReporter below.
            25->{
                val coroutineDispatchers=this.coroutinesProvider.get() as DomikRouter
                val passportExternalSsoAccountsRequestUseCase=this.networkProvider.get()
                        as FlagRepository
                val preferencesValuesStorage=this.internalNetworkProvider.get()
                        as LoginProperties
                val analyticsTrackerWrapper=this.dependencyProvider.get() as
                        EventReporter
                // The core slot must be a ReporterProvider, and the DomikReporter it yields is
                // passed last.
                val authenticationModeSelector=(this.coreProvider as
                        ReporterProvider).get() as DomikReporter
                DomikStartController(coroutineDispatchers,passportExternalSsoAccountsRequestUseCase,
                    preferencesValuesStorage,analyticsTrackerWrapper,
                    authenticationModeSelector)
            }
            else->{
                // Every caseId outside 0 to 25 lands here. The dispatchers come from the first
                // slot as in the request cases, while the other four slots carry account and UI
                // collaborators.
                val coroutinesProvider=this.coroutinesProvider.get() as CoroutineDispatchers
                // The dependency slot is queried second and must be a ClientProvider. Its
                // BackendClientFactory goes in as the second argument of AccountUiUseCase.
                val networkProvider=(this.dependencyProvider as
                        ClientProvider).get() as BackendClientFactory
                val analyticsTrackerWrapper=this.networkProvider.get() as TokenStorage
                val internalProperties=this.internalNetworkProvider.get() as
                        AccountUseCase
                val okHttpRequestFactory=this.coreProvider.get() as
                        LanguageProvider
                // The network slot supplies a TokenStorage, the internal network slot an
                // AccountUseCase and the core slot a LanguageProvider. They are passed in that
                // fetched order after the backend client factory.
                AccountUiUseCase(coroutinesProvider,networkProvider,analyticsTrackerWrapper,
                    internalProperties,okHttpRequestFactory)
            }
        }
    }
}
