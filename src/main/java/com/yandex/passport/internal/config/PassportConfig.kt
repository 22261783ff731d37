package com.yandex.passport.internal.config

import android.content.SharedPreferences
import com.yandex.passport.common.core.Environment

/**
 * Written (in no file; the bouncer's `UseCaseProviderFactory` hands it to the VPN blocker,
 * `usecase/vpn/VpnController`): the library's remote configuration, each environment's stored
 * values. [PrefsProvider] keeps them.
 */
interface PassportConfig {
    operator fun get(env: Environment): SharedPreferences?
}
