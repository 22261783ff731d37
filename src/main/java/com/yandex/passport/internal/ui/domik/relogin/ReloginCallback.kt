/*
 * Routes one callback argument to the relogin view model by an integer kind. Errors and loading
 * flags are posted to the view model's events, and any other argument is treated as an auth track
 * for which an SMS request is started. That request nests two more instances of this class, kinds
 * 0 and 1, as its error and progress callbacks.
 */
package com.yandex.passport.internal.ui.domik.relogin

import androidx.lifecycle.viewModelScope
import app.settings.SwitchFunction2
import com.yandex.passport.internal.report.BadgeTextFormatter
import com.yandex.passport.internal.ui.ErrorWithCause
import com.yandex.passport.internal.ui.domik.AuthTrack
import com.yandex.passport.internal.usecase.ui.SmsAuthParams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// kind 0 posts an error, kind 1 sets the loading state, any other kind requests an SMS for the track.
internal class ReloginCallback(private val viewModel: ReloginViewModel,
                               private val kind: Int) : (Any?) -> Unit {
    override fun invoke(argument: Any?) {
        if (kind == 0) {
            // The cast is to a non-null type, so a null or differently typed argument throws
            // ClassCastException.
            viewModel.errorEvent.postValue(argument as ErrorWithCause)
        } else if (kind == 1) {
            viewModel.progressEvent.postValue(argument as Boolean)
        } else {
            val authTrack = argument as AuthTrack
            // Launched in the view model's scope on IO, so the SMS request runs off the main
            // thread and is cancelled with the view model.
            viewModel.viewModelScope.launch(Dispatchers.IO) {
                viewModel.requestSmsUseCase.runOnDispatcher(
                    SmsAuthParams(
                        authTrack,
                        true,
                        SwitchFunction2(8, viewModel),
                        BadgeTextFormatter(20),
                        ReloginCallback(viewModel, 0),
                        ReloginCallback(viewModel, 1)
                    )
                )
            }
        }
    }
}
