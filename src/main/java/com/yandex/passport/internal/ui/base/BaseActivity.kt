package com.yandex.passport.internal.ui.base

import androidx.appcompat.app.AppCompatActivity

/**
 * Written (in no file; the mail sign-in's steps, `social/gimap/BaseSocialFragment`, name it): the
 * host of the sign-in steps, whose [listenerRegistry] keeps the listeners its steps register.
 */
open class BaseActivity : AppCompatActivity() {
    val listenerRegistry = ListenerRegistry()
}

/** Written (in no file): the listeners a host's steps register with it. */
class ListenerRegistry {
    val listeners = ArrayList<Any>()
}
