/*
 * Builds the QR-auth link. The public uid is converted to the core form and passed with the return
 * url to the retrying use case, blocking until it finishes.
 */
package com.yandex.passport.internal.methods.performer

import com.yandex.passport.internal.methods.GetQrLinkMethod
import com.yandex.passport.internal.usecase.ui.AuthQrParams
import com.yandex.passport.internal.usecase.ui.AuthQrRetryingUseCase
import conversion.uidToCore
import kotlinx.coroutines.runBlocking

/** The page of the account's QR code ([AuthQrRetryingUseCase]; `PerformerSet` names it `getQrLinkPerformer`). */
internal class GetQrLinkPerformer(
    private val authQrUseCase: AuthQrRetryingUseCase,
) : MethodPerformer<GetQrLinkMethod> {

    override fun perform(method: GetQrLinkMethod): Result<String> = runBlocking {
        // The use case's `Result` is returned as is, with no exception mapping.
        authQrUseCase.runOnDispatcher(AuthQrParams(method.uid.uidToCore(), method.returnUrl))
    }
}
