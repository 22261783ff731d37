package com.yandex.passport.internal.ui.domik.extaction

import androidx.fragment.app.Fragment

/**
 * Written (in no file; `authbytrack/AuthByTrackCallable` 1 makes it, as the sign-in flow's
 * steps are made): the external action's step (a sign-in an outside app asked for; its view model ExternalActionViewModel). Its own screen is in no file.
 */
internal class ExtActionFragment : Fragment() {

    companion object {
        @JvmField
        val TAG: String = ExtActionFragment::class.java.canonicalName!!
    }
}
