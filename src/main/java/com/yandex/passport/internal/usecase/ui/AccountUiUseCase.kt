package com.yandex.passport.internal.usecase.ui

/**
 * The account screens' use case, with only the constructor that the merged factory
 * `com/yandex/passport/data/network/DependencyFactory` calls (nothing reads it).
 */
internal class AccountUiUseCase(
    @JvmField val coroutineDispatchers: com.yandex.passport.common.coroutine.CoroutineDispatchers,
    @JvmField val clientFactory: com.yandex.passport.internal.network.BackendClientFactory,
    @JvmField val tokenStorage: com.yandex.passport.internal.core.tokens.TokenStorage,
    @JvmField val accountUseCase: com.yandex.passport.internal.usecase.AccountUseCase,
    @JvmField val languageProvider: com.yandex.passport.common.ui.lang.LanguageProvider,
)
