package com.yandex.passport.internal.properties

import com.yandex.passport.api.Environment
import com.yandex.passport.api.Theme
import com.yandex.passport.common.logger.LoggingDelegate
import com.yandex.passport.internal.credentials.ClientCredentials
import java.util.Locale

/**
 * What the host gives the library at its start: its OAuth client for each backend environment and
 * the log output ([p]; none keeps the library's log off).
 */
class PassportProperties2(
    val credentials: Map<Environment, ClientCredentials>,
    @JvmField val p: LoggingDelegate?,
    /** The host's own addresses of the user agreement and privacy policy; null keeps the library's. */
    @JvmField val licenseAgreementUrl: String? = null,
    @JvmField val privacyPolicyUrl: String? = null,
    /** The locale the library's screens take instead of the device's; null keeps the device's. */
    @JvmField val forcedLocale: Locale? = null,
    /** The host's word on single sign-on between apps; null leaves it to the flag. */
    @JvmField val ssoDisabled: Boolean? = null,
    /** The host's two extra values that a client token request carries; none given sends none. */
    @JvmField val extraParam1: String? = null,
    @JvmField val extraParam2: String? = null,
    /** The package name and app name the library gives for the host instead of its own; null keeps its own. */
    @JvmField val packageNameOverride: String? = null,
    @JvmField val appNameOverride: String? = null,
    /** The host's sources of push tokens; with none, the library subscribes no account to its pushes. */
    @JvmField val pushTokenProviders: List<Any> = emptyList(),
    /** Where the host opens the library from, sent with the web params; none given sends none. */
    @JvmField val origin: String? = null,
    /** The host's analytics parameters and options, which the analytics helper takes; this host gives none. */
    @JvmField val analyticsParameters: Map<String, String> = emptyMap(),
    @JvmField val analyticsOptions: Map<String, String> = emptyMap(),
) {
    /** Whether the library's screens draw white-label (without the brand); the host sets none here (the set-current screen). */
    @JvmField
    val themeMode: Boolean = false

    /** [themeMode] under the name the roundabout reads (its white-label logo). */
    val whiteLabel: Boolean get() = themeMode

    /** [pushTokenProviders] under the name the push subscription performer reads. */
    val pushProviders: List<Any> get() = pushTokenProviders

    /** The builder of the library's HTTP client (`di/module/OkHttpClientProvider` sets its TLS and timeouts); the host gives none here. */
    val okHttpClientBuilder: okhttp3.OkHttpClient.Builder = okhttp3.OkHttpClient.Builder()

    /** [forcedLocale] under the name that the ui language's reader uses. */
    val locale: Locale?
        get() = forcedLocale

    /**
     * The theme of the library's screens (the bouncer's loading views, `SwitchingProvider` 23-25); the host
     * sets none here, so they follow the system, as the login properties' builder does by default.
     */
    val theme: Theme = Theme.MATCH_SYSTEM

    /** [theme] under the name the progress views read (`LoadingLayout`). */
    val progressOptions: Theme get() = theme

    /** The host's client for [environment]; a host that registered none there cannot sign in to it. */
    fun credentialsFor(environment: Environment): ClientCredentials? = credentials[environment]

    /** [credentialsFor] an account's environment (`AuthorizeByPasswordUseCase`). */
    fun credentialsFor(environment: com.yandex.passport.common.core.Environment): ClientCredentials? =
        provideClientCredentials(environment)

    /** [credentialsFor] the library's own form of the environment. */
    fun provideClientCredentials(environment: com.yandex.passport.common.core.Environment): ClientCredentials? =
        credentialsFor(Environment.valueOf(environment.name))

    /** [provideClientCredentials] as `performer/AccountCredentialsCoroutine` reads it, by index. */
    operator fun get(environment: com.yandex.passport.common.core.Environment): ClientCredentials? =
        provideClientCredentials(environment)

    /** [provideClientCredentials] under the name `PhoneAuthHelper` calls. */
    fun getClientCredentials(environment: com.yandex.passport.common.core.Environment): ClientCredentials? =
        provideClientCredentials(environment)
}
