package com.yandex.passport.internal.ui.bouncer.error

/**
 * Written (in no file; its users name it): a module that hands on one dependency. The VPN challenge's
 * error holder keeps one; `MultiFeatureProvider`'s bouncer-state kind reads its value through [get].
 */
fun interface DependencyFactory {
    fun get(): Any?
}
