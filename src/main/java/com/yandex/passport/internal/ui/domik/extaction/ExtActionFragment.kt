package com.yandex.passport.internal.ui.domik.extaction

import androidx.fragment.app.Fragment

/**
 * The external action's step (a sign-in an outside app asked for; its view model
 * ExternalActionViewModel). `authbytrack/AuthByTrackCallable` 1 makes it, as the sign-in flow's
 * steps are made. Its own screen is not here.
 */
internal class ExtActionFragment : Fragment() {

    companion object {
        @JvmField
        val TAG: String = ExtActionFragment::class.java.canonicalName!!
    }
}
