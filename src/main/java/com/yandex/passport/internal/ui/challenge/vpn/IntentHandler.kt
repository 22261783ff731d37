package com.yandex.passport.internal.ui.challenge.vpn

/** An action of the VPN challenge screen, dispatched to its store ([WebAmProperties]). */
interface IntentHandler
