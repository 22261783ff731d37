package com.yandex.passport.internal.ui.domik.phone_number

import androidx.fragment.app.Fragment

/**
 * The phone number step (its view model PhoneNumberViewModel). `authbytrack/AuthByTrackCallable` 3
 * makes it, as the sign-in flow's steps are made. Its own screen is not here.
 */
internal class PhoneNumberFragment : Fragment() {

    companion object {
        @JvmField
        val TAG: String = PhoneNumberFragment::class.java.canonicalName!!
    }
}
