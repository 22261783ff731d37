/*
 * Holds the UI state of a social sign-in flow in one state flow that observers read. Subclasses
 * start the flow and report progress through showLoading, setAccount and updateState, and each
 * call replaces the single current value. The init block starts the flow only when there is no
 * saved bundle, so a recreated instance does not restart it.
 */
package com.yandex.passport.internal.ui.social.authenticators

import android.content.Intent
import android.os.Bundle

import androidx.annotation.CallSuper
import androidx.lifecycle.ViewModel

import com.yandex.passport.internal.PassportAccount
import com.yandex.passport.internal.SocialConfiguration
import com.yandex.passport.internal.properties.LoginProperties
import com.yandex.passport.internal.report.reporters.SocialFlagReporter as CacheReporter
import com.yandex.passport.internal.ui.base.UiState
import com.yandex.passport.internal.ui.domik.DomikState
import com.yandex.passport.internal.ui.social.SocialAccountState
import com.yandex.passport.internal.ui.social.SocialAuthState
import com.yandex.passport.internal.ui.social.SocialStateUpdate
import com.yandex.passport.internal.ui.social.SocialUiState

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

internal abstract class SocialAuthenticatorViewModel(
    val loginProperties: LoginProperties,
    val configuration: SocialConfiguration,
    savedInstanceState: Bundle?,
    val isAuthRequired: Boolean,
    val payload: Any?,
    @JvmField
    val socialReporter: CacheReporter
) : ViewModel() {
    val domikState = DomikState()
    /**
     * Starts at INITIAL, and each write replaces the value. StateFlow drops a write equal to the
     * current value, so calling showLoading twice emits LOADING only once.
     */
    val _stateFlow = MutableStateFlow<SocialUiState>(SocialAuthState.INITIAL)
    val stateFlow: StateFlow<SocialUiState> = _stateFlow.asStateFlow()

    init {
        if (savedInstanceState == null) {
            // startFlow runs from the base constructor, before any subclass property initializers,
            // so overrides cannot rely on their own fields being set yet.
            startFlow()
        }
    }

    abstract fun startFlow()
    abstract fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)

    /**
     * The base does nothing, but CallSuper requires overrides to call super.
     */
    @CallSuper
    open fun onSaveState(outState: Bundle) = Unit

    @CallSuper
    open fun onRestoreState(savedState: Bundle) = Unit

    /** see [SocialStateUpdate] */
    open fun updateState(uiState: UiState) {
        // Wraps the generic UiState so observers receive it as a SocialUiState alongside the other
        // states.
        _stateFlow.value = SocialStateUpdate(uiState)
    }

    fun showLoading() {
        _stateFlow.value = SocialAuthState.LOADING
    }

    fun setAccount(account: PassportAccount) {
        _stateFlow.value = SocialAccountState(account)
    }
}
