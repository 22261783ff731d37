/*
 * Assembles the provider's performer set and the network clients behind it from the process-wide
 * global component. createPerformerSet reads the shared dependencies out of the component once:
 * context, properties, flags, reporters, the network bundle and the accounts retriever. It then
 * builds helpers that several performers share, such as the exception mapper, environment mapper,
 * credentials, location check, Room database and push storage. Each backend request is wired with
 * the same dispatchers, OkHttp use case, backend reporter, base URLs and common query, wrapped in
 * use cases, and handed to a named performer slot. createClientChooser builds one backend and one
 * frontend client per environment that has client credentials, over a single HTTP client from
 * createHttpClient and a single parser.
 */
package com.yandex.passport.internal.di.component

import android.content.Context
import androidx.room.Room
import com.bumptech.glide.ExceptionMapper
import com.yandex.passport.common.Clock
import com.yandex.passport.common.analytics.AnalyticsHelper
import com.yandex.passport.common.common.ApplicationDetailsProvider
import com.yandex.passport.common.core.Environment
import com.yandex.passport.common.coroutine.CoroutineDispatchersImpl
import com.yandex.passport.common.coroutine.CoroutineScopesImpl
import com.yandex.passport.common.domain.UseCase
import com.yandex.passport.common.network.OkHttpRequestUseCase
import com.yandex.passport.data.network.AddPlusDeviceRequest
import com.yandex.passport.data.network.AddPlusDeviceRequestFactory
import com.yandex.passport.data.network.ApiRequest
import com.yandex.passport.data.network.AuthorizeByXTokenRequest
import com.yandex.passport.data.network.ClientOrMasterTokenRequest
import com.yandex.passport.data.network.ClientOrMasterTokenRequestFactory
import com.yandex.passport.data.network.CodeByCookieRequestFactory
import com.yandex.passport.data.network.CompleteStatusRequest
import com.yandex.passport.data.network.CompleteStatusRequestFactory
import com.yandex.passport.data.network.CookieByTokenRequest
import com.yandex.passport.data.network.CookieByTokenRequestFactory
import com.yandex.passport.data.network.DeviceAuthorizationRequestFactory
import com.yandex.passport.data.network.DeviceAuthorizationSubmitRequest
import com.yandex.passport.data.network.DeviceCodeRequest
import com.yandex.passport.data.network.DeviceCodeRequestFactory
import com.yandex.passport.data.network.DeviceCodeUseCase
import com.yandex.passport.data.network.DeviceCodeUseCaseFactory
import com.yandex.passport.data.network.FactoryRequest
import com.yandex.passport.data.network.GetChildCodeByUidParentRequest
import com.yandex.passport.data.network.GetCodeByMasterTokenRequest
import com.yandex.passport.data.network.GetCodeByMasterTokenRequestFactory
import com.yandex.passport.data.network.GetTrackPayloadRequest
import com.yandex.passport.data.network.GetTrackPayloadRequestFactory
import com.yandex.passport.data.network.IntWrapper
import com.yandex.passport.data.network.ProfileExistsByTokenExecutor
import com.yandex.passport.data.network.Push2faCodeRequestExecutor
import com.yandex.passport.data.network.Push2faCodeRequestFactory
import com.yandex.passport.data.network.PushRegistrationRequest
import com.yandex.passport.data.network.PushRegistrationResult
import com.yandex.passport.data.network.ResultRequest
import com.yandex.passport.data.network.ResultRequestFactory
import com.yandex.passport.data.network.UpdateAvatarRequest
import com.yandex.passport.data.network.AddPlusDeviceResult
import com.yandex.passport.data.network.ErrorResponse
import response.RemoteCommandService
import com.yandex.passport.data.network.core.BaseUrlProvider
import com.yandex.passport.data.network.core.CommonBackendQuery
import com.yandex.passport.data.network.core.NetworkMarker
import com.yandex.passport.data.network.core.UsingMasterTokenRequestUseCase
import com.yandex.passport.data.network.token.MasterTokenByCodeRequest
import com.yandex.passport.data.network.token.MasterTokenByCodeRequestFactory
import com.yandex.passport.data.network.token.MasterTokenByCookieRequest
import com.yandex.passport.data.network.token.MasterTokenByCookieRequestFactory
import com.yandex.passport.data.network.token.MasterTokenByDeviceCodeRequest
import com.yandex.passport.data.network.token.MasterTokenByDeviceCodeRequestFactory
import com.yandex.passport.data.network.token.TrackIdMasterTokenRequest
import com.yandex.passport.data.network.token.WebAmProperties
import com.yandex.passport.internal.account.CurrentAccountManager
import com.yandex.passport.internal.autologin.AutoLoginPerformer
import com.yandex.passport.internal.autologin.AutoLoginUseCase
import com.yandex.passport.internal.common.StateHolder
import com.yandex.passport.internal.config.VpnConfig
import com.yandex.passport.internal.core.accounts.AccountsSaver
import com.yandex.passport.internal.core.accounts.AccountsUpdater
import com.yandex.passport.internal.core.linkage.LinkageInteractor
import com.yandex.passport.internal.core.linkage.LinkageStore
import com.yandex.passport.internal.core.tokens.ClientTokenDroppingInteractor
import com.yandex.passport.internal.core.tokens.ClientTokenDroppingWrapper
import com.yandex.passport.internal.credentials.MasterCredentialsProvider
import com.yandex.passport.internal.database.ClientTokenDao
import com.yandex.passport.internal.database.PassportDatabase_Impl
import com.yandex.passport.internal.database.auth_cookie.AuthCookieDatabase
import com.yandex.passport.internal.database.auth_cookie.CookieDependencies
import com.yandex.passport.internal.database.diary.DiaryDaoHolder
import com.yandex.passport.internal.database.diary.DiaryMethodStorage
import com.yandex.passport.internal.features.FeatureFlags
import com.yandex.passport.internal.filter.AccountFilterRepository
import com.yandex.passport.internal.flags.experiments.ExperimentsConfig
import com.yandex.passport.internal.helper.AccountHelper
import com.yandex.passport.internal.helper.PersonProfileHelper
import com.yandex.passport.internal.helper.UtilHelper
import com.yandex.passport.internal.link_auth.PollingStorage
import com.yandex.passport.internal.methods.performer.*
import com.yandex.passport.internal.methods.performer.ui.AccountUpgradeStatusPerformer
import com.yandex.passport.internal.network.AccountSourceStore
import com.yandex.passport.internal.network.BackendReporter
import com.yandex.passport.internal.network.BaseBackendUrlDispatcher
import com.yandex.passport.internal.network.client.ClientChooser
import com.yandex.passport.internal.network.client.BackendClient
import com.yandex.passport.internal.network.client.ApiClient
import com.yandex.passport.internal.network.BackendParser
import com.yandex.passport.internal.ContextUtils
import com.yandex.passport.internal.analytics.AnalyticsTrackerWrapper
import com.yandex.passport.internal.common.LocaleDomainMapper
import com.yandex.passport.internal.common.PassportAppInfo
import app.rx.BackendUrlProvider
import com.yandex.passport.internal.network.mappers.EnvironmentDataMapper
import com.yandex.passport.internal.properties.PropertyUpdater
import com.yandex.passport.internal.provider.ProviderComponents
import com.yandex.passport.internal.provider.communication.MessageBatch
import com.yandex.passport.internal.push.PushAccountSource
import com.yandex.passport.internal.push.PushMessageHandler
import com.yandex.passport.internal.push.PushPayloadStorage
import com.yandex.passport.internal.push.PushService
import com.yandex.passport.internal.push.PushSubscriber
import com.yandex.passport.internal.report.CommonParamsProvider
import com.yandex.passport.internal.report.diary.DiaryReporter
import com.yandex.passport.internal.report.diary.DiaryReporter2
import com.yandex.passport.internal.report.diary.DiaryRepository
import com.yandex.passport.internal.report.diary.DiaryStorage
import com.yandex.passport.internal.report.diary.MethodDiary
import com.yandex.passport.internal.report.reporters.AccountReporter
import com.yandex.passport.internal.report.reporters.DeviceLibraryReporter
import com.yandex.passport.internal.report.reporters.EventFeatureReporter
import com.yandex.passport.internal.report.reporters.FeatureGatedMapReporter
import com.yandex.passport.internal.report.reporters.FeatureGatedReporter
import com.yandex.passport.internal.report.reporters.OAuthReporter
import com.yandex.passport.internal.report.reporters.PlaceReporter
import com.yandex.passport.internal.report.reporters.ReporterCoordinator
import com.yandex.passport.internal.report.reporters.ScreenFlagReporter
import com.yandex.passport.internal.report.reporters.TrackEventReporter
import com.yandex.passport.internal.sloth.SlothAnalyticsParams
import com.yandex.passport.internal.storage.datastore.DataStoreManager
import com.yandex.passport.internal.ui.bouncer.BouncerComponent
import com.yandex.passport.internal.ui.challenge.ChallengeHelper
import com.yandex.passport.internal.ui.challenge.ChallengeReporter
import com.yandex.passport.internal.upgrader.CompleteUpgradeUseCase
import com.yandex.passport.internal.upgrader.PostponeUpgradeUseCase
import com.yandex.passport.internal.upgrader.UpgradeStatusWriter
import com.yandex.passport.internal.usecase.ChallengeUseCase
import com.yandex.passport.internal.usecase.CheckLocationIdUseCase
import com.yandex.passport.internal.usecase.FetchAndSaveModernAccountUseCase
import com.yandex.passport.internal.usecase.GetAuthorizationUrlUseCase
import com.yandex.passport.internal.usecase.GetChildCodeUseCase
import com.yandex.passport.internal.usecase.GetClientTokenUseCase
import com.yandex.passport.internal.usecase.GetCookieByTokenUseCase
import com.yandex.passport.internal.usecase.GetLocationIdUseCase
import com.yandex.passport.internal.usecase.GetMegaUserInfoUseCase
import com.yandex.passport.internal.usecase.GetPush2faCodeUseCase
import com.yandex.passport.internal.usecase.LimitedUpdatedPropertiesReportUseCase
import com.yandex.passport.internal.usecase.LogoutUserUseCase
import com.yandex.passport.internal.usecase.MemberAccountFilter
import com.yandex.passport.internal.usecase.ResetMigrationFlagsUseCase
import com.yandex.passport.internal.usecase.SetCurrentAccountUseCase
import com.yandex.passport.internal.usecase.TryAddPlusDeviceUseCase
import com.yandex.passport.internal.usecase.UpdateAvatarUseCase
import com.yandex.passport.internal.usecase.authorize.AuthByCookieUseCase
import com.yandex.passport.internal.usecase.authorize.AuthorizeByForwardTrackUseCase
import com.yandex.passport.internal.usecase.authorize.AuthorizeByTrackIdUseCase
import com.yandex.passport.internal.usecase.authorize.GetMasterTokenByCodeUseCase
import com.yandex.passport.internal.usecase.authorize.GetMasterTokenByDeviceCodeUseCase
import com.yandex.passport.internal.usecase.ui.AuthQrRetryingUseCase
import com.yandex.passport.internal.usecase.vpn.CheckVpnStatusUseCase
import com.yandex.passport.internal.util.AppInfoHelper
import okhttp3.OkHttpClient
import com.yandex.passport.internal.analytics.EventReporter as AnalyticsEventReporter

