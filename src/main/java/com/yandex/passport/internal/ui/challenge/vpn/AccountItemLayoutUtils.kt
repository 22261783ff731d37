package com.yandex.passport.internal.ui.challenge.vpn

/**
 * Written (its open-settings job reads it): the VPN challenge screen's state; [openSettings] is set
 * while the page asks for the system settings to be opened.
 */
class AccountItemLayoutUtils(@JvmField val openSettings: Boolean = false)
