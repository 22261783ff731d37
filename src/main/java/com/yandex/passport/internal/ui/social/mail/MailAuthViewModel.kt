package com.yandex.passport.internal.ui.social.mail

import androidx.lifecycle.ViewModel
import com.yandex.passport.internal.ui.util.SingleLiveEvent

/**
 * The mail sign-in's view model; [onCancelled] posts [cancelEvent], which its host finishes on
 * (`DialogClickListener`'s other kinds cancel through it).
 */
class MailAuthViewModel : ViewModel() {
    val cancelEvent = SingleLiveEvent<Boolean>()

    fun onCancelled() = cancelEvent.postValue(true)
}