/**
 * The process component's set of the provider's performers ([PerformerSet], which nothing else builds):
 * each performer over the process's stores and the backend requests that the sign-in uses. The
 * backend is the one of the setting [BouncerComponent.BACKEND_URL], as for [DaggerPassportProcessGlobalComponent.getLoginController].
 * The transformers' kinds are those R8's switching providers give the same requests; where none
 * gives one, a guess.
 */
internal fun createPerformerSet(component: DaggerPassportProcessGlobalComponent): PerformerSet {
    // The application context, not an activity's, is used because the objects built from it (the
    // Room database, shared preferences, VPN config, push handler, analytics helper) live as long
    // as the process.
    val context: Context = component.applicationContext
    val properties = component.properties
    val flags = component.flagRepository
    // The flag repository is wrapped once. The same FeatureFlags goes to every reporter built here
    // that gates its events on features. Code that reads raw flag values gets `flags` directly
    // instead.
    val features = FeatureFlags(flags)
    val events = component.eventReporter
    // The explicit type with the import alias keeps this reporter apart from `events`. The two are
    // different reporters: this one goes to token dropping, logout, setting the current account
    // and ProviderComponents, while `events` feeds the other reporters.
    val analytics: AnalyticsEventReporter = component.analyticsReporter
    // The network bundle from the component supplies the dispatchers, OkHttp use case, reporter,
    // URL providers, query, language, synchronizer and client chooser. Taking them from one place
    // keeps every request below on the same backend configuration.
    val network = component.authScreenFactory
    // One dispatcher set is passed to every use case and request, so their coroutine work runs on
    // the same pools.
    val dispatchers = network.dispatchers
    // This database helper is separate from the Room database built further down. It backs
    // client-token storage and dropping (ClientTokenDao, ClientTokenDroppingInteractor,
    // GetClientTokenUseCase).
    val database = component.databaseHelper
    val preferences = component.preferenceStorage
    // The accounts retriever is the common account source. Lookup performers (by uid, name or
    // login) and most use cases read accounts through it.
    val accounts = component.accountsRetriever
    val accountManager = component.androidAccountManagerHelper
    // One updater over the Android account manager is shared by ProviderComponents, the
    // code-by-uid, update-accounts and client-token paths and the upgrade status writer. All
    // account writes made by these performers therefore go through it.
    val updater = AccountsUpdater(accountManager)
    // A single exception mapper is handed to every performer that takes a `mapper` argument.
    // Changing it changes how all of them turn failures into results.
    val mapper = ExceptionMapper()
    // One environment mapper is shared by every use case and performer that takes `environments`,
    // so environment data is translated the same way on each path.
    val environments = EnvironmentDataMapper()
    // Credentials are derived from the same properties that createClientChooser uses, so the
    // performers and the clients see the same credential set.
    val credentials = MasterCredentialsProvider(properties)
    // The application details are shared by the account-source store, the account filters,
    // PushService and the analytics parameters of the user-id URL performer.
    val details = ApplicationDetailsProvider(context)

    // These six values are the common first arguments of most backend requests below: dispatchers,
    // OkHttp use case, backend reporter, then a request factory over `baseUrls` and `query`.
    // Replacing one here changes every request that takes it.
    val okHttp = network.okHttp
    val backendReporter = network.backendReporter
    // The URL dispatcher is used only by the QR-link performer, through its BaseUrlProvider.
    val urlDispatcher = network.urlDispatcher
    // The backend URLs are used only by the user-id URL performer. The requests build their URLs
    // from `baseUrls` instead.
    val backendUrls = network.backendUrls
    val baseUrls = network.baseUrls
    val query = network.query
    // A single marker object, with no members overridden, is passed as the trailing argument of
    // each request constructor that takes a NetworkMarker.
    val tombstones = object : NetworkMarker {}
    // One account-source store is shared by the two master-token request use cases (account
    // upgrade status and adding a Plus device), so both read the same stored sources.
    val accountSources = AccountSourceStore(DataStoreManager(P1.d_2()), details, ScreenFlagReporter(events, features))

    // The UI language provider feeds the upgrade-completion use case, both authorization-URL
    // performers and the common analytics parameters.
    val language = network.language
    // The synchronizer is used by the profile helper and the avatar update, so a profile change
    // made through either one is synced by the same object.
    val synchronizer = network.synchronizer
    // The login controller's holder is reused, not rebuilt. The five sign-in use cases below and
    // the add-account performer share it, so each sign-in path fetches and saves the account the
    // way the login controller does.
    val fetchAndSave = component.loginController.holder
    // The same location check is passed to the five sign-in use cases that take `fetchAndSave`.
    val checkLocation = CheckLocationIdUseCase(dispatchers)
    val clientChooser = network.clientChooser
    // One profile helper backs both `syncPerformer` and `getPersonProfilePerformer`, so the two
    // methods work on the same preferences and client chooser.
    val profileHelper = PersonProfileHelper(preferences, events, accounts, synchronizer, clientChooser)
    // One subscriber is shared by logout, the client-token use case and PushService, so they read
    // and change the same subscription state kept in preferences.
    val pushSubscriber = PushSubscriber(preferences)
    // The component's push subscription starter is shared by logout, the client-token use case and
    // the new-push-token performer.
    val pushStarter = component.pushSubscriptionStarter
    // The current account is resolved from the stored value together with the Android account
    // manager. This manager serves the current-account performer and the user-id URL performer.
    val currentAccountManager = CurrentAccountManager(component.currentAccountStorage, accountManager)
    // The upgrade completion and postpone use cases share this writer, so both record upgrade
    // status through the same updater with a clock.
    val upgradeWriter = UpgradeStatusWriter(updater, Clock())
    // The same feature reporter is given to both upgrade use cases, so completing and postponing
    // an upgrade report events through one object.
    val featureReporter = EventFeatureReporter(events, features)
    // A single Room database is built here. It backs the diary holder, the auth-cookie database
    // and the diary method storage, so all three share one open database rather than each opening
    // the file.
    val roomDatabase = Room.databaseBuilder(context, "passport_room.db") { PassportDatabase_Impl() }.build()
    // The diary DAO holder is shared by MethodDiary and DiaryReporter inside the diary recorder.
    val diaryHolder = DiaryDaoHolder(roomDatabase)
    // One CookieDependencies instance serves both the get-auth-cookie performer and the
    // invalidate-and-delete performer, so reading and deleting cookies act on the same cookie
    // database, cipher and encryptor.
    val cookies = CookieDependencies(AuthCookieDatabase(roomDatabase), dispatchers, component.cookieCipher, component.secretEncryptor, flags)
    // One filter repository is shared by the accounts-filter and available-accounts performers, so
    // both filter by the same rules.
    val filters = AccountFilterRepository(null, details, "", null)
    // The push 2FA code use case is built once and shared by `getPushCodePerformer` and
    // `getOtpByTrackPerformer`. Both therefore go through the same request executor and reporter.
    val push2fa = GetPush2faCodeUseCase(
        dispatchers, Push2faCodeRequestExecutor(dispatchers, okHttp, backendReporter, Push2faCodeRequestFactory(baseUrls, query), tombstones),
        accounts, environments, TrackEventReporter(events),
    )
    // One authorization-URL use case, with its x-token request built inline, backs both the
    // authorization-URL performer and the user-id URL performer.
    val authorizationUrl = GetAuthorizationUrlUseCase(
        dispatchers, accounts, AuthorizeByXTokenRequest(dispatchers, okHttp, backendReporter, IntWrapper(baseUrls, query), tombstones), baseUrls,
    )
    // The VPN config is shared by the status check and the performer that disables the VPN
    // challenge activity, so both see the same configuration.
    val vpnConfig = VpnConfig(context)
    // The same VPN status use case serves the status performer and the challenge-disable
    // performer.
    val vpnStatus = CheckVpnStatusUseCase(context, vpnConfig)
    // Both the get and the delete saved-push-payload performers receive this one storage object,
    // so a delete acts on the same payloads that a get reads.
    val pushPayloads = PushPayloadStorage()
    // This reporter is shared by the two saved-payload performers. The push 2FA use case builds
    // its own TrackEventReporter.
    val trackEvents = TrackEventReporter(events)
    // The gated reporter is shared by the track-id sign-in performer and the polling-track
    // performer.
    val gatedReporter = FeatureGatedReporter(events, features)
    // Logout combines client-token dropping, the current-account storage, a migration-flag reset,
    // the member account repository and both push objects. It is reached only through
    // ChallengeLogoutPerformer, which runs the challenge use case alongside it.
    val logout = LogoutUserUseCase(
        dispatchers, accounts, ClientTokenDroppingInteractor(database, analytics), component.currentAccountStorage, analytics,
        ResetMigrationFlagsUseCase(dispatchers, preferences), component.memberAccountRepository, flags, pushSubscriber, pushStarter,
    )

    // Each named argument binds one PerformerSet slot to its performer, and several slot names
    // differ from their performer class (for example corruptMasterTokenPerformer gets
    // UpdateAccountsPerformer), so a change must keep the slot-to-performer pairing. The
    // push-message PushService gets a registration use case whose handleEvent throws
    // IllegalStateException on any call.
    return PerformerSet(
        helper = ProviderComponents(
            preferences, accounts, updater, clientChooser, analytics, ClientTokenDroppingInteractor(database, analytics),
            LinkageInteractor(), LinkageStore(), AppInfoHelper(), AccountHelper(), UtilHelper(), ExperimentsConfig(),
        ),
        diaryRecorder = DiaryReporter2(flags, Clock(), MethodDiary(diaryHolder, dispatchers), DiaryReporter(diaryHolder, Clock(), dispatchers), dispatchers),
        getAccountUpgradeStatus = AccountUpgradeStatusPerformer(
            CompleteUpgradeUseCase(
                dispatchers, accounts,
                CompleteStatusRequest(dispatchers, okHttp, backendReporter, CompleteStatusRequestFactory(baseUrls, query), UsingMasterTokenRequestUseCase(accountSources)),
                language, upgradeWriter, featureReporter, environments,
            )
        ),
        getCodeByUid = GetCodeByUidPerformer(
            accounts, updater,
            GetCodeByMasterTokenRequest(dispatchers, okHttp, backendReporter, GetCodeByMasterTokenRequestFactory(baseUrls, query), tombstones),
            properties, environments, mapper,
        ),
        onAccountUpgradeDeclined = AccountUpgradeRefusePerformer(PostponeUpgradeUseCase(dispatchers, accounts, upgradeWriter, featureReporter)),
        logoutPerformer = ChallengeLogoutPerformer(ChallengeUseCase(ChallengeHelper(ChallengeReporter(events))), logout),
        syncPerformer = PersonProfilePerformer(profileHelper, mapper),
        executeCheckVpnStatusPerformer = ExecuteCheckVpnStatusPerformer(vpnStatus),
        corruptMasterTokenPerformer = UpdateAccountsPerformer(accounts, updater),
        dropTokenPerformer = DropClientTokenPerformer(ClientTokenDroppingWrapper(accounts, database, ClientTokenDroppingInteractor(database, analytics))),
        removeAccountPerformer = RemoveAccountPerformer(accounts, component.accountRemover),
        getPersonProfilePerformer = PersonProfilePerformer2(profileHelper, mapper),
        setCurrentAccountPerformer = SetCurrentAccountPerformer(SetCurrentAccountUseCase(dispatchers, accounts, component.currentAccountStorage, analytics)),
        getUidByNormalizedLoginPerformer = GetAccountsPerformer(accounts),
        authorizeByRawJsonPerformer = AccountLoginPerformer(component.loginController),
        authorizeByUserCredentialsPerformer = LoginPerformer(component.loginController, mapper),
        sendAuthToTrackPerformer = DeviceAuthorizationPerformer(
            accounts, DeviceCodeUseCase(dispatchers, okHttp, backendReporter, DeviceCodeUseCaseFactory(baseUrls, query), tombstones), mapper,
        ),
        getCodeByCookiePerformer = GetCodeByCookiePerformer(
            FactoryRequest(dispatchers, okHttp, backendReporter, CodeByCookieRequestFactory(baseUrls, query)), mapper, credentials, environments,
        ),
        authorizeByForwardTrackPerformer = AuthorizeByForwardTrackPerformer(
            AuthorizeByForwardTrackUseCase(dispatchers, checkLocation, fetchAndSave, trackIdRequest(dispatchers, okHttp, backendReporter, baseUrls, query, tombstones), credentials, environments),
            mapper,
        ),
        getDeviceCodePerformer = CheckDeviceAuthorizationPerformer(
            DeviceCodeRequest(dispatchers, okHttp, backendReporter, DeviceCodeRequestFactory(baseUrls, query), app.network.mapper.ApiResultAdapter(3), com.bumptech.glide.a_2(3)),
            properties, mapper,
        ),
        authorizeByDeviceCodePerformer = AuthorizeByDeviceCodePerformer(
            GetMasterTokenByDeviceCodeUseCase(
                dispatchers, checkLocation, fetchAndSave,
                MasterTokenByDeviceCodeRequest(dispatchers, okHttp, backendReporter, MasterTokenByDeviceCodeRequestFactory(baseUrls, query)),
                environments, credentials,
            ),
            mapper,
        ),
        authorizeByCookiePerformer = AuthByCookiePerformer(
            AuthByCookieUseCase(
                dispatchers, checkLocation, fetchAndSave,
                MasterTokenByCookieRequest(dispatchers, okHttp, backendReporter, MasterTokenByCookieRequestFactory(baseUrls, query)),
                credentials, environments,
            ),
            mapper,
        ),
        authorizeByCodePerformer = AuthorizeByCodePerformer(
            GetMasterTokenByCodeUseCase(
                dispatchers, checkLocation, fetchAndSave,
                MasterTokenByCodeRequest(dispatchers, okHttp, backendReporter, MasterTokenByCodeRequestFactory(baseUrls, query)),
                credentials, environments,
            ),
            mapper,
        ),
        updateAvatarPerformer = UpdateAvatarPerformer(
            UpdateAvatarUseCase(
                context, dispatchers, UpdateAvatarRequest(dispatchers, okHttp, backendReporter, UpdateAvatarRequest.Factory(baseUrls, query)),
                accounts, synchronizer, environments,
            ),
            mapper,
        ),
        uploadDiaryPerformer = DiaryUploadPerformer(DiaryRepository(DiaryStorage(DiaryMethodStorage(roomDatabase), dispatchers), events, Clock())),
        getAccountsListPerformer = AccountsFilterPerformer(accounts, filters),
        getAccountByUidPerformer = GetAccountByUidPerformer(accounts),
        getAccountByNamePerformer = GetAccountByNamePerformer(accounts),
        getCurrentAccountPerformer = GetCurrentAccountPerformer(currentAccountManager),
        getAccountByMachineReadableLoginPerformer = GetAccountByMachineReadableLoginPerformer(accounts),
        isMasterTokenValidPerformer = IsMasterTokenValidPerformer(accounts),
        acceptDeviceAuthorizationPerformer = AcceptDeviceAuthorizationPerformer(
            accounts, DeviceAuthorizationSubmitRequest(dispatchers, okHttp, backendReporter, DeviceAuthorizationRequestFactory(baseUrls, query), tombstones), mapper,
        ),
        getTokenPerformer = GetClientTokenPerformer(
            accounts,
            GetClientTokenUseCase(
                dispatchers, properties, ClientTokenDao(database), updater,
                ClientOrMasterTokenRequest(dispatchers, okHttp, backendReporter, com.bumptech.glide.a_2(5), com.bumptech.glide.c_2(7), ClientOrMasterTokenRequestFactory(baseUrls, query), tombstones),
                database, pushStarter, PlaceReporter(events, features), pushSubscriber, environments,
            ),
            mapper,
        ),
        addAccountPerformer = AuthorizeByMasterTokenPerformer(fetchAndSave, mapper),
        getChildCodeByUidParentPerformer = GetChildCodeByUidPerformer(
            GetChildCodeUseCase(
                dispatchers, GetChildCodeByUidParentRequest(dispatchers, okHttp, backendReporter, GetChildCodeByUidParentRequest.Factory(baseUrls, query), tombstones),
                properties, accounts, environments,
            ),
            mapper,
        ),
        autoLoginPerformer = AutoLoginPerformer(accounts, AutoLoginUseCase(preferences)),
        getLinkageStatePerformer = CheckLinkageMethodPerformer(
            ApiRequest(dispatchers, okHttp, backendReporter, ProfileExistsByTokenExecutor(baseUrls, query)), mapper, accounts, credentials, environments,
        ),
        getTrackPayloadPerformer = GetTrackPayloadPerformer(
            accounts,
            GetTrackPayloadRequest(dispatchers, okHttp, backendReporter, com.bumptech.glide.c_2(9), com.yandex.passport.common.core.IntentFactory(0), GetTrackPayloadRequestFactory(baseUrls, query), tombstones),
            mapper, environments,
        ),
        getQrLinkPerformer = GetQrLinkPerformer(AuthQrRetryingUseCase(dispatchers, com.yandex.passport.internal.sloth.BaseUrlProvider(urlDispatcher))),
        authByQrLinkPerformer = AuthorizeByTrackIdPerformer(
            AuthorizeByTrackIdUseCase(dispatchers, checkLocation, fetchAndSave, trackIdRequest(dispatchers, okHttp, backendReporter, baseUrls, query, tombstones), credentials, environments),
            mapper, gatedReporter,
        ),
        trackFromMagicPerformer = PollingTrackPerformer(
            ResultRequest(dispatchers, okHttp, backendReporter, com.bumptech.glide.a_2(7), ResultRequestFactory(baseUrls, query)),
            mapper, PollingStorage(), gatedReporter, environments,
        ),
        updateAuthCookiePerformer = CookieByTokenPerformer(
            GetCookieByTokenUseCase(
                dispatchers, accounts, CookieByTokenRequest(dispatchers, okHttp, backendReporter, CookieByTokenRequestFactory(baseUrls, query), tombstones),
                environments, OAuthReporter(events),
            ),
            mapper,
        ),
        getAuthCookiePerformer = GetAuthCookiePerformer(cookies),
        getInvalidateCookiesAndDeleteAuthCookiesPerformer = AuthCookieMethodPerformer(cookies, mapper, OAuthReporter(events)),
        getLocationIdPerformer = LocationIdPerformer(GetLocationIdUseCase(dispatchers, accounts)),
        flagCredentialManagerPerformer = FlagPerformer2(flags),
        updatePropertiesPerformer = UpdatedPropertiesReportPerformer(
            PropertyUpdater(properties),
            LimitedUpdatedPropertiesReportUseCase(context.getSharedPreferences("passport_properties_report", Context.MODE_PRIVATE)),
            ReporterCoordinator(events),
        ),
        onPushMessageReceivedPerformer = OnPushMessageReceivedPerformer(
            PushService(
                accounts, events, details, pushSubscriber, flags, environments, PushAccountSource(), PushMessageHandler(context),
                object : UseCase<PushRegistrationRequest, PushRegistrationResult>(dispatchers.io) {
                    // No push server is here: a registration is refused (the subscriptions are kept by PushSubscriber).
                    override suspend fun handleEvent(params: PushRegistrationRequest): PushRegistrationResult =
                        throw IllegalStateException("No push server")
                },
            )
        ),
        onNewPushTokenPerformer = PushSubscriptionPerformer(pushStarter),
        getPushCodePerformer = GetOtpByTrackPerformer2(push2fa, mapper),
        getSilentPushConfigPerformer = PushSettingsPerformer(flags),
        getSavedPushPayloadPerformer = SilentPushPerformer(flags, PushAccountSource(), pushPayloads, trackEvents),
        deleteSavedPushPayloadPerformer = SilentPushPerformer2(PushAccountSource(), pushPayloads, trackEvents),
        tryAddPlusDevicePerformer = TryAddPlusDevicePerformer(
            TryAddPlusDeviceUseCase(
                dispatchers,
                AddPlusDeviceRequest(
                    dispatchers, okHttp, backendReporter, AddPlusDeviceRequestFactory(baseUrls, query),
                    RemoteCommandService(AddPlusDeviceResult.serializer(), ErrorResponse.serializer()),
                    app.network.mapper.ApiResultAdapter(3), UsingMasterTokenRequestUseCase(accountSources),
                ),
                accounts, environments, DeviceLibraryReporter(events),
            ),
            mapper,
        ),
        getAvailableAccountsPerformer = AccountsListPerformer(accounts, filters, MemberAccountFilter(component.memberAccountRepository), flags),
        pushProviderSupportedPlatformsPerformer = SetIpcPropertiesPerformer(MessageBatch()),
        getAuthorizationUrlPerformer = AuthorizationUrlPerformer(authorizationUrl, mapper, language, FeatureGatedMapReporter(events, features)),
        getUserIdUrlPerformer = GetAuthorizationUrlPerformer(
            currentAccountManager, backendUrls, authorizationUrl, language,
            SlothAnalyticsParams(AnalyticsHelper(context), details, CommonParamsProvider(language, properties), properties),
        ),
        getOtpByTrackPerformer = GetOtpByTrackPerformer(push2fa, mapper),
        removeAccountExplicitlyPerformer = RemoveAccountExplicitlyPerformer(accounts, component.accountRemover),
        getBooleanFlagPerformer = FlagPerformer(flags),
        onAppBackgroundStateChangedPerformer = AppBackgroundStatePerformer(StateHolder()),
        setVpnChallengeActivityDisabledPerformer = CheckVpnStatusMethodPerformer(context, vpnStatus, vpnConfig),
    )
}

