/*
 * Holds the inputs of the auto-login routine and the live data it posts results to.
 */
package com.yandex.passport.internal.ui.autologin

import androidx.lifecycle.MutableLiveData as J_2
import com.yandex.passport.internal.account.LoginController
import com.yandex.passport.internal.analytics.EventReporter
import com.yandex.passport.internal.entities.UserCredentials
import com.yandex.passport.internal.ui.base.BaseViewModel2
import com.yandex.passport.internal.ui.util.SingleLiveEvent

class AutoLoginViewModel(
    val loginController: LoginController,
    val userCredentials: UserCredentials,
    isLoading: Boolean,
    val eventReporter: EventReporter
) :
    BaseViewModel2() {
    /**
     * The initial value comes from the constructor flag; the login routine later posts true here
     * only for JSON or I/O failures.
     */
    val loading = J_2(isLoading)
    val progress = SingleLiveEvent<Any?>()

}
