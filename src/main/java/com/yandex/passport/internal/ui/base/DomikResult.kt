package com.yandex.passport.internal.ui.base

import androidx.fragment.app.Fragment
import java.util.concurrent.Callable

/**
 * The screen a host shows next (the sign-in steps post it to show a screen: the sms step's username
 * step, the gimap steps' error, and "pop_back" to go back). [fragmentFactory]
 * makes it (none where [tag] names a move rather than a screen), [tag] is its fragment tag,
 * [addToBackStack] whether it goes on the back stack, [animation] the transition kind (1 in every
 * caller).
 */
class DomikResult(
    @JvmField val fragmentFactory: Callable<out Fragment>?,
    @JvmField val tag: String,
    @JvmField val addToBackStack: Boolean,
    @JvmField val animation: Int,
)
