package com.yandex.passport.internal.common

import android.content.Context

/**
 * Written (in no file; the bouncer's `UseCaseProviderFactory` hands it to the VPN blocker,
 * `usecase/vpn/VpnController`): the library's common graph, which holds the application's context.
 */
interface CommonComponent {
    val applicationContext: Context
}
