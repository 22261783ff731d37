package com.yandex.passport.internal.ui.domik

import androidx.lifecycle.ViewModel
import com.yandex.passport.internal.ui.util.SingleLiveEvent

/**
 * Written (no file holds it): the view model that the domik flow's screens share (the
 * registration router carries it); a sign-in's result goes to [successEvent].
 */
open class CommonViewModel : ViewModel() {

    val successEvent = SingleLiveEvent<DomikResult>()

    /** A step to show next (the registration's username step after a phonish sign-in). */
    val showFragmentEvent = SingleLiveEvent<com.yandex.passport.internal.ui.base.DomikResult>()
}
