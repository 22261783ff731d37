package com.yandex.passport.internal.upgrader

import com.yandex.passport.common.core.Uid
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.domain.UseCase
import com.yandex.passport.common.ui.lang.UiLanguageProvider
import com.yandex.passport.common.url.UrlHolder
import com.yandex.passport.data.network.core.BaseUrlProvider
import com.yandex.passport.internal.usecase.GetAuthorizationUrlParams
import com.yandex.passport.internal.usecase.GetAuthorizationUrlUseCase

/**
 * The url of the account's upgrade page (`AccountUpgradeLaunchUseCase` and the bouncer's
 * `UpgradeUrlMiddleware` name it), opened signed in as the account (through
 * [GetAuthorizationUrlUseCase]). The page's path on the backend's host is this build's.
 */
internal class GetUpgradeUrlUseCase(
    coroutineDispatchers: CoroutineDispatchers,
    private val getAuthorizationUrlUseCase: GetAuthorizationUrlUseCase,
    private val baseUrlProvider: BaseUrlProvider,
    private val uiLanguageProvider: UiLanguageProvider,
) : UseCase<Uid, UrlHolder>(coroutineDispatchers.io) {

    override suspend fun execute(params: Uid): Result<UrlHolder> = getUpgradeUrl(params)

    @JvmName("getUpgradeUrl")
    suspend fun getUpgradeUrl(uid: Uid): Result<UrlHolder> {
        val host = baseUrlProvider.getBaseUrl(uid.environment, null).second as String
        return getAuthorizationUrlUseCase.runOnDispatcher(
            GetAuthorizationUrlParams(uid, uiLanguageProvider.getUiLanguage(), "$host$UPGRADE_PATH", null, false)
        )
    }

    private companion object {
        const val UPGRADE_PATH = "/profile/upgrade"
    }
}
