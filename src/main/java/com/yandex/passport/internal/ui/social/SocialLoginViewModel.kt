package com.yandex.passport.internal.ui.social

import android.content.Intent
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.yandex.passport.internal.ui.social.authenticators.SocialAuthenticatorViewModel
import com.yandex.passport.internal.ui.util.SingleLiveEvent
import kotlinx.coroutines.launch

/**
 * The social login host's view model (`SocialLoginCollector` reads it).
 * Once its provider's authenticator ([authenticatorViewModel]) is authorizing, the host's intent
 * is kept ([savedIntent], the sign-in goes on from it) and the provider's page is finished
 * ([finishEvent]).
 */
internal class SocialLoginViewModel(private val intent: Intent) : ViewModel() {
    val authenticatorViewModel = MutableLiveData<SocialAuthenticatorViewModel>()

    var savedIntent: Intent? = null
        private set

    val finishEvent = SingleLiveEvent<Boolean>()

    fun attach(authenticator: SocialAuthenticatorViewModel) {
        authenticatorViewModel.value = authenticator
        viewModelScope.launch { SocialLoginCollector(this@SocialLoginViewModel)() }
    }

    fun saveIntent() {
        savedIntent = intent
    }

    fun finishAuthorizationWithPosition() {
        finishEvent.postValue(true)
    }

    companion object {
        /** The social sign-in's log tag (read by `DialogClickListener`). */
        const val TAG = "SocialLoginViewModel"
    }
}
