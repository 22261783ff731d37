package com.yandex.passport.internal.usecase.ui

/**
 * Written with the constructor the merged factory `com/yandex/passport/data/network/DependencyFactory`
 * calls only (no built file reads it): the account screens' use case.
 */
internal class AccountUiUseCase(
    @JvmField val coroutineDispatchers: com.yandex.passport.common.coroutine.CoroutineDispatchers,
    @JvmField val clientFactory: com.yandex.passport.internal.network.BackendClientFactory,
    @JvmField val tokenStorage: com.yandex.passport.internal.core.tokens.TokenStorage,
    @JvmField val accountUseCase: com.yandex.passport.internal.usecase.AccountUseCase,
    @JvmField val languageProvider: com.yandex.passport.common.ui.lang.LanguageProvider,
)
