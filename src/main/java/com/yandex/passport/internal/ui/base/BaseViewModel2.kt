package com.yandex.passport.internal.ui.base

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.yandex.passport.internal.ui.ErrorWithCause
import com.yandex.passport.internal.ui.util.SingleLiveEvent

/**
 * The base of the sign-in screens' view models: the errors they show, each once ([errorEvent]),
 * and whether their progress shows ([progressEvent]); their fragments save and restore them with
 * the screen's state.
 */
open class BaseViewModel2 : ViewModel() {

    val errorEvent = SingleLiveEvent<ErrorWithCause>()

    val progressEvent = MutableLiveData<Boolean>()

    fun updateProgress(show: Boolean) {
        progressEvent.value = show
    }

    open fun saveInstanceState(outState: Bundle) = Unit

    open fun restoreInstanceState(savedInstanceState: Bundle?) = Unit
}
