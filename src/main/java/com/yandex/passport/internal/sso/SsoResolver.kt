package com.yandex.passport.internal.sso

import android.content.Context

/**
 * Written (no file holds it; `SsoComponents` and `SsoAccountsHandler` name it): which apps may hand
 * the library their accounts. The list of the maker's apps that share accounts is not here, so only
 * the host itself is trusted (a guess).
 */
internal class SsoResolver(private val context: Context) {

    fun isTrusted(packageName: String): Boolean = packageName == context.packageName
}
