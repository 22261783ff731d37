/*
 * One observer class serves three LiveData streams of the fragment, chosen by type. Type 0 starts
 * an activity from a UiState, and type 1 passes the fragment to an AuthSdkResultListener. Any
 * other type queues the route of an ErrorWithCause.
 */
package com.yandex.passport.internal.ui.authsdk

import androidx.lifecycle.Observer
import com.yandex.passport.internal.ui.ErrorWithCause
import com.yandex.passport.internal.ui.base.UiState

internal class ResultObserver(private val fragment: AuthSdkFragment, private val type: Int) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (type) {
            0 -> {
                // A type-0 observer must only receive UiState values, or this cast throws.
                val uiState = value as UiState
                fragment.startActivityForResult(uiState.toIntent(fragment.requireContext()), uiState.requestCode)
            }

            1 -> {
                val result = value as AuthSdkResultListener
                result.onResult(fragment)
            }

            else -> {
                val errorWithCause = value as ErrorWithCause
                val commonViewModel = fragment.commonViewModel
                // The route is only queued on the common view model; nothing here runs it.
                commonViewModel.pendingRoutes.add(errorWithCause.route)
            }
        }
    }
}
