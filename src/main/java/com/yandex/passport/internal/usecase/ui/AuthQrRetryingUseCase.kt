package com.yandex.passport.internal.usecase.ui

import android.net.Uri
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.domain.UseCase
import com.yandex.passport.internal.sloth.BaseUrlProvider

/**
 * The page that shows the chosen account's QR code and then returns to the web sign-in's page: the
 * account's backend's `am/auth/qr` page with the account and that page. Its path is this build's.
 */
internal class AuthQrRetryingUseCase(
    coroutineDispatchers: CoroutineDispatchers,
    private val baseUrlProvider: BaseUrlProvider,
) : UseCase<AuthQrParams, String>(coroutineDispatchers.io) {

    override suspend fun handleEvent(params: AuthQrParams): String =
        Uri.parse(baseUrlProvider.getBaseUrl(params.selectedUid.environment)).buildUpon()
            .appendEncodedPath("am/auth/qr")
            .appendQueryParameter("uid", params.selectedUid.value.toString())
            .appendQueryParameter("retpath", params.slothUrl)
            .build().toString()
}
