package com.yandex.passport.internal.di.module

import com.yandex.passport.common.ui.lang.UiLanguageProvider
import com.yandex.passport.internal.flags.experiments.SavedExperimentsProvider
import com.yandex.passport.internal.sloth.AuthCookieProvider
import com.yandex.passport.internal.sloth.BaseUrlProvider
import com.yandex.passport.internal.sloth.ConnectionSnapshotProvider
import com.yandex.passport.internal.sloth.SlothAnalyticsParams
import com.yandex.passport.internal.sloth.performers.CredentialPerformer
import com.yandex.passport.internal.sloth.performers.CustomEulaStringsPerformer
import com.yandex.passport.internal.sloth.performers.MagicLinkParamsPerformer
import com.yandex.passport.internal.sloth.performers.OtpPerformer
import com.yandex.passport.internal.sloth.performers.PhoneRegionCodePerformer
import com.yandex.passport.internal.sloth.performers.RequestPerformer
import com.yandex.passport.internal.sloth.performers.SaveLoginCredentialsPerformer
import com.yandex.passport.internal.sloth.performers.SavedExperimentsPerformer
import com.yandex.passport.internal.sloth.performers.SignatureHashPerformer
import com.yandex.passport.internal.sloth.performers.SlothPerformerRouter
import com.yandex.passport.internal.sloth.performers.SmsCodePerformer
import com.yandex.passport.internal.sloth.performers.WebAuthNAuthPerformer
import com.yandex.passport.internal.sloth.performers.WebAuthNRegisterPerformer
import com.yandex.passport.internal.sloth.performers.XTokenClientIdPerformer
import com.yandex.passport.sloth.EventSender
import com.yandex.passport.sloth.Reporter
import com.yandex.passport.sloth.SlothEnvironment
import com.yandex.passport.sloth.data.SlothParams
import com.yandex.passport.sloth.dependencies.DependencyProvider
import com.yandex.passport.sloth.dependencies.JsDependencies
import com.yandex.passport.sloth.dependencies.SlothDependencies
import com.yandex.passport.sloth.dependencies.SlothFlags
import com.yandex.passport.sloth.url.InitialUrlProvider
import com.yandex.passport.sloth.url.UrlParamsBuilder

/*
 * The forms in which [SlothUseCaseProviderFactory] builds the web sign-in's classes. Those classes
 * stand in the web sign-in's folders, so their forms stand here, as functions under the class's name
 * (the factory's calls reach them where no constructor of the class takes its arguments).
 */

/**
 * The performer router (the factory's id 1) from the performers in the factory's order. The
 * factory's click, login, credential auth and batch performers are the router's WebAuthN
 * registration, one-time password, saved login credentials and WebAuthN authentication performers
 * (the factory's imports join them).
 */
internal fun SlothPerformerRouter(
    requestLoginCredentials: CredentialPerformer,
    webAuthNAvailability: RequestPerformer,
    webAuthNRegister: WebAuthNRegisterPerformer,
    xTokenClientId: XTokenClientIdPerformer,
    otp: OtpPerformer,
    magicLinkParams: MagicLinkParamsPerformer,
    savedExperiments: SavedExperimentsPerformer,
    saveLoginCredentials: SaveLoginCredentialsPerformer,
    smsDebug: SignatureHashPerformer,
    customEulaStrings: CustomEulaStringsPerformer,
    phoneRegionCode: PhoneRegionCodePerformer,
    sms: SmsCodePerformer,
    webAuthNAuth: WebAuthNAuthPerformer,
) = SlothPerformerRouter(
    customEulaStrings, otp, phoneRegionCode, sms, smsDebug, xTokenClientId, requestLoginCredentials,
    magicLinkParams, savedExperiments, saveLoginCredentials, webAuthNAuth, webAuthNRegister, webAuthNAvailability,
)

/**
 * The initial url provider (the factory's id 2) from the factory's thirteen parts: the
 * session's environment ([SlothParams.environment]), the base urls and the host's dependencies; the
 * other parts are read by no step of the page's first url in this build.
 */
@Suppress("UNUSED_PARAMETER")
internal fun InitialUrlProvider(
    params: SlothParams,
    jsDependencies: JsDependencies,
    languageProvider: UiLanguageProvider,
    analyticsParams: SlothAnalyticsParams,
    baseUrlProvider: BaseUrlProvider,
    eventSender: EventSender,
    experiments: SavedExperimentsProvider,
    authCookieProvider: AuthCookieProvider,
    connectionSnapshotProvider: ConnectionSnapshotProvider,
    environment: SlothEnvironment,
    flags: SlothFlags,
    urlParamsBuilder: UrlParamsBuilder,
    reporter: Reporter,
) = InitialUrlProvider(params.environment, baseUrlProvider, jsDependencies)

/** The factory's name of [DependencyProvider] (one part of the session's dependencies). */
@Suppress("UNUSED_TYPEALIAS_PARAMETER")
internal typealias SlothDependencyProvider<T> = DependencyProvider

/** The dependencies that a [DependencyProvider] serves a part of (its `holder`). */
internal val DependencyProvider.dependencies: SlothDependencies get() = holder

/** The session's flags (kept as the dependencies' `extraDelegate`, which `DependencyProvider` kind 6 serves). */
internal val SlothDependencies.flags: SlothFlags get() = checkNotNull(extraDelegate) { "The web sign-in's dependencies hold no flags" }
