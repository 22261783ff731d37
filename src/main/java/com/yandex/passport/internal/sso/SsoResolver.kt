package com.yandex.passport.internal.sso

import android.content.Context
import com.yandex.passport.internal.config.SsoConfigStorage

/**
 * Written (no file holds it; `SsoComponents` and `SsoAccountsHandler` name it): which apps may hand
 * the library their accounts. The list of the maker's apps that share accounts is not here, so only
 * the host itself is trusted (a guess).
 */
internal class SsoResolver(val context: Context) {

    fun isTrusted(packageName: String): Boolean = packageName == context.packageName

    /**
     * Written (R8's `c(packageName, onError)`, which `app.util2.CommonUtils`' SSO checks call): [packageName]'s
     * entry in the SSO config, or null when the config does not list it; a failed read goes to [onError]
     * and gives null.
     */
    fun findApplication(packageName: String, onError: (Throwable) -> Unit): SsoApplication? =
        try {
            val storage = SsoConfigStorage(context)
            if (storage.contains(packageName)) SsoApplication(packageName, storage.fingerprintOf(packageName)) else null
        } catch (e: Exception) {
            onError(e)
            null
        }
}
