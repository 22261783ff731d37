package com.yandex.passport.internal.ui.domik.common

import android.view.View
import androidx.fragment.app.Fragment

/**
 * A sign-in step's fragment, as the keyboard observer (`ui/autologin/AutoLoginObserver` kind 1) and
 * the sms resend action read it: its action button and the scrolling content above it.
 */
abstract class DomikBaseFragment : Fragment() {
    lateinit var actionButton: View
    lateinit var scrollableContent: View
}
