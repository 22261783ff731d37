package com.yandex.passport.internal.interaction

import com.yandex.passport.internal.helper.PhoneAuthHelper
import com.yandex.passport.internal.ui.ErrorMapper

/**
 * Stores its arguments only and adds no behaviour to BaseInteractor.
 */
class LoginErrorInteraction(private val domikLoginHelper: PhoneAuthHelper, private val errors: ErrorMapper, private val continuation: Function2<*, *, *>) : BaseInteractor() {}
