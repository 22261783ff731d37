package com.yandex.passport.internal.ui.challenge.vpn

/** The VPN challenge screen's action once it sent the user to the system settings. */
object EventError : IntentHandler {
    override fun toString(): String = "EventError"
}
