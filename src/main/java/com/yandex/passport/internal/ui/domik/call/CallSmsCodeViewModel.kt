/*
 * Drives the call-based code step. One registered interaction checks the entered code with the
 * backend; when the check succeeds, its callback calls processSuccessSms, which hands the track to
 * a second registered interaction that signs in by phone number on the IO dispatcher. Both
 * interactions report failures into the base view model's shared errors.
 */
package com.yandex.passport.internal.ui.domik.call

import androidx.lifecycle.viewModelScope
import com.yandex.passport.common.ui.compose.theme.MergedCallback
import com.yandex.passport.data.network.BackendRequest
import com.yandex.passport.internal.analytics.AnalyticsTracker
import com.yandex.passport.internal.helper.PhoneAuthHelper
import com.yandex.passport.internal.interaction.LoginErrorInteraction
import com.yandex.passport.internal.interaction.SmsCodeVerificationInteraction
import com.yandex.passport.internal.network.mappers.EnvironmentDataMapper
import com.yandex.passport.internal.ui.bouncer.chooser.ChooserCallback
import com.yandex.passport.internal.ui.domik.RegRouter
import com.yandex.passport.internal.ui.domik.DomikRouter
import com.yandex.passport.internal.ui.domik.RegTrack
import com.yandex.passport.internal.ui.domik.base.BaseDomikViewModel
import com.yandex.passport.internal.ui.util.SingleLiveEvent
import com.yandex.passport.internal.usecase.ui.EbsStateType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * statefulReporter is the only constructor argument kept as a property. The others are only passed
 * into the interactions and callbacks built during construction.
 */
internal class CallSmsCodeViewModel(
    domikLoginHelper: PhoneAuthHelper,
    smsCodeVerificationRequest: BackendRequest,
    domikRouter: DomikRouter,
    environmentDataMapper: EnvironmentDataMapper,
    regRouter: RegRouter,
    val statefulReporter: AnalyticsTracker,
    startRegistrationUseCase: EbsStateType,
) : BaseDomikViewModel() {

    init {
        SingleLiveEvent<Any>()
    }

    /**
     * This property is declared before the second init block, so the login interaction already
     * exists when verification is wired up. Inside apply, register(this) passes the interaction
     * itself.
     */
    val smsCodeInteraction: LoginErrorInteraction = LoginErrorInteraction(domikLoginHelper, errors, MergedCallback(this, 5, domikRouter)).apply {
        register(this)
    }

    init {
        register(
            SmsCodeVerificationInteraction(
                environmentDataMapper,
                smsCodeVerificationRequest,
                errors,
                ChooserCallback(
                    1,
                    this,
                    CallSmsCodeViewModel::class.java,
                    "processSuccessSms",
                    "processSuccessSms(Lcom/yandex/passport/internal/ui/domik/RegTrack;)V",
                    0,
                    7
                )
            )
        )
    }

    /**
     * The code is verified, so the track's number signs in ([smsCodeInteraction], off the main
     * thread, its progress shown), as the sms step does (the verification's continuation,
     * `ChooserCallback` kind 7, calls it).
     */
    fun processSuccessSms(regTrack: RegTrack) {
        // postValue lets the progress flag be raised from whichever thread the verification
        // callback runs on. It is raised before the launch, so the indicator shows while the login
        // is pending.
        smsCodeInteraction.showProgressData.postValue(true)
        // Because the login runs in viewModelScope, it is cancelled when the view model is
        // cleared.
        viewModelScope.launch(Dispatchers.IO) { smsCodeInteraction.loginByPhoneNumber(regTrack) }
    }
}
