package com.yandex.passport.internal.common

import android.content.Context

/**
 * The library's common graph, which holds the application's context (the bouncer's
 * `UseCaseProviderFactory` hands it to the VPN blocker, `usecase/vpn/VpnController`).
 */
interface CommonComponent {
    val applicationContext: Context
}
