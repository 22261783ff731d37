/*
 * Builds the authorization URL for the current account. It resolves the base URL for the requested
 * environment, then passes it to GetAuthorizationUrlUseCase together with the UI language, the
 * account and the web analytics parameters. The work runs on the IO dispatcher inside runBlocking,
 * so the calling thread waits, and any exception is returned as a failed Result.
 */
package com.yandex.passport.internal.methods.performer

import com.yandex.passport.common.ui.lang.UiLanguageProvider
import com.yandex.passport.internal.account.CurrentAccountManager
import com.yandex.passport.internal.methods.GetUserIdUrlMethod
import com.yandex.passport.internal.network.BaseUrlDispatcher
import com.yandex.passport.internal.sloth.SlothAnalyticsParams
import com.yandex.passport.internal.usecase.GetAuthorizationUrlUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

internal class GetAuthorizationUrlPerformer(
    private val currentAccountManager: CurrentAccountManager,
    private val baseUrlDispatcher: BaseUrlDispatcher,
    private val getAuthorizationUrlUseCase: GetAuthorizationUrlUseCase,
    private val uiLanguageProvider: UiLanguageProvider,
    private val webParamsProvider: SlothAnalyticsParams,
) : MethodPerformer<GetUserIdUrlMethod> {

    override fun perform(request: GetUserIdUrlMethod) = runBlocking {
        withContext(Dispatchers.IO) {
            runCatching {
                // The account is read before the URL is dispatched, and its value goes to the use
                // case without any check.
                val account = currentAccountManager.getCurrentAccount()
                val baseUrl = baseUrlDispatcher.dispatchUrl(request.environment)
                getAuthorizationUrlUseCase.invoke(
                    baseUrl = baseUrl,
                    uiLanguage = uiLanguageProvider.language,
                    account = account,
                    slothParams = webParamsProvider.getWebParams()
                )
            }
        }
    }
}
