package com.yandex.passport.internal.ui.challenge.vpn

/**
 * The VPN challenge screen's state; [openSettings] is set while the page asks for the system
 * settings to be opened (its open-settings job reads it).
 */
class AccountItemLayoutUtils(@JvmField val openSettings: Boolean = false)
