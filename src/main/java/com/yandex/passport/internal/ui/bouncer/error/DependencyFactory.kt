package com.yandex.passport.internal.ui.bouncer.error

/**
 * A module that hands on one dependency (its users name it). The VPN challenge's
 * error holder keeps one; `MultiFeatureProvider`'s bouncer-state kind reads its value through [get].
 */
fun interface DependencyFactory {
    fun get(): Any?
}
