package com.yandex.passport.internal.ui.domik

import androidx.lifecycle.ViewModel
import com.yandex.passport.internal.ui.util.SingleLiveEvent

/**
 * The view model that the domik flow's screens share (the registration router carries it); a
 * sign-in's result goes to [successEvent].
 */
open class CommonViewModel : ViewModel() {

    val successEvent = SingleLiveEvent<DomikResult>()

    /**
     * A step to show next (the registration's username step after a phonish sign-in), or a move
     * ("pop_back": back, after a step's error dialog).
     */
    @JvmField val navigationEvent = SingleLiveEvent<com.yandex.passport.internal.ui.base.DomikResult>()

    /** [navigationEvent], under the name the sms step reads. */
    val showFragmentEvent get() = navigationEvent

    /** The error a step's dialog was shown for, kept when the step is left (`DomikDialogClickListener`). */
    @JvmField var error: com.yandex.passport.internal.ui.ErrorWithCause? = null
}
