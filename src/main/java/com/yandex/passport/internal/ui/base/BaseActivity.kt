package com.yandex.passport.internal.ui.base

import androidx.appcompat.app.AppCompatActivity

/**
 * The host of the sign-in steps, whose [listenerRegistry] keeps the listeners its steps register
 * (the mail sign-in's steps, `social/gimap/BaseSocialFragment`, name it).
 */
open class BaseActivity : AppCompatActivity() {
    val listenerRegistry = ListenerRegistry()
}

/** The listeners a host's steps register with it. */
class ListenerRegistry {
    val listeners = ArrayList<Any>()
}
