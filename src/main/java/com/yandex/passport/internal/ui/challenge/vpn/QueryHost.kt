package com.yandex.passport.internal.ui.challenge.vpn

/** The VPN challenge's result: the check was passed and the screen ends. */
object QueryHost {
    override fun toString(): String = "Passed"
}
