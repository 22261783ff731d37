package com.yandex.passport.internal.sso

import android.content.Context
import com.yandex.passport.internal.config.SsoConfigStorage

/**
 * Which apps may hand the library their accounts (`SsoComponents` and `SsoAccountsHandler` name it).
 * Trusted as `app.util2.CommonUtils.isSsoTrusted` checks it: the SSO config's entry for the package, whose
 * certificate check passes (a failed read: not trusted).
 */
internal class SsoResolver(val context: Context, private val storage: SsoConfigStorage) {

    /** Reads [context]'s SSO config (`AccountsChangedReceiver` hands in the component's storage of it). */
    constructor(context: Context) : this(context, SsoConfigStorage(context))

    fun isTrusted(packageName: String): Boolean = findApplication(packageName) {}?.isTrusted(context) {} == true

    /**
     * [packageName]'s entry in the SSO config, or null when the config does not list it; a failed read goes
     * to [onError] and gives null (R8's `c(packageName, onError)`, which `app.util2.CommonUtils`' SSO checks
     * call).
     */
    fun findApplication(packageName: String, onError: (Throwable) -> Unit): SsoApplication? =
        try {
            if (storage.contains(packageName)) SsoApplication(packageName, storage.fingerprintOf(packageName)) else null
        } catch (e: Exception) {
            onError(e)
            null
        }
}
