package com.yandex.passport.internal.ui.social.mail

import androidx.lifecycle.ViewModel
import com.yandex.passport.internal.ui.util.SingleLiveEvent

/**
 * Written (no file holds it; `DialogClickListener`'s other kinds cancel through it): the mail
 * sign-in's view model; [onCancelled] posts [cancelEvent], which its host finishes on.
 */
class MailAuthViewModel : ViewModel() {
    val cancelEvent = SingleLiveEvent<Boolean>()

    fun onCancelled() = cancelEvent.postValue(true)
}
