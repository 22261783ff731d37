package com.yandex.passport.internal.ui.social

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.yandex.passport.internal.report.EventReporter
import com.yandex.passport.internal.ui.social.authenticators.SocialAuthenticatorViewModel
import kotlinx.coroutines.launch

/**
 * The social sign-in screen's view model: the provider's authenticator ([authenticatorViewModel])
 * once attached, whose states are watched so that each accepted authorization is reported to
 * [emailReporter] (`SocialAuthCollector` reads it).
 */
internal class SocialAuthViewModel(val emailReporter: EventReporter) : ViewModel() {
    val authenticatorViewModel = MutableLiveData<SocialAuthenticatorViewModel>()

    fun attach(authenticator: SocialAuthenticatorViewModel) {
        authenticatorViewModel.value = authenticator
        viewModelScope.launch { SocialAuthCollector(this@SocialAuthViewModel)() }
    }
}
