package com.yandex.passport.internal.ui.domik.phone_number

import androidx.fragment.app.Fragment

/**
 * Written (in no file; `authbytrack/AuthByTrackCallable` 3 makes it, as the sign-in flow's
 * steps are made): the phone number step (its view model PhoneNumberViewModel). Its own screen is in no file.
 */
internal class PhoneNumberFragment : Fragment() {

    companion object {
        @JvmField
        val TAG: String = PhoneNumberFragment::class.java.canonicalName!!
    }
}
