package com.yandex.passport.internal.usecase.ui

import android.net.Uri
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.domain.UseCase
import com.yandex.passport.internal.sloth.BaseUrlProvider

/**
 * The web page that asks the account to grant an app its scopes: the OAuth `authorize` page of the
 * account's backend with the request's fields. The page's path is this build's.
 */
internal class ScopeUrlUseCase(
    coroutineDispatchers: CoroutineDispatchers,
    internal val baseUrlProvider: BaseUrlProvider,
) : UseCase<ScopeUrlParams, String>(coroutineDispatchers.io) {

    override suspend fun handleEvent(params: ScopeUrlParams): String = scopeUrl(baseUrlProvider, params, "authorize")
}

internal fun scopeUrl(baseUrlProvider: BaseUrlProvider, params: ScopeUrlParams, page: String): String {
    val url = Uri.parse(baseUrlProvider.getBaseUrl(params.uid.environment)).buildUpon()
        .appendEncodedPath(page)
        .appendQueryParameter("client_id", params.clientId)
        .appendQueryParameter("response_type", params.responseType)
    if (params.forceConfirm) url.appendQueryParameter("force_confirm", "1")
    params.redirectUri?.let { url.appendQueryParameter("redirect_uri", it) }
    params.state?.let { url.appendQueryParameter("state", it) }
    params.codeChallenge?.let { url.appendQueryParameter("code_challenge", it) }
    return url.build().toString()
}
