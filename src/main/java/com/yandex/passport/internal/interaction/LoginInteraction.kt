/*
 * Holds the collaborators of an sms-code login step and takes loading and error state from
 * BaseInteractor. Because two constructors feed loosely typed fields, readers such as
 * SmsVerifyTask cast each field back to the type its matching constructor stored.
 */
package com.yandex.passport.internal.interaction

import com.yandex.passport.data.network.BackendRequest
import com.yandex.passport.data.network.BackendRequest as w_2
import com.yandex.passport.internal.helper.PhoneAuthHelper
import com.yandex.passport.internal.network.mappers.EnvironmentDataMapper
import com.yandex.passport.internal.ui.ErrorMapper
import com.yandex.passport.internal.ui.bouncer.roundabout.Binder2
import com.yandex.passport.internal.ui.domik.DomikController

// The fields hold different kinds of objects depending on the constructor used.
internal class LoginInteraction : BaseInteractor {
    /**
     * PhoneAuthHelper from the first constructor, EnvironmentDataMapper from the second;
     * SmsVerifyTask casts it to the latter.
     */
    val domikLoginHelper: Any
    val errors: ErrorMapper
    val smsCodeVerificationRequest: Any
    /**
     * Binder2 or a (DomikController) -> Unit; SmsVerifyTask casts to the lambda type, so only
     * instances from the second constructor pass its casts.
     */
    val continuation: Function<*>

    constructor(domikLoginHelper: PhoneAuthHelper, errors: ErrorMapper, smsCodeVerificationRequest: w_2, continuation: Binder2) : super() {
        this.domikLoginHelper = domikLoginHelper
        this.errors = errors
        this.smsCodeVerificationRequest = smsCodeVerificationRequest
        this.continuation = continuation
    }

    constructor(environmentDataMapper: EnvironmentDataMapper, smsCodeVerificationRequest: BackendRequest, errors: ErrorMapper, continuation: (DomikController) -> Unit) : super() {
        this.domikLoginHelper = environmentDataMapper
        this.smsCodeVerificationRequest = smsCodeVerificationRequest
        this.errors = errors
        this.continuation = continuation
    }
}
