package com.yandex.passport.internal.sso

import android.content.Context
import m4.PassportUtils

/**
 * An application's entry in the SSO config (R8's form is what the SSO resolver's lookup returns to
 * `app.util2.CommonUtils.isSsoConfigured` and `isSsoTrusted`, which read its `f` and call its
 * `a(context, onError)`), its package and the certificate fingerprint the config keeps for it
 * (`SsoConfigStorage`: package to fingerprint). Trusted when the package's signing certificate has that
 * fingerprint, in `m4.PassportUtils.getCertificateFingerprint`'s form (a guess). That reader gives null
 * for a package it cannot read, so [onError] hears of nothing here.
 */
internal class SsoApplication(val packageName: String, val fingerprint: String?) {

    @Suppress("UNUSED_PARAMETER")
    fun isTrusted(context: Context, onError: (Throwable) -> Unit): Boolean =
        fingerprint != null &&
            fingerprint == PassportUtils.getCertificateFingerprint(context.packageManager, packageName)
}
