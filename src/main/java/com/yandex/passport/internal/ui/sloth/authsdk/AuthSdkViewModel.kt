package com.yandex.passport.internal.ui.sloth.authsdk

import androidx.lifecycle.ViewModel
import com.yandex.passport.internal.ui.authsdk.AuthSdkResult
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The web auth-SDK screen's view model (`m4.PassportUtils.showSlothScreen` reads it, made by its
 * component's factory). Its [state] holds the sign-in's result, which the screen hands its
 * host, or its error, which the screen shows with a retry ([retry] clears it); the actions [SetResult]
 * and [SetError] set them ([accept]). The web page's result sets the result where it is the finished
 * state ([onSlothResult]); its failure and a wish to leave set an error ([onSlothError]): inferred from
 * the screen's reads and the callbacks' names (onAuthSuccess, onAuthFail, onBackPressed),
 * a guess. The built `ui.authsdk.AuthSdkViewModel` is the older fragment screen's (its `state` is the
 * native route's progress and permissions page).
 */
internal class AuthSdkViewModel : ViewModel() {

    private val mutableState = MutableStateFlow(AuthSdkScreenState(null, null))

    val state: StateFlow<AuthSdkScreenState> get() = mutableState

    fun accept(action: AccountInfo) {
        val current = mutableState.value
        mutableState.value = when (action) {
            is SetResult -> (action.result as? AuthSdkResult)?.let { current.copy(result = it) } ?: current
            is SetError -> current.copy(error = action.error)
            else -> current
        }
    }

    fun onSlothResult(result: Any?) {
        if (result is AuthSdkState) accept(SetResult(result))
    }

    fun onSlothError(error: Any?) {
        accept(SetError(error as? Throwable ?: IllegalStateException(error.toString())))
    }

    fun retry() {
        mutableState.value = mutableState.value.copy(error = null)
    }
}

/** The web auth-SDK screen's state: the sign-in's [result] for the host, or the [error] shown. */
internal data class AuthSdkScreenState(val result: AuthSdkResult?, val error: Throwable?)
