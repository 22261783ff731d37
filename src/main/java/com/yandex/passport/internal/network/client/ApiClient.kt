package com.yandex.passport.internal.network.client

import com.yandex.passport.common.analytics.AnalyticsHelper
import com.yandex.passport.common.common.ApplicationDetailsProvider
import com.yandex.passport.common.core.Environment
import com.yandex.passport.common.ui.lang.UiLanguageProvider
import com.yandex.passport.internal.common.LocaleDomainMapper
import com.yandex.passport.internal.credentials.ClientCredentials
import com.yandex.passport.internal.network.BaseUrlDispatcher

/**
 * Written (no file holds it; the first commit's `ComponentProvider` and `NetworkClientProviderFactory`
 * build one an environment, the client chooser holds them): an environment's frontend client. No
 * caller reads a member.
 */
class ApiClient(
    val credentials: ClientCredentials,
    val environment: Environment,
    private val baseUrlDispatcher: BaseUrlDispatcher,
    private val language: UiLanguageProvider,
    private val analyticsHelper: AnalyticsHelper,
    private val tldResolver: LocaleDomainMapper,
    private val applicationDetails: ApplicationDetailsProvider,
)