/**
 * Each call builds a new TrackIdMasterTokenRequest with the shared network parts,
 * MasterTokenTransformer and WebAmProperties over the base URLs and query. It is called twice, so
 * the forward-track and track-id sign-in use cases get separate request objects with identical
 * configuration.
 */
private fun trackIdRequest(
    dispatchers: CoroutineDispatchersImpl,
    okHttp: OkHttpRequestUseCase,
    backendReporter: BackendReporter,
    baseUrls: BaseUrlProvider,
    query: CommonBackendQuery,
    tombstones: NetworkMarker,
) = TrackIdMasterTokenRequest(dispatchers, okHttp, backendReporter, com.yandex.passport.data.network.token.MasterTokenTransformer, WebAmProperties(baseUrls, query), tombstones)

/**
 * The backend and frontend clients of the environments the host gives credentials for, on
 * [backendUrls]' backend (the login controller's and the performers').
 */
internal fun createClientChooser(
    component: DaggerPassportProcessGlobalComponent, backendUrls: BaseBackendUrlDispatcher,
    language: com.yandex.passport.common.ui.lang.UiLanguageProvider, backendReporter: BackendReporter,
): ClientChooser {
    // createClientChooser builds its own context, credentials and details from the component
    // rather than taking createPerformerSet's, so it can run before the performer set exists.
    val context: Context = component.applicationContext
    val properties = component.properties
    // Credentials decide which environments get clients below. They come from the same properties
    // as the performers' credentials.
    val credentials = MasterCredentialsProvider(properties)
    val details = ApplicationDetailsProvider(context)
    // The clients come from the switching providers, each environment's by its kind.
    val module = com.yandex.passport.internal.di.module.ProvidersModule()
    // A single parser is built and shared by every environment's backend client. The provider
    // takes its dependencies as lambdas, and the trailing 0 selects what get() returns. The result
    // is cast with `as`, so a selector that yields another type fails with ClassCastException
    // here.
    val backendParser = com.yandex.passport.internal.di.module.OkHttpClientProvider(
        module, { AnalyticsTrackerWrapper(component.metricaReporter) }, { Clock() },
        { PlaceReporter(component.eventReporter, FeatureFlags(component.flagRepository)) }, 0,
    ).get() as BackendParser
    // One OkHttpClient is created and returned by every backend client's lambda, so all
    // environments share its connection pool and settings.
    val httpClient = createHttpClient(component)
    // The environments kept are those whose client credentials can be read without throwing, since
    // runCatching swallows the failure. An environment without credentials gets no entry in either
    // map. For example, if only PRODUCTION has credentials, both maps hold one key.
    val hostEnvironments = Environment.values().filter { runCatching { credentials.getClientCredentials(it) }.isSuccess }
    // The config storage over preferences is used only by the non-production frontend clients
    // built in the else branch.
    val configStorage = com.yandex.passport.internal.config.ConfigStorage(com.yandex.passport.internal.config.PrefsProvider(context), details)
    // Both maps use the same environment keys, so ClientChooser has a backend and a frontend
    // client for each one. The backend selector is the environment's position in the four-item
    // list: PRODUCTION gives 0, RC gives 1 and TEAM_TESTING gives 3.
    return ClientChooser(
        hostEnvironments.associateWith { env ->
            com.yandex.passport.internal.di.module.BackendClientProvider(
                module, { httpClient }, { backendUrls }, { backendParser }, { backendReporter }, { AnalyticsHelper(context) },
                { ContextUtils(language) }, { PassportAppInfo(context, properties) }, { credentials },
                listOf(Environment.PRODUCTION, Environment.RC, Environment.TEAM_PRODUCTION, Environment.TEAM_TESTING).indexOf(env),
            ).get() as BackendClient
        },
        hostEnvironments.associateWith { env ->
            if (env == Environment.PRODUCTION) {
                // Production's is `ComponentProvider` kind 0 (out of the build, README).
                ApiClient(credentials.getClientCredentials(env), env, backendUrls, language, AnalyticsHelper(context), LocaleDomainMapper, details)
            } else {
                // Production is handled in the branch above, so this list starts at RC. The
                // selector is shifted by one against the backend list: RC gives 0, TEAM_PRODUCTION
                // gives 1 and TEAM_TESTING gives 2. The result is cast to ApiClient.
                com.yandex.passport.internal.di.module.NetworkClientProviderFactory(
                    module, { language }, { AnalyticsHelper(context) }, { LocaleDomainMapper }, { backendUrls }, { details },
                    { credentials }, { configStorage },
                    listOf(Environment.RC, Environment.TEAM_PRODUCTION, Environment.TEAM_TESTING).indexOf(env),
                ).get() as ApiClient
            }
        },
    )
}

/** The library's HTTP client: the host's builder with the library's TLS and timeouts (`OkHttpClientProvider` kind 1). */
internal fun createHttpClient(component: DaggerPassportProcessGlobalComponent): OkHttpClient =
    com.yandex.passport.internal.di.module.OkHttpClientProvider(
        com.yandex.passport.internal.di.module.ProvidersModule(), { component.properties }, { component.applicationContext },
        { component.flagRepository }, 1,
    ).get() as OkHttpClient
