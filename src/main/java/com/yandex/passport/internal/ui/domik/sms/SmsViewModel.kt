/*
 * Confirms a phone number after SMS entry and decides the next step. processTrack takes one of two
 * paths. For a phonish upgrade, it looks up the account whose uid is stored in the login
 * properties, then either opens the username screen or reports an error. For every other track, it
 * hands the track to a LoginErrorInteraction, which logs in by phone number inside a task. That
 * interaction is built once in init and registered with this view model.
 */
package com.yandex.passport.internal.ui.domik.sms

import com.yandex.passport.api.exception.AccountNotFoundException
import com.yandex.passport.data.network.BackendRequest
import com.yandex.passport.internal.analytics.AnalyticsTracker
import com.yandex.passport.internal.analytics.EventReporter
import com.yandex.passport.internal.core.accounts.SynchronizedAccountProvider
import com.yandex.passport.internal.helper.PhoneAuthHelper
import com.yandex.passport.internal.interaction.LoginErrorInteraction
import com.yandex.passport.internal.network.mappers.EnvironmentDataMapper
import com.yandex.passport.internal.properties.LoginProperties
import com.yandex.passport.internal.report.OpenEnterName
import com.yandex.passport.internal.report.PushExtraParam
import com.yandex.passport.internal.report.reporters.UidEventReporter
import com.yandex.passport.internal.ui.ErrorWithCause
import com.yandex.passport.internal.ui.base.DomikResult
import com.yandex.passport.internal.ui.challenge.logout.bottomsheet.LogoutSheetLambda
import com.yandex.passport.internal.ui.domik.DomikBaseTrack
import com.yandex.passport.internal.ui.domik.DomikRouter
import com.yandex.passport.internal.ui.domik.DomikTrack
import com.yandex.passport.internal.ui.domik.RegRouter
import com.yandex.passport.internal.ui.domik.common.DomikBaseViewModelWithSms
import com.yandex.passport.internal.ui.domik.username.UsernameFragment
import com.yandex.passport.internal.usecase.ui.RequestSmsUseCase
import com.yandex.passport.legacy.lx.AsyncTask
import conversion.uidToCore as toCore

/**
 * Controls logic of confirming a phone number.
 */
internal class SmsViewModel(
    domikLoginHelper: PhoneAuthHelper,
    eventReporter: EventReporter,
    domikRouter: DomikRouter,
    smsCodeVerificationRequest: BackendRequest,
    environmentDataMapper: EnvironmentDataMapper,
    val reporter: AnalyticsTracker,
    requestSmsUseCase: RequestSmsUseCase,
    private val regRouter: RegRouter,
    private val phonishReporter: UidEventReporter,
    private val loginProperties: LoginProperties,
    private val accountsRetriever: SynchronizedAccountProvider
) : DomikBaseViewModelWithSms(
    environmentDataMapper,
    smsCodeVerificationRequest,
    requestSmsUseCase,
    phonishReporter,
    loginProperties
) {

    /**
     * Assigned once in init, and used by every non-upgrade track that passes through processTrack.
     */
    private val smsInteraction: LoginErrorInteraction

    init {
        // Login interaction, registered with this view model
        smsInteraction = LoginErrorInteraction(
            domikLoginHelper,
            errors,
            LogoutSheetLambda(eventReporter, this, domikRouter, 1)
        ).also(::registerInteraction)
    }

    override fun processTrack(track: DomikBaseTrack) {
        // The cast throws ClassCastException if the track is not a DomikTrack, so only DomikTrack
        // instances may reach this method.
        track as DomikTrack

        if (track.properties.isPhonishUpgrade) {
            val stashedUid = loginProperties.uid
            // The lookup runs only when a uid is set. A null uid and a uid with no matching
            // account both fall through to the error branch.
            val stashedAccount = stashedUid
                ?.let { accountsRetriever.getAccount().findByUid(it.toCore()) }
            if (stashedAccount != null) {
                phonishReporter.reportEvent(OpenEnterName.event, PushExtraParam(stashedAccount.uid))
                // Posts a result whose lambda builds the username fragment from the track and the
                // found account, so the fragment is created only when the result is consumed.
                regRouter.commonViewModel.showFragmentEvent.postValue(
                    DomikResult(
                        { UsernameFragment.newInstance(track, stashedAccount) },
                        UsernameFragment.TAG,
                        false,
                        1
                    )
                )
            } else {
                // A missing-account report is sent only when a uid exists. When the uid is null,
                // only the generic error event below is posted.
                loginProperties.uid?.let {
                    phonishReporter.reportUidError(AccountNotFoundException(it), it.toCore())
                }
                errorCodeEvent.postValue(ErrorWithCause("unknown error"))
            }
        } else {
            // Shows progress and runs the login in the background
            val interaction = smsInteraction
            // Progress is posted before the login task is queued, so the screen shows waiting
            // while the login is pending.
            interaction.showProgressData.postValue(true)
            // The phone-number login is wrapped in an AsyncTask and added to the interaction's
            // task holder, not called directly.
            interaction.taskHolder.tasks.add(AsyncTask.fromRunnable {
                interaction.loginByPhoneNumber(track)
            })
        }
    }
}
