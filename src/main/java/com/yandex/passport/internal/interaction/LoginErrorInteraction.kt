package com.yandex.passport.internal.interaction

import com.yandex.passport.internal.helper.PhoneAuthHelper
import com.yandex.passport.internal.ui.ErrorMapper
import com.yandex.passport.internal.ui.domik.DomikTrack
import conversion.toCoreEnvironment

/**
 * Logs in by the track's confirmed phone number (sms-code auth) and hands the track and its result
 * to the continuation; a failure goes to uiState.
 */
class LoginErrorInteraction(private val domikLoginHelper: PhoneAuthHelper, private val errors: ErrorMapper, private val continuation: Function2<*, *, *>) : BaseInteractor() {
    val showProgressData get() = loadingState
    val taskHolder get() = pendingRequests

    @Suppress("UNCHECKED_CAST")
    fun loginByPhoneNumber(track: DomikTrack) {
        try {
            val result = domikLoginHelper.sendSmsCode(track.properties.filter.primaryEnvironment.toCoreEnvironment(), track.trackId!!)
            showProgressData.postValue(false)
            (continuation as Function2<Any, Any, Any?>).invoke(track, result)
        } catch (e: Throwable) {
            showProgressData.postValue(false)
            uiState.postValue(errors.map(e))
        }
    }
}
