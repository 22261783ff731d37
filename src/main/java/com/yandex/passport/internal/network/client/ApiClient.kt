package com.yandex.passport.internal.network.client

import com.yandex.passport.common.analytics.AnalyticsHelper
import com.yandex.passport.common.common.ApplicationDetailsProvider
import com.yandex.passport.common.core.Environment
import com.yandex.passport.common.ui.lang.UiLanguageProvider
import com.yandex.passport.internal.common.LocaleDomainMapper
import com.yandex.passport.internal.credentials.ClientCredentials
import com.yandex.passport.internal.network.BaseUrlDispatcher

/**
 * An environment's frontend client (`ComponentProvider` and `NetworkClientProviderFactory` build one
 * an environment, the client chooser holds them): its url (the environment's one url, which the host
 * sets) and the consumer it names (the host app).
 */
class ApiClient(
    val credentials: ClientCredentials,
    val environment: Environment,
    private val baseUrlDispatcher: BaseUrlDispatcher,
    private val language: UiLanguageProvider,
    private val analyticsHelper: AnalyticsHelper,
    private val tldResolver: LocaleDomainMapper,
    private val applicationDetails: ApplicationDetailsProvider,
) {
    /** The frontend's base url (the browser social bind's `broker2/start`). */
    fun getFrontendUrl(): String = baseUrlDispatcher.dispatchUrl(environment)

    /** The consumer that the frontend's pages are asked for: the host app's package. */
    val consumer: String get() = applicationDetails.packageName
}
