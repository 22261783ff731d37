package com.yandex.passport.internal.config

import android.content.SharedPreferences
import com.yandex.passport.common.core.Environment

/**
 * The library's remote configuration, each environment's stored values (the bouncer's
 * `UseCaseProviderFactory` hands it to the VPN blocker, `usecase/vpn/VpnController`).
 * [PrefsProvider] keeps them.
 */
interface PassportConfig {
    operator fun get(env: Environment): SharedPreferences?
}
