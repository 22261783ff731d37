/*
 * Wraps a view model and its current DomikState as a suspend block that runs the view model's SMS
 * auth use case, and ResendSmsAction launches it on Dispatchers.IO. invoke ignores the scope it
 * receives and builds SmsAuthParams from the track and four callbacks that all lead back to the
 * same view model.
 */
package com.yandex.passport.internal.ui.domik.common

import callbacks.IndexedCallback
import com.yandex.passport.internal.ui.domik.DomikState
import com.yandex.passport.internal.ui.domik.smsauth.AuthBySmsViewModel
import com.yandex.passport.internal.usecase.ui.SmsAuthParams
import app.dispatch.TypedHolder
import kotlinx.coroutines.CoroutineScope

internal class DomikFlowCollector(
    val domikViewModel: DomikBaseViewModelWithSms,
    val authTrack: DomikState,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val viewModel = domikViewModel
        val useCase = viewModel.smsAuthUseCase
        // The flag is true only when the view model is the sms-auth screen's AuthBySmsViewModel.
        val isSmsAuth = viewModel is AuthBySmsViewModel
        val smsCallback = IndexedCallback(7, viewModel)
        // Kinds 0, 1 and 2 route a new track, an error and the progress flag into the view model.
        val onTrack = DomikStateCallback(viewModel, 0)
        val onError = DomikStateCallback(viewModel, 1)
        val onProgress = DomikStateCallback(viewModel, 2)
        val params = SmsAuthParams(authTrack, isSmsAuth, smsCallback, onTrack, onError, onProgress)
        useCase.runOnDispatcher(params)
    }
}
