package com.yandex.passport.internal.network.client

import app.rx.BackendUrlProvider
import com.yandex.passport.common.analytics.AnalyticsHelper
import com.yandex.passport.common.common.ApplicationDetailsProvider
import com.yandex.passport.internal.ContextUtils
import com.yandex.passport.internal.credentials.ClientCredentials
import com.yandex.passport.internal.network.BackendParser
import com.yandex.passport.internal.network.BackendReporter
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

/**
 * Written (no file holds it; the first commit's `BackendClientProvider` builds one an environment, the
 * client chooser gives it): sends a request to [urlProvider]'s backend on the calling thread and
 * parses its answer; [credentials] are the host's client there.
 */
class BackendClient(
    private val okHttpClient: OkHttpClient,
    val urlProvider: BackendUrlProvider,
    val credentials: ClientCredentials,
    private val parser: BackendParser,
    private val reporter: BackendReporter,
    val appMetadataHelper: AnalyticsHelper,
    private val contextUtils: ContextUtils,
    val appInfo: ApplicationDetailsProvider,
) {
    val requestCreator = RequestCreator(urlProvider)

    fun <T> execute(request: Request, parser: (Response) -> T): T =
        okHttpClient.newCall(request).execute().use(parser)
}
