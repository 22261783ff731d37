package com.yandex.passport.internal.usecase.ui

import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.domain.UseCase
import com.yandex.passport.common.ui.lang.UiLanguageProvider
import com.yandex.passport.internal.core.tokens.ClientTokenDroppingWrapper
import com.yandex.passport.internal.sloth.BaseUrlProvider
import com.yandex.passport.internal.usecase.GetAuthorizationUrlUseCase

/**
 * The scope request's page for an account that must sign in first (the `authorize/auth` page of its
 * backend); null where the app names no page to return to, so there is no page to open. The path is
 * this build's.
 */
internal class ScopeAuthUrlUseCase(
    coroutineDispatchers: CoroutineDispatchers,
    private val baseUrlProvider: BaseUrlProvider,
) : UseCase<ScopeUrlParams, String?>(coroutineDispatchers.io) {

    /**
     * The constructor `app.routing.ServiceProviderFactory`'s last branch calls; its page is built on
     * [scopeUrlUseCase]'s backend as above, the other slots unread (a guess).
     */
    constructor(
        coroutineDispatchers: CoroutineDispatchers,
        getAuthorizationUrlUseCase: GetAuthorizationUrlUseCase,
        uiLanguageProvider: UiLanguageProvider,
        clientTokenDroppingWrapper: ClientTokenDroppingWrapper,
        scopeUrlUseCase: ScopeUrlUseCase,
    ) : this(coroutineDispatchers, scopeUrlUseCase.baseUrlProvider)

    override suspend fun handleEvent(params: ScopeUrlParams): String? =
        params.redirectUri?.let { scopeUrl(baseUrlProvider, params, "authorize/auth") }

    /** The body under the name its suspended call's frame re-enters. */
    suspend fun loadUrl(params: ScopeUrlParams): String? = handleEvent(params)
}
