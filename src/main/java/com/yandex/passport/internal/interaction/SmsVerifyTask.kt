/*
 * Runs sms-code verification synchronously on whichever thread executes it. It builds
 * SmsAuthParams from the controller's environment and track id plus the stored email and
 * auto-verify flag, then fetches through FetchAccountCoroutine. On success it clears the progress
 * flag and passes the controller to the interaction's continuation. Any failure clears progress,
 * posts the mapped error to uiState and logs it.
 */
package com.yandex.passport.internal.interaction

import com.yandex.passport.common.logger.LogLevel2
import com.yandex.passport.common.logger.Logger2
import com.yandex.passport.data.network.BackendRequest
import com.yandex.passport.data.network.SmsAuthParams
import com.yandex.passport.internal.network.FetchAccountCoroutine
import com.yandex.passport.internal.network.mappers.EnvironmentDataMapper
import com.yandex.passport.internal.ui.domik.DomikController
import kotlinx.coroutines.runBlocking

internal class SmsVerifyTask(private val interaction: LoginInteraction, private val domikController: DomikController, private val email: String, private val isAutoVerify: Boolean) : Runnable {
    override fun run() {
        val thisInteractor = interaction
        val thisDomikController = domikController
        val loginResult = email
        val autoVerify = isAutoVerify
        try {
            // These casts succeed only for a LoginInteraction built with its EnvironmentDataMapper
            // constructor; a ClassCastException falls into the catch below.
            val thisVerificationRequest = thisInteractor.smsCodeVerificationRequest as BackendRequest
            val thisDataMapper = thisInteractor.domikLoginHelper as EnvironmentDataMapper
            val environment = thisDomikController.environment
            val environmentData = thisDataMapper.map(environment)
            val trackId = thisDomikController.trackId
            val smsAuthParams = SmsAuthParams(environmentData, trackId, loginResult, autoVerify)
            // runBlocking holds the calling thread until the fetch returns, so the continuation
            // runs only after a successful fetch.
            runBlocking { FetchAccountCoroutine(thisVerificationRequest, smsAuthParams).fetch() }
            thisInteractor.loadingState.postValue(false)
            (thisInteractor.continuation as (DomikController) -> Unit).invoke(thisDomikController)
        } catch (e: Throwable) {
            thisInteractor.loadingState.postValue(false)
            thisInteractor.uiState.postValue(thisInteractor.errors.map(e))
            if (Logger2.isEnabled()) {
                Logger2.log(LogLevel2.ERROR, null, "Verify sms error:", e)
            }
        }
    }
}
