/*
 * Holds what the phone-number step needs: a router, two reporters, login properties and the
 * registration use case, which the suspend extension phoneNumberRequestCoroutine in this package
 * calls.
 */
package com.yandex.passport.internal.ui.domik.phone_number

import com.yandex.passport.internal.analytics.AnalyticsTracker
import com.yandex.passport.internal.properties.LoginProperties
import com.yandex.passport.internal.report.reporters.UidEventReporter
import com.yandex.passport.internal.ui.domik.RegRouter
import com.yandex.passport.internal.ui.domik.base.BaseDomikViewModel
import com.yandex.passport.internal.usecase.ui.StartRegistrationUseCase
import handlers.ActionCallback

@Suppress("WeakerAccess")
internal class PhoneNumberViewModel(
    val regRouter: RegRouter,
    val statefullReporter: AnalyticsTracker,
    val startRegistrationUseCase: StartRegistrationUseCase,
    val phonishReporter: UidEventReporter,
    val loginProperties: LoginProperties
) : BaseDomikViewModel() {

    /**
     * Created once with this view model and passed into every RegTrackParams that
     * phoneNumberRequestCoroutine builds, so all registration requests share this handler.
     */
    val actionHandler = ActionCallback(28, this)
}
